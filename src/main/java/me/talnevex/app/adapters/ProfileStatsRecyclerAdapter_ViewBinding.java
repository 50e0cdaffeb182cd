/*
 * Loads the minutes_short and seconds strings into a ProfileStatsRecyclerAdapter. The View
 * constructor simply uses the view's context, and unbind has nothing to clear because only strings
 * are held.
 */
package me.talnevex.app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import me.talnevex.app.R;

public class ProfileStatsRecyclerAdapter_ViewBinding implements Unbinder {
  @Deprecated
  @UiThread
  public ProfileStatsRecyclerAdapter_ViewBinding(ProfileStatsRecyclerAdapter target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public ProfileStatsRecyclerAdapter_ViewBinding(ProfileStatsRecyclerAdapter target,
      Context context) {
    Resources res = context.getResources();
    target.mStrMinutes = res.getString(R.string.minutes_short);
    target.mStrSeconds = res.getString(R.string.seconds);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
