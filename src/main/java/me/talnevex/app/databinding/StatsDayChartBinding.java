/*
 * Base type for the stats_day_chart layout binding. It holds the layout's views as final public
 * fields and a bindable DayStatsModel, and leaves setDay to a generated subclass. The static
 * inflate and bind factories all go through DataBindingUtil with this layout id and cast the
 * result to this type. Overloads without a component use the default component.
 */
package me.talnevex.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import me.talnevex.app.R;
import me.talnevex.app.models.statistics.DayStatsModel;

public abstract class StatsDayChartBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMoonEnd;

  @NonNull
  public final AppCompatImageView ivMoonStart;

  @NonNull
  public final AppCompatImageView ivSun;

  @NonNull
  public final LineChart lcDayChart;

  @NonNull
  public final TextView tvActivityPeriod;

  @NonNull
  public final TextView tvPeriodNumber;

  @NonNull
  public final TextView tvTotalNumber;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Written by the subclass's setDay and returned by getDay. It stays null until a day is set.
   */
  @Bindable
  protected DayStatsModel mDay;

  /**
   * Every view field is assigned exactly once here. _localFieldCount goes to ViewDataBinding,
   * which uses it to size its observer slots.
   */
  protected StatsDayChartBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivMoonEnd, AppCompatImageView ivMoonStart,
      AppCompatImageView ivSun, LineChart lcDayChart, TextView tvActivityPeriod,
      TextView tvPeriodNumber, TextView tvTotalNumber, TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMoonEnd = ivMoonEnd;
    this.ivMoonStart = ivMoonStart;
    this.ivSun = ivSun;
    this.lcDayChart = lcDayChart;
    this.tvActivityPeriod = tvActivityPeriod;
    this.tvPeriodNumber = tvPeriodNumber;
    this.tvTotalNumber = tvTotalNumber;
    this.tvTotalTime = tvTotalTime;
  }

  public abstract void setDay(@Nullable DayStatsModel day);

  @Nullable
  public DayStatsModel getDay() {
    return mDay;
  }

  @NonNull
  public static StatsDayChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatsDayChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil builds the binding class generated for
    // R.layout.stats_day_chart. With attachToRoot false, root is used only for layout parameters.
    return (StatsDayChartBinding) DataBindingUtil.inflate(inflater, R.layout.stats_day_chart, root, attachToRoot, component);
  }

  @NonNull
  public static StatsDayChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatsDayChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The view is inflated without a parent, so the caller must add the returned root to a
    // hierarchy.
    return (StatsDayChartBinding) DataBindingUtil.inflate(inflater, R.layout.stats_day_chart, null, false, component);
  }

  public static StatsDayChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static StatsDayChartBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds to a view that is already inflated. The view must be the root of a stats_day_chart
    // layout, or the cast or the view lookup cannot succeed.
    return (StatsDayChartBinding)bind(component, view, R.layout.stats_day_chart);
  }
}
