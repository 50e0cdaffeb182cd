/*
 * Connects the fragment's seventeen view fields to views in an inflated layout, and later
 * disconnects them. The constructor looks up each id under source, checks its type and stores the
 * view on the fragment. unbind sets every one of those fields back to null and drops its own
 * reference, so it may run only once per binding.
 */
package me.talnevex.app.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import me.talnevex.app.R;
import me.talnevex.app.widgets.CalendarViewPager;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ProfileStatsFragment_ViewBinding implements Unbinder {
  private ProfileStatsFragment target;

  /**
   * Must run on the UI thread, since it reads the view hierarchy; source must already contain
   * every id below.
   */
  @UiThread
  public ProfileStatsFragment_ViewBinding(ProfileStatsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in that error. Binding therefore stops at the first such field.
    target.mDayTitle = Utils.findRequiredViewAsType(source, R.id.ll_day_title, "field 'mDayTitle'", LinearLayout.class);
    target.mElDayStatsContainer = Utils.findRequiredViewAsType(source, R.id.el_day_container, "field 'mElDayStatsContainer'", ExpandableLayout.class);
    target.mDayArrow = Utils.findRequiredViewAsType(source, R.id.iv_day_arrow, "field 'mDayArrow'", AppCompatImageView.class);
    target.mDayChart = Utils.findRequiredViewAsType(source, R.id.lc_day_chart, "field 'mDayChart'", LineChart.class);
    target.mRvDayStatsList = Utils.findRequiredViewAsType(source, R.id.rv_day_apps_list, "field 'mRvDayStatsList'", RecyclerView.class);
    target.mMonthTitle = Utils.findRequiredViewAsType(source, R.id.ll_month_title, "field 'mMonthTitle'", LinearLayout.class);
    target.mElMonthStatsContainer = Utils.findRequiredViewAsType(source, R.id.el_month_container, "field 'mElMonthStatsContainer'", ExpandableLayout.class);
    target.mMonthArrow = Utils.findRequiredViewAsType(source, R.id.iv_month_arrow, "field 'mMonthArrow'", AppCompatImageView.class);
    target.mRvMonthStatsList = Utils.findRequiredViewAsType(source, R.id.rv_month_apps_list, "field 'mRvMonthStatsList'", RecyclerView.class);
    target.mYearTitle = Utils.findRequiredViewAsType(source, R.id.ll_year_title, "field 'mYearTitle'", LinearLayout.class);
    target.mElYearStatsContainer = Utils.findRequiredViewAsType(source, R.id.el_year_container, "field 'mElYearStatsContainer'", ExpandableLayout.class);
    target.mYearArrow = Utils.findRequiredViewAsType(source, R.id.iv_year_arrow, "field 'mYearArrow'", AppCompatImageView.class);
    target.mRvYearStatsList = Utils.findRequiredViewAsType(source, R.id.rv_year_apps_list, "field 'mRvYearStatsList'", RecyclerView.class);
    target.mVpCalendar = Utils.findRequiredViewAsType(source, R.id.vp_calendar, "field 'mVpCalendar'", CalendarViewPager.class);
    target.mIbScrollLeft = Utils.findRequiredViewAsType(source, R.id.ib_scroll_left, "field 'mIbScrollLeft'", ImageButton.class);
    target.mIbScrollRight = Utils.findRequiredViewAsType(source, R.id.ib_scroll_right, "field 'mIbScrollRight'", ImageButton.class);
    target.mSvRootScroll = Utils.findRequiredViewAsType(source, R.id.sv_root_scroll, "field 'mSvRootScroll'", NestedScrollView.class);
  }

  /**
   * A subclass that overrides unbind must call this one so that the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfileStatsFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the binding stops holding the fragment even while the
    // fields are being reset.
    this.target = null;

    // Nulling the fields lets the old views be freed while the fragment lives on, as a retained
    // instance does when its view is recreated.
    target.mDayTitle = null;
    target.mElDayStatsContainer = null;
    target.mDayArrow = null;
    target.mDayChart = null;
    target.mRvDayStatsList = null;
    target.mMonthTitle = null;
    target.mElMonthStatsContainer = null;
    target.mMonthArrow = null;
    target.mRvMonthStatsList = null;
    target.mYearTitle = null;
    target.mElYearStatsContainer = null;
    target.mYearArrow = null;
    target.mRvYearStatsList = null;
    target.mVpCalendar = null;
    target.mIbScrollLeft = null;
    target.mIbScrollRight = null;
    target.mSvRootScroll = null;
  }
}
