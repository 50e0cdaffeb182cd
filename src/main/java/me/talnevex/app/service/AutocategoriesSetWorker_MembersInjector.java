/*
 * Fills the four injectable manager fields of an AutocategoriesSetWorker from Dagger providers. A
 * component builds one injector through create, passing the providers in a fixed order. It later
 * calls injectMembers with each worker instance, which pulls a value from every provider at that
 * moment. The static inject methods instead set a single field with a value the caller already
 * holds.
 */
package me.talnevex.app.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.RecommendedAppsManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.managers.TrackedAppsManager;

public final class AutocategoriesSetWorker_MembersInjector implements MembersInjector<AutocategoriesSetWorker> {
    /**
     * Each provider is held rather than its value, so get runs on every injectMembers call, and
     * the binding's scope decides whether workers share one manager.
     */
    private final Provider<AppListManager> mAppListManagerProvider;

    private final Provider<RecommendedAppsManager> mRecommendedAppsManagerProvider;

    private final Provider<TrackedAppsManager> mTrackedAppsManagerProvider;

    private final Provider<SettingsManager> mSettingsManagerProvider;

    public AutocategoriesSetWorker_MembersInjector(Provider<AppListManager> mAppListManagerProvider, Provider<RecommendedAppsManager> mRecommendedAppsManagerProvider, Provider<TrackedAppsManager> mTrackedAppsManagerProvider, Provider<SettingsManager> mSettingsManagerProvider) {  
        this.mAppListManagerProvider = mAppListManagerProvider;
        this.mRecommendedAppsManagerProvider = mRecommendedAppsManagerProvider;
        this.mTrackedAppsManagerProvider = mTrackedAppsManagerProvider;
        this.mSettingsManagerProvider = mSettingsManagerProvider;
    }

    /**
     * Arguments pass straight to the constructor in the same order. All four types differ, so a
     * swapped argument fails to compile.
     */
    public static MembersInjector<AutocategoriesSetWorker> create(Provider<AppListManager> mAppListManagerProvider, Provider<RecommendedAppsManager> mRecommendedAppsManagerProvider, Provider<TrackedAppsManager> mTrackedAppsManagerProvider, Provider<SettingsManager> mSettingsManagerProvider) {  
        return new AutocategoriesSetWorker_MembersInjector(mAppListManagerProvider, mRecommendedAppsManagerProvider, mTrackedAppsManagerProvider, mSettingsManagerProvider);
    }

    @Override
    public void injectMembers(AutocategoriesSetWorker instance) {  
        // The worker's fields are written directly from this class, so they cannot be private in
        // AutocategoriesSetWorker.
        instance.mAppListManager = mAppListManagerProvider.get();
        instance.mRecommendedAppsManager = mRecommendedAppsManagerProvider.get();
        instance.mTrackedAppsManager = mTrackedAppsManagerProvider.get();
        instance.mSettingsManager = mSettingsManagerProvider.get();
    }

    /**
     * Sets one field without any provider, for code that already holds the manager.
     */
    public static void injectMAppListManager(AutocategoriesSetWorker instance, AppListManager mAppListManager) {  
        instance.mAppListManager = mAppListManager;
    }

    public static void injectMRecommendedAppsManager(AutocategoriesSetWorker instance, RecommendedAppsManager mRecommendedAppsManager) {  
        instance.mRecommendedAppsManager = mRecommendedAppsManager;
    }

    public static void injectMTrackedAppsManager(AutocategoriesSetWorker instance, TrackedAppsManager mTrackedAppsManager) {  
        instance.mTrackedAppsManager = mTrackedAppsManager;
    }

    public static void injectMSettingsManager(AutocategoriesSetWorker instance, SettingsManager mSettingsManager) {  
        instance.mSettingsManager = mSettingsManager;
    }
}
