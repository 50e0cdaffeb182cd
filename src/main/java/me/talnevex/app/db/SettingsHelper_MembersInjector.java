/*
 * Dagger members injector that fills the mContext field of a SettingsHelper that already exists:
 * injectMembers takes a Context from the provider and passes it to the static injectMContext,
 * which assigns the field.
 */
package me.talnevex.app.db;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsHelper_MembersInjector implements MembersInjector<SettingsHelper> {
  private final Provider<Context> mContextProvider;

  public SettingsHelper_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<SettingsHelper> create(Provider<Context> mContextProvider) {
    return new SettingsHelper_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(SettingsHelper instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(SettingsHelper instance, Context mContext) {
    // The field is assigned directly, so mContext must be visible from this package.
    instance.mContext = mContext;
  }
}
