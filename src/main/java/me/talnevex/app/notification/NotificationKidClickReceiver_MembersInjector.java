/*
 * Dagger MembersInjector that sets NotificationKidClickReceiver's single KidsManager field from
 * its provider. injectMembers asks the provider once per call. The static injectMKidsManager
 * writes the field directly, which works because the field is package-private and in the same
 * package.
 */
package me.talnevex.app.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.KidsManager;

public final class NotificationKidClickReceiver_MembersInjector
    implements MembersInjector<NotificationKidClickReceiver> {
  private final Provider<KidsManager> mKidsManagerProvider;

  public NotificationKidClickReceiver_MembersInjector(
      Provider<KidsManager> mKidsManagerProvider) {
    this.mKidsManagerProvider = mKidsManagerProvider;
  }

  public static MembersInjector<NotificationKidClickReceiver> create(
      Provider<KidsManager> mKidsManagerProvider) {
    return new NotificationKidClickReceiver_MembersInjector(mKidsManagerProvider);
  }

  @Override
  public void injectMembers(NotificationKidClickReceiver instance) {
    // The receiver triggers this through App.getAppComponent().inject at the start of each
    // onReceive.
    injectMKidsManager(instance, mKidsManagerProvider.get());
  }

  public static void injectMKidsManager(
      NotificationKidClickReceiver instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }
}
