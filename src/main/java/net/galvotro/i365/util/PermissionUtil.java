/*
 * Checks runtime permissions for a fragment or an activity and requests the whole list when any
 * one is missing. Each method returns true only when nothing needed requesting; false means the
 * answer comes later through the caller's permission-result callback with reqCode.
 */
package net.galvotro.i365.util;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.PermissionChecker;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.bean.event.ExitEvent;
import net.galvotro.i365.config.Config;

public class PermissionUtil implements Config {

    public static boolean requestPermisson(Fragment fragment,int reqCode,String... perms) {
        // Devices at API 22 or lower grant permissions at install, so the loop is skipped and true
        // is returned.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            for (String perm : perms) {
                if (PermissionChecker.checkSelfPermission(fragment.getContext(),
                        perm) != PackageManager.PERMISSION_GRANTED) {
                    fragment.requestPermissions(perms, reqCode);
                    return false;
                }
            }
        }
        return true;
    }


    public static boolean requestPermisson(BaseActivity activity, int reqCode, String... perms) {
        // If the package name lacks the app's prefix, an ExitEvent is posted; the permission check
        // still runs afterwards.
        if (!activity.getPackageName().contains("net.galvotro.i365")){
            activity.postEvent(new ExitEvent());
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            for (String perm : perms) {
                if (PermissionChecker.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, perms, reqCode);
                    return false;
                }
            }
        }
        return true;
    }
}
