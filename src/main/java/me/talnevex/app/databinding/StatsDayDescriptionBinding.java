/*
 * Base type for the stats_day_description layout binding. It exposes two dividers, coin and edit
 * icons, and text views for earned, spent, reward, change and edited amounts with matching minutes
 * fields. A bindable DayStatsModel is stored here and set through an abstract setDay that a
 * generated subclass implements. The static inflate and bind overloads all go through
 * DataBindingUtil with this layout id and cast the result to this type.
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
import android.widget.ImageView;
import android.widget.TextView;

import me.talnevex.app.R;
import me.talnevex.app.models.statistics.DayStatsModel;

public abstract class StatsDayDescriptionBinding extends ViewDataBinding {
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
  public final ImageView ivEditIcon;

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
   * Set by the subclass's setDay and returned by getDay. It is null until a day is assigned.
   */
  @Bindable
  protected DayStatsModel mDay;

  /**
   * The subclass passes its views in this fixed parameter order, and each is stored once in its
   * final field. _localFieldCount goes to ViewDataBinding to size its observer slots.
   */
  protected StatsDayDescriptionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View divider1, View divider2, AppCompatImageView ivCoinChange,
      AppCompatImageView ivCoinEarned, AppCompatImageView ivCoinEdit,
      AppCompatImageView ivCoinReward, AppCompatImageView ivCoinSpent, ImageView ivEditIcon,
      TextView tvChange, TextView tvChangeMinutes, TextView tvEarned, TextView tvEarnedMinutes,
      TextView tvEditMinutes, TextView tvEdited, TextView tvReward, TextView tvRewardMinutes,
      TextView tvSpent, TextView tvSpentMinutes) {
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

  /**
   * The subclass stores the model and schedules a rebind. How each view uses the model is decided
   * in that subclass.
   */
  public abstract void setDay(@Nullable DayStatsModel day);

  @Nullable
  public DayStatsModel getDay() {
    return mDay;
  }

  @NonNull
  public static StatsDayDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatsDayDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast depends on DataBindingUtil building the binding generated for
    // R.layout.stats_day_description. root gives layout parameters and is the parent only when
    // attachToRoot is true.
    return (StatsDayDescriptionBinding) DataBindingUtil.inflate(inflater, R.layout.stats_day_description, root, attachToRoot, component);
  }

  @NonNull
  public static StatsDayDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatsDayDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return (StatsDayDescriptionBinding) DataBindingUtil.inflate(inflater, R.layout.stats_day_description, null, false, component);
  }

  public static StatsDayDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static StatsDayDescriptionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an already inflated view. The view must be the root of a stats_day_description layout
    // for the cast and view lookup to work.
    return (StatsDayDescriptionBinding)bind(component, view, R.layout.stats_day_description);
  }
}
