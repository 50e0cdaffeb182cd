/*
 * Exposes the views of the applications landing layout as final fields, among them a
 * SwipeRefreshLayout, a RecyclerView, a progress bar with its label and an update button, and
 * keeps one bindable AppsSortedListAdapter for a concrete subclass to apply. Instances come from
 * the static inflate overloads, which build the tree from R.layout.fragment_applications_landing,
 * or from bind, which wraps a view already built from it. Overloads without a DataBindingComponent
 * fall back to DataBindingUtil's default component. Callers pass the adapter through
 * setAppListAdapter and read it back through getAppListAdapter.
 */
package me.talnevex.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import me.talnevex.app.R;
import me.talnevex.app.adapters.AppsSortedListAdapter;

/**
 * Abstract: it holds the view references and the adapter field, while a subclass supplies the
 * binding logic and the setter body.
 */
public abstract class FragmentApplicationsLandingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout blankSpace;
    @NonNull
    public final AppCompatButton btnUpdateList;
    @NonNull
    public final ConstraintLayout clDescriptionContainer;
    @NonNull
    public final FrameLayout flListContainer;
    /**
     * A Guideline is a ConstraintLayout positioning helper that draws nothing; it is kept here
     * like the other views with ids.
     */
    @NonNull
    public final Guideline guidelineCenter;
    @NonNull
    public final AppCompatImageView ivCloud;
    @NonNull
    public final AppCompatImageView ivCommas;
    @NonNull
    public final ProgressBar pbProgress;
    @NonNull
    public final RecyclerView rvAppList;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvTitle;
    /**
     * Null until a subclass setter stores an adapter; the getter hands back that same reference.
     */
    @Bindable
    protected AppsSortedListAdapter mAppListAdapter;

    /**
     * Every view argument is stored in its final field in one place, so each field keeps the view
     * passed at construction for the binding's lifetime; _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected FragmentApplicationsLandingBinding(DataBindingComponent _bindingComponent,
            View _root, int _localFieldCount, LinearLayout blankSpace, AppCompatButton btnUpdateList,
            ConstraintLayout clDescriptionContainer, FrameLayout flListContainer,
            Guideline guidelineCenter, AppCompatImageView ivCloud, AppCompatImageView ivCommas,
            ProgressBar pbProgress, RecyclerView rvAppList, SwipeRefreshLayout swipeRefresh,
            TextView tvDescription, TextView tvProgress, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blankSpace = blankSpace;
        this.btnUpdateList = btnUpdateList;
        this.clDescriptionContainer = clDescriptionContainer;
        this.flListContainer = flListContainer;
        this.guidelineCenter = guidelineCenter;
        this.ivCloud = ivCloud;
        this.ivCommas = ivCommas;
        this.pbProgress = pbProgress;
        this.rvAppList = rvAppList;
        this.swipeRefresh = swipeRefresh;
        this.tvDescription = tvDescription;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
    }

    /**
     * Declared abstract, so how the adapter is applied to the views is left to the concrete
     * subclass.
     */
    public abstract void setAppListAdapter(@Nullable AppsSortedListAdapter appListAdapter);

    @Nullable
    public AppsSortedListAdapter getAppListAdapter() {
        return mAppListAdapter;
    }

    @NonNull
    public static FragmentApplicationsLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentApplicationsLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root supplies
        // only layout parameters and the caller attaches the view later.
        return (FragmentApplicationsLandingBinding)DataBindingUtil.<FragmentApplicationsLandingBinding>inflate(inflater, R.layout.fragment_applications_landing, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentApplicationsLandingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component fallback, routed to the overload that has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentApplicationsLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes a null parent and false, so the result is detached and has no container layout
        // parameters.
        return (FragmentApplicationsLandingBinding)DataBindingUtil.<FragmentApplicationsLandingBinding>inflate(inflater, R.layout.fragment_applications_landing, null, false, component);
    }

    public static FragmentApplicationsLandingBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentApplicationsLandingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps an existing view rather than inflating; the cast holds only for a view built from
        // fragment_applications_landing.
        return (FragmentApplicationsLandingBinding)bind(component, view, R.layout.fragment_applications_landing);
    }
}
