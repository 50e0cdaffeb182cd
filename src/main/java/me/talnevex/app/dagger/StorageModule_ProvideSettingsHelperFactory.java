/*
 * Supplies SettingsHelper objects to Dagger by calling StorageModule's provideSettingsHelper on
 * the stored module. get() serves the Factory contract, and the static proxy repeats the
 * null-checked call for any module instance it receives.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.talnevex.app.db.SettingsHelper;

public final class StorageModule_ProvideSettingsHelperFactory implements Factory<SettingsHelper> {
  private final StorageModule module;

  public StorageModule_ProvideSettingsHelperFactory(StorageModule module) {
    this.module = module;
  }

  /**
   * Asks the module on each request with no caching here; a null return raises
   * NullPointerException carrying the message below.
   */
  @Override
  public SettingsHelper get() {
    return Preconditions.checkNotNull(
        module.provideSettingsHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor.
   */
  public static StorageModule_ProvideSettingsHelperFactory create(StorageModule module) {
    return new StorageModule_ProvideSettingsHelperFactory(module);
  }

  /**
   * Same checked call without a factory object.
   */
  public static SettingsHelper proxyProvideSettingsHelper(StorageModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSettingsHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
