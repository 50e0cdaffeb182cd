/*
 * Feeds Dagger SettingsManager objects from AppModule's provideSettingsManager on the stored
 * module. get() performs the call for Factory users, and the static proxy runs the same
 * null-checked call on a module it is given.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.talnevex.app.managers.SettingsManager;

public final class AppModule_ProvideSettingsManagerFactory implements Factory<SettingsManager> {
  private final AppModule module;

  public AppModule_ProvideSettingsManagerFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Re-invokes the module per request with no caching; a null return raises NullPointerException
   * carrying the message below.
   */
  @Override
  public SettingsManager get() {
    return Preconditions.checkNotNull(
        module.provideSettingsManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static replacement for the constructor.
   */
  public static AppModule_ProvideSettingsManagerFactory create(AppModule module) {
    return new AppModule_ProvideSettingsManagerFactory(module);
  }

  /**
   * Same checked call without a factory instance.
   */
  public static SettingsManager proxyProvideSettingsManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSettingsManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
