/*
 * Feeds Dagger LandingNotifManager objects by calling provideLandingNotifManager on the stored
 * AppModule. get() runs that call for the Factory contract, and the static proxy does it for a
 * module passed in, with the same null check.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.talnevex.app.notification.landing.LandingNotifManager;

public final class AppModule_ProvideLandingNotifManagerFactory
    implements Factory<LandingNotifManager> {
  private final AppModule module;

  public AppModule_ProvideLandingNotifManagerFactory(AppModule module) {
    this.module = module;
  }

  /**
   * The module is called on every get(); a null result becomes a NullPointerException with the
   * message below.
   */
  @Override
  public LandingNotifManager get() {
    return Preconditions.checkNotNull(
        module.provideLandingNotifManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static replacement for calling the constructor.
   */
  public static AppModule_ProvideLandingNotifManagerFactory create(AppModule module) {
    return new AppModule_ProvideLandingNotifManagerFactory(module);
  }

  /**
   * Same null-checked call without a factory object.
   */
  public static LandingNotifManager proxyProvideLandingNotifManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLandingNotifManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
