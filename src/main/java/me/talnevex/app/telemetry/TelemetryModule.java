/*
 * Supplies the app-wide Telemetry. It returns a no-op stub in Firebase Test Lab or when telemetry
 * is not allowed in settings. Otherwise it returns a MixedTelemetry over the Facebook and Firebase
 * backends, with Bugfender added outside production.
 */
package me.talnevex.app.telemetry;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.utils.EnvironmentUtils;
import me.talnevex.app.utils.FlavorsUtil;

@Module
public class TelemetryModule {

    @Provides
    @Singleton
    Telemetry provideTelemetry(Context context, SettingsManager settingsManager) {
        if (EnvironmentUtils.isInFirebaseTestLab(context) || !settingsManager.isAllowTelemetryEnabled()) {
            return new StubTelemetry();
        }
        if (FlavorsUtil.isNotProduction()) {
            return new MixedTelemetry(new FacebookTelemetry(context, settingsManager),
                    new BugfenderTelemetry(context, settingsManager),
                    new FirebaseTelemetry(context, settingsManager));
        }
        return new MixedTelemetry(new FacebookTelemetry(context, settingsManager),
                new FirebaseTelemetry(context, settingsManager));
    }
}
