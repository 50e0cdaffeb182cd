/*
 * Dagger members injector for RecommendedActivity with three providers. injectMembers calls each
 * provider once, setting the inherited auth manager before the activity's own two fields. The
 * static setters write the package-visible fields directly.
 */
package me.talnevex.app.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.AuthManager;
import me.talnevex.app.managers.RecommendedAppsManager;

/**
 * Sets BaseAdminWoPermissionsActivity's auth manager, then this activity's own two fields.
 */
public final class RecommendedActivity_MembersInjector implements MembersInjector<RecommendedActivity> {
  /**
   * Stored only; no provider is called until injectMembers.
   */
  private final Provider<AuthManager> mAuthManagerProvider;

  private final Provider<AppListManager> mAppListManagerProvider;

  private final Provider<RecommendedAppsManager> mRecommendedAppsManagerProvider;

  public RecommendedActivity_MembersInjector(
      Provider<AuthManager> mAuthManagerProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<RecommendedAppsManager> mRecommendedAppsManagerProvider) {
    this.mAuthManagerProvider = mAuthManagerProvider;
    this.mAppListManagerProvider = mAppListManagerProvider;
    this.mRecommendedAppsManagerProvider = mRecommendedAppsManagerProvider;
  }

  public static MembersInjector<RecommendedActivity> create(
      Provider<AuthManager> mAuthManagerProvider,
      Provider<AppListManager> mAppListManagerProvider,
      Provider<RecommendedAppsManager> mRecommendedAppsManagerProvider) {
    return new RecommendedActivity_MembersInjector(
        mAuthManagerProvider,
        mAppListManagerProvider,
        mRecommendedAppsManagerProvider);
  }

  /**
   * Calling this again asks each provider anew, which may swap in new instances if the providers
   * are unscoped.
   */
  @Override
  public void injectMembers(RecommendedActivity instance) {
    BaseAdminWoPermissionsActivity_MembersInjector.injectMAuthManager(instance, mAuthManagerProvider.get());
    injectMAppListManager(instance, mAppListManagerProvider.get());
    injectMRecommendedAppsManager(instance, mRecommendedAppsManagerProvider.get());
  }

  /**
   * The static setters do plain field writes with no null check. They are public, so subclass
   * injectors could reuse them the way this class reuses the base class's setter.
   */
  public static void injectMAppListManager(
      RecommendedActivity instance, AppListManager mAppListManager) {
    instance.mAppListManager = mAppListManager;
  }

  public static void injectMRecommendedAppsManager(
      RecommendedActivity instance, RecommendedAppsManager mRecommendedAppsManager) {
    instance.mRecommendedAppsManager = mRecommendedAppsManager;
  }
}
