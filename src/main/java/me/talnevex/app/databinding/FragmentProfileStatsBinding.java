/*
 * Binds the statistics profile screen's layout, with its three expandable day, month and year
 * sections, to four bindable values: a day, a month, a year and a stats list. The constructor
 * takes every view and the three included description bindings already looked up, stores them as
 * final fields and links the included bindings to this one as their container. Callers get an
 * instance through the static inflate or bind methods, then push data through the abstract
 * setters, which a subclass implements. The getters only return the protected fields those setters
 * fill. Until a setter runs, each of the four values is null.
 */
package me.talnevex.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import java.util.List;

import me.talnevex.app.models.statistics.DayStatsModel;
import me.talnevex.app.models.statistics.MonthStatsModel;
import me.talnevex.app.models.statistics.YearStatsModel;
import me.talnevex.app.widgets.CalendarViewPager;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Abstract so the subclass can supply the setters and the binding logic, while this type keeps the
 * public view fields and the factory methods that callers use.
 */
public abstract class FragmentProfileStatsBinding extends ViewDataBinding {
  /**
   * Binding of the included day description layout, not a plain view; its own views are reached
   * through it.
   */
  @NonNull
  public final StatsDayDescriptionBinding dayDescriptionLayout;

  @NonNull
  public final ExpandableLayout elDayContainer;

  @NonNull
  public final ExpandableLayout elMonthContainer;

  @NonNull
  public final ExpandableLayout elYearContainer;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final AppCompatImageButton ibScrollLeft;

  @NonNull
  public final AppCompatImageButton ibScrollRight;

  @NonNull
  public final AppCompatImageView ivDayArrow;

  @NonNull
  public final AppCompatImageView ivMonthArrow;

  @NonNull
  public final ImageView ivMonthStatsIndicator;

  @NonNull
  public final AppCompatImageView ivMoonEnd;

  @NonNull
  public final AppCompatImageView ivMoonStart;

  @NonNull
  public final ImageView ivStatsIndicator;

  @NonNull
  public final AppCompatImageView ivSun;

  @NonNull
  public final AppCompatImageView ivYearArrow;

  @NonNull
  public final ImageView ivYearStatsIndicator;

  @NonNull
  public final LineChart lcDayChart;

  @NonNull
  public final LinearLayout llDayTitle;

  @NonNull
  public final LinearLayout llMonthTitle;

  @NonNull
  public final LinearLayout llYearTitle;

  /**
   * Included month description binding; like the day and year ones, it is registered as contained
   * in the constructor.
   */
  @NonNull
  public final StatsMonthDescriptionBinding monthDescriptionLayout;

  @NonNull
  public final RecyclerView rvDayAppsList;

  @NonNull
  public final RecyclerView rvMonthAppsList;

  @NonNull
  public final RecyclerView rvYearAppsList;

  /**
   * Root of the inflated layout; the whole screen scrolls inside it.
   */
  @NonNull
  public final NestedScrollView svRootScroll;

  @NonNull
  public final TextView tvActivityPeriod;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPeriodNumber;

  @NonNull
  public final TextView tvTotalNumber;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final CalendarViewPager vpCalendar;

  @NonNull
  public final StatsYearDescriptionBinding yearDescriptionLayout;

  /**
   * Backing field for the month value; stays null until setMonth is called, and it may also be set
   * to null on purpose.
   */
  @Bindable
  protected MonthStatsModel mMonth;

  @Bindable
  protected YearStatsModel mYear;

  /**
   * Raw List with no element type, so callers can pass a list of any element type without a
   * compile-time check.
   */
  @Bindable
  protected List mStatsList;

  @Bindable
  protected DayStatsModel mDay;

  /**
   * The local field count is passed to the base class as given; the subclass passes one slot for
   * each included binding whose changes it observes.
   */
  protected FragmentProfileStatsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, StatsDayDescriptionBinding dayDescriptionLayout,
      ExpandableLayout elDayContainer, ExpandableLayout elMonthContainer,
      ExpandableLayout elYearContainer, Guideline guidelineLeft, AppCompatImageButton ibScrollLeft,
      AppCompatImageButton ibScrollRight, AppCompatImageView ivDayArrow,
      AppCompatImageView ivMonthArrow, ImageView ivMonthStatsIndicator, AppCompatImageView ivMoonEnd,
      AppCompatImageView ivMoonStart, ImageView ivStatsIndicator, AppCompatImageView ivSun,
      AppCompatImageView ivYearArrow, ImageView ivYearStatsIndicator, LineChart lcDayChart,
      LinearLayout llDayTitle, LinearLayout llMonthTitle, LinearLayout llYearTitle,
      StatsMonthDescriptionBinding monthDescriptionLayout, RecyclerView rvDayAppsList,
      RecyclerView rvMonthAppsList, RecyclerView rvYearAppsList, NestedScrollView svRootScroll,
      TextView tvActivityPeriod, TextView tvDay, TextView tvMonth, TextView tvPeriodNumber,
      TextView tvTotalNumber, TextView tvTotalTime, TextView tvYear, CalendarViewPager vpCalendar,
      StatsYearDescriptionBinding yearDescriptionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayDescriptionLayout = dayDescriptionLayout;
    // Registering the included binding as contained links it to this binding as its container; the
    // month and year bindings below get the same call right after their fields are set.
    setContainedBinding(this.dayDescriptionLayout);
    this.elDayContainer = elDayContainer;
    this.elMonthContainer = elMonthContainer;
    this.elYearContainer = elYearContainer;
    this.guidelineLeft = guidelineLeft;
    this.ibScrollLeft = ibScrollLeft;
    this.ibScrollRight = ibScrollRight;
    this.ivDayArrow = ivDayArrow;
    this.ivMonthArrow = ivMonthArrow;
    this.ivMonthStatsIndicator = ivMonthStatsIndicator;
    this.ivMoonEnd = ivMoonEnd;
    this.ivMoonStart = ivMoonStart;
    this.ivStatsIndicator = ivStatsIndicator;
    this.ivSun = ivSun;
    this.ivYearArrow = ivYearArrow;
    this.ivYearStatsIndicator = ivYearStatsIndicator;
    this.lcDayChart = lcDayChart;
    this.llDayTitle = llDayTitle;
    this.llMonthTitle = llMonthTitle;
    this.llYearTitle = llYearTitle;
    this.monthDescriptionLayout = monthDescriptionLayout;
    setContainedBinding(this.monthDescriptionLayout);
    this.rvDayAppsList = rvDayAppsList;
    this.rvMonthAppsList = rvMonthAppsList;
    this.rvYearAppsList = rvYearAppsList;
    this.svRootScroll = svRootScroll;
    this.tvActivityPeriod = tvActivityPeriod;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvPeriodNumber = tvPeriodNumber;
    this.tvTotalNumber = tvTotalNumber;
    this.tvTotalTime = tvTotalTime;
    this.tvYear = tvYear;
    this.vpCalendar = vpCalendar;
    this.yearDescriptionLayout = yearDescriptionLayout;
    setContainedBinding(this.yearDescriptionLayout);
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind
   * rather than updating views at once.
   */
  public abstract void setMonth(@Nullable MonthStatsModel month);

  @Nullable
  public MonthStatsModel getMonth() {
    return mMonth;
  }

  public abstract void setYear(@Nullable YearStatsModel year);

  @Nullable
  public YearStatsModel getYear() {
    return mYear;
  }

  public abstract void setStatsList(@Nullable List statsList);

  @Nullable
  public List getStatsList() {
    return mStatsList;
  }

  public abstract void setDay(@Nullable DayStatsModel day);

  @Nullable
  public DayStatsModel getDay() {
    return mDay;
  }

  /**
   * Uses the app-wide default binding component, then defers to the two-argument overload, so the
   * view is inflated with no parent and is not attached.
   */
  @NonNull
  public static FragmentProfileStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns a detached root view, so the caller has to add
    // it to a container, for example by returning it from a fragment's view creation.
    return DataBindingUtil.<FragmentProfileStatsBinding>inflate(inflater, me.talnevex.app.R.layout.fragment_profile_stats, null, false, bindingComponent);
  }

  /**
   * Passing the parent lets the inflater build layout parameters from it; with attachToRoot true
   * the view is also added to that parent.
   */
  @NonNull
  public static FragmentProfileStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentProfileStatsBinding>inflate(inflater, me.talnevex.app.R.layout.fragment_profile_stats, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static FragmentProfileStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentProfileStatsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The base bind call is given the layout resource, so the binding it returns belongs to this
    // layout, and the cast to this type follows from that.
    return (FragmentProfileStatsBinding)bind(bindingComponent, view, me.talnevex.app.R.layout.fragment_profile_stats);
  }
}
