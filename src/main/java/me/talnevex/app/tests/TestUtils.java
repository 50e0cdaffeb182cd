/*
 * Picks up to three apps for tests from the packages installed on the device. getInstalledApps
 * lists packages with a launcher activity, and getTestApps keeps the first three entries of
 * TestConstants.TEST_APPS_LIST found among them. Each per-role getter reruns both steps and
 * returns the item at its position, or an empty string.
 */
package me.talnevex.app.tests;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TestUtils {


    public static Set<String> getInstalledApps(Context context) {
        Set<String> apps = new HashSet<>();
        PackageManager pm = context.getPackageManager();
        Intent i = new Intent(Intent.ACTION_MAIN, null);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        // A package with several launcher activities appears once, since the set ignores repeats.
        for (ResolveInfo ri : pm.queryIntentActivities(i, 0)) {
            apps.add(ri.activityInfo.packageName);
        }
        return apps;
    }


    public static List<String> getTestApps(Set<String> installedApps) {
        List<String> testAppsList = new ArrayList<>(3);
        for (String app : TestConstants.TEST_APPS_LIST) {
            // The contains check keeps a repeated array entry from being picked twice. Example:
            // with chrome missing but gallery3d, mms and youtube installed, the list becomes
            // gallery3d, mms, youtube.
            if (installedApps.contains(app) && !testAppsList.contains(app)) {
                testAppsList.add(app);
                if (testAppsList.size() >= 3) {
                    return testAppsList;
                }
            }
        }
        return testAppsList;
    }


    public static String getTestBlockedApp(Context context) {
        Set<String> apps = getInstalledApps(context);
        List<String> testApps = getTestApps(apps);
        if(testApps.size() >= 3) {
            return testApps.get(2);
        }
        return "";
    }


    public static String getTestEducApp(Context context) {
        Set<String> apps = getInstalledApps(context);
        List<String> testApps = getTestApps(apps);
        if(testApps.size() >= 1) {
            return testApps.get(0);
        }
        return "";
    }


    public static String getTestFunApp(Context context) {
        Set<String> apps = getInstalledApps(context);
        List<String> testApps = getTestApps(apps);
        if(testApps.size() >= 2) {
            return testApps.get(1);
        }
        return "";
    }
}
