/*
 * Abstract base for the monthly stats list row: it holds the bindable AppStatsModel and nine view
 * references, and provides static inflate and bind factories for the month_stats_list_item_new
 * layout. A subclass passes the views in constructor order and implements setStats; the public
 * final fields are set once there. The overloads without a component use DataBindingUtil's default
 * and delegate to the four-argument inflate or the two-argument bind.
 */
package me.talnevex.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import me.talnevex.app.R;
import me.talnevex.app.models.statistics.AppStatsModel;

public abstract class MonthStatsListItemNewBinding extends ViewDataBinding {

    /**
     * Current row data; the subclass writes it in setStats and getStats returns it, or null when
     * none is set.
     */
    @Bindable
    protected AppStatsModel mStats;

    @NonNull
    public final ConstraintLayout clExpandButton;

    @NonNull
    public final View divider1;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final ImageView ivGroupIndicator;

    @NonNull
    public final AppCompatImageView ivLockIcon;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvAppTime;

    @NonNull
    public final TextView tvRewardApp;

    @NonNull
    public final TextView tvRewardTimeLabel;

    /**
     * The argument order must match the order in which the subclass casts its bindings array;
     * swapping two views of the same type would still compile but store the wrong view in each
     * field.
     */
    protected MonthStatsListItemNewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout clExpandButton
        , View divider1
        , ImageView ivAppIcon
        , ImageView ivGroupIndicator
        , AppCompatImageView ivLockIcon
        , TextView tvAppName
        , TextView tvAppTime
        , TextView tvRewardApp
        , TextView tvRewardTimeLabel
    ) {
        // localFieldCount sizes the slots for observable registrations before the views are
        // stored.
        super(bindingComponent, root, localFieldCount);
        this.clExpandButton = clExpandButton;
        this.divider1 = divider1;
        this.ivAppIcon = ivAppIcon;
        this.ivGroupIndicator = ivGroupIndicator;
        this.ivLockIcon = ivLockIcon;
        this.tvAppName = tvAppName;
        this.tvAppTime = tvAppTime;
        this.tvRewardApp = tvRewardApp;
        this.tvRewardTimeLabel = tvRewardTimeLabel;
    }

    public abstract void setStats(@Nullable AppStatsModel stats);

    @Nullable
    public AppStatsModel getStats() {
        return mStats;
    }

    @NonNull
    public static MonthStatsListItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MonthStatsListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, so the caller adds the root view itself.
     */
    @NonNull
    public static MonthStatsListItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (MonthStatsListItemNewBinding)DataBindingUtil
        .<MonthStatsListItemNewBinding>inflate(inflater, R.layout.month_stats_list_item_new, null, false, bindingComponent);
    }

    @NonNull
    public static MonthStatsListItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MonthStatsListItemNewBinding)DataBindingUtil.<MonthStatsListItemNewBinding>inflate(inflater, R.layout.month_stats_list_item_new, root, attachToRoot, bindingComponent);
    }

    public static MonthStatsListItemNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view inflated from month_stats_list_item_new and casts the result to this
     * type.
     */
    public static MonthStatsListItemNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (MonthStatsListItemNewBinding)bind(bindingComponent, view,  R.layout.month_stats_list_item_new);
    }
}
