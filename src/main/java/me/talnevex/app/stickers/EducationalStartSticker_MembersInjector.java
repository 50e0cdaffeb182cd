/*
 * Fills the @Inject KidsManager field of an EducationalStartSticker. create() wraps a Provider,
 * and injectMembers() takes an instance from it on each call and passes it to the static
 * injectMKidsManager(), which assigns the package-visible field directly.
 */
package me.talnevex.app.stickers;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.KidsManager;

public final class EducationalStartSticker_MembersInjector implements MembersInjector<EducationalStartSticker> {
  /**
   * Queried once per injectMembers() call.
   */
  private final Provider<KidsManager> mKidsManagerProvider;

  public EducationalStartSticker_MembersInjector(Provider<KidsManager> mKidsManagerProvider) {
    this.mKidsManagerProvider = mKidsManagerProvider;
  }

  public static MembersInjector<EducationalStartSticker> create(Provider<KidsManager> mKidsManagerProvider) {
    return new EducationalStartSticker_MembersInjector(mKidsManagerProvider);
  }

  @Override
  public void injectMembers(EducationalStartSticker instance) {
    injectMKidsManager(instance, mKidsManagerProvider.get());
  }

  public static void injectMKidsManager(EducationalStartSticker instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }
}
