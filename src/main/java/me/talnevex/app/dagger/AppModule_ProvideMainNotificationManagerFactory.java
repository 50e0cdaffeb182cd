/*
 * Gives Dagger MainNotificationManager objects by delegating to AppModule's
 * provideMainNotificationManager on the held module. Requests go through get() on a factory
 * instance, or through the static proxy for a module supplied by the caller, and both reject null.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.talnevex.app.notification.MainNotificationManager;

public final class AppModule_ProvideMainNotificationManagerFactory
    implements Factory<MainNotificationManager> {
  private final AppModule module;

  public AppModule_ProvideMainNotificationManagerFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Asks the module each time, with no stored result; null from the module throws
   * NullPointerException rather than being injected.
   */
  @Override
  public MainNotificationManager get() {
    return Preconditions.checkNotNull(
        module.provideMainNotificationManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper for the constructor.
   */
  public static AppModule_ProvideMainNotificationManagerFactory create(AppModule module) {
    return new AppModule_ProvideMainNotificationManagerFactory(module);
  }

  /**
   * Same checked provision applied to the given module.
   */
  public static MainNotificationManager proxyProvideMainNotificationManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMainNotificationManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
