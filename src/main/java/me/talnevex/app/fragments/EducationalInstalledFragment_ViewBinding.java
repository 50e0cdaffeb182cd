/*
 * Connects EducationalInstalledFragment's mRvAppList to the R.id.rv_installed_apps view in the
 * inflated layout, and clears it again on unbind.
 */
package me.talnevex.app.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.talnevex.app.R;

public class EducationalInstalledFragment_ViewBinding implements Unbinder {
  private EducationalInstalledFragment target;

  @UiThread
  public EducationalInstalledFragment_ViewBinding(EducationalInstalledFragment target,
      View source) {
    this.target = target;

    // The lookup fails if the view is missing or is not a RecyclerView, naming the field in the
    // message.
    target.mRvAppList = Utils.findRequiredViewAsType(source, R.id.rv_installed_apps, "field 'mRvAppList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationalInstalledFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAppList = null;
  }
}
