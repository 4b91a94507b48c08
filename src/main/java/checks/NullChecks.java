/*
 * Static null guards that throw NullPointerException, one with the parameter name in its message.
 */
package checks;

public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            // For example the name "context" gives "Parameter context is null".
            throw new NullPointerException("Parameter " + name + " is null");
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
