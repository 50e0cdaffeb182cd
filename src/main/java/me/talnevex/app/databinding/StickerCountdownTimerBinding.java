/*
 * Binds the sticker_countdown_timer layout to a KidViewModel and gives typed, non-null access to
 * its views. The static factories either inflate the layout or attach to a view that is already
 * inflated. The overloads without a DataBindingComponent pass DataBindingUtil's default component
 * to the overloads that take one, so every path ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.sticker_countdown_timer. setKid is left abstract: the
 * subclass stores mKid and schedules the rebind, while getKid only reads the field.
 */
package me.talnevex.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.talnevex.app.R;
import me.talnevex.app.models.KidViewModel;

public abstract class StickerCountdownTimerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clStickerRoot;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvToLock;

  /**
   * Protected so the implementing subclass can assign it inside setKid. It stays null until a kid
   * is set, so getKid returns null before then.
   */
  @Bindable
  protected KidViewModel mKid;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register
   * for change listening. The view arguments are kept in the matching final fields.
   */
  protected StickerCountdownTimerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clStickerRoot, ImageView ivAvatar,
      LinearLayout llRoot, TextView tvCounter, TextView tvSeconds, TextView tvToLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStickerRoot = clStickerRoot;
    this.ivAvatar = ivAvatar;
    this.llRoot = llRoot;
    this.tvCounter = tvCounter;
    this.tvSeconds = tvSeconds;
    this.tvToLock = tvToLock;
  }

  /**
   * Implementations must store the value in mKid and request a rebind, because getKid reads only
   * that field.
   */
  public abstract void setKid(@Nullable KidViewModel kid);

  @Nullable
  public KidViewModel getKid() {
    return mKid;
  }

  @NonNull
  public static StickerCountdownTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; callers that need a specific component use the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StickerCountdownTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The root argument follows LayoutInflater rules: with attachToRoot true the new view is added
    // to root, and with root null the layout params of the top view are not resolved against a
    // parent.
    return DataBindingUtil.<StickerCountdownTimerBinding>inflate(inflater, R.layout.sticker_countdown_timer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static StickerCountdownTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StickerCountdownTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the layout_ attributes on the top view are
    // ignored until the caller adds it to a parent.
    return DataBindingUtil.<StickerCountdownTimerBinding>inflate(inflater, R.layout.sticker_countdown_timer, null, false, bindingComponent);
  }

  public static StickerCountdownTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static StickerCountdownTimerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from sticker_countdown_timer; the cast relies on that layout mapping
    // to this binding type.
    return (StickerCountdownTimerBinding)bind(bindingComponent, view, R.layout.sticker_countdown_timer);
  }
}
