/*
 * Reports whether an activity holds every permission in a list, logging each one it checks.
 */
package permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionChecker {
    public final Activity activity;

    public PermissionChecker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns false for a null activity and stops at the first permission not granted; with an
     * empty array and a non-null activity, the loop never runs and the result is true.
     */
    public final boolean areAllGranted(String[] permissions) {
        Intrinsics.checkNotNullParameter(permissions,"permissions");
        Activity activity = this.activity;
        if (activity == null) {
            return false;
        }
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(activity,permission)== PackageManager.PERMISSION_GRANTED;
            // Only permissions up to the first denied one are logged, because the loop returns
            // there.
            Log.d("isGrantMultiplePermissions", "permission: "+permission+" - "+granted);
            if (!granted) {
                return false;
            }
        }
        return true;
    }
}
