/*
 * Fills the @Inject KidsManager field of a CountDownTimerSticker. create() wraps a Provider, and
 * injectMembers() asks it for an instance on each call and passes it to the static
 * injectMKidsManager(), which writes the package-visible field directly.
 */
package me.talnevex.app.stickers;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.KidsManager;

public final class CountDownTimerSticker_MembersInjector implements MembersInjector<CountDownTimerSticker> {
  /**
   * Queried once per injectMembers() call.
   */
  private final Provider<KidsManager> mKidsManagerProvider;

  public CountDownTimerSticker_MembersInjector(Provider<KidsManager> mKidsManagerProvider) {
    this.mKidsManagerProvider = mKidsManagerProvider;
  }

  public static MembersInjector<CountDownTimerSticker> create(Provider<KidsManager> mKidsManagerProvider) {
    return new CountDownTimerSticker_MembersInjector(mKidsManagerProvider);
  }

  @Override
  public void injectMembers(CountDownTimerSticker instance) {
    injectMKidsManager(instance, mKidsManagerProvider.get());
  }

  public static void injectMKidsManager(CountDownTimerSticker instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }
}
