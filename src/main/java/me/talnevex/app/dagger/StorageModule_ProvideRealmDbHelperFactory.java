/*
 * Hands Dagger RealmDbHelper objects by delegating to StorageModule's provideRealmDbHelper. That
 * method picks the test or main implementation from the module's Context. get() uses the held
 * module, and the static proxy uses one passed in.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.talnevex.app.db.RealmDbHelper;

public final class StorageModule_ProvideRealmDbHelperFactory implements Factory<RealmDbHelper> {
  private final StorageModule module;

  public StorageModule_ProvideRealmDbHelperFactory(StorageModule module) {
    this.module = module;
  }

  /**
   * Calls the module every time, so the environment check reruns per request; a null would throw
   * NullPointerException.
   */
  @Override
  public RealmDbHelper get() {
    return Preconditions.checkNotNull(
        module.provideRealmDbHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper for the constructor.
   */
  public static StorageModule_ProvideRealmDbHelperFactory create(StorageModule module) {
    return new StorageModule_ProvideRealmDbHelperFactory(module);
  }

  /**
   * Same checked provision on the given module.
   */
  public static RealmDbHelper proxyProvideRealmDbHelper(StorageModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRealmDbHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
