/*
 * Identifies the device maker from Build fields, reads the Android ID, and decides from the
 * build's incremental version whether a Xiaomi firmware is at or below a fixed firmware number.
 */
package me.talnevex.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Device-dependent methods and constants
 */

public class DeviceUtils {

    private final static String XIAOMI = "xiaomi";

    // disable XIAOMI-custom notifications for firmware up to 9240
    private final static int XIAOMI_MAX_WRONG_FIRMWARE = 9240;

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // A null context yields an empty string instead of a lookup.
        return context != null
                ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
                : "";
    }

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isXiaomi() {
        return XIAOMI.equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isXiaomiWithoutCustomNotifications() {
        try {
            String brand =  android.os.Build.BRAND.toLowerCase();
            String version = android.os.Build.VERSION.INCREMENTAL;
            if (brand.equalsIgnoreCase(XIAOMI)) {
                // get the number only, ex: V7.1.1.1.LHCINDI -> 7111
                String digits = version.replaceAll("\\D+", "");
                if (WordUtils.countMatches(version, '.') >= 3) {
                    int firmwareVersion = Integer.parseInt(digits);
                    return firmwareVersion <= XIAOMI_MAX_WRONG_FIRMWARE;
                }
            }
            return false;
        } catch (Exception | NoSuchMethodError exception) {
            exception.printStackTrace();
        }
        return false;
    }
}
