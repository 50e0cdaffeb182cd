/*
 * Connects the fragment's view fields to views found in an inflated layout with Butter Knife and
 * clears them again. The constructor looks up every field by its view id. unbind nulls the same
 * fields and allows only one call per binding.
 */
package me.talnevex.app.fragments.landing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.talnevex.app.R;
import me.talnevex.app.widgets.SearchFieldView;

public class ApplicationsLandingFragment_ViewBinding implements Unbinder {
  private ApplicationsLandingFragment target;

  @UiThread
  public ApplicationsLandingFragment_ViewBinding(ApplicationsLandingFragment target, View source) {
    this.target = target;

    // Required lookups fail when a view is missing or of another type, so each layout used by the
    // fragment must contain these ids.
    target.mRvAppList = Utils.findRequiredViewAsType(source, R.id.rv_app_list, "field 'mRvAppList'", RecyclerView.class);
    target.mListHeaderView = Utils.findRequiredView(source, R.id.ll_filters_block, "field 'mListHeaderView'");
    target.mSearchFiled = Utils.findRequiredViewAsType(source, R.id.sf_search, "field 'mSearchFiled'", SearchFieldView.class);
    // The description container and refresh view are optional and become null when absent, which
    // matches the null checks in the fragment.
    target.mClDescriptionContainer = Utils.findOptionalViewAsType(source, R.id.cl_description_container, "field 'mClDescriptionContainer'", ConstraintLayout.class);
    target.mSwipeRefresh = Utils.findOptionalViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mFlListContainer = Utils.findRequiredViewAsType(source, R.id.fl_list_container, "field 'mFlListContainer'", FrameLayout.class);
    target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPbProgress'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mBtnUpdateList = Utils.findRequiredViewAsType(source, R.id.btn_update_list, "field 'mBtnUpdateList'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationsLandingFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the fragment must not touch its views after unbinding.
    target.mRvAppList = null;
    target.mListHeaderView = null;
    target.mSearchFiled = null;
    target.mClDescriptionContainer = null;
    target.mSwipeRefresh = null;
    target.mFlListContainer = null;
    target.mPbProgress = null;
    target.mTvProgress = null;
    target.mBtnUpdateList = null;
  }
}
