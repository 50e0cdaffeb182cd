/*
 * Wires the icon, name and fun-time views of a StatsViewHolder by id, checking each view's type.
 * unbind nulls all three fields and the stored holder; a second call throws IllegalStateException
 * because the holder is already gone.
 */
package me.talnevex.app.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.talnevex.app.R;

public class ProfileStatsRecyclerAdapter$StatsViewHolder_ViewBinding implements Unbinder {
  private ProfileStatsRecyclerAdapter.StatsViewHolder target;

  @UiThread
  public ProfileStatsRecyclerAdapter$StatsViewHolder_ViewBinding(
      ProfileStatsRecyclerAdapter.StatsViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its view is missing or has the wrong
    // type.
    target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.ivStatsAppIcon, "field 'ivAppIcon'", ImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tvStatsAppName, "field 'tvAppName'", TextView.class);
    target.tvFunTime = Utils.findRequiredViewAsType(source, R.id.tvStatsFunTime, "field 'tvFunTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileStatsRecyclerAdapter.StatsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppIcon = null;
    target.tvAppName = null;
    target.tvFunTime = null;
  }
}
