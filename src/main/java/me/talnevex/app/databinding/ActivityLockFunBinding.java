/*
 * Ties the activity_lock_fun layout to a nullable KidViewModel called kid and exposes nine
 * non-null views. They are the add-recommended button, the ConstraintLayout container, the avatar,
 * the RecyclerView of apps, a plain status-bar View and four TextViews. The inflate overloads
 * without a DataBindingComponent pass DataBindingUtil's default component on to the overloads that
 * take one. bind wraps an already inflated view. setKid is abstract and left to a subclass, and
 * getKid returns the protected field.
 */
package me.talnevex.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import me.talnevex.app.R;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.widgets.AddMoreEducationalButton;

public abstract class ActivityLockFunBinding extends ViewDataBinding {
  @NonNull
  public final AddMoreEducationalButton btnAddRecommended;

  @NonNull
  public final ConstraintLayout clLockScreen;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView rvAppOnLockScreen;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvKidName;

  @NonNull
  public final TextView tvLockMessage;

  @NonNull
  public final TextView tvRemoveLock;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the model set through setKid; it is null until that call.
   */
  @Bindable
  protected KidViewModel mKid;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable slots, and the nine
   * views arrive already resolved from the inflated tree.
   */
  protected ActivityLockFunBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AddMoreEducationalButton btnAddRecommended, ConstraintLayout clLockScreen,
      ImageView ivAvatar, RecyclerView rvAppOnLockScreen, View statusBar, TextView tvKidName,
      TextView tvLockMessage, TextView tvRemoveLock, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddRecommended = btnAddRecommended;
    this.clLockScreen = clLockScreen;
    this.ivAvatar = ivAvatar;
    this.rvAppOnLockScreen = rvAppOnLockScreen;
    this.statusBar = statusBar;
    this.tvKidName = tvKidName;
    this.tvLockMessage = tvLockMessage;
    this.tvRemoveLock = tvRemoveLock;
    this.tvTitle = tvTitle;
  }

  public abstract void setKid(@Nullable KidViewModel kid);

  @Nullable
  public KidViewModel getKid() {
    return mKid;
  }

  @NonNull
  public static ActivityLockFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLockFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent and attach flag are passed through, so with attachToRoot false the caller must
    // add the root to a container.
    return DataBindingUtil.<ActivityLockFunBinding>inflate(inflater, R.layout.activity_lock_fun, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLockFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLockFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent or attachment, so no container layout params are applied to the
    // root.
    return DataBindingUtil.<ActivityLockFunBinding>inflate(inflater, R.layout.activity_lock_fun, null, false, bindingComponent);
  }

  public static ActivityLockFunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLockFunBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an activity_lock_fun tree, because the result is cast to this
    // class.
    return (ActivityLockFunBinding)bind(bindingComponent, view, R.layout.activity_lock_fun);
  }
}
