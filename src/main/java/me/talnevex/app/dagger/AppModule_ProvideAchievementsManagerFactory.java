/*
 * Adapts AppModule.provideAchievementsManager to the Factory interface; both get() and the static
 * proxy reject a null result with a NullPointerException carrying the message shown.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.talnevex.app.achievements.AchievementsManager;

/**
 * A {@link Factory} implementation for {@link AppModule#provideAchievementsManager()}.
 */
public final class AppModule_ProvideAchievementsManagerFactory
    implements Factory<AchievementsManager> {
  private final AppModule module;

  public AppModule_ProvideAchievementsManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AchievementsManager get() {
    // Nothing is cached: each get() reaches the module, which returns a new AchievementsManager
    // every time.
    return Preconditions.checkNotNull(
        module.provideAchievementsManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideAchievementsManagerFactory create(AppModule module) {
    return new AppModule_ProvideAchievementsManagerFactory(module);
  }

  /** Proxies {@link AppModule#provideAchievementsManager()}. */
  public static AchievementsManager proxyProvideAchievementsManager(AppModule instance) {
    // Uses the module instance passed in instead of one stored in a factory, for callers that hold
    // the module directly.
    return Preconditions.checkNotNull(
        instance.provideAchievementsManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
