package lib.permission.util;

import android.content.Context;

import com.hjq.permissions.XXPermissions;

/** Stand-in for the maker's permission check (lib.permission.util, not served). */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean isGranted(Context context, String permission) {
        return XXPermissions.isGranted(context, permission);
    }
}
