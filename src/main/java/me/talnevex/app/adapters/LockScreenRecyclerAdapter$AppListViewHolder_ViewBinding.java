/*
 * Connects the view holder's icon and name fields to the views with matching ids inside a row, and
 * clears them on unbind. The constructor looks each view up and checks its type, so a row layout
 * without either id fails at once rather than later. Unbind works once: it drops the target
 * reference first, so a second call finds null and throws.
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

public class LockScreenRecyclerAdapter$AppListViewHolder_ViewBinding implements Unbinder {
  private LockScreenRecyclerAdapter.AppListViewHolder target;

  @UiThread
  public LockScreenRecyclerAdapter$AppListViewHolder_ViewBinding(
      LockScreenRecyclerAdapter.AppListViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockScreenRecyclerAdapter.AppListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later unbind call is rejected by the
    // check above.
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
  }
}
