/*
 * Binds the sticker_start_stop_educ_new layout and exposes its views as non-null final fields,
 * along with two bindable variables: an int of changed minutes and a KidViewModel. The static
 * inflate and bind factories go through DataBindingUtil with R.layout.sticker_start_stop_educ_new;
 * the shorter overloads supply the default DataBindingComponent. Both setters are abstract: the
 * implementing subclass stores the values and schedules rebinds, while the getters only return the
 * protected fields.
 */
package me.talnevex.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import me.talnevex.app.R;
import me.talnevex.app.models.KidViewModel;

public abstract class StickerStartStopEducNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clStartContainer;

  @NonNull
  public final ConstraintLayout clStopRoot;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as a plain TextView. The implementing subclass writes the kid's fun-minute count into
   * it, the same value it writes to tvLeftFunMinutesStop.
   */
  @NonNull
  public final TextView edtFunMinutes;

  /**
   * The eight Guideline fields serve only for layout positioning; the subclass binds no values to
   * them.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineBottomText;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineLeftText;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineRightText;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineTopText;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarStop;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivCoinChange;

  @NonNull
  public final AppCompatImageView ivCoinStop;

  @NonNull
  public final ConstraintLayout llAnimationContainer;

  @NonNull
  public final ConstraintLayout llStickerBg;

  /**
   * The subclass binds no value to this animation view, so any playback has to be driven by the
   * caller.
   */
  @NonNull
  public final LottieAnimationView lottiEventAnimation;

  @NonNull
  public final TextView tvEquals;

  @NonNull
  public final TextView tvLeftFunMinutesStop;

  @NonNull
  public final TextView tvMinutesChange;

  @NonNull
  public final TextView tvSign;

  /**
   * A primitive int, so it is 0 until setChangeMinutes runs. The subclass shows it in
   * tvMinutesChange.
   */
  @Bindable
  protected int mChangeMinutes;

  /**
   * Null until setKid runs. The subclass reads the fun-minute counter and the avatar object from
   * it.
   */
  @Bindable
  protected KidViewModel mKid;

  /**
   * The parameters must stay in this order because the subclass passes views by position. Swapping
   * two parameters of the same type, such as two Guidelines, would still compile but bind the
   * wrong view.
   */
  protected StickerStartStopEducNewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clStartContainer, ConstraintLayout clStopRoot,
      ConstraintLayout constraintLayout, TextView edtFunMinutes, Guideline guidelineBottom,
      Guideline guidelineBottomText, Guideline guidelineLeft, Guideline guidelineLeftText,
      Guideline guidelineRight, Guideline guidelineRightText, Guideline guidelineTop,
      Guideline guidelineTopText, ImageView ivAvatar, ImageView ivAvatarStop,
      AppCompatImageView ivCoin, AppCompatImageView ivCoinChange, AppCompatImageView ivCoinStop,
      ConstraintLayout llAnimationContainer, ConstraintLayout llStickerBg,
      LottieAnimationView lottiEventAnimation, TextView tvEquals, TextView tvLeftFunMinutesStop,
      TextView tvMinutesChange, TextView tvSign) {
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
   * The implementation stores the value in mChangeMinutes and requests a rebind, so
   * getChangeMinutes reflects the last call.
   */
  public abstract void setChangeMinutes(int changeMinutes);

  public int getChangeMinutes() {
    return mChangeMinutes;
  }

  /**
   * The implementation must store the value in mKid, since getKid reads only that field.
   */
  public abstract void setKid(@Nullable KidViewModel kid);

  @Nullable
  public KidViewModel getKid() {
    return mKid;
  }

  @NonNull
  public static StickerStartStopEducNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; callers needing a specific one use the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StickerStartStopEducNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // As with LayoutInflater, a true attachToRoot adds the new view to root, and a null root
    // leaves the top view's layout_ attributes unresolved.
    return DataBindingUtil.<StickerStartStopEducNewBinding>inflate(inflater, R.layout.sticker_start_stop_educ_new, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static StickerStartStopEducNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StickerStartStopEducNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached with no parent, so the caller must add the returned root view to a
    // container itself.
    return DataBindingUtil.<StickerStartStopEducNewBinding>inflate(inflater, R.layout.sticker_start_stop_educ_new, null, false, bindingComponent);
  }

  public static StickerStartStopEducNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static StickerStartStopEducNewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from sticker_start_stop_educ_new; the cast relies on that layout
    // mapping to this binding type.
    return (StickerStartStopEducNewBinding)bind(bindingComponent, view, R.layout.sticker_start_stop_educ_new);
  }
}
