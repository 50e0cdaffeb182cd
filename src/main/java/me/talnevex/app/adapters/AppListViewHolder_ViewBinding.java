/*
 * Binds the AppListViewHolder view fields to the row's views by id, and clears them on unbind.
 */
package me.talnevex.app.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.talnevex.app.R;
import me.talnevex.app.widgets.CheckableButtonLayout;

public class AppListViewHolder_ViewBinding implements Unbinder {
  private AppListViewHolder target;

  @UiThread
  public AppListViewHolder_ViewBinding(AppListViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, and the error message names the quoted field.
    target.appIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'appIcon'", ImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'appName'", TextView.class);
    target.appGroupLabel = Utils.findRequiredViewAsType(source, R.id.tv_app_category, "field 'appGroupLabel'", TextView.class);
    target.cblCategoriesContainer = Utils.findRequiredViewAsType(source, R.id.cbl_group_buttons_container, "field 'cblCategoriesContainer'", CheckableButtonLayout.class);
    target.tvOverlayWarning = Utils.findRequiredViewAsType(source, R.id.tv_overlay_warning, "field 'tvOverlayWarning'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppListViewHolder target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the row's views be released once the holder is unbound.
    target.appIcon = null;
    target.appName = null;
    target.appGroupLabel = null;
    target.cblCategoriesContainer = null;
    target.tvOverlayWarning = null;
    target.llRoot = null;
  }
}
