/*
 * Holds the three views of a stats list row and the AppStatsModel they display. Its static methods
 * either inflate the stats_list_item layout or attach to an existing view through DataBindingUtil,
 * which returns the concrete subclass. Setting the model is left to subclasses through setStats.
 */
package me.talnevex.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import me.talnevex.app.R;
import me.talnevex.app.models.statistics.AppStatsModel;

public abstract class StatsListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivStatsAppIcon;

    @NonNull
    public final TextView tvStatsAppName;

    @NonNull
    public final TextView tvStatsFunTime;

    /**
     * Written only by the subclass's setStats; getStats returns it as is, and it stays null until
     * a model is set.
     */
    @Bindable
    protected AppStatsModel mStats;

    /**
     * localFieldCount comes from the subclass and sizes the base class's table of observed
     * objects.
     */
    protected StatsListItemBinding(DataBindingComponent bindingComponent, View root,
                                   int localFieldCount, ImageView ivStatsAppIcon,
                                   TextView tvStatsAppName, TextView tvStatsFunTime) {
        super(bindingComponent, root, localFieldCount);
        this.ivStatsAppIcon = ivStatsAppIcon;
        this.tvStatsAppName = tvStatsAppName;
        this.tvStatsFunTime = tvStatsFunTime;
    }

    public abstract void setStats(@Nullable AppStatsModel stats);

    @Nullable
    public AppStatsModel getStats() {
        return mStats;
    }

    /**
     * The overloads without a component fall back to DataBindingUtil's default component.
     */
    @NonNull
    public static StatsListItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StatsListItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<StatsListItemBinding>inflate(inflater, R.layout.stats_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StatsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StatsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Because no parent is given, the returned root is not attached and gets no layout params
        // from a container.
        return DataBindingUtil.<StatsListItemBinding>inflate(inflater, R.layout.stats_list_item, null, false, bindingComponent);
    }

    public static StatsListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the view being the root of a stats_list_item layout.
     */
    public static StatsListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (StatsListItemBinding)bind(bindingComponent, view, R.layout.stats_list_item);
    }
}
