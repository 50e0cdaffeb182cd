/*
 * Fills the four injected fields of an AppListManager from providers: context, database helper,
 * settings and tracked-apps manager. injectMembers asks each provider for a value on every call
 * and assigns them in that order. Each static setter writes one package-private field on its own.
 * The assignments are independent of each other.
 */
package me.talnevex.app.managers;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.db.RealmDbHelper;

public final class AppListManager_MembersInjector implements MembersInjector<AppListManager> {
  /**
   * One provider per injected field; each is consulted anew on every injectMembers call.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<RealmDbHelper> mRealmDbHelperProvider;

  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<TrackedAppsManager> mTrackedAppsManagerProvider;

  public AppListManager_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<RealmDbHelper> mRealmDbHelperProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<TrackedAppsManager> mTrackedAppsManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mRealmDbHelperProvider = mRealmDbHelperProvider;
    this.mSettingsManagerProvider = mSettingsManagerProvider;
    this.mTrackedAppsManagerProvider = mTrackedAppsManagerProvider;
  }

  /**
   * Factory that does the same as the constructor and takes the providers in the same order.
   */
  public static MembersInjector<AppListManager> create(
      Provider<Context> mContextProvider,
      Provider<RealmDbHelper> mRealmDbHelperProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<TrackedAppsManager> mTrackedAppsManagerProvider) {
    return new AppListManager_MembersInjector(
        mContextProvider, mRealmDbHelperProvider, mSettingsManagerProvider, mTrackedAppsManagerProvider);
  }

  @Override
  public void injectMembers(AppListManager instance) {
    // Each get() may return a new or a shared instance, depending on how that provider is scoped.
    injectMContext(instance, mContextProvider.get());
    injectMRealmDbHelper(instance, mRealmDbHelperProvider.get());
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
    injectMTrackedAppsManager(instance, mTrackedAppsManagerProvider.get());
  }

  public static void injectMContext(AppListManager instance, Context mContext) {
    // Direct field write, which works because the field is package-private and this class shares
    // its package.
    instance.mContext = mContext;
  }

  public static void injectMRealmDbHelper(
      AppListManager instance, RealmDbHelper mRealmDbHelper) {
    instance.mRealmDbHelper = mRealmDbHelper;
  }

  public static void injectMSettingsManager(
      AppListManager instance, SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }

  public static void injectMTrackedAppsManager(
      AppListManager instance, TrackedAppsManager mTrackedAppsManager) {
    instance.mTrackedAppsManager = mTrackedAppsManager;
  }
}
