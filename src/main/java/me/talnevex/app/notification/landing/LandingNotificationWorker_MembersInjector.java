package me.talnevex.app.notification.landing;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.SettingsManager;

/**
 * Fills LandingNotificationWorker's three package-visible fields, which doWork reads only after
 * its inject call.
 */
public final class LandingNotificationWorker_MembersInjector implements MembersInjector<LandingNotificationWorker> {
    private final Provider<LandingNotifManager> mNotifManagerProvider;
    private final Provider<LandingNotifBuilder> mNotifBuilderProvider;
    private final Provider<SettingsManager> mSettingsManagerProvider;

    public LandingNotificationWorker_MembersInjector(Provider<LandingNotifManager> mNotifManagerProvider, Provider<LandingNotifBuilder> mNotifBuilderProvider, Provider<SettingsManager> mSettingsManagerProvider) {
        this.mNotifManagerProvider = mNotifManagerProvider;
        this.mNotifBuilderProvider = mNotifBuilderProvider;
        this.mSettingsManagerProvider = mSettingsManagerProvider;
    }

    public static MembersInjector<LandingNotificationWorker> create(Provider<LandingNotifManager> mNotifManagerProvider, Provider<LandingNotifBuilder> mNotifBuilderProvider, Provider<SettingsManager> mSettingsManagerProvider) {
        return new LandingNotificationWorker_MembersInjector(mNotifManagerProvider, mNotifBuilderProvider, mSettingsManagerProvider);
    }

    @Override
    public void injectMembers(LandingNotificationWorker instance) {
        // Each get() runs on every injection, so every worker run receives whatever the providers
        // hand out at that moment.
        injectMNotifManager(instance, mNotifManagerProvider.get());
        injectMNotifBuilder(instance, mNotifBuilderProvider.get());
        injectMSettingsManager(instance, mSettingsManagerProvider.get());
    }

    /**
     * Fields are assigned directly, so they must stay non-private and in this package for this
     * class to compile.
     */
    public static void injectMNotifManager(LandingNotificationWorker instance, LandingNotifManager mNotifManager) {
        instance.mNotifManager = mNotifManager;
    }

    public static void injectMNotifBuilder(LandingNotificationWorker instance, LandingNotifBuilder mNotifBuilder) {
        instance.mNotifBuilder = mNotifBuilder;
    }

    public static void injectMSettingsManager(LandingNotificationWorker instance, SettingsManager mSettingsManager) {
        instance.mSettingsManager = mSettingsManager;
    }
}
