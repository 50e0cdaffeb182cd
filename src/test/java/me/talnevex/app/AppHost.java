/*
 * Sets up the Robolectric device for a test. prepare starts the backend server if needed, creates
 * two init content providers by class and authority, stores a fixed Android id and installs the
 * DEVICE_APPS launcher apps. Tests can call installApp later to add a package with a launcher
 * activity. The backend is started at most once per JVM, and its base URL is written to the
 * talnevex.api.url and talnevex.restore.url system properties.
 */
package me.talnevex.app;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import androidx.work.impl.WorkManagerInitializer;

import com.facebook.internal.FacebookInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.nio.file.Paths;

import backendstub.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the device gives the app under Robolectric: the content providers that the platform
 * installs from the manifest, an Android id, a few launcher apps and the backend stand-in.
 */
public final class AppHost {

    /** Launcher apps on the test device: package, label. */
    public static final String[][] DEVICE_APPS = {
            {"com.example.racingcars", "Racing Cars"},
            {"com.example.puzzlegame", "Puzzle Game"},
            {"com.example.abcreader", "ABC Reader"},
            {"com.example.mathlearn", "Math Learn"},
            {"com.example.notes", "Notes"},
            {"com.android.settings", "Settings"},
    };

    /**
     * Shared by every test in the JVM; null until startBackend first succeeds.
     */
    private static BackendServer sBackend;

    private AppHost() {
    }

    public static Application prepare() {
        Application app = RuntimeEnvironment.getApplication();
        // The backend starts before the content providers are created, so its URL properties are
        // already set when they run.
        startBackend();
        Robolectric.setupContentProvider(WorkManagerInitializer.class, "me.talnevex.app.workmanager-init");
        Robolectric.setupContentProvider(FacebookInitProvider.class, "me.talnevex.app.FacebookInitProvider");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Each row is {package, label}, e.g. {"com.example.notes", "Notes"}.
        for (String[] device : DEVICE_APPS) {
            installApp(device[0], device[1]);
        }
        return app;
    }

    /**
     * Registers the package with the shadow package manager and gives it an activity named pkg +
     * ".MainActivity" with a MAIN/LAUNCHER filter, so launcher queries find it; e.g.
     * "com.example.notes" gets "com.example.notes.MainActivity".
     */
    public static void installApp(String pkg, String label) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.firstInstallTime = System.currentTimeMillis();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        ComponentName launcher = new ComponentName(pkg, pkg + ".MainActivity");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
    }

    /**
     * Port 0 lets the server choose a free port, and stubs/backend is resolved against the working
     * directory. Because the method is synchronized, concurrent callers cannot start two servers.
     * If starting fails, sBackend stays null and the next call tries again.
     */
    public static synchronized String startBackend() {
        if (sBackend == null) {
            try {
                sBackend = BackendServer.start(0, Paths.get("stubs/backend"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("talnevex.api.url", sBackend.getBaseUrl());
            System.setProperty("talnevex.restore.url", sBackend.getBaseUrl() + "api/");
        }
        return sBackend.getBaseUrl();
    }
}
