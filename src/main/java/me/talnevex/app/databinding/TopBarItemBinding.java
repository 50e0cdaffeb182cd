/*
 * Abstract binding for the top_bar_item layout. It holds non-null references to the layout's
 * buttons, text views and LinearLayouts plus the bound ServiceManager. Its static factories
 * inflate or bind that layout through DataBindingUtil, using either the default
 * DataBindingComponent or one the caller supplies. The subclass supplies setServiceManager and the
 * update logic.
 */
package me.talnevex.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.talnevex.app.service.ServiceManager;

public abstract class TopBarItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ServiceManager mServiceManager;

    // views
    @NonNull
    public final AppCompatImageButton ibActive;
    @NonNull
    public final AppCompatImageButton ibSettings;
    @NonNull
    public final AppCompatImageButton ibSubs;
    @NonNull
    public final LinearLayout llActive;
    @NonNull
    public final LinearLayout llButtonsContainer;
    @NonNull
    public final LinearLayout llSettings;
    @NonNull
    public final LinearLayout llSubs;
    @NonNull
    public final TextView tvActive;
    @NonNull
    public final TextView tvSubs;

    /**
     * Receives views already looked up by the subclass, together with the number of observable
     * slots it uses, and stores them in the public final fields.
     */
    protected TopBarItemBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, AppCompatImageButton ibActive, AppCompatImageButton ibSettings,
        AppCompatImageButton ibSubs, LinearLayout llActive, LinearLayout llButtonsContainer,
        LinearLayout llSettings, LinearLayout llSubs, TextView tvActive, TextView tvSubs
        ) {
            super(bindingComponent, root, localFieldCount);
        this.ibActive = ibActive;
        this.ibSettings = ibSettings;
        this.ibSubs = ibSubs;
        this.llActive = llActive;
        this.llButtonsContainer = llButtonsContainer;
        this.llSettings = llSettings;
        this.llSubs = llSubs;
        this.tvActive = tvActive;
        this.tvSubs = tvSubs;
    }
    /**
     * Declared abstract; the subclass stores the value, watches it for changes and schedules a
     * rebind. getServiceManager returns whatever was last stored, null included.
     */
    public abstract void setServiceManager(@Nullable ServiceManager serviceManager);

    @Nullable
    public ServiceManager getServiceManager() {
        return mServiceManager;
    }

    /**
     * With attachToRoot true, the new views are added to root. With false, root only supplies
     * layout parameters and may be null.
     */
    @NonNull
    public static TopBarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TopBarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TopBarItemBinding)DataBindingUtil.<TopBarItemBinding>inflate(inflater, me.talnevex.app.R.layout.top_bar_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the result is not attached and gets no layout parameters from a
     * parent.
     */
    @NonNull
    public static TopBarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TopBarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (TopBarItemBinding)DataBindingUtil.<TopBarItemBinding>inflate(inflater, me.talnevex.app.R.layout.top_bar_item, null, false, bindingComponent);
    }
    /**
     * Binds to a view that was already inflated from top_bar_item instead of inflating a new one,
     * using the default component.
     */
    public static TopBarItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TopBarItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (TopBarItemBinding)bind(bindingComponent, view, me.talnevex.app.R.layout.top_bar_item);
    }
}
