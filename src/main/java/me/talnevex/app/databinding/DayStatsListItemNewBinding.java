/*
 * Exposes the views of the day-stats list item layout as final fields and keeps one bindable
 * AppStatsModel that a concrete subclass turns into view content. Instances come only from the
 * static factories: inflate builds a new view tree from R.layout.day_stats_list_item_new, while
 * bind wraps a view already inflated from that layout. Overloads without a DataBindingComponent
 * pass DataBindingUtil's default component. After creation a caller supplies data through
 * setStats, and getStats returns the last model stored.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import me.talnevex.app.R;
import me.talnevex.app.models.statistics.AppStatsModel;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Abstract: it only holds view references and the model field, while the concrete subclass decides
 * how the model reaches the views.
 */
public abstract class DayStatsListItemNewBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clExpandButton;
    @NonNull
    public final ExpandableLayout elAppSessionsList;
    @NonNull
    public final ImageView ivAppIcon;
    @NonNull
    public final AppCompatImageView ivArrow;
    @NonNull
    public final ImageView ivGroupIndicator;
    @NonNull
    public final ImageView ivLockIcon;
    @NonNull
    public final LinearLayout llAppSessionsContainer;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvAppTime;
    @NonNull
    public final TextView tvBlockedDescription;
    @NonNull
    public final TextView tvRewardApp;
    @NonNull
    public final TextView tvRewardTimeLabel;
    /**
     * Last model handed to setStats; it is null until one is set, and getStats returns it
     * unchanged.
     */
    @Bindable
    protected AppStatsModel mStats;

    /**
     * Receives views that the subclass has already located and stores each one once; the local
     * field count is forwarded to ViewDataBinding, which sizes its table of observed objects from
     * it.
     */
    protected DayStatsListItemNewBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout clExpandButton,
            ExpandableLayout elAppSessionsList, ImageView ivAppIcon,
            AppCompatImageView ivArrow, ImageView ivGroupIndicator, ImageView ivLockIcon,
            LinearLayout llAppSessionsContainer, TextView tvAppName, TextView tvAppTime,
            TextView tvBlockedDescription, TextView tvRewardApp, TextView tvRewardTimeLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clExpandButton = clExpandButton;
        this.elAppSessionsList = elAppSessionsList;
        this.ivAppIcon = ivAppIcon;
        this.ivArrow = ivArrow;
        this.ivGroupIndicator = ivGroupIndicator;
        this.ivLockIcon = ivLockIcon;
        this.llAppSessionsContainer = llAppSessionsContainer;
        this.tvAppName = tvAppName;
        this.tvAppTime = tvAppTime;
        this.tvBlockedDescription = tvBlockedDescription;
        this.tvRewardApp = tvRewardApp;
        this.tvRewardTimeLabel = tvRewardTimeLabel;
    }

    /**
     * Left abstract so the subclass that knows which views depend on the model decides what to
     * refresh.
     */
    public abstract void setStats(@Nullable AppStatsModel stats);

    @Nullable
    public AppStatsModel getStats() {
        return mStats;
    }

    @NonNull
    public static DayStatsListItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component and defers to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DayStatsListItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Both inflate paths go through DataBindingUtil with this layout id; when attachToRoot is
        // true the new view is added to root, otherwise root only supplies layout parameters.
        return (DayStatsListItemNewBinding)DataBindingUtil.<DayStatsListItemNewBinding>inflate(inflater, R.layout.day_stats_list_item_new, root, attachToRoot, component);
    }

    @NonNull
    public static DayStatsListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DayStatsListItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent and false, the inflated view gets no container layout parameters and
        // stays detached until the caller adds it.
        return (DayStatsListItemNewBinding)DataBindingUtil.<DayStatsListItemNewBinding>inflate(inflater, R.layout.day_stats_list_item_new, null, false, component);
    }

    public static DayStatsListItemNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DayStatsListItemNewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps an existing view instead of inflating; the cast holds only for a view built from
        // day_stats_list_item_new.
        return (DayStatsListItemNewBinding)bind(component, view, R.layout.day_stats_list_item_new);
    }
}
