/*
 * Fills the three injected manager fields of a FunLockScreen from providers. injectMembers asks
 * each provider for a value on every call and assigns them in this order: tracked apps, kids, app
 * list. The static setters let a single field be set on its own. Until injection runs, the fields
 * of the screen stay null.
 */
package me.talnevex.app.locker;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.TrackedAppsManager;

public final class FunLockScreen_MembersInjector implements MembersInjector<FunLockScreen> {
  /**
   * One provider per injected field of FunLockScreen; each is kept for the life of this injector.
   */
  private final Provider<TrackedAppsManager> mTrackedAppsManagerProvider;

  private final Provider<KidsManager> mKidsManagerProvider;

  private final Provider<AppListManager> mAppListManagerProvider;

  public FunLockScreen_MembersInjector(
      Provider<TrackedAppsManager> mTrackedAppsManagerProvider,
      Provider<KidsManager> mKidsManagerProvider,
      Provider<AppListManager> mAppListManagerProvider) {
    this.mTrackedAppsManagerProvider = mTrackedAppsManagerProvider;
    this.mKidsManagerProvider = mKidsManagerProvider;
    this.mAppListManagerProvider = mAppListManagerProvider;
  }

  /**
   * Factory that does the same as the constructor and takes the providers in the same order.
   */
  public static MembersInjector<FunLockScreen> create(
      Provider<TrackedAppsManager> mTrackedAppsManagerProvider,
      Provider<KidsManager> mKidsManagerProvider,
      Provider<AppListManager> mAppListManagerProvider) {
    return new FunLockScreen_MembersInjector(
        mTrackedAppsManagerProvider, mKidsManagerProvider, mAppListManagerProvider);
  }

  @Override
  public void injectMembers(FunLockScreen instance) {
    // get() is called anew on each injection, so whether instances are shared depends on each
    // provider's scope.
    injectMTrackedAppsManager(instance, mTrackedAppsManagerProvider.get());
    injectMKidsManager(instance, mKidsManagerProvider.get());
    injectMAppListManager(instance, mAppListManagerProvider.get());
  }

  public static void injectMTrackedAppsManager(
      FunLockScreen instance, TrackedAppsManager mTrackedAppsManager) {
    // Writes the package-private field directly, which works because this class shares the package
    // of FunLockScreen.
    instance.mTrackedAppsManager = mTrackedAppsManager;
  }

  public static void injectMKidsManager(
      FunLockScreen instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }

  public static void injectMAppListManager(
      FunLockScreen instance, AppListManager mAppListManager) {
    instance.mAppListManager = mAppListManager;
  }
}
