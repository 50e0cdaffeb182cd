/*
 * Provides TrackedAppsManager objects to Dagger through AppModule's provideTrackedAppManager,
 * whose name is singular while the type is plural. get() runs the call on the held module, and the
 * static proxy runs it on a module passed in, with the same null check.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.talnevex.app.managers.TrackedAppsManager;

public final class AppModule_ProvideTrackedAppManagerFactory implements Factory<TrackedAppsManager> {
  private final AppModule module;

  public AppModule_ProvideTrackedAppManagerFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Invoked on every request without caching; null from the module throws NullPointerException
   * with the message below.
   */
  @Override
  public TrackedAppsManager get() {
    return Preconditions.checkNotNull(
        module.provideTrackedAppManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static AppModule_ProvideTrackedAppManagerFactory create(AppModule module) {
    return new AppModule_ProvideTrackedAppManagerFactory(module);
  }

  /**
   * Same checked provision on the given module.
   */
  public static TrackedAppsManager proxyProvideTrackedAppManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTrackedAppManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
