/*
 * Binds PinFragment's views and strings from an inflated layout. The constructor looks up four
 * views by id, and ButterKnife throws if a view is missing or has the wrong type. It also reads
 * three strings from the layout's resources. unbind clears the four view fields but leaves the
 * strings in place.
 */
package me.talnevex.app.fragments.landing;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

import me.talnevex.app.R;

public class PinFragment_ViewBinding implements Unbinder {
  private PinFragment target;

  @UiThread
  public PinFragment_ViewBinding(PinFragment target, View source) {
    this.target = target;

    target.mPinLockView = Utils.findRequiredViewAsType(source, R.id.plPinLock, "field 'mPinLockView'", PinLockView.class);
    target.mIndicatorDots = Utils.findRequiredViewAsType(source, R.id.idIndicatorDotsPinLock, "field 'mIndicatorDots'", IndicatorDots.class);
    target.mTvSetPin = Utils.findRequiredViewAsType(source, R.id.tv_set_pin, "field 'mTvSetPin'", TextView.class);
    target.mClDescription = Utils.findRequiredViewAsType(source, R.id.cl_description_container, "field 'mClDescription'", ConstraintLayout.class);
    // The strings come from the resources of the source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mSetYourPinStr = res.getString(R.string.set_your_parental_pin);
    target.mOneMoreTimeStr = res.getString(R.string.do_it_one_more_time);
    target.mTryAgainStr = res.getString(R.string.login_activity_try_again);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the null check above and throws, rather
    // than running twice.
    this.target = null;

    target.mPinLockView = null;
    target.mIndicatorDots = null;
    target.mTvSetPin = null;
    target.mClDescription = null;
  }
}
