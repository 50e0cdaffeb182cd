/*
 * Fills KidViewModel's three @Inject fields from providers. The constructor or create keeps one
 * provider per field, and injectMembers asks each provider for a value in turn, in the order
 * helper, context, then achievements manager. The static inject methods write straight into
 * KidViewModel's package-private fields, so those fields must not become private.
 */
package me.talnevex.app.models;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.achievements.AchievementsManager;
import me.talnevex.app.db.RealmDbHelper;

public final class KidViewModel_MembersInjector
    implements MembersInjector<KidViewModel> {
  private final Provider<RealmDbHelper> dbHelperProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AchievementsManager> mAchievementManagerProvider;

  public KidViewModel_MembersInjector(
      Provider<RealmDbHelper> dbHelperProvider,
      Provider<Context> mContextProvider,
      Provider<AchievementsManager> mAchievementManagerProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.mContextProvider = mContextProvider;
    this.mAchievementManagerProvider = mAchievementManagerProvider;
  }

  public static MembersInjector<KidViewModel> create(
      Provider<RealmDbHelper> dbHelperProvider,
      Provider<Context> mContextProvider,
      Provider<AchievementsManager> mAchievementManagerProvider) {
    return new KidViewModel_MembersInjector(
        dbHelperProvider, mContextProvider, mAchievementManagerProvider);
  }

  /**
   * Takes a value from each provider on every call; whether repeated calls share instances depends
   * on how the providers are bound.
   */
  @Override
  public void injectMembers(KidViewModel instance) {
    injectDbHelper(instance, dbHelperProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMAchievementManager(instance, mAchievementManagerProvider.get());
  }

  public static void injectDbHelper(KidViewModel instance, RealmDbHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }

  public static void injectMContext(KidViewModel instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMAchievementManager(
      KidViewModel instance, AchievementsManager mAchievementManager) {
    instance.mAchievementManager = mAchievementManager;
  }
}
