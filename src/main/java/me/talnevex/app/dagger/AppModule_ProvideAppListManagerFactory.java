/*
 * Turns AppModule.provideAppListManager into a Factory; get() and the static proxy call the module
 * and throw NullPointerException if it returns null.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.talnevex.app.managers.AppListManager;

/**
 * A {@link Factory} implementation for {@link AppModule#provideAppListManager()}.
 */
public final class AppModule_ProvideAppListManagerFactory implements Factory<AppListManager> {
  private final AppModule module;

  public AppModule_ProvideAppListManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppListManager get() {
    // The module makes a new AppListManager on each call, so the one-instance rule of its
    // @Singleton binding is not kept by this class and has to be kept by whatever holds it.
    return Preconditions.checkNotNull(
        module.provideAppListManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideAppListManagerFactory create(AppModule module) {
    return new AppModule_ProvideAppListManagerFactory(module);
  }

  /** Proxies {@link AppModule#provideAppListManager()}. */
  public static AppListManager proxyProvideAppListManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppListManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
