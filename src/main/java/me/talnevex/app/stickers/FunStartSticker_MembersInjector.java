/*
 * Fills the @Inject KidsManager field of a FunStartSticker. create() wraps a Provider, and
 * injectMembers() takes an instance from it on each call and hands it to the static
 * injectMKidsManager(), which sets the package-visible field.
 */
package me.talnevex.app.stickers;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.KidsManager;

public final class FunStartSticker_MembersInjector implements MembersInjector<FunStartSticker> {
  /**
   * Queried once per injectMembers() call.
   */
  private final Provider<KidsManager> mKidsManagerProvider;

  public FunStartSticker_MembersInjector(Provider<KidsManager> mKidsManagerProvider) {
    this.mKidsManagerProvider = mKidsManagerProvider;
  }

  public static MembersInjector<FunStartSticker> create(Provider<KidsManager> mKidsManagerProvider) {
    return new FunStartSticker_MembersInjector(mKidsManagerProvider);
  }

  @Override
  public void injectMembers(FunStartSticker instance) {
    injectMKidsManager(instance, mKidsManagerProvider.get());
  }

  public static void injectMKidsManager(FunStartSticker instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }
}
