/*
 * Puts the three views of an app row (icon, app name and coins label) into an InstalledItemHolder
 * by id, and nulls them again on unbind. The holder reference is cleared before the fields, so
 * unbind works once and throws on any later call.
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

public class InstalledAppsAdapter$InstalledItemHolder_ViewBinding implements Unbinder {
  private InstalledAppsAdapter.InstalledItemHolder target;

  @UiThread
  public InstalledAppsAdapter$InstalledItemHolder_ViewBinding(
      InstalledAppsAdapter.InstalledItemHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming its field if the id is absent from the source view or
    // the view found there has another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'ivIcon'", ImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstalledAppsAdapter.InstalledItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes the null check above reject a repeated unbind.
    this.target = null;

    target.ivIcon = null;
    target.tvAppName = null;
    target.tvOne = null;
  }
}
