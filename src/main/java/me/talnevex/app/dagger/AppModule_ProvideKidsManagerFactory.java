/*
 * Builds KidsManager objects for Dagger from AppModule's provideKidsManager, which needs a
 * RealmDbHelper. The factory keeps the module and a Provider for the helper. On each get() it
 * first fetches the helper from that Provider and then passes it to the module. The static proxy
 * takes an already-obtained helper instead.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.managers.KidsManager;

public final class AppModule_ProvideKidsManagerFactory implements Factory<KidsManager> {
  private final AppModule module;

  /**
   * Asked once per get() call, so whether the helper is shared depends on how this Provider is
   * bound.
   */
  private final Provider<RealmDbHelper> dbHelperProvider;

  public AppModule_ProvideKidsManagerFactory(
      AppModule module, Provider<RealmDbHelper> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  /**
   * Resolves the helper before calling the module; a null KidsManager from the module throws
   * NullPointerException.
   */
  @Override
  public KidsManager get() {
    return Preconditions.checkNotNull(
        module.provideKidsManager(dbHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper over the two-argument constructor.
   */
  public static AppModule_ProvideKidsManagerFactory create(
      AppModule module, Provider<RealmDbHelper> dbHelperProvider) {
    return new AppModule_ProvideKidsManagerFactory(module, dbHelperProvider);
  }

  /**
   * Uses the given helper directly and applies the same null check.
   */
  public static KidsManager proxyProvideKidsManager(AppModule instance, RealmDbHelper dbHelper) {
    return Preconditions.checkNotNull(
        instance.provideKidsManager(dbHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
