package permission;

import android.Manifest;
import android.os.Build;

/** The runtime permissions the permission screen asks for: notifications, a runtime one from API 33. */
public final class PermissionList {
    public static final String[] PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? new String[]{Manifest.permission.POST_NOTIFICATIONS}
            : new String[0];

    private PermissionList() {
    }
}
