/*
 * Base class for telemetry back ends. Each holds one client object, built once in the constructor,
 * and gates reporting on the parent's telemetry setting.
 */
package me.talnevex.app.telemetry;

import android.content.Context;

import me.talnevex.app.managers.SettingsManager;

abstract class BaseTelemetry<T> implements Telemetry {

    private final T mInstance;
    private SettingsManager mSettingsManagerInterface;

    BaseTelemetry(Context context, SettingsManager settingsManagerInterface) {
        mSettingsManagerInterface = settingsManagerInterface;
        // The settings manager is stored first, so subclasses can already read it inside
        // initialize(context).
        mInstance = initialize(context);
    }

    abstract T initialize();

    abstract T initialize(Context context);

    protected T getInstance() {
        return mInstance;
    }

    /**
     * The setting is read on every call, so a change takes effect for the next report without any
     * re-initialization.
     */
    boolean isTelemetryEnabled() {
        return mSettingsManagerInterface.isAllowTelemetryEnabled();
    }

    SettingsManager getSettingsManager() {
        return mSettingsManagerInterface;
    }

}
