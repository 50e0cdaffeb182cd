/*
 * Fills the nine injected fields of a KidsCardsRecyclerAdapter from Dagger providers. The
 * providers are captured at construction, either directly or through create. injectMembers pulls
 * one value from each provider in a fixed order and assigns it to the matching field. Each static
 * inject method writes a single field, so the same assignments can also be made one at a time.
 * Whether a provider hands back a shared or a fresh value is decided by its binding, not here.
 */
package me.talnevex.app.adapters;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.AppStatsManager;
import me.talnevex.app.managers.AuthManager;
import me.talnevex.app.managers.ChartBuilder;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.service.ServiceManager;

public final class KidsCardsRecyclerAdapter_MembersInjector implements MembersInjector<KidsCardsRecyclerAdapter> {
  /**
   * Holds one provider per field, kept unchanged for the injector's lifetime and read only by
   * injectMembers.
   */
  private final Provider<AuthManager> mAuthManagerProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AppStatsManager> mAppStatsManagerProvider;

  private final Provider<KidsManager> mKidsManagerProvider;

  private final Provider<ChartBuilder> mChartBuilderProvider;

  private final Provider<ServiceManager> mServiceManagerProvider;

  private final Provider<SettingsManager> mSettingsManagerProvider;

  private final Provider<RemoteConfigHelper> mRemoteConfigProvider;

  private final Provider<AppListManager> mAppListManagerProvider;

  /**
   * Only stores the providers. No value is requested from them until injectMembers runs, so
   * constructing the injector has no side effects on the managers.
   */
  public KidsCardsRecyclerAdapter_MembersInjector(
      Provider<AuthManager> mAuthManagerProvider,
      Provider<Context> mContextProvider,
      Provider<AppStatsManager> mAppStatsManagerProvider,
      Provider<KidsManager> mKidsManagerProvider,
      Provider<ChartBuilder> mChartBuilderProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<RemoteConfigHelper> mRemoteConfigProvider,
      Provider<AppListManager> mAppListManagerProvider) {
    this.mAuthManagerProvider = mAuthManagerProvider;
    this.mContextProvider = mContextProvider;
    this.mAppStatsManagerProvider = mAppStatsManagerProvider;
    this.mKidsManagerProvider = mKidsManagerProvider;
    this.mChartBuilderProvider = mChartBuilderProvider;
    this.mServiceManagerProvider = mServiceManagerProvider;
    this.mSettingsManagerProvider = mSettingsManagerProvider;
    this.mRemoteConfigProvider = mRemoteConfigProvider;
    this.mAppListManagerProvider = mAppListManagerProvider;
  }

  /**
   * Works the same as calling the constructor with the providers in this order.
   */
  public static MembersInjector<KidsCardsRecyclerAdapter> create(
      Provider<AuthManager> mAuthManagerProvider,
      Provider<Context> mContextProvider,
      Provider<AppStatsManager> mAppStatsManagerProvider,
      Provider<KidsManager> mKidsManagerProvider,
      Provider<ChartBuilder> mChartBuilderProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<SettingsManager> mSettingsManagerProvider,
      Provider<RemoteConfigHelper> mRemoteConfigProvider,
      Provider<AppListManager> mAppListManagerProvider) {
    return new KidsCardsRecyclerAdapter_MembersInjector(mAuthManagerProvider, mContextProvider, mAppStatsManagerProvider, mKidsManagerProvider, mChartBuilderProvider, mServiceManagerProvider, mSettingsManagerProvider, mRemoteConfigProvider, mAppListManagerProvider);
  }

  /**
   * Assigns the field directly with no check. A null argument is stored as is, and a second call
   * overwrites the earlier value.
   */
  public static void injectMAuthManager(KidsCardsRecyclerAdapter instance,
      AuthManager mAuthManager) {
    instance.mAuthManager = mAuthManager;
  }

  public static void injectMContext(KidsCardsRecyclerAdapter instance,
      Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMAppStatsManager(KidsCardsRecyclerAdapter instance,
      AppStatsManager mAppStatsManager) {
    instance.mAppStatsManager = mAppStatsManager;
  }

  public static void injectMKidsManager(KidsCardsRecyclerAdapter instance,
      KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }

  public static void injectMChartBuilder(KidsCardsRecyclerAdapter instance,
      ChartBuilder mChartBuilder) {
    instance.mChartBuilder = mChartBuilder;
  }

  public static void injectMServiceManager(KidsCardsRecyclerAdapter instance,
      ServiceManager mServiceManager) {
    instance.mServiceManager = mServiceManager;
  }

  public static void injectMSettingsManager(KidsCardsRecyclerAdapter instance,
      SettingsManager mSettingsManager) {
    instance.mSettingsManager = mSettingsManager;
  }

  /**
   * The field is named mRemoteConfig while its type is RemoteConfigHelper. Code that refers to it
   * must use the field name as it stands.
   */
  public static void injectMRemoteConfig(KidsCardsRecyclerAdapter instance,
      RemoteConfigHelper mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }

  public static void injectMAppListManager(KidsCardsRecyclerAdapter instance,
      AppListManager mAppListManager) {
    instance.mAppListManager = mAppListManager;
  }

  @Override
  public void injectMembers(KidsCardsRecyclerAdapter instance) {
    // If a provider throws here, the fields later in this order stay unset and the ones before it
    // keep their new values.
    injectMAuthManager(instance, mAuthManagerProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMAppStatsManager(instance, mAppStatsManagerProvider.get());
    injectMKidsManager(instance, mKidsManagerProvider.get());
    injectMChartBuilder(instance, mChartBuilderProvider.get());
    injectMServiceManager(instance, mServiceManagerProvider.get());
    injectMSettingsManager(instance, mSettingsManagerProvider.get());
    injectMRemoteConfig(instance, mRemoteConfigProvider.get());
    injectMAppListManager(instance, mAppListManagerProvider.get());
  }
}
