/*
 * Long-press handler that appends a fixed digit to the main_bulk screen: "4" when mode is 0 and
 * "8" for any other mode. It always returns true, so the long press is consumed.
 */
package app.betting.ui;

import android.view.View;

import com.evveza.androidmatkaa.main_bulk;

public final class BulkLongClickListener implements View.OnLongClickListener{
    public final int mode;
    public final main_bulk bulk;

    public BulkLongClickListener(main_bulk main_bulk, int i) {
        mode = i;
        bulk = main_bulk;
    }

    @Override
    public final boolean onLongClick(View page) {
        switch (mode) {
            case 0 -> {
                bulk.addDigit("4");
                return true;
            }
            default -> {
                bulk.addDigit("8");
                return true;
            }
        }
    }
}
