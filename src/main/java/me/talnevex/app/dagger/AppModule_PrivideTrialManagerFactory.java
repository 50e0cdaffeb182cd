/*
 * Exposes AppModule.privideTrialManager as a Factory; get() and the static proxy both call the
 * module and throw NullPointerException on a null result.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.talnevex.app.managers.TrialManager;

/**
 * A {@link Factory} implementation for {@link AppModule#privideTrialManager()}.
 */
public final class AppModule_PrivideTrialManagerFactory implements Factory<TrialManager> {
  private final AppModule module;

  public AppModule_PrivideTrialManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TrialManager get() {
    // Calls the module on every get(), and since the provider is unscoped each call yields a new
    // TrialManager.
    return Preconditions.checkNotNull(
        module.privideTrialManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_PrivideTrialManagerFactory create(AppModule module) {
    // Static entry point, equivalent to the constructor.
    return new AppModule_PrivideTrialManagerFactory(module);
  }

  /** Proxies {@link AppModule#privideTrialManager()}. */
  public static TrialManager proxyPrivideTrialManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.privideTrialManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
