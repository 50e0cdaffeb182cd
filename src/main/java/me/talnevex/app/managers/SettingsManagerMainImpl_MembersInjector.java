/*
 * Fills the SettingsHelper and Context fields of a SettingsManagerMainImpl from two providers.
 * injectMembers takes one value from each provider per call, the helper first, and assigns them
 * straight to the package-private fields. The static inject methods set a single field without
 * going through a provider.
 */
package me.talnevex.app.managers;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.db.SettingsHelper;

public final class SettingsManagerMainImpl_MembersInjector
    implements MembersInjector<SettingsManagerMainImpl> {
  private final Provider<SettingsHelper> mSettingsHelperProvider;

  private final Provider<Context> mContextProvider;

  public SettingsManagerMainImpl_MembersInjector(
      Provider<SettingsHelper> mSettingsHelperProvider, Provider<Context> mContextProvider) {
    this.mSettingsHelperProvider = mSettingsHelperProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<SettingsManagerMainImpl> create(
      Provider<SettingsHelper> mSettingsHelperProvider, Provider<Context> mContextProvider) {
    return new SettingsManagerMainImpl_MembersInjector(mSettingsHelperProvider, mContextProvider);
  }

  @Override
  public void injectMembers(SettingsManagerMainImpl instance) {
    // The providers are asked again on each call, so whether instances are shared across objects
    // depends on how the providers were built.
    injectMSettingsHelper(instance, mSettingsHelperProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMSettingsHelper(
      SettingsManagerMainImpl instance, SettingsHelper mSettingsHelper) {
    instance.mSettingsHelper = mSettingsHelper;
  }

  public static void injectMContext(SettingsManagerMainImpl instance, Context mContext) {
    instance.mContext = mContext;
  }
}
