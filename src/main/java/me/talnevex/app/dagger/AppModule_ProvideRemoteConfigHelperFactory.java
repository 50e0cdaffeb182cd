/*
 * Gives Dagger RemoteConfigHelper objects by calling provideRemoteConfigHelper on the stored
 * AppModule. get() covers the Factory contract, and the static proxy repeats the identical
 * null-checked call for a module supplied by the caller.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.talnevex.app.managers.RemoteConfigHelper;

public final class AppModule_ProvideRemoteConfigHelperFactory
    implements Factory<RemoteConfigHelper> {
  private final AppModule module;

  public AppModule_ProvideRemoteConfigHelperFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Asks the module each time and stores nothing; null from the module raises NullPointerException
   * with the message below.
   */
  @Override
  public RemoteConfigHelper get() {
    return Preconditions.checkNotNull(
        module.provideRemoteConfigHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor.
   */
  public static AppModule_ProvideRemoteConfigHelperFactory create(AppModule module) {
    return new AppModule_ProvideRemoteConfigHelperFactory(module);
  }

  /**
   * Same checked call on the given module.
   */
  public static RemoteConfigHelper proxyProvideRemoteConfigHelper(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRemoteConfigHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
