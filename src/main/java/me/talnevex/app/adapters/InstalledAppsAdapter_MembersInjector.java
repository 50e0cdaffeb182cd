/*
 * Fills the six injected fields of an InstalledAppsAdapter from Dagger providers. The providers
 * are kept from the constructor or from create. Each injectMembers call asks every provider for
 * one value and writes it straight into the matching field. Each static inject method sets one
 * field and can also be called on its own. Whether a value is new or shared depends on each
 * provider's binding.
 */
package me.talnevex.app.adapters;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.RecommendedAppsManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.managers.TrackedAppsManager;

public final class InstalledAppsAdapter_MembersInjector implements MembersInjector<InstalledAppsAdapter> {
  /**
   * Holds one provider per injected field of the adapter. The providers are stored unchanged and
   * read only in injectMembers.
   */
  private final Provider<AppListManager> mApListManagerProvider;

  private final Provider<TrackedAppsManager> mTrackedManagerProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<RecommendedAppsManager> mRecommendedManagerProvider;

  private final Provider<KidsManager> mKidsManagerProvider;

  /**
   * Only stores the providers. No value is requested from them until injectMembers runs.
   */
  public InstalledAppsAdapter_MembersInjector(
      Provider<AppListManager> mApListManagerProvider,
      Provider<TrackedAppsManager> mTrackedManagerProvider,
      Provider<Context> mContextProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<RecommendedAppsManager> mRecommendedManagerProvider,
      Provider<KidsManager> mKidsManagerProvider) {
    this.mApListManagerProvider = mApListManagerProvider;
    this.mTrackedManagerProvider = mTrackedManagerProvider;
    this.mContextProvider = mContextProvider;
    this.mSettingsManagerProvider = mSettingsManagerProvider;
    this.mRecommendedManagerProvider = mRecommendedManagerProvider;
    this.mKidsManagerProvider = mKidsManagerProvider;
  }

  /**
   * Works the same as calling the constructor with the providers in this order.
   */
  public static MembersInjector<InstalledAppsAdapter> create(
      Provider<AppListManager> mApListManagerProvider,
      Provider<TrackedAppsManager> mTrackedManagerProvider,
      Provider<Context> mContextProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<RecommendedAppsManager> mRecommendedManagerProvider,
      Provider<KidsManager> mKidsManagerProvider) {
    return new InstalledAppsAdapter_MembersInjector(mApListManagerProvider, mTrackedManagerProvider, mContextProvider, mSettingsManagerProvider, mRecommendedManagerProvider, mKidsManagerProvider);
  }

  /**
   * Writes the field directly, which works because the adapter's injected fields are
   * package-private and this class shares its package. A null argument is stored as is.
   */
  public static void injectMApListManager(InstalledAppsAdapter instance,
      AppListManager mApListManager) {
    instance.mApListManager = mApListManager;
  }

  public static void injectMTrackedManager(InstalledAppsAdapter instance,
      TrackedAppsManager mTrackedManager) {
    instance.mTrackedManager = mTrackedManager;
  }

  public static void injectMContext(InstalledAppsAdapter instance,
      Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMSettingsManager(InstalledAppsAdapter instance,
      SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }

  public static void injectMRecommendedManager(InstalledAppsAdapter instance,
      RecommendedAppsManager mRecommendedManager) {
    instance.mRecommendedManager = mRecommendedManager;
  }

  public static void injectMKidsManager(InstalledAppsAdapter instance,
      KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }

  @Override
  public void injectMembers(InstalledAppsAdapter instance) {
    injectMApListManager(instance, mApListManagerProvider.get());
    injectMTrackedManager(instance, mTrackedManagerProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
    injectMRecommendedManager(instance, mRecommendedManagerProvider.get());
    injectMKidsManager(instance, mKidsManagerProvider.get());
  }
}
