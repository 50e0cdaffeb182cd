/*
 * Hands Dagger SubscriptionManager objects by delegating to AppModule's provideSubscriptionManager
 * on the stored module. get() serves the Factory interface, and the static proxy does the same
 * null-checked call for a caller-supplied module instance.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.talnevex.app.billing.SubscriptionManager;

public final class AppModule_ProvideSubscriptionManagerFactory
    implements Factory<SubscriptionManager> {
  private final AppModule module;

  public AppModule_ProvideSubscriptionManagerFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Calls the module anew per request; a null result throws NullPointerException rather than
   * reaching the injection site.
   */
  @Override
  public SubscriptionManager get() {
    return Preconditions.checkNotNull(
        module.provideSubscriptionManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper over the constructor.
   */
  public static AppModule_ProvideSubscriptionManagerFactory create(AppModule module) {
    return new AppModule_ProvideSubscriptionManagerFactory(module);
  }

  /**
   * Same checked call, no factory object involved.
   */
  public static SubscriptionManager proxyProvideSubscriptionManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSubscriptionManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
