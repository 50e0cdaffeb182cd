/*
 * Binds RecommendedFragment's three view fields to views in the inflated layout and clears them
 * again. The constructor looks each id up in source, and unbind sets the same fields back to null;
 * unbind may run only once per binding.
 */
package me.talnevex.app.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.talnevex.app.R;

public class RecommendedFragment_ViewBinding implements Unbinder {
  private RecommendedFragment target;

  @UiThread
  public RecommendedFragment_ViewBinding(RecommendedFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not of the requested type, with the
    // field name in the message.
    target.mRvRecommendedApps = Utils.findRequiredViewAsType(source, R.id.rv_recommended_apps, "field 'mRvRecommendedApps'", RecyclerView.class);
    target.mListHeaderView = Utils.findRequiredView(source, R.id.ll_filters_header, "field 'mListHeaderView'");
    target.mClProgressContainer = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'mClProgressContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedFragment target = this.target;
    // A second unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecommendedApps = null;
    target.mListHeaderView = null;
    target.mClProgressContainer = null;
  }
}
