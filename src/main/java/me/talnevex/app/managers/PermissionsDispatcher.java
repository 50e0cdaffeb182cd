package me.talnevex.app.managers;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.app.Fragment;

import me.talnevex.app.Constants;

/**
 * Checks and requests the special permissions tracking needs: usage access (from Lollipop) and
 * drawing over other apps (from Marshmallow). Results come back to the fragment's
 * onActivityResult with the request codes 101, 102 and 109.
 */
public class PermissionsDispatcher {

    private static final String XIAOMI_SECURITY_PACKAGE = "com.miui.securitycenter";
    private static final String XIAOMI_AUTOSTART_ACTIVITY =
            "com.miui.permcenter.autostart.AutoStartManagementActivity";

    public static boolean needUsagePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean needOverlayPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * True when any needed permission is still missing.
     */
    public static boolean haveNotGivenPermissions(Context context) {
        return !isUsageGranted(context) || !isOverlayGranted(context);
    }

    /**
     * The usage access app op decides; when it is left at its default, the permission grant
     * decides. Always true where the permission is not needed.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isUsageGranted(Context context) {
        if (!needUsagePermission()) {
            return true;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName());
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return context.checkCallingOrSelfPermission(android.Manifest.permission.PACKAGE_USAGE_STATS)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Always true where the permission is not needed.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isOverlayGranted(Context context) {
        return !needOverlayPermission() || Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system usage access list.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void getUsagePermission(Fragment fragment) {
        startForResult(fragment, new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
                Constants.ACTIVITY_REQUEST_CODE_USAGE_STATS);
    }

    /**
     * Opens the overlay setting of this app.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void getOverlayPermission(Fragment fragment) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + fragment.requireContext().getPackageName()));
        startForResult(fragment, intent, Constants.ACTIVITY_REQUEST_CODE_OVERLAY);
    }

    /**
     * Opens the autostart list of Xiaomi's security app.
     */
    public static void addToXiaomiAutostart(Fragment fragment) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(XIAOMI_SECURITY_PACKAGE, XIAOMI_AUTOSTART_ACTIVITY));
        startForResult(fragment, intent, Constants.REQUEST_CODE_ADD_XIAOMI);
    }

    /**
     * A device without the settings screen leaves the request unanswered.
     */
    private static void startForResult(Fragment fragment, Intent intent, int requestCode) {
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException | SecurityException e) {
            e.printStackTrace();
        }
    }
}
