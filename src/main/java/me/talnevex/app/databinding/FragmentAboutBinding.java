/*
 * Exposes the views of the about-screen layout as final fields and keeps two bindable strings, an
 * Android id and a version, for a concrete subclass to show. Instances are made by the static
 * inflate overloads from R.layout.fragment_about, or by bind on a view already built from that
 * layout, with DataBindingUtil's default component when none is given. Callers then set both
 * strings through the abstract setters and can read them back with the getters.
 */
package me.talnevex.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.talnevex.app.R;

/**
 * Abstract: it holds view references and the two string fields, while a subclass defines the
 * setters.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnDonate1;
    @NonNull
    public final AppCompatButton btnDonate10;
    @NonNull
    public final AppCompatButton btnDonate100;
    @NonNull
    public final AppCompatButton btnDonate350;
    @NonNull
    public final AppCompatButton btnDonate5;
    @NonNull
    public final AppCompatButton btnDonate50;
    @NonNull
    public final AppCompatButton btnShare;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView tvAndroidId;
    @NonNull
    public final TextView tvVersionName;
    /**
     * Both strings start null and hold whatever the last setter call stored; the getters return
     * them unchanged.
     */
    @Bindable
    protected String mAndroidId;
    @Bindable
    protected String mVersion;

    /**
     * Stores the views located by the subclass in their final fields; the field count goes to
     * ViewDataBinding unchanged.
     */
    protected FragmentAboutBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton btnDonate1, AppCompatButton btnDonate10,
            AppCompatButton btnDonate100, AppCompatButton btnDonate350,
            AppCompatButton btnDonate5, AppCompatButton btnDonate50, AppCompatButton btnShare,
            TextView textView5, TextView tvAndroidId, TextView tvVersionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDonate1 = btnDonate1;
        this.btnDonate10 = btnDonate10;
        this.btnDonate100 = btnDonate100;
        this.btnDonate350 = btnDonate350;
        this.btnDonate5 = btnDonate5;
        this.btnDonate50 = btnDonate50;
        this.btnShare = btnShare;
        this.textView5 = textView5;
        this.tvAndroidId = tvAndroidId;
        this.tvVersionName = tvVersionName;
    }

    /**
     * Left abstract so the subclass decides which view each string reaches and when.
     */
    public abstract void setAndroidId(@Nullable String androidId);

    @Nullable
    public String getAndroidId() {
        return mAndroidId;
    }

    public abstract void setVersion(@Nullable String version);

    @Nullable
    public String getVersion() {
        return mVersion;
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is false, root only provides layout parameters and the caller adds the
        // view itself.
        return (FragmentAboutBinding)DataBindingUtil.<FragmentAboutBinding>inflate(inflater, R.layout.fragment_about, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is used, so the view gets no container layout parameters.
        return (FragmentAboutBinding)DataBindingUtil.<FragmentAboutBinding>inflate(inflater, R.layout.fragment_about, null, false, component);
    }

    public static FragmentAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps an existing view; the cast holds only for a view inflated from fragment_about.
        return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
    }
}
