/*
 * Wires the header row's description TextView into an InstalledHeaderHolder and clears it again.
 * The constructor looks the view up by id in the given source view. unbind drops both the field
 * and the holder reference, so a second unbind call throws.
 */
package me.talnevex.app.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.talnevex.app.R;

public class InstalledAppsAdapter$InstalledHeaderHolder_ViewBinding implements Unbinder {
  private InstalledAppsAdapter.InstalledHeaderHolder target;

  @UiThread
  public InstalledAppsAdapter$InstalledHeaderHolder_ViewBinding(
      InstalledAppsAdapter.InstalledHeaderHolder target, View source) {
    this.target = target;

    // The lookup throws an exception naming the field if tv_description is missing from the source
    // view or is not a TextView.
    target.description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstalledAppsAdapter.InstalledHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
  }
}
