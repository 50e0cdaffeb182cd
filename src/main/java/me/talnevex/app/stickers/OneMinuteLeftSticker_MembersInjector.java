/*
 * Fills the KidsManager field of OneMinuteLeftSticker from a Provider. injectMembers asks the
 * provider for one value on each call and assigns it straight to the field. This is why that field
 * has package visibility rather than being private.
 */
package me.talnevex.app.stickers;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.KidsManager;

public final class OneMinuteLeftSticker_MembersInjector implements MembersInjector<OneMinuteLeftSticker> {
  private final Provider<KidsManager> mKidsManagerProvider;

  public OneMinuteLeftSticker_MembersInjector(Provider<KidsManager> mKidsManagerProvider) {
    this.mKidsManagerProvider = mKidsManagerProvider;
  }

  public static MembersInjector<OneMinuteLeftSticker> create(
      Provider<KidsManager> mKidsManagerProvider) {
    return new OneMinuteLeftSticker_MembersInjector(mKidsManagerProvider);
  }

  @Override
  public void injectMembers(OneMinuteLeftSticker instance) {
    injectMKidsManager(instance, mKidsManagerProvider.get());
  }

  /**
   * A static setter, so a caller can assign the field without building an injector.
   */
  public static void injectMKidsManager(OneMinuteLeftSticker instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }
}
