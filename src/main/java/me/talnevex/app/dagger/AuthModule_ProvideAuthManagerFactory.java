/*
 * Supplies the AuthManager returned by AuthModule.provideAuthManager. Each get() calls the module
 * method again, so whether the same manager comes back is up to the module. A null result raises
 * NullPointerException with the given message, and the static proxy applies the same check without
 * a factory instance.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.talnevex.app.managers.AuthManager;

public final class AuthModule_ProvideAuthManagerFactory implements Factory<AuthManager> {
  private final AuthModule module;

  public AuthModule_ProvideAuthManagerFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public AuthManager get() {
    return Preconditions.checkNotNull(
        module.provideAuthManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_ProvideAuthManagerFactory create(AuthModule module) {
    return new AuthModule_ProvideAuthManagerFactory(module);
  }

  public static AuthManager proxyProvideAuthManager(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAuthManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
