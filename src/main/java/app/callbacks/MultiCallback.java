package app.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.dialogs.PermissionDialog;

/**
 * Activity results the app waits for. Kind 9: back from the app's system settings that the
 * permission dialog opened, its onGranted runs.
 */
public final class MultiCallback implements ActivityResultCallback<ActivityResult> {
    public final Object owner;
    public final int kind;

    public MultiCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind == 9) {
            ((PermissionDialog) owner).onGranted.invoke();
        }
    }
}
