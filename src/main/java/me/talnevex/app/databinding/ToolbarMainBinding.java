/*
 * Declares the typed view holder for the toolbar_main layout. It holds thirty-five final view
 * references and five bindable variables: a KidsManager, an AppListManager stored as the tracked
 * manager, a SubscriptionManager, a ServiceManager and a SettingsManager. Static factories inflate
 * or bind the layout. Subclasses hand the views to the protected constructor and must implement
 * the five setters, while the getters only return the stored fields. The inflate overloads go
 * through DataBindingUtil and the bind overloads through the inherited static bind, and overloads
 * without a component argument use DataBindingUtil's default component.
 */
package me.talnevex.app.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ToolbarMainBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.support.constraint.ConstraintLayout clBtnEduc;
  @NonNull
  public final android.support.constraint.ConstraintLayout clBtnFun;
  /**
   * Five guidelines of one type, numbered 1 to 5. Since they are constructor parameters of the
   * same type, their order in the argument list decides which field gets which view.
   */
  @NonNull
  public final android.support.constraint.Guideline guidelineVert1;
  @NonNull
  public final android.support.constraint.Guideline guidelineVert2;
  @NonNull
  public final android.support.constraint.Guideline guidelineVert3;
  @NonNull
  public final android.support.constraint.Guideline guidelineVert4;
  @NonNull
  public final android.support.constraint.Guideline guidelineVert5;
  /**
   * Nine AppCompatImageView fields follow, all the same type, so passing them out of order would
   * compile but attach the wrong view to a field.
   */
  @NonNull
  public final android.support.v7.widget.AppCompatImageView ibActive;
  @NonNull
  public final android.support.v7.widget.AppCompatImageView ibSettings;
  @NonNull
  public final android.support.v7.widget.AppCompatImageView ibSubs;
  @NonNull
  public final android.support.v7.widget.AppCompatImageView ivAlertEduc;
  @NonNull
  public final android.support.v7.widget.AppCompatImageView ivAlertFun;
  @NonNull
  public final android.support.v7.widget.AppCompatImageView ivCoin;
  @NonNull
  public final android.support.v7.widget.AppCompatImageView ivCoinMinus;
  @NonNull
  public final android.support.v7.widget.AppCompatImageView ivFunIcon;
  @NonNull
  public final android.support.v7.widget.AppCompatImageView ivIcon;
  /**
   * Five LinearLayout fields. The same ordering rule applies, since nothing here checks ids.
   */
  @NonNull
  public final android.widget.LinearLayout llActive;
  @NonNull
  public final android.widget.LinearLayout llEmail;
  @NonNull
  public final android.widget.LinearLayout llNotifications;
  @NonNull
  public final android.widget.LinearLayout llSettings;
  @NonNull
  public final android.widget.LinearLayout llSubs;
  /**
   * Fourteen TextView fields, the largest same-type group and so the easiest to misorder in the
   * constructor call.
   */
  @NonNull
  public final android.widget.TextView tvActive;
  @NonNull
  public final android.widget.TextView tvAddEducational;
  @NonNull
  public final android.widget.TextView tvAddFun;
  @NonNull
  public final android.widget.TextView tvAddProfile;
  @NonNull
  public final android.widget.TextView tvBalanceEduc;
  @NonNull
  public final android.widget.TextView tvBalanceFun;
  @NonNull
  public final android.widget.TextView tvCount;
  @NonNull
  public final android.widget.TextView tvEducInMinute;
  @NonNull
  public final android.widget.TextView tvEmail;
  @NonNull
  public final android.widget.TextView tvFunCount;
  @NonNull
  public final android.widget.TextView tvFunInMinute;
  @NonNull
  public final android.widget.TextView tvMinus;
  @NonNull
  public final android.widget.TextView tvSign;
  @NonNull
  public final android.widget.TextView tvSubs;
  /**
   * None of the five variable fields is assigned in this class, so each getter returns null until
   * a subclass setter stores a value.
   */
  @Bindable
  protected me.talnevex.app.managers.KidsManager mKidsManager;
  @Bindable
  protected me.talnevex.app.managers.AppListManager mTrackedManager;
  @Bindable
  protected me.talnevex.app.billing.SubscriptionManager mSubsManager;
  @Bindable
  protected me.talnevex.app.service.ServiceManager mServiceManager;
  @Bindable
  protected me.talnevex.app.managers.SettingsManager mSettingsManager;

  /**
   * Stores the local field count in the base class and each view in its matching field. It checks
   * nothing, so a null or misordered argument is kept as given.
   */
  protected ToolbarMainBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
    , android.support.constraint.ConstraintLayout clBtnEduc
    , android.support.constraint.ConstraintLayout clBtnFun
    , android.support.constraint.Guideline guidelineVert1
    , android.support.constraint.Guideline guidelineVert2
    , android.support.constraint.Guideline guidelineVert3
    , android.support.constraint.Guideline guidelineVert4
    , android.support.constraint.Guideline guidelineVert5
    , android.support.v7.widget.AppCompatImageView ibActive
    , android.support.v7.widget.AppCompatImageView ibSettings
    , android.support.v7.widget.AppCompatImageView ibSubs
    , android.support.v7.widget.AppCompatImageView ivAlertEduc
    , android.support.v7.widget.AppCompatImageView ivAlertFun
    , android.support.v7.widget.AppCompatImageView ivCoin
    , android.support.v7.widget.AppCompatImageView ivCoinMinus
    , android.support.v7.widget.AppCompatImageView ivFunIcon
    , android.support.v7.widget.AppCompatImageView ivIcon
    , android.widget.LinearLayout llActive
    , android.widget.LinearLayout llEmail
    , android.widget.LinearLayout llNotifications
    , android.widget.LinearLayout llSettings
    , android.widget.LinearLayout llSubs
    , android.widget.TextView tvActive
    , android.widget.TextView tvAddEducational
    , android.widget.TextView tvAddFun
    , android.widget.TextView tvAddProfile
    , android.widget.TextView tvBalanceEduc
    , android.widget.TextView tvBalanceFun
    , android.widget.TextView tvCount
    , android.widget.TextView tvEducInMinute
    , android.widget.TextView tvEmail
    , android.widget.TextView tvFunCount
    , android.widget.TextView tvFunInMinute
    , android.widget.TextView tvMinus
    , android.widget.TextView tvSign
    , android.widget.TextView tvSubs
  ) {
    // The count fixes how many observable slots the base class reserves, so it must cover every
    // slot index the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBtnEduc = clBtnEduc;
    this.clBtnFun = clBtnFun;
    this.guidelineVert1 = guidelineVert1;
    this.guidelineVert2 = guidelineVert2;
    this.guidelineVert3 = guidelineVert3;
    this.guidelineVert4 = guidelineVert4;
    this.guidelineVert5 = guidelineVert5;
    this.ibActive = ibActive;
    this.ibSettings = ibSettings;
    this.ibSubs = ibSubs;
    this.ivAlertEduc = ivAlertEduc;
    this.ivAlertFun = ivAlertFun;
    this.ivCoin = ivCoin;
    this.ivCoinMinus = ivCoinMinus;
    this.ivFunIcon = ivFunIcon;
    this.ivIcon = ivIcon;
    this.llActive = llActive;
    this.llEmail = llEmail;
    this.llNotifications = llNotifications;
    this.llSettings = llSettings;
    this.llSubs = llSubs;
    this.tvActive = tvActive;
    this.tvAddEducational = tvAddEducational;
    this.tvAddFun = tvAddFun;
    this.tvAddProfile = tvAddProfile;
    this.tvBalanceEduc = tvBalanceEduc;
    this.tvBalanceFun = tvBalanceFun;
    this.tvCount = tvCount;
    this.tvEducInMinute = tvEducInMinute;
    this.tvEmail = tvEmail;
    this.tvFunCount = tvFunCount;
    this.tvFunInMinute = tvFunInMinute;
    this.tvMinus = tvMinus;
    this.tvSign = tvSign;
    this.tvSubs = tvSubs;
  }
  /**
   * The subclass decides which views depend on the kids manager and schedules their update; the
   * annotation allows null.
   */
  public abstract void setKidsManager(@Nullable me.talnevex.app.managers.KidsManager kidsManager);
  @Nullable
  public me.talnevex.app.managers.KidsManager getKidsManager() {
    return mKidsManager;
  }
  /**
   * Same contract as the kids manager: an abstract setter that may receive null, and a getter that
   * is a plain field read.
   */
  public abstract void setTrackedManager(@Nullable me.talnevex.app.managers.AppListManager trackedManager);
  @Nullable
  public me.talnevex.app.managers.AppListManager getTrackedManager() {
    return mTrackedManager;
  }
  /**
   * Subscription manager variable, with the same setter and getter pattern.
   */
  public abstract void setSubsManager(@Nullable me.talnevex.app.billing.SubscriptionManager subsManager);
  @Nullable
  public me.talnevex.app.billing.SubscriptionManager getSubsManager() {
    return mSubsManager;
  }
  /**
   * Service manager variable, with the same pattern.
   */
  public abstract void setServiceManager(@Nullable me.talnevex.app.service.ServiceManager serviceManager);
  @Nullable
  public me.talnevex.app.service.ServiceManager getServiceManager() {
    return mServiceManager;
  }
  /**
   * Settings manager variable, with the same pattern.
   */
  public abstract void setSettingsManager(@Nullable me.talnevex.app.managers.SettingsManager settingsManager);
  @Nullable
  public me.talnevex.app.managers.SettingsManager getSettingsManager() {
    return mSettingsManager;
  }
  @NonNull
  public static ToolbarMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ToolbarMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The explicit type argument makes the result a ToolbarMainBinding, and the fixed toolbar_main
    // layout id keeps that type correct.
    return android.databinding.DataBindingUtil.<ToolbarMainBinding>inflate(inflater, me.talnevex.app.R.layout.toolbar_main, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ToolbarMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ToolbarMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ToolbarMainBinding>inflate(inflater, me.talnevex.app.R.layout.toolbar_main, null, false, bindingComponent);
  }
  @NonNull
  public static ToolbarMainBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ToolbarMainBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The cast relies on the inherited bind producing the binding class registered for
    // toolbar_main.
    return (ToolbarMainBinding)bind(bindingComponent, view, me.talnevex.app.R.layout.toolbar_main);
  }
}
