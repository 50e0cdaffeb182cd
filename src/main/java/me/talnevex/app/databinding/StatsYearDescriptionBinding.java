/*
 * Declares the year statistics layout's views as public final fields and holds the bound
 * YearStatsModel. Its static factories inflate R.layout.stats_year_description, or bind a view
 * already inflated from it, through DataBindingUtil. Overloads without a component pass
 * DataBindingUtil's default component on to the ones that take one. setYear is abstract, so a
 * subclass decides how the model is stored and how the views get updated.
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

import me.talnevex.app.R;
import me.talnevex.app.models.statistics.YearStatsModel;

public abstract class StatsYearDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView ivCoinChange;

  @NonNull
  public final AppCompatImageView ivCoinEarned;

  @NonNull
  public final AppCompatImageView ivCoinEdit;

  @NonNull
  public final AppCompatImageView ivCoinReward;

  @NonNull
  public final AppCompatImageView ivCoinSpent;

  @NonNull
  public final AppCompatImageView ivEditIcon;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChangeMinutes;

  @NonNull
  public final TextView tvEarned;

  @NonNull
  public final TextView tvEarnedMinutes;

  @NonNull
  public final TextView tvEditMinutes;

  @NonNull
  public final TextView tvEdited;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRewardMinutes;

  @NonNull
  public final TextView tvSpent;

  @NonNull
  public final TextView tvSpentMinutes;

  /**
   * Written by the subclass's setYear. getYear returns this reference directly and gives null
   * until a year is set.
   */
  @Bindable
  protected YearStatsModel mYear;

  /**
   * Stores each view in the field of the same name. The subclass must pass the views in exactly
   * this parameter order: many share a type, so a swap would compile and then show values in the
   * wrong view.
   */
  protected StatsYearDescriptionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View divider1, View divider2, AppCompatImageView ivCoinChange,
      AppCompatImageView ivCoinEarned, AppCompatImageView ivCoinEdit,
      AppCompatImageView ivCoinReward, AppCompatImageView ivCoinSpent,
      AppCompatImageView ivEditIcon, TextView tvChange, TextView tvChangeMinutes,
      TextView tvEarned, TextView tvEarnedMinutes, TextView tvEditMinutes, TextView tvEdited,
      TextView tvReward, TextView tvRewardMinutes, TextView tvSpent, TextView tvSpentMinutes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivCoinChange = ivCoinChange;
    this.ivCoinEarned = ivCoinEarned;
    this.ivCoinEdit = ivCoinEdit;
    this.ivCoinReward = ivCoinReward;
    this.ivCoinSpent = ivCoinSpent;
    this.ivEditIcon = ivEditIcon;
    this.tvChange = tvChange;
    this.tvChangeMinutes = tvChangeMinutes;
    this.tvEarned = tvEarned;
    this.tvEarnedMinutes = tvEarnedMinutes;
    this.tvEditMinutes = tvEditMinutes;
    this.tvEdited = tvEdited;
    this.tvReward = tvReward;
    this.tvRewardMinutes = tvRewardMinutes;
    this.tvSpent = tvSpent;
    this.tvSpentMinutes = tvSpentMinutes;
  }

  public abstract void setYear(@Nullable YearStatsModel year);

  @Nullable
  public YearStatsModel getYear() {
    return mYear;
  }

  @NonNull
  public static StatsYearDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatsYearDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root, and
    // the returned binding is for the layout itself.
    return DataBindingUtil.<StatsYearDescriptionBinding>inflate(inflater, R.layout.stats_year_description, root, attachToRoot, component);
  }

  @NonNull
  public static StatsYearDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatsYearDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Nothing is given as a parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return DataBindingUtil.<StatsYearDescriptionBinding>inflate(inflater, R.layout.stats_year_description, null, false, component);
  }

  /**
   * For a view that has already been inflated, such as one from a plain LayoutInflater call.
   */
  public static StatsYearDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static StatsYearDescriptionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only when the view was inflated from stats_year_description.
    return (StatsYearDescriptionBinding)bind(component, view, R.layout.stats_year_description);
  }
}
