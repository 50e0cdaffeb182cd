/*
 * Puts the application Context into a RateUsShowManager. injectMembers asks the provider for a
 * value on every call, and the static method sets the field directly. This class shares the
 * package because the field is package-private.
 */
package me.talnevex.app.managers;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateUsShowManager_MembersInjector implements MembersInjector<RateUsShowManager> {
  private final Provider<Context> mContextProvider;

  public RateUsShowManager_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<RateUsShowManager> create(Provider<Context> mContextProvider) {
    return new RateUsShowManager_MembersInjector(mContextProvider);
  }

  /**
   * RateUsShowManager's constructor runs this through the app component, so the context is set
   * before scheduleRateUsShow logs with it.
   */
  @Override
  public void injectMembers(RateUsShowManager instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(RateUsShowManager instance, Context mContext) {
    instance.mContext = mContext;
  }
}
