/*
 * Declares the typed binding for the toolbar_main_old layout. It holds public references to its
 * guidelines, image buttons, row layouts and status texts, plus five bindable manager slots.
 * Getters read these slots and abstract setters, supplied by a concrete subclass, fill them.
 * Instances come from the static inflate and bind factories, which go through DataBindingUtil with
 * either the default component or one passed in. The getters just return the stored fields, which
 * stay null until their setters run.
 */
package me.talnevex.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.talnevex.app.R;
import me.talnevex.app.billing.SubscriptionManager;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.service.ServiceManager;

public abstract class ToolbarMainOldBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineVert1;

  @NonNull
  public final Guideline guidelineVert2;

  @NonNull
  public final Guideline guidelineVert3;

  @NonNull
  public final Guideline guidelineVert4;

  @NonNull
  public final Guideline guidelineVert5;

  @NonNull
  public final AppCompatImageView ibActive;

  @NonNull
  public final AppCompatImageView ibSettings;

  @NonNull
  public final AppCompatImageView ibSubs;

  @NonNull
  public final LinearLayout llActive;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llSubs;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvSubs;

  @Bindable
  protected AppListManager mTrackedManager;

  @Bindable
  protected ServiceManager mServiceManager;

  @Bindable
  protected SubscriptionManager mSubsManager;

  @Bindable
  protected KidsManager mKidsManager;

  @Bindable
  protected SettingsManager mSettingsManager;

  /**
   * Stores the view references that the subclass passes in after locating them; _localFieldCount
   * tells the base class how many observables the subclass will register.
   */
  protected ToolbarMainOldBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineVert1, Guideline guidelineVert2,
      Guideline guidelineVert3, Guideline guidelineVert4, Guideline guidelineVert5,
      AppCompatImageView ibActive, AppCompatImageView ibSettings, AppCompatImageView ibSubs,
      LinearLayout llActive, LinearLayout llSettings, LinearLayout llSubs, TextView tvActive,
      TextView tvSubs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineVert1 = guidelineVert1;
    this.guidelineVert2 = guidelineVert2;
    this.guidelineVert3 = guidelineVert3;
    this.guidelineVert4 = guidelineVert4;
    this.guidelineVert5 = guidelineVert5;
    this.ibActive = ibActive;
    this.ibSettings = ibSettings;
    this.ibSubs = ibSubs;
    this.llActive = llActive;
    this.llSettings = llSettings;
    this.llSubs = llSubs;
    this.tvActive = tvActive;
    this.tvSubs = tvSubs;
  }

  /**
   * Abstract because storing the value and refreshing the views are left to the concrete binding.
   */
  public abstract void setTrackedManager(@Nullable AppListManager TrackedManager);

  @Nullable
  public AppListManager getTrackedManager() {
    return mTrackedManager;
  }

  public abstract void setServiceManager(@Nullable ServiceManager ServiceManager);

  @Nullable
  public ServiceManager getServiceManager() {
    return mServiceManager;
  }

  public abstract void setSubsManager(@Nullable SubscriptionManager SubsManager);

  @Nullable
  public SubscriptionManager getSubsManager() {
    return mSubsManager;
  }

  public abstract void setKidsManager(@Nullable KidsManager KidsManager);

  @Nullable
  public KidsManager getKidsManager() {
    return mKidsManager;
  }

  public abstract void setSettingsManager(@Nullable SettingsManager SettingsManager);

  @Nullable
  public SettingsManager getSettingsManager() {
    return mSettingsManager;
  }

  @NonNull
  public static ToolbarMainOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated toolbar is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarMainOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ToolbarMainOldBinding)DataBindingUtil.inflate(inflater, R.layout.toolbar_main_old, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ToolbarMainOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarMainOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return (ToolbarMainOldBinding)DataBindingUtil.<ToolbarMainOldBinding>inflate(inflater, R.layout.toolbar_main_old, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from toolbar_main_old instead of inflating a new one.
   */
  public static ToolbarMainOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ToolbarMainOldBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the base class which binding to build for this view.
    return (ToolbarMainOldBinding)bind(bindingComponent, view, R.layout.toolbar_main_old);
  }
}
