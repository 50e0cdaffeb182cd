/*
 * Dagger member injector for RateUsShowWorker. create wraps the settings and rate-us manager
 * providers, injectMembers copies a fresh value from each into a worker, and the static methods
 * set one field at a time.
 */
package me.talnevex.app.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.RateUsShowManager;
import me.talnevex.app.managers.SettingsManager;

public final class RateUsShowWorker_MembersInjector implements MembersInjector<RateUsShowWorker> {
    private final Provider<SettingsManager> mSettingsManagerProvider;

    private final Provider<RateUsShowManager> mRateUsShowManagerProvider;

    /**
     * Providers arrive settings first, then the rate-us manager, which is the reverse of the field
     * order in the worker. The two types differ, so a swapped call does not compile.
     */
    public RateUsShowWorker_MembersInjector(Provider<SettingsManager> mSettingsManagerProvider, Provider<RateUsShowManager> mRateUsShowManagerProvider) {  
        this.mSettingsManagerProvider = mSettingsManagerProvider;
        this.mRateUsShowManagerProvider = mRateUsShowManagerProvider;
    }

    public static MembersInjector<RateUsShowWorker> create(Provider<SettingsManager> mSettingsManagerProvider, Provider<RateUsShowManager> mRateUsShowManagerProvider) {  
        return new RateUsShowWorker_MembersInjector(mSettingsManagerProvider, mRateUsShowManagerProvider);
    }

    @Override
    public void injectMembers(RateUsShowWorker instance) {  
        instance.mSettingsManager = mSettingsManagerProvider.get();
        instance.mRateUsShowManager = mRateUsShowManagerProvider.get();
    }

    public static void injectMSettingsManager(RateUsShowWorker instance, SettingsManager mSettingsManager) {  
        instance.mSettingsManager = mSettingsManager;
    }

    public static void injectMRateUsShowManager(RateUsShowWorker instance, RateUsShowManager mRateUsShowManager) {  
        instance.mRateUsShowManager = mRateUsShowManager;
    }
}
