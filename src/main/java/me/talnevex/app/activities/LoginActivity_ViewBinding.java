/*
 * Connects LoginActivity's annotated fields to the layout: five views found in the view hierarchy
 * and fourteen strings read from resources. The one-argument constructor uses the window's decor
 * view as the root, so the layout must already be set. unbind nulls only the view fields, and a
 * second call throws.
 */
package me.talnevex.app.activities;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

import me.talnevex.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the activity's decor view as the search root, which is why onCreate calls
    // ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id under source and checks its type, with the quoted
    // field name used in the failure message.
    target.mPinLockView = Utils.findRequiredViewAsType(source, R.id.plPinLock, "field 'mPinLockView'", PinLockView.class);
    target.mIndicatorDots = Utils.findRequiredViewAsType(source, R.id.idIndicatorDotsPinLock, "field 'mIndicatorDots'", IndicatorDots.class);
    target.mTvEnterPinMessage = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvEnterPinMessage'", TextView.class);
    target.mTvForgotPin = Utils.findRequiredViewAsType(source, R.id.tv_forgot_pin, "field 'mTvForgotPin'", TextView.class);
    target.mTbMain = Utils.findRequiredViewAsType(source, R.id.tb_main, "field 'mTbMain'", Toolbar.class);

    // Strings are resolved through the source view's context, so they follow that context's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mEnterUnlockPinStr = res.getString(R.string.login_activity_unlock_message);
    target.mEnterOldOrNewPin = res.getString(R.string.please_enter_old_or_recovered_pin);
    target.mWrongPinStr = res.getString(R.string.wrong_pin);
    target.mEnterCurrentPin = res.getString(R.string.login_activity_enter_current_pin);
    target.mEnterNewPin = res.getString(R.string.login_activity_enter_new_pin);
    target.mRepeatNewPin = res.getString(R.string.login_activity_repeat_new_pin);
    target.mTryAgainStr = res.getString(R.string.login_activity_try_again);
    target.mNewPinSavedStr = res.getString(R.string.new_pin_saved);
    target.mOldPinRestoredStr = res.getString(R.string.old_pin_restored);
    target.mLoginMessageFirstLaunch = res.getString(R.string.login_message_first_launch);
    target.mEnterPinToChangeKidStr = res.getString(R.string.enter_pin_to_change_kid);
    target.mNewPinSentStr = res.getString(R.string.new_pin_sent);
    target.mPinSendErrorStr = res.getString(R.string.pin_send_error);
    target.mPinSendWrongEmailFormatStr = res.getString(R.string.pin_send_wrong_email_format);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind already ran, and calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the string fields keep their values.
    target.mPinLockView = null;
    target.mIndicatorDots = null;
    target.mTvEnterPinMessage = null;
    target.mTvForgotPin = null;
    target.mTbMain = null;
  }
}
