package me.talnevex.app.notification.landing;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.SettingsManager;

/**
 * Fills LandingNotifManager's three package-visible fields from their providers, in the order
 * Context, LandingNotifBuilder, SettingsManager.
 */
public final class LandingNotifManager_MembersInjector implements MembersInjector<LandingNotifManager> {
    private final Provider<Context> mContextProvider;
  private final Provider<LandingNotifBuilder> mNotificationManagerProvider;
  private final Provider<SettingsManager> mSettingsManagerProvider;

  public LandingNotifManager_MembersInjector(Provider<Context> mContextProvider, Provider<LandingNotifBuilder> mNotificationManagerProvider, Provider<SettingsManager> mSettingsManagerProvider) {
      this.mContextProvider = mContextProvider;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
    this.mSettingsManagerProvider = mSettingsManagerProvider;
  }

  public static MembersInjector<LandingNotifManager> create(Provider<Context> mContextProvider, Provider<LandingNotifBuilder> mNotificationManagerProvider, Provider<SettingsManager> mSettingsManagerProvider) {
      return new LandingNotifManager_MembersInjector(mContextProvider, mNotificationManagerProvider, mSettingsManagerProvider);
  }

  @Override
  public void injectMembers(LandingNotifManager instance) {
      // Each provider is asked for a value on every injection. Whether that yields a shared or a
      // new object depends on the provider.
      injectMContext(instance, mContextProvider.get());
    injectMNotificationManager(instance, mNotificationManagerProvider.get());
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
  }

  public static void injectMContext(LandingNotifManager instance, Context mContext) {
      instance.mContext = mContext;
  }

  /**
   * The field is named mNotificationManager but holds a LandingNotifBuilder.
   */
  public static void injectMNotificationManager(LandingNotifManager instance, LandingNotifBuilder mNotificationManager) {
      instance.mNotificationManager = mNotificationManager;
  }

  public static void injectMSettingsManager(LandingNotifManager instance, SettingsManager mSettingsManager) {
      instance.mSettingsManager = mSettingsManager;
  }
}
