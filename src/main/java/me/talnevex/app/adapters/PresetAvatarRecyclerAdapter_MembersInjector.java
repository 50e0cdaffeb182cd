/*
 * Fills the mContext field of a PresetAvatarRecyclerAdapter from a Provider each time
 * injectMembers runs. The static injectMContext sets the field directly, and create builds the
 * injector around the given provider.
 */
package me.talnevex.app.adapters;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresetAvatarRecyclerAdapter_MembersInjector implements MembersInjector<PresetAvatarRecyclerAdapter> {
  private final Provider<Context> mContextProvider;

  public PresetAvatarRecyclerAdapter_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<PresetAvatarRecyclerAdapter> create(Provider<Context> mContextProvider) {
    return new PresetAvatarRecyclerAdapter_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(PresetAvatarRecyclerAdapter instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(PresetAvatarRecyclerAdapter instance, Context mContext) {
    instance.mContext = mContext;
  }
}
