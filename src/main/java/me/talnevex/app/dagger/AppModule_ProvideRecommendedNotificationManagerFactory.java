/*
 * Supplies RecommendedInstallNotificationManager objects to Dagger through AppModule's
 * provideRecommendedNotificationManager on the held module. Note that the module method's name
 * differs from the type it returns. get() serves Factory users, and the static proxy performs the
 * same null-checked call on any module instance handed to it.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.talnevex.app.notification.RecommendedInstallNotificationManager;

public final class AppModule_ProvideRecommendedNotificationManagerFactory
    implements Factory<RecommendedInstallNotificationManager> {
  private final AppModule module;

  public AppModule_ProvideRecommendedNotificationManagerFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Invoked anew per request without caching; if the module returns null, NullPointerException is
   * thrown with the message below.
   */
  @Override
  public RecommendedInstallNotificationManager get() {
    return Preconditions.checkNotNull(
        module.provideRecommendedNotificationManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static AppModule_ProvideRecommendedNotificationManagerFactory create(AppModule module) {
    return new AppModule_ProvideRecommendedNotificationManagerFactory(module);
  }

  /**
   * Same checked provision, no factory object required.
   */
  public static RecommendedInstallNotificationManager proxyProvideRecommendedNotificationManager(
      AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRecommendedNotificationManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
