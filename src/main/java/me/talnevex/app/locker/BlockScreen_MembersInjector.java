/*
 * Sets BlockScreen's single injected field, AppListManager, from a provider queried on each
 * injectMembers call.
 */
package me.talnevex.app.locker;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.AppListManager;

public final class BlockScreen_MembersInjector implements MembersInjector<BlockScreen> {
  private final Provider<AppListManager> mAppListManagerProvider;

  public BlockScreen_MembersInjector(Provider<AppListManager> mAppListManagerProvider) {
    // The provider is stored unresolved until injection.
    this.mAppListManagerProvider = mAppListManagerProvider;
  }

  public static MembersInjector<BlockScreen> create(
      Provider<AppListManager> mAppListManagerProvider) {
    return new BlockScreen_MembersInjector(mAppListManagerProvider);
  }

  @Override
  public void injectMembers(BlockScreen instance) {
    injectMAppListManager(instance, mAppListManagerProvider.get());
  }

  public static void injectMAppListManager(
      BlockScreen instance, AppListManager mAppListManager) {
    // Direct field write, which needs mAppListManager to be non-private in BlockScreen.
    instance.mAppListManager = mAppListManager;
  }
}
