/*
 * Dagger members injector for MainNotificationManager. Its three providers supply a KidsManager, a
 * Context and a SettingsManager. injectMembers takes one value from each provider and assigns it
 * straight to the matching package-visible field, so the fields must stay non-private. The static
 * inject methods let a component set a single field directly. MainNotificationManager calls inject
 * at the start of its constructor, because the constructor immediately uses mContext and
 * mKidsManager to build the presenter, register for kid updates and look up strings.
 */
package me.talnevex.app.notification;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.SettingsManager;

public final class MainNotificationManager_MembersInjector implements MembersInjector<MainNotificationManager> {
  private final Provider<KidsManager> mKidsManagerProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<SettingsManager> mSettingsManagerInterfaceProvider;

  public MainNotificationManager_MembersInjector(Provider<KidsManager> mKidsManagerProvider,
      Provider<Context> mContextProvider,
      Provider<SettingsManager> mSettingsManagerInterfaceProvider) {
    this.mKidsManagerProvider = mKidsManagerProvider;
    this.mContextProvider = mContextProvider;
    this.mSettingsManagerInterfaceProvider = mSettingsManagerInterfaceProvider;
  }

  public static MembersInjector<MainNotificationManager> create(
      Provider<KidsManager> mKidsManagerProvider, Provider<Context> mContextProvider,
      Provider<SettingsManager> mSettingsManagerInterfaceProvider) {
    return new MainNotificationManager_MembersInjector(mKidsManagerProvider, mContextProvider, mSettingsManagerInterfaceProvider);
  }

  @Override
  public void injectMembers(MainNotificationManager instance) {
    // Each field is set independently. All three are in place before the manager's constructor
    // goes on to use them.
    injectMKidsManager(instance, mKidsManagerProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMSettingsManagerInterface(instance, mSettingsManagerInterfaceProvider.get());
  }

  /**
   * Sets the KidsManager the manager registers with and reads the active kid from.
   */
  public static void injectMKidsManager(MainNotificationManager instance,
      KidsManager mKidsManager) {
    instance.mKidsManager = mKidsManager;
  }

  /**
   * Sets the Context used for strings, resources, the presenter and the notification service.
   */
  public static void injectMContext(MainNotificationManager instance, Context mContext) {
    instance.mContext = mContext;
  }

  /**
   * Sets the settings whose isLandingFinished flag gates every repost.
   */
  public static void injectMSettingsManagerInterface(MainNotificationManager instance,
      SettingsManager mSettingsManagerInterface) {
    instance.mSettingsManagerInterface = mSettingsManagerInterface;
  }
}
