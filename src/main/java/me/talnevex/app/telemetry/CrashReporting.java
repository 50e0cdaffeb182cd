/*
 * Starts Fabric with the Crashlytics crash reporting kit and the Answers analytics kit for the
 * given Application. The app identifier comes from FlavorsUtil. init only forwards to initFabric.
 */
package me.talnevex.app.telemetry;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;

import io.fabric.sdk.android.Fabric;

import me.talnevex.app.utils.FlavorsUtil;

public class CrashReporting {

    public static void init(Application app) {
        initFabric(app);
    }

    private static void initFabric(Application app) {
        Fabric.with(new Fabric.Builder(app)
                .kits(new Crashlytics(), new Answers())
                .appIdentifier(FlavorsUtil.getAppIdWithSuffix())
                .build());
    }
}
