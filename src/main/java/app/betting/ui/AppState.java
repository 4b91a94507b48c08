package app.betting.ui;

/**
 * State kept for one app run.
 */
public final class AppState {
    public static boolean messageShown = false;
    public static Boolean flag;
}
