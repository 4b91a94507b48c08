package s;

/** Joins a builder and two strings into one string. */
public final class g_2 {
    public static String b(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
