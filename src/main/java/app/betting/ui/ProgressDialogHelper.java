/*
 * Wraps a loading dialog for an activity: show builds a new untitled, non-cancelable dialog with a
 * Glide-loaded image, and dismiss closes it.
 */
package app.betting.ui;

import android.app.Dialog;
import android.view.Window;
import android.widget.ImageView;

import com.guru999.live.R;

import androidx.activity.ComponentActivity;

import com.bumptech.glide.Glide;

public final class ProgressDialogHelper {
    public final ComponentActivity activity;
    public Dialog dialog;

    public ProgressDialogHelper(ComponentActivity activity) {
        this.activity = activity;
    }

    public void show() {
        dialog = new Dialog(activity);
        // requestWindowFeature must run before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.progress);

        ImageView imageView = dialog.findViewById(R.id.custom_loading_imageView);
        Glide.with(activity).load(R.drawable.loadgid).fitCenter().into(imageView);
        dialog.show();
    }

    /**
     * dialog is null until show has run, and each show replaces it, so only the newest dialog is
     * dismissed.
     */
    public void dismiss() {
        dialog.dismiss();
    }
}
