package app.betting.ui;

import android.app.Dialog;
import android.view.Window;
import android.widget.ImageView;

import com.guru999.live.R;

import bitmap.ScaleStrategy;
import bitmap.StandardTransform;
import compat.HostActivity;
import request.RequestOptionsBase;
import v4.LoadingImageTarget;

public final class ProgressDialogHelper {
    public final HostActivity activity;
    public Dialog dialog;

    public ProgressDialogHelper(HostActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new dialog and overwrites the field, so dismiss() closes only the latest
     * one; dismiss() before any show() throws because dialog is still null.
     */
    public void show() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back press and outside taps cannot close it; only dismiss() does.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.progress);

        ImageView imageView = dialog.findViewById(R.id.custom_loading_imageView);
        RequestOptionsBase request = (com.bumptech.glide.k_2) com.bumptech.glide.b_2.c(activity)
                .g(activity)
                .l(R.drawable.loadgid)
                .i();
        LoadingImageTarget target = new LoadingImageTarget(imageView);
        com.bumptech.glide.k_2 with = (com.bumptech.glide.k_2) request.scaleWith(ScaleStrategy.STANDARD,
                new StandardTransform());
        with.y(target, with);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
