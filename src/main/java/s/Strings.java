package s;

/** Joins a builder and two strings into one string. */
public final class Strings {
    public static String concat(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
