/*
 * Stateless static wrapper over ContextCompat.checkSelfPermission; it only reports the current
 * grant and never asks the user.
 */
package permission;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * Permission checks that work below API 23 too, through the support library.
 */
public class PermissionHelper {
    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the given permission.
     */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
