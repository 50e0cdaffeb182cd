/*
 * Holds references to the views of the stats_month_description layout and the MonthStatsModel they
 * show. Its static inflate and bind methods go through DataBindingUtil and return the concrete
 * subclass. It exposes the same view names that the day description binding fills. Setting the
 * model is left to a subclass through setMonth; this class only stores what its constructor
 * receives.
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
import me.talnevex.app.models.statistics.MonthStatsModel;

public abstract class StatsMonthDescriptionBinding extends ViewDataBinding {
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    /**
     * Six image views, all AppCompatImageView. In the day binding, ivEditIcon is the only one
     * given a tint, and ivCoinEarned and ivCoinSpent get no binding at all.
     */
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

    /**
     * The text views come in pairs such as tvChange and tvChangeMinutes. In the day binding, both
     * members of a pair take their visibility and color from the same fun-time value.
     */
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
     * Written by the subclass's setMonth; it stays null until then, and getMonth returns it
     * unchanged.
     */
    @Bindable
    protected MonthStatsModel mMonth;

    /**
     * Each view is stored in the field of the same name, so callers must pass the views in exactly
     * this parameter order. localFieldCount goes to the base class as the number of observed
     * fields.
     */
    protected StatsMonthDescriptionBinding(DataBindingComponent bindingComponent, View root,
                                           int localFieldCount, View divider1, View divider2, AppCompatImageView ivCoinChange,
                                           AppCompatImageView ivCoinEarned, AppCompatImageView ivCoinEdit,
                                           AppCompatImageView ivCoinReward, AppCompatImageView ivCoinSpent,
                                           AppCompatImageView ivEditIcon, TextView tvChange, TextView tvChangeMinutes,
                                           TextView tvEarned, TextView tvEarnedMinutes, TextView tvEditMinutes,
                                           TextView tvEdited, TextView tvReward, TextView tvRewardMinutes,
                                           TextView tvSpent, TextView tvSpentMinutes) {
        super(bindingComponent, root, localFieldCount);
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
     * Declared here so callers holding this type can set the model without knowing the concrete
     * class.
     */
    public abstract void setMonth(@Nullable MonthStatsModel month);
    @Nullable
    public MonthStatsModel getMonth() {
        return mMonth;
    }

    /**
     * The overloads without a component use DataBindingUtil.getDefaultComponent, so all four
     * inflate variants end in DataBindingUtil.inflate with stats_month_description.
     */
    @NonNull
    public static StatsMonthDescriptionBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StatsMonthDescriptionBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<StatsMonthDescriptionBinding>inflate(inflater, R.layout.stats_month_description, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StatsMonthDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the returned root is detached and has no layout params
     * from a container.
     */
    @NonNull
    public static StatsMonthDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<StatsMonthDescriptionBinding>inflate(inflater, R.layout.stats_month_description, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from stats_month_description; it delegates to the overload that
     * takes the default component.
     */
    public static StatsMonthDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the binding found for this view is a StatsMonthDescriptionBinding, which
     * holds only for the root of that layout.
     */
    public static StatsMonthDescriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (StatsMonthDescriptionBinding)bind(bindingComponent, view, R.layout.stats_month_description);
    }
}
