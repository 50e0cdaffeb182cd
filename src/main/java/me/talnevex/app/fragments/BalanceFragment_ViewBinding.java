/*
 * Fills the balance fragment's slider, value label and spacer from an inflated view. unbind clears
 * those fields once, and a second call fails.
 */
package me.talnevex.app.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.talnevex.app.R;

public class BalanceFragment_ViewBinding implements Unbinder {
  private BalanceFragment target;

  @UiThread
  public BalanceFragment_ViewBinding(BalanceFragment target, View source) {
    this.target = target;

    // All three views are required, so both layout variants must contain these ids or binding
    // throws.
    target.mSkBalance = Utils.findRequiredViewAsType(source, R.id.sb_balance, "field 'mSkBalance'", SeekBar.class);
    target.mTvBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_balance_value, "field 'mTvBalanceValue'", TextView.class);
    target.mBlankSpace = Utils.findRequiredView(source, R.id.blank_space, "field 'mBlankSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSkBalance = null;
    target.mTvBalanceValue = null;
    target.mBlankSpace = null;
  }
}
