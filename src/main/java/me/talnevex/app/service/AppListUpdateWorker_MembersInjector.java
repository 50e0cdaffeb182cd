/*
 * Dagger MembersInjector that fills the two @Inject fields of AppListUpdateWorker, handing each
 * dependency over as a Lazy built from its Provider.
 */
package me.talnevex.app.service;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.RecommendedAppsManager;

public final class AppListUpdateWorker_MembersInjector implements MembersInjector<AppListUpdateWorker> {
  private final Provider<AppListManager> mAppListManagerProvider;

  private final Provider<RecommendedAppsManager> mRecommendedAppsManagerProvider;

  public AppListUpdateWorker_MembersInjector(
      Provider<AppListManager> mAppListManagerProvider,
      Provider<RecommendedAppsManager> mRecommendedAppsManagerProvider) {
    this.mAppListManagerProvider = mAppListManagerProvider;
    this.mRecommendedAppsManagerProvider = mRecommendedAppsManagerProvider;
  }

  public static MembersInjector<AppListUpdateWorker> create(
      Provider<AppListManager> mAppListManagerProvider,
      Provider<RecommendedAppsManager> mRecommendedAppsManagerProvider) {
    return new AppListUpdateWorker_MembersInjector(
        mAppListManagerProvider, mRecommendedAppsManagerProvider);
  }

  @Override
  public void injectMembers(AppListUpdateWorker instance) {
    // DoubleCheck.lazy makes a new Lazy per injection that calls the provider once on its first
    // get() and returns that same instance afterwards; the providers themselves are not called
    // here.
    injectMAppListManager(instance, DoubleCheck.lazy(mAppListManagerProvider));
    injectMRecommendedAppsManager(instance, DoubleCheck.lazy(mRecommendedAppsManagerProvider));
  }

  /**
   * Writes the field directly, which requires it to be non-private and visible from this package;
   * it can also be called alone to set one field.
   */
  public static void injectMAppListManager(
      AppListUpdateWorker instance, Lazy<AppListManager> mAppListManager) {
    instance.mAppListManager = mAppListManager;
  }

  public static void injectMRecommendedAppsManager(
      AppListUpdateWorker instance, Lazy<RecommendedAppsManager> mRecommendedAppsManager) {
    instance.mRecommendedAppsManager = mRecommendedAppsManager;
  }
}
