/*
 * Connects MonthFragment's month label and day grid to R.id.tv_month and R.id.rv_month in the
 * inflated layout, and clears both fields on unbind.
 */
package me.talnevex.app.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.talnevex.app.R;

public class MonthFragment_ViewBinding implements Unbinder {
  private MonthFragment target;

  @UiThread
  public MonthFragment_ViewBinding(MonthFragment target, View source) {
    this.target = target;

    target.mTvMonthName = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonthName'", TextView.class);
    // Each lookup fails if its view is missing or of the wrong type, naming the field in the
    // message.
    target.mRvMonth = Utils.findRequiredViewAsType(source, R.id.rv_month, "field 'mRvMonth'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMonthName = null;
    target.mRvMonth = null;
  }
}
