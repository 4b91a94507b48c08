/*
 * Activity-result callback for the AllInOneBulk screen, dispatched on kind.
 */
package callback;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.betting.ui.ApiHelper;
import com.evveza.androidmatkaa.AllInOneBulk;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int kind;
    public final AllInOneBulk bulk;

    public ActivityResultHandler(int i, AllInOneBulk allInOneBulk) {
        kind = i;
        bulk = allInOneBulk;
    }

    /**
     * Kind 10: when the launched screen returns RESULT_OK, the balance view is reloaded.
     */
    @Override
    public final void onActivityResult(Object result) {
        // Only kind 10 acts; results for any other kind are ignored.
        switch (kind) {
            case 10 -> {
                // The callback is raw, so the result arrives as Object and is cast; any code other
                // than RESULT_OK, such as a cancel, leaves the balance as shown.
                if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
                    bulk.balanceView.setText(ApiHelper.getWalletBalance(bulk));
                }
            }
        }
    }
}
