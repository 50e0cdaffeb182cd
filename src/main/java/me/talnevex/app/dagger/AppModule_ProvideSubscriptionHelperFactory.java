/*
 * Supplies SubscriptionHelper objects to Dagger by calling provideSubscriptionHelper on the held
 * AppModule. A factory instance answers through get(), and the static proxy applies the identical
 * null-checked call to any module passed to it.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.talnevex.app.billing.SubscriptionHelper;

public final class AppModule_ProvideSubscriptionHelperFactory
    implements Factory<SubscriptionHelper> {
  private final AppModule module;

  public AppModule_ProvideSubscriptionHelperFactory(AppModule module) {
    this.module = module;
  }

  /**
   * The module is asked on every call and nothing is kept; null from it becomes a
   * NullPointerException with the message below.
   */
  @Override
  public SubscriptionHelper get() {
    return Preconditions.checkNotNull(
        module.provideSubscriptionHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to calling the constructor.
   */
  public static AppModule_ProvideSubscriptionHelperFactory create(AppModule module) {
    return new AppModule_ProvideSubscriptionHelperFactory(module);
  }

  /**
   * Same checked provision applied to the given module.
   */
  public static SubscriptionHelper proxyProvideSubscriptionHelper(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSubscriptionHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
