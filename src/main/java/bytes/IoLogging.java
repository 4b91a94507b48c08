/*
 * Holds one shared Logger named "bytes"; the private constructor keeps the class from being
 * instantiated.
 */
package bytes;

import java.util.logging.Logger;

public final class IoLogging {
    public static final Logger logger = Logger.getLogger("bytes");

    private IoLogging() {
    }
}
