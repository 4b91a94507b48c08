/*
 * Ties timeout handling to one socket: when time runs out it builds a SocketTimeoutException and
 * closes the socket. A failed close is logged at WARNING instead of being propagated.
 */
package bytes;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import iosupport.IoFunctions;

public final class SocketTimeout extends TimeoutWatcher {
    public final Socket socket;

    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException ioe = new SocketTimeoutException("timeout");
        // The cause is attached only when one is given.
        if (cause != null) {
            ioe.initCause(cause);
        }
        return ioe;
    }

    @Override
    public final void closeTimedOutSocket() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (Exception e) {
            IoLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e) {
            // An AssertionError is rethrown unless IoFunctions.isLoggableAssertion accepts it;
            // accepted ones are logged like other close failures.
            if (!IoFunctions.isLoggableAssertion(e)) {
                throw e;
            }
            IoLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        }
    }
}
