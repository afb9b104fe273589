package permission;

import androidx.activity.result.ActivityResultCallback;

import com.brivodex.waterreminder.watertracker.feature.main.MainActivity;

/**
 * Result callbacks the main screen registers for a single permission (kind 0) and for several
 * (kind 1). Their launchers are not kept, so no request reaches them and they do nothing.
 */
public final class PermissionCallback implements ActivityResultCallback {
    public final MainActivity activity;
    public final int kind;

    public PermissionCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
    }
}
