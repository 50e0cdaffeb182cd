/*
 * Binds BlockScreenView's annotated fields: the constructor finds each view by id under a source
 * view and loads seven strings from resources, and unbind() clears the view references once.
 * ButterKnife.bind(this) in BlockScreenView reaches this class with the view itself as source.
 */
package me.talnevex.app.locker;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

import me.talnevex.app.R;

public class BlockScreenView_ViewBinding implements Unbinder {
  private BlockScreenView target;

  @UiThread
  public BlockScreenView_ViewBinding(BlockScreenView target) {
    // Uses the target as its own source, so ids are searched among the target's descendants.
    this(target, target);
  }

  @UiThread
  public BlockScreenView_ViewBinding(BlockScreenView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, naming the field in
    // the message.
    target.mPinLockView = Utils.findRequiredViewAsType(source, R.id.plPinLock, "field 'mPinLockView'", PinLockView.class);
    target.mIndicatorDots = Utils.findRequiredViewAsType(source, R.id.idIndicatorDotsPinLock, "field 'mIndicatorDots'", IndicatorDots.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mTvForgotPin = Utils.findRequiredViewAsType(source, R.id.tv_forgot_pin, "field 'mTvForgotPin'", TextView.class);
    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvAppLabel = Utils.findRequiredViewAsType(source, R.id.tv_app_label, "field 'mTvAppLabel'", TextView.class);

    // Strings are resolved once here from the source's context resources.
    Resources res = source.getContext().getResources();
    target.mBlockMessageStr = res.getString(R.string.block_activity_message);
    target.mWrongPinStr = res.getString(R.string.wrong_pin);
    target.mNewPinSavedStr = res.getString(R.string.new_pin_saved);
    target.mOldPinRestoredStr = res.getString(R.string.old_pin_restored);
    target.mNewPinSentStr = res.getString(R.string.new_pin_sent);
    target.mPinSendErrorStr = res.getString(R.string.pin_send_error);
    target.mPinSendWrongEmailFormatStr = res.getString(R.string.pin_send_wrong_email_format);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockScreenView target = this.target;
    // A second unbind() throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; the string fields keep their values.
    target.mPinLockView = null;
    target.mIndicatorDots = null;
    target.mTvTitle = null;
    target.mTvDescription = null;
    target.mTvForgotPin = null;
    target.mIvAppIcon = null;
    target.mTvAppLabel = null;
  }
}
