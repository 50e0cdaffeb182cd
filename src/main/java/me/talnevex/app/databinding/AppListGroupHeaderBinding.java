/*
 * Declares the binding for the app_list_group_header layout: one title TextView and two bindable
 * variables, an ObservableInt apps count and an int group id. The static inflate and bind methods
 * go through DataBindingUtil with the layout id, and a subclass implements both setters.
 */
package me.talnevex.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.talnevex.app.R;

public abstract class AppListGroupHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * An observable holder; getAppsCount returns null until setAppsCount is called.
   */
  @Bindable
  protected ObservableInt mAppsCount;

  /**
   * A primitive, so getGroupId returns 0 until setGroupId is called.
   */
  @Bindable
  protected int mGroupId;

  protected AppListGroupHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    // _localFieldCount is passed to the base class for the subclass's observed slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setAppsCount(@Nullable ObservableInt appsCount);

  @Nullable
  public ObservableInt getAppsCount() {
    return mAppsCount;
  }

  public abstract void setGroupId(int groupId);

  public int getGroupId() {
    return mGroupId;
  }

  @NonNull
  public static AppListGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil.getDefaultComponent() when no component is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppListGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<AppListGroupHeaderBinding>inflate(inflater, R.layout.app_list_group_header, root, attachToRoot, component);
  }

  @NonNull
  public static AppListGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppListGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the header is inflated detached.
    return (AppListGroupHeaderBinding)DataBindingUtil.<AppListGroupHeaderBinding>inflate(inflater, R.layout.app_list_group_header, null, false, component);
  }

  public static AppListGroupHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AppListGroupHeaderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an existing view inflated from app_list_group_header.
    return (AppListGroupHeaderBinding)bind(component, view, R.layout.app_list_group_header);
  }
}
