/*
 * Declares the typed view holder for the sticker_start_stop_fun_new layout. It keeps one final
 * reference per view with an id, plus two bindable variables (a KidViewModel and an int of
 * minutes). Static factories inflate or bind that layout. Subclasses must implement the two
 * setters, which is where the variables reach the views; the getters here only return the stored
 * fields. The inflate overloads go through DataBindingUtil and the bind overloads through the
 * inherited static bind, and the overloads without a component argument use DataBindingUtil's
 * default component.
 */
package me.talnevex.app.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class StickerStartStopFunNewBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.support.constraint.ConstraintLayout clStartContainer;
  @NonNull
  public final android.support.constraint.ConstraintLayout clStopRoot;
  @NonNull
  public final android.support.constraint.ConstraintLayout constraintLayout;
  @NonNull
  public final android.widget.TextView edtFunMinutes;
  @NonNull
  public final android.support.constraint.Guideline guidelineBottom;
  @NonNull
  public final android.support.constraint.Guideline guidelineBottomText;
  @NonNull
  public final android.support.constraint.Guideline guidelineLeft;
  @NonNull
  public final android.support.constraint.Guideline guidelineLeftText;
  @NonNull
  public final android.support.constraint.Guideline guidelineRight;
  @NonNull
  public final android.support.constraint.Guideline guidelineRightText;
  @NonNull
  public final android.support.constraint.Guideline guidelineTop;
  @NonNull
  public final android.support.constraint.Guideline guidelineTopText;
  @NonNull
  public final android.widget.ImageView ivAvatar;
  @NonNull
  public final android.widget.ImageView ivAvatarStop;
  @NonNull
  public final android.support.v7.widget.AppCompatImageView ivCoin;
  @NonNull
  public final android.support.v7.widget.AppCompatImageView ivCoinChange;
  @NonNull
  public final android.support.v7.widget.AppCompatImageView ivCoinStop;
  @NonNull
  public final android.support.constraint.ConstraintLayout llAnimationContainer;
  @NonNull
  public final android.support.constraint.ConstraintLayout llStickerBg;
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottiEventAnimation;
  @NonNull
  public final android.widget.TextView tvEquals;
  @NonNull
  public final android.widget.TextView tvLeftFunMinutesStop;
  @NonNull
  public final android.widget.TextView tvMinutesChange;
  @NonNull
  public final android.widget.TextView tvSign;
  @Bindable
  protected me.talnevex.app.models.KidViewModel mKid;
  /**
   * Backing int for the minutes variable. It starts at 0, so a binding pass that runs before
   * setChangeMinutes passes 0 to its view.
   */
  @Bindable
  protected int mChangeMinutes;

  /**
   * Only stores what it is given, in parameter order. Several arguments share a type (five
   * ConstraintLayouts, eight Guidelines, five TextViews), so swapping two of them would compile
   * and quietly bind the wrong view.
   */
  protected StickerStartStopFunNewBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
    , android.support.constraint.ConstraintLayout clStartContainer
    , android.support.constraint.ConstraintLayout clStopRoot
    , android.support.constraint.ConstraintLayout constraintLayout
    , android.widget.TextView edtFunMinutes
    , android.support.constraint.Guideline guidelineBottom
    , android.support.constraint.Guideline guidelineBottomText
    , android.support.constraint.Guideline guidelineLeft
    , android.support.constraint.Guideline guidelineLeftText
    , android.support.constraint.Guideline guidelineRight
    , android.support.constraint.Guideline guidelineRightText
    , android.support.constraint.Guideline guidelineTop
    , android.support.constraint.Guideline guidelineTopText
    , android.widget.ImageView ivAvatar
    , android.widget.ImageView ivAvatarStop
    , android.support.v7.widget.AppCompatImageView ivCoin
    , android.support.v7.widget.AppCompatImageView ivCoinChange
    , android.support.v7.widget.AppCompatImageView ivCoinStop
    , android.support.constraint.ConstraintLayout llAnimationContainer
    , android.support.constraint.ConstraintLayout llStickerBg
    , com.airbnb.lottie.LottieAnimationView lottiEventAnimation
    , android.widget.TextView tvEquals
    , android.widget.TextView tvLeftFunMinutesStop
    , android.widget.TextView tvMinutesChange
    , android.widget.TextView tvSign
  ) {
    // The local field count sizes the base class's observation slots, which the subclass then
    // addresses by index when it registers observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.clStartContainer = clStartContainer;
    this.clStopRoot = clStopRoot;
    this.constraintLayout = constraintLayout;
    this.edtFunMinutes = edtFunMinutes;
    this.guidelineBottom = guidelineBottom;
    this.guidelineBottomText = guidelineBottomText;
    this.guidelineLeft = guidelineLeft;
    this.guidelineLeftText = guidelineLeftText;
    this.guidelineRight = guidelineRight;
    this.guidelineRightText = guidelineRightText;
    this.guidelineTop = guidelineTop;
    this.guidelineTopText = guidelineTopText;
    this.ivAvatar = ivAvatar;
    this.ivAvatarStop = ivAvatarStop;
    this.ivCoin = ivCoin;
    this.ivCoinChange = ivCoinChange;
    this.ivCoinStop = ivCoinStop;
    this.llAnimationContainer = llAnimationContainer;
    this.llStickerBg = llStickerBg;
    this.lottiEventAnimation = lottiEventAnimation;
    this.tvEquals = tvEquals;
    this.tvLeftFunMinutesStop = tvLeftFunMinutesStop;
    this.tvMinutesChange = tvMinutesChange;
    this.tvSign = tvSign;
  }
  /**
   * Implementations must store the kid and schedule a rebind; the annotation allows null.
   */
  public abstract void setKid(@Nullable me.talnevex.app.models.KidViewModel kid);
  @Nullable
  public me.talnevex.app.models.KidViewModel getKid() {
    return mKid;
  }
  /**
   * Being a primitive, this value cannot be null here, unlike the boxed value that setVariable
   * unboxes before calling it.
   */
  public abstract void setChangeMinutes(int changeMinutes);
  public int getChangeMinutes() {
    return mChangeMinutes;
  }
  @NonNull
  public static StickerStartStopFunNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static StickerStartStopFunNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The layout id is fixed, and the explicit type argument makes the result this binding type,
    // so every inflate path returns a binding for sticker_start_stop_fun_new.
    return android.databinding.DataBindingUtil.<StickerStartStopFunNewBinding>inflate(inflater, me.talnevex.app.R.layout.sticker_start_stop_fun_new, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static StickerStartStopFunNewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static StickerStartStopFunNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<StickerStartStopFunNewBinding>inflate(inflater, me.talnevex.app.R.layout.sticker_start_stop_fun_new, null, false, bindingComponent);
  }
  @NonNull
  public static StickerStartStopFunNewBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static StickerStartStopFunNewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The cast relies on the inherited bind producing the binding class registered for this layout
    // id.
    return (StickerStartStopFunNewBinding)bind(bindingComponent, view, me.talnevex.app.R.layout.sticker_start_stop_fun_new);
  }
}
