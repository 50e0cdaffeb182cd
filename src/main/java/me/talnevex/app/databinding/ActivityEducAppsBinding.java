/*
 * Ties the activity_educ_apps layout to a nullable KidViewModel and holds non-null references to
 * eight of its views, from the app bar and collapsing toolbar to the tab strip and pager. Each
 * inflate overload without a DataBindingComponent forwards to the one that takes it, passing
 * DataBindingUtil's default component. bind instead wraps a view tree that is already inflated.
 * The model setter is abstract, so the subclass decides how a new model marks views for rebinding,
 * while the getter only reads the protected field that setter fills.
 */
package me.talnevex.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import me.talnevex.app.R;
import me.talnevex.app.models.KidViewModel;

public abstract class ActivityEducAppsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarProfile;

  @NonNull
  public final CoordinatorLayout clProfileActivityLayout;

  @NonNull
  public final FloatingActionButton fabEdit;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TabLayout tlEducApps;

  @NonNull
  public final Toolbar toolbarEduc;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayoutProfile;

  @NonNull
  public final ViewPager vpEducApps;

  /**
   * Stays null until setKidViewModel runs, so getKidViewModel returns null before any model is
   * set.
   */
  @Bindable
  protected KidViewModel mKidViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
   * register listeners in. The view arguments come already resolved from the inflated tree.
   */
  protected ActivityEducAppsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarProfile, CoordinatorLayout clProfileActivityLayout,
      FloatingActionButton fabEdit, ImageView ivAvatar, TabLayout tlEducApps, Toolbar toolbarEduc,
      CollapsingToolbarLayout toolbarLayoutProfile, ViewPager vpEducApps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarProfile = appBarProfile;
    this.clProfileActivityLayout = clProfileActivityLayout;
    this.fabEdit = fabEdit;
    this.ivAvatar = ivAvatar;
    this.tlEducApps = tlEducApps;
    this.toolbarEduc = toolbarEduc;
    this.toolbarLayoutProfile = toolbarLayoutProfile;
    this.vpEducApps = vpEducApps;
  }

  public abstract void setKidViewModel(@Nullable KidViewModel kidViewModel);

  @Nullable
  public KidViewModel getKidViewModel() {
    return mKidViewModel;
  }

  @NonNull
  public static ActivityEducAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEducAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent and attach flag go to the inflater unchanged, so with attachToRoot false the
    // caller must add the returned root to a parent itself.
    return DataBindingUtil.<ActivityEducAppsBinding>inflate(inflater, R.layout.activity_educ_apps, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityEducAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEducAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return DataBindingUtil.<ActivityEducAppsBinding>inflate(inflater, R.layout.activity_educ_apps, null, false, bindingComponent);
  }

  public static ActivityEducAppsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEducAppsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an activity_educ_apps tree, since the result is cast to this
    // type.
    return (ActivityEducAppsBinding)bind(bindingComponent, view, R.layout.activity_educ_apps);
  }
}
