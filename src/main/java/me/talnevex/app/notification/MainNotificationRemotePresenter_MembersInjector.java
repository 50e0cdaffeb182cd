/*
 * Dagger MembersInjector that fills the three @Inject fields of MainNotificationRemotePresenter.
 * injectMembers takes one value from each provider per call and hands it to the matching static
 * setter. A static setter can also be called alone to set a single field. The fields are
 * package-private, so this class must live in the same package as the presenter.
 */
package me.talnevex.app.notification;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.managers.KidsManager;

public final class MainNotificationRemotePresenter_MembersInjector
    implements MembersInjector<MainNotificationRemotePresenter> {
  private final Provider<RealmDbHelper> dbHelperProvider;
  private final Provider<KidsManager> mKidsManagerProvider;
  private final Provider<Context> mContextProvider;

  public MainNotificationRemotePresenter_MembersInjector(
      Provider<RealmDbHelper> dbHelperProvider,
      Provider<KidsManager> mKidsManagerProvider,
      Provider<Context> mContextProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.mKidsManagerProvider = mKidsManagerProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<MainNotificationRemotePresenter> create(
      Provider<RealmDbHelper> dbHelperProvider,
      Provider<KidsManager> mKidsManagerProvider,
      Provider<Context> mContextProvider) {
    return new MainNotificationRemotePresenter_MembersInjector(
        dbHelperProvider, mKidsManagerProvider, mContextProvider);
  }

  @Override
  public void injectMembers(MainNotificationRemotePresenter instance) {
    injectDbHelper(instance, dbHelperProvider.get());
    injectMKidsManager(instance, mKidsManagerProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectDbHelper(
      MainNotificationRemotePresenter instance, RealmDbHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }

  public static void injectMKidsManager(
      MainNotificationRemotePresenter instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }

  public static void injectMContext(
      MainNotificationRemotePresenter instance, Context mContext) {
    instance.mContext = mContext;
  }
}
