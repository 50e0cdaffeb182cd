/*
 * Binds TrackingSwitchActivity's view fields to the views in its layout by id, and clears them
 * again on unbind.
 */
package me.talnevex.app.activities.redesign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.warkiz.widget.IndicatorSeekBar;

import me.talnevex.app.R;

public class TrackingSwitchActivity_ViewBinding implements Unbinder {
  private TrackingSwitchActivity target;

  @UiThread
  public TrackingSwitchActivity_ViewBinding(TrackingSwitchActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's window can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrackingSwitchActivity_ViewBinding(TrackingSwitchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type, and the
    // quoted field name is used in that error message.
    target.mClBody = Utils.findRequiredViewAsType(source, R.id.cl_body_root, "field 'mClBody'", ConstraintLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_main, "field 'mToolbar'", Toolbar.class);
    target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
    target.mBtnTrackingSwitch = Utils.findRequiredViewAsType(source, R.id.ib_tracking_switch, "field 'mBtnTrackingSwitch'", AppCompatImageButton.class);
    target.mTvTrackingStatus = Utils.findRequiredViewAsType(source, R.id.tv_tracking_status, "field 'mTvTrackingStatus'", TextView.class);
    target.mSbTimer = Utils.findRequiredViewAsType(source, R.id.sb_timer, "field 'mSbTimer'", IndicatorSeekBar.class);
    target.mIvAlarmClock = Utils.findRequiredViewAsType(source, R.id.iv_alarm_clock, "field 'mIvAlarmClock'", AppCompatImageView.class);
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackingSwitchActivity target = this.target;
    // unbind works only once, and a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views after unbinding.
    target.mClBody = null;
    target.mToolbar = null;
    target.mClRoot = null;
    target.mBtnTrackingSwitch = null;
    target.mTvTrackingStatus = null;
    target.mSbTimer = null;
    target.mIvAlarmClock = null;
    target.mTvTimer = null;
  }
}
