/*
 * Abstract base for the kids-list top bar binding: it holds the bindable ServiceManager and offers
 * static inflate and bind factories for the main_kids_list_top_bar layout, while a subclass
 * supplies setServiceManager. The shorter inflate and bind overloads fill in DataBindingUtil's
 * default component and delegate to the fuller ones.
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

import me.talnevex.app.R;
import me.talnevex.app.service.ServiceManager;

public abstract class MainKidsListTopBarBinding extends ViewDataBinding {

    @Bindable
    protected ServiceManager mServiceManager;

    /**
     * localFieldCount is the number of observable slots the subclass can register for change
     * notices.
     */
    protected MainKidsListTopBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setServiceManager(@Nullable ServiceManager serviceManager);

    @Nullable
    public ServiceManager getServiceManager() {
        return mServiceManager;
    }

    @NonNull
    public static MainKidsListTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainKidsListTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent given, the layout is inflated detached, with a null root and attachToRoot
     * false, leaving the caller to add it.
     */
    @NonNull
    public static MainKidsListTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (MainKidsListTopBarBinding)DataBindingUtil
        .<MainKidsListTopBarBinding>inflate(inflater, R.layout.main_kids_list_top_bar, null, false, bindingComponent);
    }

    @NonNull
    public static MainKidsListTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MainKidsListTopBarBinding)DataBindingUtil.<MainKidsListTopBarBinding>inflate(inflater, R.layout.main_kids_list_top_bar, root, attachToRoot, bindingComponent);
    }

    public static MainKidsListTopBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from main_kids_list_top_bar; the cast assumes the returned
     * binding is of this type.
     */
    public static MainKidsListTopBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (MainKidsListTopBarBinding)bind(bindingComponent, view,  R.layout.main_kids_list_top_bar);
    }
}
