/*
 * Presents AppModule.provideAchievementsNotificationManager as a Factory holding one module; get()
 * delegates to it and the static proxy does the same for a module passed in, both turning a null
 * result into a NullPointerException.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.talnevex.app.achievements.AchievementsNotificationManager;

/**
 * A {@link Factory} implementation for {@link
 * AppModule#provideAchievementsNotificationManager()}.
 */
public final class AppModule_ProvideAchievementsNotificationManagerFactory
    implements Factory<AchievementsNotificationManager> {
  private final AppModule module;

  public AppModule_ProvideAchievementsNotificationManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AchievementsNotificationManager get() {
    // Each call builds a new AchievementsNotificationManager, since neither this factory nor the
    // module provider keeps an instance.
    return Preconditions.checkNotNull(
        module.provideAchievementsNotificationManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideAchievementsNotificationManagerFactory create(AppModule module) {
    // Static creation method matching the constructor; the module passed is the one get() will
    // call.
    return new AppModule_ProvideAchievementsNotificationManagerFactory(module);
  }

  /** Proxies {@link AppModule#provideAchievementsNotificationManager()}. */
  public static AchievementsNotificationManager proxyProvideAchievementsNotificationManager(
      AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAchievementsNotificationManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
