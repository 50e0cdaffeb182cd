/*
 * Provides LandingNotifBuilder objects to Dagger through AppModule's provideLandingNotifBuilder on
 * the held module. get() covers the Factory interface, and the static proxy repeats the
 * null-checked call for any module instance.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.talnevex.app.notification.landing.LandingNotifBuilder;

public final class AppModule_ProvideLandingNotifBuilderFactory
    implements Factory<LandingNotifBuilder> {
  private final AppModule module;

  public AppModule_ProvideLandingNotifBuilderFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Invoked anew per request with no caching here; a null from the module throws
   * NullPointerException carrying the message below.
   */
  @Override
  public LandingNotifBuilder get() {
    return Preconditions.checkNotNull(
        module.provideLandingNotifBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor.
   */
  public static AppModule_ProvideLandingNotifBuilderFactory create(AppModule module) {
    return new AppModule_ProvideLandingNotifBuilderFactory(module);
  }

  /**
   * Same checked provision, no factory instance required.
   */
  public static LandingNotifBuilder proxyProvideLandingNotifBuilder(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLandingNotifBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
