/*
 * Click listener for the AllInOneBulk screen whose behaviour is chosen by kind; only kind 1 is
 * handled, and it switches the bet side and the open and close tab styles.
 */
package app.clicks;

import android.view.View;

import com.guru999.live.R;
import com.evveza.androidmatkaa.AllInOneBulk;

public final class SelectorClickListener implements View.OnClickListener {
    public final int kind;
    public final AllInOneBulk bulk;

    public SelectorClickListener(int kind, AllInOneBulk bulk) {
        this.kind = kind;
        this.bulk = bulk;
    }

    /**
     * Kind 1 selects the close side: it sets betType 1 and gives the close tab the selected style.
     */
    @Override
    public final void onClick(View v) {
        // Any other kind falls through and the click does nothing.
        switch (kind) {
            case 1 -> {
                bulk.betType = 1;
                bulk.closeGameView.setTextColor(bulk.getResources().getColor(R.color.accent));
                bulk.closeGameView.setBackground(bulk.getResources().getDrawable(R.drawable.login_button_round));
                // The open tab is reset to the plain style so only one tab looks selected.
                bulk.openGameView.setTextColor(bulk.getResources().getColor(R.color.md_white_1000));
                bulk.openGameView.setBackground(bulk.getResources().getDrawable(R.drawable.button_gray_round));
            }
        }
    }
}
