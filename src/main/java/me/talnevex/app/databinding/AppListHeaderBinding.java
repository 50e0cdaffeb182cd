/*
 * Declares the binding for the app list header layout. It exposes fifteen view references: nine
 * checkable buttons, two checkable button layouts, the filter block, the search field and two
 * horizontal scroll views. It also holds one bindable adapter field, whose setter subclasses
 * supply. The constructor only stores views that a subclass has already found. The static inflate
 * and bind methods pass R.layout.app_list_header to DataBindingUtil and cast the result to this
 * type.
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
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dunst.check.CheckableButton;

import me.talnevex.app.R;
import me.talnevex.app.adapters.AppRecyclerAdapter;
import me.talnevex.app.widgets.CheckableButtonLayout;
import me.talnevex.app.widgets.SearchFieldView;

public abstract class AppListHeaderBinding extends ViewDataBinding {
    @NonNull
    public final CheckableButton btnAllApps;
    @NonNull
    public final CheckableButton btnEducApps;
    @NonNull
    public final CheckableButton btnFunApps;
    @NonNull
    public final CheckableButton btnLockedApps;
    @NonNull
    public final CheckableButton btnNeutralApps;
    @NonNull
    public final CheckableButton btnSortAToZ;
    @NonNull
    public final CheckableButton btnSortNewToOld;
    @NonNull
    public final CheckableButton btnSortOldToNew;
    @NonNull
    public final CheckableButton btnSortZToA;
    @NonNull
    public final CheckableButtonLayout cblGroupSortByProperties;
    @NonNull
    public final CheckableButtonLayout cblGroupSortByType;
    @NonNull
    public final LinearLayout llFiltersBlock;
    @NonNull
    public final SearchFieldView sfSearch;
    @NonNull
    public final HorizontalScrollView svFilters;
    @NonNull
    public final HorizontalScrollView svSort;
    @Bindable
    protected AppRecyclerAdapter mAppListAdapter;

    /**
     * The subclass finds and casts each view before passing it, in the order listed here;
     * _localFieldCount sizes the base class's table of observed fields.
     */
    protected AppListHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CheckableButton btnAllApps
        , CheckableButton btnEducApps
        , CheckableButton btnFunApps
        , CheckableButton btnLockedApps
        , CheckableButton btnNeutralApps
        , CheckableButton btnSortAToZ
        , CheckableButton btnSortNewToOld
        , CheckableButton btnSortOldToNew
        , CheckableButton btnSortZToA
        , CheckableButtonLayout cblGroupSortByProperties
        , CheckableButtonLayout cblGroupSortByType
        , LinearLayout llFiltersBlock
        , SearchFieldView sfSearch
        , HorizontalScrollView svFilters
        , HorizontalScrollView svSort
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAllApps = btnAllApps;
        this.btnEducApps = btnEducApps;
        this.btnFunApps = btnFunApps;
        this.btnLockedApps = btnLockedApps;
        this.btnNeutralApps = btnNeutralApps;
        this.btnSortAToZ = btnSortAToZ;
        this.btnSortNewToOld = btnSortNewToOld;
        this.btnSortOldToNew = btnSortOldToNew;
        this.btnSortZToA = btnSortZToA;
        this.cblGroupSortByProperties = cblGroupSortByProperties;
        this.cblGroupSortByType = cblGroupSortByType;
        this.llFiltersBlock = llFiltersBlock;
        this.sfSearch = sfSearch;
        this.svFilters = svFilters;
        this.svSort = svSort;
    }
    /**
     * Left abstract so each concrete binding decides whether setting the adapter schedules a
     * rebind.
     */
    public abstract void setAppListAdapter(@Nullable AppRecyclerAdapter appListAdapter);
    public @Nullable AppRecyclerAdapter getAppListAdapter() {
        return mAppListAdapter;
    }

    /**
     * Uses the component set through DataBindingUtil.setDefaultComponent, which may be null.
     */
    @NonNull
    public static AppListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil chooses the binding class for R.layout.app_list_header. root supplies layout
     * parameters, and it becomes the parent only when attachToRoot is true.
     */
    @NonNull
    public static AppListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AppListHeaderBinding)DataBindingUtil.<AppListHeaderBinding>inflate(inflater, R.layout.app_list_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root view gets no parent layout parameters until it is added
     * somewhere.
     */
    @NonNull
    public static AppListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (AppListHeaderBinding)DataBindingUtil.<AppListHeaderBinding>inflate(inflater, R.layout.app_list_header, null, false, bindingComponent);
    }
    public static AppListHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from R.layout.app_list_header instead of inflating a new one.
     */
    public static AppListHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (AppListHeaderBinding)bind(bindingComponent, view, R.layout.app_list_header);
    }
}
