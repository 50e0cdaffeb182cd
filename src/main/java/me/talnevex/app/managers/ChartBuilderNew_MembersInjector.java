/*
 * Sets ChartBuilderNew's Context field from a Provider. injectMembers takes a value from the
 * provider on each call, and the static injectMContext assigns a given Context directly.
 */
package me.talnevex.app.managers;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartBuilderNew_MembersInjector implements MembersInjector<ChartBuilderNew> {
  private final Provider<Context> mContextProvider;

  public ChartBuilderNew_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<ChartBuilderNew> create(Provider<Context> mContextProvider) {
    return new ChartBuilderNew_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(ChartBuilderNew instance) {
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Writes the package-private field directly, so both classes must stay in the same package.
   */
  public static void injectMContext(ChartBuilderNew instance, Context mContext) {
    instance.mContext = mContext;
  }
}
