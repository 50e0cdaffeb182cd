/*
 * Declares the typed handle for the item_main_kids_list_description layout. It holds final
 * references to six views with ids and three bindable values: a DescriptionViewModel, a
 * KidsManager, and an AppListManager kept in mTrackedManager. Instances come from the static
 * inflate and bind methods, which go through DataBindingUtil with that layout id. The setters are
 * abstract, so storing a value and updating the views belong to a concrete subclass. The getters
 * only return the last stored value, which is null until set.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import me.talnevex.app.R;
import me.talnevex.app.adapters.view_model.DescriptionViewModel;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.KidsManager;

public abstract class ItemMainKidsListDescriptionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final ConstraintLayout clDescriptionContainer;

    @NonNull
    public final AppCompatImageView ivCommas;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvProgress;

    /**
     * Protected so that the subclass setter can write it directly, and getViewModel reads it back
     * without any conversion.
     */
    @Bindable
    protected DescriptionViewModel mViewModel;

    @Bindable
    protected KidsManager mKidsManager;

    @Bindable
    protected AppListManager mTrackedManager;

    /**
     * Takes views the subclass has already found, in this parameter order; _localFieldCount tells
     * the base class how many observable fields it may watch.
     */
    protected ItemMainKidsListDescriptionBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView btnClose,
            ConstraintLayout clDescriptionContainer,
            AppCompatImageView ivCommas, ProgressBar pbProgress,
            TextView tvDescription, TextView tvProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.clDescriptionContainer = clDescriptionContainer;
        this.ivCommas = ivCommas;
        this.pbProgress = pbProgress;
        this.tvDescription = tvDescription;
        this.tvProgress = tvProgress;
    }

    public abstract void setViewModel(@Nullable DescriptionViewModel viewModel);

    @Nullable
    public DescriptionViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setKidsManager(@Nullable KidsManager kidsManager);

    @Nullable
    public KidsManager getKidsManager() {
        return mKidsManager;
    }

    public abstract void setTrackedManager(@Nullable AppListManager trackedManager);

    @Nullable
    public AppListManager getTrackedManager() {
        return mTrackedManager;
    }

    /**
     * Uses the default DataBindingComponent. attachToRoot decides whether the inflated row is
     * added to root or only takes layout parameters from it.
     */
    @NonNull
    public static ItemMainKidsListDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMainKidsListDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the binding registered for this layout id being an
        // ItemMainKidsListDescriptionBinding.
        return (ItemMainKidsListDescriptionBinding)DataBindingUtil.<ItemMainKidsListDescriptionBinding>inflate(inflater, R.layout.item_main_kids_list_description, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMainKidsListDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMainKidsListDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return (ItemMainKidsListDescriptionBinding)DataBindingUtil.<ItemMainKidsListDescriptionBinding>inflate(inflater, R.layout.item_main_kids_list_description, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout rather than creating a new hierarchy.
     */
    public static ItemMainKidsListDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMainKidsListDescriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMainKidsListDescriptionBinding)bind(bindingComponent, view, R.layout.item_main_kids_list_description);
    }
}
