/*
 * Supplies AppStatsManager objects to Dagger by passing each request on to the held AppModule's
 * provideAppStatsManager method. The instance path goes through get(), and the static proxy runs
 * the same null-checked call on any module given to it.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.talnevex.app.managers.AppStatsManager;

public final class AppModule_ProvideAppStatsManagerFactory implements Factory<AppStatsManager> {
  private final AppModule module;

  public AppModule_ProvideAppStatsManagerFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Calls the module again on every request without caching, and throws NullPointerException with
   * the message below if the module returns null.
   */
  @Override
  public AppStatsManager get() {
    return Preconditions.checkNotNull(
        module.provideAppStatsManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, used where a Factory object is wanted.
   */
  public static AppModule_ProvideAppStatsManagerFactory create(AppModule module) {
    return new AppModule_ProvideAppStatsManagerFactory(module);
  }

  /**
   * Runs the same provision and null check without building a factory.
   */
  public static AppStatsManager proxyProvideAppStatsManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppStatsManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
