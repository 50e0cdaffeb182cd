/*
 * Fills the four injected fields of AchievementBroadcastReceiver from providers held since
 * construction. injectMembers takes one value from each provider and passes it to a static setter.
 * Each setter writes the package-private field directly, so this class has to stay in the
 * receiver's package and match its field list.
 */
package me.talnevex.app.achievements;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.managers.KidsManager;

public final class AchievementBroadcastReceiver_MembersInjector implements MembersInjector<AchievementBroadcastReceiver> {
  /**
   * There is one provider per injected field, all fixed at construction and never replaced.
   */
  private final Provider<AchievementsManager> mAchievementsManagerProvider;

  private final Provider<KidsManager> mKidsManagerProvider;

  private final Provider<AchievementsNotificationManager> mAchievementsNotificationManagerProvider;

  private final Provider<RealmDbHelper> mDbHelperProvider;

  public AchievementBroadcastReceiver_MembersInjector(Provider<AchievementsManager> mAchievementsManagerProvider, Provider<KidsManager> mKidsManagerProvider, Provider<AchievementsNotificationManager> mAchievementsNotificationManagerProvider, Provider<RealmDbHelper> mDbHelperProvider) {
    this.mAchievementsManagerProvider = mAchievementsManagerProvider;
    this.mKidsManagerProvider = mKidsManagerProvider;
    this.mAchievementsNotificationManagerProvider = mAchievementsNotificationManagerProvider;
    this.mDbHelperProvider = mDbHelperProvider;
  }

  /**
   * Only wraps the constructor; no provider is asked for a value until injectMembers runs.
   */
  public static MembersInjector<AchievementBroadcastReceiver> create(Provider<AchievementsManager> mAchievementsManagerProvider, Provider<KidsManager> mKidsManagerProvider, Provider<AchievementsNotificationManager> mAchievementsNotificationManagerProvider, Provider<RealmDbHelper> mDbHelperProvider) {
      return new AchievementBroadcastReceiver_MembersInjector(mAchievementsManagerProvider, mKidsManagerProvider, mAchievementsNotificationManagerProvider, mDbHelperProvider);
  }

  /**
   * Each call asks every provider for a value, so whether the receiver shares instances with other
   * objects depends on the providers' scope, not on this class.
   */
  @Override
  public void injectMembers(AchievementBroadcastReceiver instance) {
    injectMAchievementsManager(instance, mAchievementsManagerProvider.get());
    injectMKidsManager(instance, mKidsManagerProvider.get());
    injectMAchievementsNotificationManager(instance, mAchievementsNotificationManagerProvider.get());
    injectMDbHelper(instance, mDbHelperProvider.get());
  }

  /**
   * Static setters let a value be assigned without a provider; each one simply overwrites the
   * field, with no null check, so a later call replaces whatever was injected before.
   */
  public static void injectMAchievementsManager(AchievementBroadcastReceiver instance, AchievementsManager mAchievementsManager) {
    instance.mAchievementsManager = mAchievementsManager;
  }

  public static void injectMKidsManager(AchievementBroadcastReceiver instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }

  public static void injectMAchievementsNotificationManager(AchievementBroadcastReceiver instance, AchievementsNotificationManager mAchievementsNotificationManager) {
    instance.mAchievementsNotificationManager = mAchievementsNotificationManager;
  }

  public static void injectMDbHelper(AchievementBroadcastReceiver instance, RealmDbHelper mDbHelper) {
    instance.mDbHelper = mDbHelper;
  }
}
