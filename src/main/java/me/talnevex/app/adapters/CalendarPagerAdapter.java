/*
 * Supplies a pager with one MonthFragment per month, from the app's own install month through the
 * current month, ordered oldest first. The constructor injects AppListManager before counting
 * months, because getMonthCount reads it. setMonthData then fills the fragments with statistics
 * from the newest month backward, using a running counter. setSelectedDay pushes a chosen day to
 * every month fragment.
 */
package me.talnevex.app.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import autodagger.AutoInjector;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.fragments.MonthFragment;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.models.statistics.MonthStatsModel;

@AutoInjector(ActivitySub.class)
public class CalendarPagerAdapter extends FragmentPagerAdapter {

  private List<MonthFragment> mFragmentsList;
  private FragmentManager mFragmentManager;
  private int mMonthWithDataCount;
  private int mMonthCount;
  private int mSelectedDay;

  @Inject
  AppListManager mAppListManager;

  public CalendarPagerAdapter(FragmentManager fm, MonthFragment.OnDaySelectListener listener) {
    super(fm);
    mFragmentManager = fm;
    // Injection must happen before getMonthCount runs, since that method uses mAppListManager.
    App.getAppComponent()
        .plusActivitySubComponent(new ActivityModule())
        .inject(this);
    mFragmentsList = new ArrayList<>();
    mMonthCount = getMonthCount();
    fillMonthFragmentsList(listener);
  }

  private void fillMonthFragmentsList(MonthFragment.OnDaySelectListener daySelectedListener) {
    Calendar monthCalendar = Calendar.getInstance();
    mSelectedDay = monthCalendar.get(Calendar.DAY_OF_MONTH);
    notifyDataSetChanged();
    // The first iteration keeps the current month; each later one steps back a month and inserts
    // at index 0. With a count of 3, the current month ends up last and the oldest first.
    for (int i = 0; i < mMonthCount; i++) {
      MonthFragment monthFragment = new MonthFragment();
      if (i > 0) {
        monthCalendar.add(Calendar.MONTH, -1);
      }
      monthFragment.setRetainInstance(false);
      monthFragment.setCalendar(monthCalendar);
      monthFragment.setDaySelectedListener(daySelectedListener);
      mFragmentsList.add(0, monthFragment);
    }
  }

  @Override
  public int getCount() {
    return mFragmentsList.size();
  }

  @Override
  public Fragment getItem(int position) {
    return mFragmentsList.get(position);
  }

  public Calendar getMonthCalendarByPosition(int position) {
    // Copies the fragment's time into a new Calendar, so changes made by the caller do not reach
    // the fragment.
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(mFragmentsList.get(position).getMonthCalendar().getTimeInMillis());
    return calendar;
  }

  public int getMonthCount() {
    long installTime = mAppListManager.getOwnInstallTime();
    Date dateInstall = new Date(installTime);
    Date dateNow = new Date(System.currentTimeMillis());
    // Months are counted as years-since-1900 times 12 plus the 0-based month. For example,
    // monthInstall 1486 and monthNow 1489 give 4 pages. The same month gives 1.
    int monthInstall = dateInstall.getYear() * 12 + dateInstall.getMonth();
    int monthNow = dateNow.getYear() * 12 + dateNow.getMonth();
    return monthNow - monthInstall + 1;
  }

  public MonthStatsModel getMonthStatsByPosition(int position) {
    return mFragmentsList.get(position).getMonthStats();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return "";
  }

  public int getSelectedDay() {
    return mSelectedDay;
  }

  public boolean positionHaveData(int position) {
    return mFragmentsList.get(position).haveData();
  }

  public void setMonthData(MonthStatsModel monthStats) {
    // The first call fills the last (current) month and each later call fills the one before it,
    // so stats must arrive newest first. A call beyond the number of months indexes below zero and
    // throws.
    mFragmentsList.get(mFragmentsList.size() - 1 - mMonthWithDataCount)
        .setMonthStatsModel(monthStats);
    mMonthWithDataCount++;
  }

  public void setSelectedDay(int monthPosition, int selectedDayIndex) {
    mSelectedDay = selectedDayIndex;
    for (MonthFragment monthFragment : mFragmentsList) {
      // The fragment whose month number equals monthPosition gets the lazy setter; all others
      // update at once.
      if (monthFragment.getMonthNumber() != monthPosition) {
        monthFragment.setSelectedDay(selectedDayIndex);
      } else {
        monthFragment.setSelectedDayLazy(selectedDayIndex);
      }
    }
  }
}
