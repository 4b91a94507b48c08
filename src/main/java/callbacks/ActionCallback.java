/*
 * Task completion listener whose action is picked by kind, with target cast to the type that kind
 * needs.
 */
package callbacks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evveza.androidmatkaa.splash;

import app.betting.ui.SplashCallback;

/**
 * Completion listener; kind 23 ends the "starline" step of splash and navigates as
 * SplashCallback.onFailure does.
 */
public final class ActionCallback implements OnCompleteListener<Void> {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        switch (kind) {
            case 23:
                // target must be a splash here or the cast throws; getException() is null when the
                // task succeeded and is passed on as is.
                new SplashCallback((splash) target).onFailure(task.getException());
                break;
        }
    }
}
