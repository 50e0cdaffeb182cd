/*
 * Sets the three injected fields of ReminderJobService: the achievements manager, the notification
 * manager and the kids manager. The service injects itself in onCreate, and onStartJob then uses
 * all three through checkUsersAndShowNotification, so they are expected to be set before a job
 * starts. injectMembers takes one value from each provider per call, in field order.
 */
package me.talnevex.app.achievements;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.KidsManager;

public final class ReminderJobService_MembersInjector implements MembersInjector<ReminderJobService> {
  private final Provider<AchievementsManager> mAchievementsManagerProvider;

  private final Provider<AchievementsNotificationManager> mAchievementsNotificationManagerProvider;

  private final Provider<KidsManager> mKidsManagerProvider;

  public ReminderJobService_MembersInjector(
      Provider<AchievementsManager> mAchievementsManagerProvider,
      Provider<AchievementsNotificationManager> mAchievementsNotificationManagerProvider,
      Provider<KidsManager> mKidsManagerProvider) {
    this.mAchievementsManagerProvider = mAchievementsManagerProvider;
    this.mAchievementsNotificationManagerProvider = mAchievementsNotificationManagerProvider;
    this.mKidsManagerProvider = mKidsManagerProvider;
  }

  public static MembersInjector<ReminderJobService> create(
      Provider<AchievementsManager> mAchievementsManagerProvider,
      Provider<AchievementsNotificationManager> mAchievementsNotificationManagerProvider,
      Provider<KidsManager> mKidsManagerProvider) {
    return new ReminderJobService_MembersInjector(
        mAchievementsManagerProvider,
        mAchievementsNotificationManagerProvider,
        mKidsManagerProvider);
  }

  /**
   * Providers are read at injection time, not at construction, so any work a provider does to
   * build its value happens here.
   */
  @Override
  public void injectMembers(ReminderJobService instance) {
    injectMAchievementsManager(instance, mAchievementsManagerProvider.get());
    injectMAchievementsNotificationManager(instance, mAchievementsNotificationManagerProvider.get());
    injectMKidsManager(instance, mKidsManagerProvider.get());
  }

  public static void injectMAchievementsManager(
      ReminderJobService instance, AchievementsManager mAchievementsManager) {
    // Direct field write; the fields of ReminderJobService are package-private, so this setter
    // only works from the same package.
    instance.mAchievementsManager = mAchievementsManager;
  }

  public static void injectMAchievementsNotificationManager(
      ReminderJobService instance, AchievementsNotificationManager mAchievementsNotificationManager) {
    instance.mAchievementsNotificationManager = mAchievementsNotificationManager;
  }

  public static void injectMKidsManager(ReminderJobService instance, KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }
}
