/*
 * Stand-in for the settings menu of media3's player control view (androidx.media3.ui.PlayerControlView),
 * which can't be had here, with only what ClickDispatcher cases 0 and 1 call. The settings window A
 * shows one list at a time below the settings button P: a(c) opens the main settings list, and a row
 * f_2 of that list opens list w (position 0) or list y (position 1); any other row closes the window.
 */
package androidx.media3.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class c_2 {
    public final View settingsList;
    public final View w;
    public final View y;
    public final View P;
    public final PopupWindow A;

    public c_2(View settingsList, View w, View y, View P) {
        this.settingsList = settingsList;
        this.w = w;
        this.y = y;
        this.P = P;
        A = new PopupWindow(settingsList, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The settings button's click: opens the main settings list. */
    public static void a(c_2 c) {
        c.e(c.settingsList, c.P);
    }

    /** Shows list in the settings window below anchor. */
    public void e(View list, View anchor) {
        A.dismiss();
        A.setContentView(list);
        A.showAsDropDown(anchor);
    }

    /** A row of the main settings list; c() is its position. */
    public static final class f_2 {
        public final c_2 this$0;
        public final int position;

        public f_2(c_2 this$0, int position) {
            this.this$0 = this$0;
            this.position = position;
        }

        public int c() {
            return position;
        }
    }
}
