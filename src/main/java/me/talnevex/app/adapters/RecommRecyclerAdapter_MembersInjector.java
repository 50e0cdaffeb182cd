/*
 * Dagger-style members injector for the recommended apps adapter, filling its three injected
 * fields from providers. injectMembers pulls a value from each provider on every call and assigns
 * the apps manager, then the context, then the app list manager. The static inject methods each
 * set one package-private field directly. create only wraps the constructor, so the same providers
 * are held for the injector's lifetime.
 */
package me.talnevex.app.adapters;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.RecommendedAppsManager;

public final class RecommRecyclerAdapter_MembersInjector implements MembersInjector<RecommRecyclerAdapter> {
  private final Provider<RecommendedAppsManager> mRecommendedAppsManagerProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AppListManager> mAppListManagerProvider;

  public RecommRecyclerAdapter_MembersInjector(
      Provider<RecommendedAppsManager> mRecommendedAppsManagerProvider,
      Provider<Context> mContextProvider,
      Provider<AppListManager> mAppListManagerProvider) {
    this.mRecommendedAppsManagerProvider = mRecommendedAppsManagerProvider;
    this.mContextProvider = mContextProvider;
    this.mAppListManagerProvider = mAppListManagerProvider;
  }

  public static MembersInjector<RecommRecyclerAdapter> create(
      Provider<RecommendedAppsManager> mRecommendedAppsManagerProvider,
      Provider<Context> mContextProvider,
      Provider<AppListManager> mAppListManagerProvider) {
    return new RecommRecyclerAdapter_MembersInjector(
        mRecommendedAppsManagerProvider, mContextProvider, mAppListManagerProvider);
  }

  @Override
  public void injectMembers(RecommRecyclerAdapter instance) {
    // The adapter constructor reads the apps manager right after its inject call, so that field
    // has to be filled here.
    injectMRecommendedAppsManager(instance, mRecommendedAppsManagerProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMAppListManager(instance, mAppListManagerProvider.get());
  }

  public static void injectMRecommendedAppsManager(
      RecommRecyclerAdapter instance, RecommendedAppsManager mRecommendedAppsManager) {
    instance.mRecommendedAppsManager = mRecommendedAppsManager;
  }

  /**
   * Static setters let a component assign a single field without building an injector instance.
   */
  public static void injectMContext(RecommRecyclerAdapter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMAppListManager(RecommRecyclerAdapter instance, AppListManager mAppListManager) {
    instance.mAppListManager = mAppListManager;
  }
}
