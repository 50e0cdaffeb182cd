/*
 * Sets the AppListManager field of an AppInstallTimeComparator from a provider; injectMembers
 * reads the provider once per call and hands the value to the static setter, which writes the
 * package-private field directly.
 */
package me.talnevex.app.collections;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.AppListManager;

public final class AppInstallTimeComparator_MembersInjector  implements MembersInjector<AppInstallTimeComparator> {
  private final Provider<AppListManager> mAppListManagerProvider;

  public AppInstallTimeComparator_MembersInjector(Provider<AppListManager> mAppListManagerProvider) {
    this.mAppListManagerProvider = mAppListManagerProvider;
  }

  public static MembersInjector<AppInstallTimeComparator> create(Provider<AppListManager> mAppListManagerProvider) {
      return new AppInstallTimeComparator_MembersInjector(mAppListManagerProvider);
  }

  @Override
  public void injectMembers(AppInstallTimeComparator instance) {
    // A new get() runs on every injection, so whatever the provider returns at that moment is what
    // the comparator keeps.
    injectMAppListManager(instance, mAppListManagerProvider.get());
  }

  public static void injectMAppListManager(AppInstallTimeComparator instance, AppListManager mAppListManager) {
    instance.mAppListManager = mAppListManager;
  }
}
