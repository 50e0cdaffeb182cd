/*
 * Copies views from an inflated layout into a fragment's fields, and clears those fields again on
 * unbind. The constructor looks up each view by id under the given source view. unbind nulls the
 * same five fields and may be called only once per binding.
 */
package me.talnevex.app.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.talnevex.app.R;
import me.talnevex.app.widgets.SearchFieldView;

public class ApplicationsFragment_ViewBinding implements Unbinder {
  private ApplicationsFragment target;

  @UiThread
  public ApplicationsFragment_ViewBinding(ApplicationsFragment target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has another type, so the layout must
    // contain the app list, the filter block and the search field.
    target.mRvAppList = Utils.findRequiredViewAsType(source, R.id.rv_app_list, "field 'mRvAppList'", RecyclerView.class);
    target.mListHeaderView = Utils.findRequiredView(source, R.id.ll_filters_block, "field 'mListHeaderView'");
    target.mSearchFiled = Utils.findRequiredViewAsType(source, R.id.sf_search, "field 'mSearchFiled'", SearchFieldView.class);
    // Optional lookups leave the field null when the layout lacks the id, so any code using the
    // description container or the swipe-refresh layout has to check for null.
    target.mClDescriptionContainer = Utils.findOptionalViewAsType(source, R.id.cl_description_container, "field 'mClDescriptionContainer'", ConstraintLayout.class);
    target.mSwipeRefresh = Utils.findOptionalViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationsFragment target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAppList = null;
    target.mListHeaderView = null;
    target.mSearchFiled = null;
    target.mClDescriptionContainer = null;
    target.mSwipeRefresh = null;
  }
}
