/*
 * Declares the typed handle for the settings screen layout. It holds one final reference per view
 * that has an id in the layout, plus three bindable values: a SettingsManager, a Boolean dialog
 * flag and a KidsManager. The setters for these values are left to a concrete subclass. Callers
 * get an instance from the static inflate or bind methods, which go through DataBindingUtil with
 * the fragment_settings layout, and then set the three values. The getters only read back the last
 * value stored, so each returns null until its setter has run.
 */
package me.talnevex.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import me.talnevex.app.R;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.SettingsManager;

/**
 * Abstract so that finding the views and reacting to each variable happen in the implementing
 * class; this type only fixes the public surface that callers use.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {

    /**
     * Every view field is final and assigned once in the constructor, so the references stay fixed
     * for the whole life of the binding.
     */
    @NonNull
    public final AppCompatButton btnAddProfile;

    @NonNull
    public final AppCompatButton btnChangePin;

    @NonNull
    public final AppCompatCheckBox cbAchievementsNotifications;

    @NonNull
    public final AppCompatCheckBox cbAllowTelemetry;

    @NonNull
    public final AppCompatCheckBox cbAutoAddToFun;

    @NonNull
    public final AppCompatCheckBox cbAutostart;

    @NonNull
    public final AppCompatCheckBox cbBlockFun;

    @NonNull
    public final AppCompatCheckBox cbBlockRemove;

    @NonNull
    public final AppCompatCheckBox cbReceiveNews;

    @NonNull
    public final AppCompatCheckBox cbShowStickers;

    @NonNull
    public final AppCompatCheckBox cbStoreEmail;

    @NonNull
    public final AppCompatCheckBox cbTrackInactivity;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View dummyEmail;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final RecyclerView rvKidsList;

    @NonNull
    public final NestedScrollView scrollSettings;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextInputLayout tilEmail;

    @NonNull
    public final TextView tvAchievementsNotificationsDescription;

    @NonNull
    public final TextView tvAllowTelemetryDescription;

    @NonNull
    public final TextView tvAutoAddToFunDescription;

    @NonNull
    public final TextView tvAutostartDescription;

    @NonNull
    public final TextView tvBlockRemoveDescription;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvEmailDescription;

    @NonNull
    public final TextView tvPin;

    @NonNull
    public final TextView tvProfiles;

    @NonNull
    public final TextView tvShowStickersDescription;

    @NonNull
    public final TextView tvTrackInactivityDescription;

    /**
     * These backing fields are written by the subclass setters before a rebind is requested. The
     * getters below read them directly, so a value read here is the one the next binding pass will
     * use.
     */
    @Bindable
    protected SettingsManager mSettings;

    /**
     * Boxed so that it can be null; when the views are updated, a null flag is read as false,
     * which leaves the dialog-only hiding off.
     */
    @Bindable
    protected Boolean mIsDialog;

    @Bindable
    protected KidsManager mKidsManager;

    /**
     * Receives views that the subclass has already found in the inflated hierarchy, in exactly
     * this parameter order. _localFieldCount is the number of observable fields the binding may
     * watch, and the subclass chooses it.
     */
    protected FragmentSettingsBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton btnAddProfile,
            AppCompatButton btnChangePin,
            AppCompatCheckBox cbAchievementsNotifications,
            AppCompatCheckBox cbAllowTelemetry,
            AppCompatCheckBox cbAutoAddToFun,
            AppCompatCheckBox cbAutostart,
            AppCompatCheckBox cbBlockFun,
            AppCompatCheckBox cbBlockRemove,
            AppCompatCheckBox cbReceiveNews,
            AppCompatCheckBox cbShowStickers,
            AppCompatCheckBox cbStoreEmail,
            AppCompatCheckBox cbTrackInactivity, View divider1,
            View divider2, View divider3, View dummyEmail, EditText edtEmail,
            RecyclerView rvKidsList, NestedScrollView scrollSettings, TextView textView4,
            TextInputLayout tilEmail, TextView tvAchievementsNotificationsDescription,
            TextView tvAllowTelemetryDescription, TextView tvAutoAddToFunDescription,
            TextView tvAutostartDescription, TextView tvBlockRemoveDescription,
            TextView tvEmail, TextView tvEmailDescription, TextView tvPin,
            TextView tvProfiles, TextView tvShowStickersDescription,
            TextView tvTrackInactivityDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddProfile = btnAddProfile;
        this.btnChangePin = btnChangePin;
        this.cbAchievementsNotifications = cbAchievementsNotifications;
        this.cbAllowTelemetry = cbAllowTelemetry;
        this.cbAutoAddToFun = cbAutoAddToFun;
        this.cbAutostart = cbAutostart;
        this.cbBlockFun = cbBlockFun;
        this.cbBlockRemove = cbBlockRemove;
        this.cbReceiveNews = cbReceiveNews;
        this.cbShowStickers = cbShowStickers;
        this.cbStoreEmail = cbStoreEmail;
        this.cbTrackInactivity = cbTrackInactivity;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.dummyEmail = dummyEmail;
        this.edtEmail = edtEmail;
        this.rvKidsList = rvKidsList;
        this.scrollSettings = scrollSettings;
        this.textView4 = textView4;
        this.tilEmail = tilEmail;
        this.tvAchievementsNotificationsDescription = tvAchievementsNotificationsDescription;
        this.tvAllowTelemetryDescription = tvAllowTelemetryDescription;
        this.tvAutoAddToFunDescription = tvAutoAddToFunDescription;
        this.tvAutostartDescription = tvAutostartDescription;
        this.tvBlockRemoveDescription = tvBlockRemoveDescription;
        this.tvEmail = tvEmail;
        this.tvEmailDescription = tvEmailDescription;
        this.tvPin = tvPin;
        this.tvProfiles = tvProfiles;
        this.tvShowStickersDescription = tvShowStickersDescription;
        this.tvTrackInactivityDescription = tvTrackInactivityDescription;
    }

    /**
     * Implementations store the value and request a rebind, so the views change on the next
     * binding pass rather than during this call; null is accepted.
     */
    public abstract void setSettings(@Nullable SettingsManager settings);

    @Nullable
    public SettingsManager getSettings() {
        return mSettings;
    }

    public abstract void setIsDialog(@Nullable Boolean isDialog);

    @Nullable
    public Boolean getIsDialog() {
        return mIsDialog;
    }

    /**
     * Follows the same deferred contract as setSettings; the kids manager also supplies the
     * observable that decides whether the add-profile button is enabled.
     */
    public abstract void setKidsManager(@Nullable KidsManager kidsManager);

    @Nullable
    public KidsManager getKidsManager() {
        return mKidsManager;
    }

    /**
     * This overload uses the process-wide default DataBindingComponent. With attachToRoot true the
     * new hierarchy is added to root; with false, root only supplies layout parameters.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up the binding registered for R.layout.fragment_settings, and the
        // cast relies on that binding being a FragmentSettingsBinding.
        return (FragmentSettingsBinding)DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the layout is inflated detached, so layout parameters on its root
        // element are not resolved against any container and the caller must attach the returned
        // root view itself.
        return (FragmentSettingsBinding)DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, R.layout.fragment_settings, null, false, bindingComponent);
    }

    /**
     * Wraps a view tree already inflated from fragment_settings instead of inflating a new one.
     */
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentSettingsBinding)bind(bindingComponent, view, R.layout.fragment_settings);
    }
}
