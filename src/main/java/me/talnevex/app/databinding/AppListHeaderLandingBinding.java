/*
 * Declares the binding for the landing variant of the app list header. It exposes only the filter
 * block layout and the search field, plus a bindable adapter reference. The static inflate and
 * bind methods link R.layout.app_list_header_landing to this type through DataBindingUtil, with
 * overloads that use the default component.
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
import android.widget.LinearLayout;

import me.talnevex.app.R;
import me.talnevex.app.adapters.AppRecyclerAdapter;
import me.talnevex.app.widgets.SearchFieldView;

public abstract class AppListHeaderLandingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llFiltersBlock;
    @NonNull
    public final SearchFieldView sfSearch;
    /**
     * Read through getAppListAdapter; the concrete binding's setter stores it here.
     */
    @Bindable
    protected AppRecyclerAdapter mAppListAdapter;

    /**
     * The subclass finds and casts both views before passing them in; _localFieldCount sizes the
     * base class's table of observed fields.
     */
    protected AppListHeaderLandingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llFiltersBlock
        , SearchFieldView sfSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llFiltersBlock = llFiltersBlock;
        this.sfSearch = sfSearch;
    }
    /**
     * Left abstract so the concrete binding decides whether setting the adapter triggers any view
     * update.
     */
    public abstract void setAppListAdapter(@Nullable AppRecyclerAdapter appListAdapter);
    public @Nullable AppRecyclerAdapter getAppListAdapter() {
        return mAppListAdapter;
    }

    @NonNull
    public static AppListHeaderLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root supplies layout parameters, and it becomes the parent only when attachToRoot is true.
     */
    @NonNull
    public static AppListHeaderLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AppListHeaderLandingBinding)DataBindingUtil.<AppListHeaderLandingBinding>inflate(inflater, R.layout.app_list_header_landing, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppListHeaderLandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so no parent layout parameters are applied to the root view.
     */
    @NonNull
    public static AppListHeaderLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (AppListHeaderLandingBinding)DataBindingUtil.<AppListHeaderLandingBinding>inflate(inflater, R.layout.app_list_header_landing, null, false, bindingComponent);
    }
    public static AppListHeaderLandingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from the landing layout instead of inflating another.
     */
    public static AppListHeaderLandingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (AppListHeaderLandingBinding)bind(bindingComponent, view, R.layout.app_list_header_landing);
    }
}
