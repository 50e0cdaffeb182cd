/*
 * Provides RateUsShowManager objects to Dagger by calling provideRateUsShowManager on the held
 * AppModule. A factory instance serves requests through get(), while the static proxy applies the
 * identical null-checked call to whatever module it receives.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.talnevex.app.managers.RateUsShowManager;

public final class AppModule_ProvideRateUsShowManagerFactory implements Factory<RateUsShowManager> {
  private final AppModule module;

  public AppModule_ProvideRateUsShowManagerFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Calls the module on each request and keeps nothing; a null return throws NullPointerException
   * with the message below.
   */
  @Override
  public RateUsShowManager get() {
    return Preconditions.checkNotNull(
        module.provideRateUsShowManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor.
   */
  public static AppModule_ProvideRateUsShowManagerFactory create(AppModule module) {
    return new AppModule_ProvideRateUsShowManagerFactory(module);
  }

  /**
   * Same checked provision, no factory instance needed.
   */
  public static RateUsShowManager proxyProvideRateUsShowManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRateUsShowManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
