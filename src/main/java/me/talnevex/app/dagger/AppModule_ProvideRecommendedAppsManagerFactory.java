/*
 * Hands Dagger RecommendedAppsManager objects by delegating to AppModule's
 * provideRecommendedAppsManager on the stored module. get() runs the call through the Factory
 * interface, and the static proxy does the same for a caller-given module, with the same rejection
 * of null.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.talnevex.app.managers.RecommendedAppsManager;

public final class AppModule_ProvideRecommendedAppsManagerFactory
    implements Factory<RecommendedAppsManager> {
  private final AppModule module;

  public AppModule_ProvideRecommendedAppsManagerFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Every call reaches the module again; a null result is turned into a NullPointerException
   * rather than injected.
   */
  @Override
  public RecommendedAppsManager get() {
    return Preconditions.checkNotNull(
        module.provideRecommendedAppsManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper around the constructor.
   */
  public static AppModule_ProvideRecommendedAppsManagerFactory create(AppModule module) {
    return new AppModule_ProvideRecommendedAppsManagerFactory(module);
  }

  /**
   * Same null-checked call made on the module passed in.
   */
  public static RecommendedAppsManager proxyProvideRecommendedAppsManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRecommendedAppsManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
