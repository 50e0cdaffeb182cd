/*
 * Fills EducationalInstalledFragment's injected field: injectMembers pulls an AppListManager from
 * the stored provider and assigns it directly to mAppListManager, which is why that field is
 * package-visible rather than private. create is a static factory that wraps the provider.
 */
package me.talnevex.app.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.AppListManager;

public final class EducationalInstalledFragment_MembersInjector
    implements MembersInjector<EducationalInstalledFragment> {
  private final Provider<AppListManager> mAppListManagerProvider;

  public EducationalInstalledFragment_MembersInjector(
      Provider<AppListManager> mAppListManagerProvider) {
    this.mAppListManagerProvider = mAppListManagerProvider;
  }

  public static MembersInjector<EducationalInstalledFragment> create(
      Provider<AppListManager> mAppListManagerProvider) {
    return new EducationalInstalledFragment_MembersInjector(mAppListManagerProvider);
  }

  @Override
  public void injectMembers(EducationalInstalledFragment instance) {
    // A fresh get on each injection leaves it to the provider whether instances are shared.
    injectMAppListManager(instance, mAppListManagerProvider.get());
  }

  public static void injectMAppListManager(
      EducationalInstalledFragment instance, AppListManager mAppListManager) {
    instance.mAppListManager = mAppListManager;
  }
}
