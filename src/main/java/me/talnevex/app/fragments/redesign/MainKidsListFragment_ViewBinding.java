package me.talnevex.app.fragments.redesign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.talnevex.app.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Binds the fragment's six view fields to views in the inflated layout, and unbind clears them.
 * ButterKnife.bind creates this, and the fragment keeps it as its Unbinder.
 */
public class MainKidsListFragment_ViewBinding implements Unbinder {
  private MainKidsListFragment target;

  @UiThread
  public MainKidsListFragment_ViewBinding(MainKidsListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field name appears in that error.
    target.rvKidsCardsList = Utils.findRequiredViewAsType(source, R.id.rv_main_kids_list, "field 'rvKidsCardsList'", RecyclerView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rate_bar, "field 'mRatingBar'", AppCompatRatingBar.class);
    target.mTvNoThanks = Utils.findRequiredViewAsType(source, R.id.tv_no_thanks, "field 'mTvNoThanks'", TextView.class);
    target.mTvLater = Utils.findRequiredViewAsType(source, R.id.tv_later, "field 'mTvLater'", TextView.class);
    target.mClRateUs = Utils.findRequiredViewAsType(source, R.id.cl_rate_us, "field 'mClRateUs'", ConstraintLayout.class);
    target.mElRateContainer = Utils.findRequiredViewAsType(source, R.id.el_rate_container, "field 'mElRateContainer'", ExpandableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainKidsListFragment target = this.target;
    // A second unbind throws, which is why the fragment sets its Unbinder to null after using it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which its delayed callbacks check for.
    target.rvKidsCardsList = null;
    target.mRatingBar = null;
    target.mTvNoThanks = null;
    target.mTvLater = null;
    target.mClRateUs = null;
    target.mElRateContainer = null;
  }
}
