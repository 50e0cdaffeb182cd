/*
 * Provides ServiceManager objects to Dagger by delegating to AppModule's provideServiceManager on
 * the held module. Requests run through get(), or through the static proxy when only a module
 * instance is at hand, and both reject null.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.talnevex.app.service.ServiceManager;

public final class AppModule_ProvideServiceManagerFactory implements Factory<ServiceManager> {
  private final AppModule module;

  public AppModule_ProvideServiceManagerFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Calls the module every time; a null result throws NullPointerException instead of being
   * injected.
   */
  @Override
  public ServiceManager get() {
    return Preconditions.checkNotNull(
        module.provideServiceManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper for the constructor.
   */
  public static AppModule_ProvideServiceManagerFactory create(AppModule module) {
    return new AppModule_ProvideServiceManagerFactory(module);
  }

  /**
   * Same null-checked provision, no factory needed.
   */
  public static ServiceManager proxyProvideServiceManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideServiceManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
