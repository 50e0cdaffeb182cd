/*
 * Sets the single AppListManager field of a CalendarPagerAdapter from a Dagger provider.
 * injectMembers fetches a value on each call and passes it to the static setter, which can also be
 * called directly.
 */
package me.talnevex.app.adapters;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.talnevex.app.managers.AppListManager;

public final class CalendarPagerAdapter_MembersInjector
    implements MembersInjector<CalendarPagerAdapter> {
  private final Provider<AppListManager> mAppListManagerProvider;

  public CalendarPagerAdapter_MembersInjector(Provider<AppListManager> mAppListManagerProvider) {
    this.mAppListManagerProvider = mAppListManagerProvider;
  }

  public static MembersInjector<CalendarPagerAdapter> create(
      Provider<AppListManager> mAppListManagerProvider) {
    return new CalendarPagerAdapter_MembersInjector(mAppListManagerProvider);
  }

  @Override
  public void injectMembers(CalendarPagerAdapter instance) {
    // get() runs per injection, so each adapter receives whatever the binding yields at that time.
    injectMAppListManager(instance, mAppListManagerProvider.get());
  }

  public static void injectMAppListManager(
      CalendarPagerAdapter instance, AppListManager mAppListManager) {
    instance.mAppListManager = mAppListManager;
  }
}
