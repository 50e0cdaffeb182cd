/*
 * Writes the AppListManager from a provider into an AppLabelComparator; injectMembers fetches one
 * value per call and passes it to the static setter, which other code can also call with a ready
 * instance.
 */
package me.talnevex.app.collections;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.AppListManager;

public final class AppLabelComparator_MembersInjector  implements MembersInjector<AppLabelComparator> {
  private final Provider<AppListManager> mAppListManagerProvider;

  public AppLabelComparator_MembersInjector(Provider<AppListManager> mAppListManagerProvider) {
    this.mAppListManagerProvider = mAppListManagerProvider;
    }

  public static MembersInjector<AppLabelComparator> create(Provider<AppListManager> mAppListManagerProvider) {
      return new AppLabelComparator_MembersInjector(mAppListManagerProvider);
  }

  @Override
  public void injectMembers(AppLabelComparator instance) {
      injectMAppListManager(instance, mAppListManagerProvider.get());
  }

  public static void injectMAppListManager(AppLabelComparator instance, AppListManager mAppListManager) {
        // The direct field write works because the field is package-private and this class shares
        // its package.
        instance.mAppListManager = mAppListManager;
      }
}
