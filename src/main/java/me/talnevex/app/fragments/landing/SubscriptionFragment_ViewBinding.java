/*
 * Connects a SubscriptionFragment's view fields to views found under a given root and loads three
 * strings into it, then clears the view fields again on unbind. The constructor looks each view up
 * by id; most lookups are required, while the do-it-later label, promo submit button and scroll
 * root are optional. A binding holds its fragment only until unbind, which works once and throws
 * on a second call.
 */
package me.talnevex.app.fragments.landing;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.talnevex.app.R;

public class SubscriptionFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how unbind tells that it already
   * ran.
   */
  private SubscriptionFragment target;

  @UiThread
  public SubscriptionFragment_ViewBinding(SubscriptionFragment target, View source) {
    this.target = target;

    // An optional lookup leaves the field null when the layout has no view with this id, so code
    // using mBtnDoItLater, mPromoSubmit or mNsvSubsRoot must check for null.
    target.mBtnDoItLater = Utils.findOptionalViewAsType(source, R.id.btn_do_it_later, "field 'mBtnDoItLater'", TextView.class);
    // A required lookup throws when the id is missing or the view is not of the given class; the
    // quoted field name is used only in that error message.
    target.mTvOneNewPriceCount = Utils.findRequiredViewAsType(source, R.id.tv_one_new_price_count, "field 'mTvOneNewPriceCount'", TextView.class);
    target.mTvThreeNewPriceCount = Utils.findRequiredViewAsType(source, R.id.tv_three_new_price_count, "field 'mTvThreeNewPriceCount'", TextView.class);
    target.mTvTwelveNewPriceCount = Utils.findRequiredViewAsType(source, R.id.tv_twelve_new_price_count, "field 'mTvTwelveNewPriceCount'", TextView.class);
    target.mTvOneBuyFor = Utils.findRequiredViewAsType(source, R.id.tv_one_buy_for, "field 'mTvOneBuyFor'", TextView.class);
    target.mTvThreeBuyFor = Utils.findRequiredViewAsType(source, R.id.tv_three_buy_for, "field 'mTvThreeBuyFor'", TextView.class);
    target.mTvTwelveBuyFor = Utils.findRequiredViewAsType(source, R.id.tv_twelve_buy_for, "field 'mTvTwelveBuyFor'", TextView.class);
    target.mBtnSubsOne = Utils.findRequiredViewAsType(source, R.id.order_bronze, "field 'mBtnSubsOne'", AppCompatButton.class);
    target.mBtnSubsThree = Utils.findRequiredViewAsType(source, R.id.order_silver, "field 'mBtnSubsThree'", AppCompatButton.class);
    target.mBtnSubsTwelve = Utils.findRequiredViewAsType(source, R.id.order_gold, "field 'mBtnSubsTwelve'", AppCompatButton.class);
    target.mTvOneMonthSubs = Utils.findRequiredViewAsType(source, R.id.tv_one_month_sub, "field 'mTvOneMonthSubs'", TextView.class);
    target.mTvThreeMonthSubs = Utils.findRequiredViewAsType(source, R.id.tv_three_month_sub, "field 'mTvThreeMonthSubs'", TextView.class);
    target.mTvTwelveMonthSubs = Utils.findRequiredViewAsType(source, R.id.tv_twelve_month_sub, "field 'mTvTwelveMonthSubs'", TextView.class);
    target.mTvOneOldCount = Utils.findRequiredViewAsType(source, R.id.tv_old_one, "field 'mTvOneOldCount'", TextView.class);
    target.mTvThreeOldCount = Utils.findRequiredViewAsType(source, R.id.tv_old_three, "field 'mTvThreeOldCount'", TextView.class);
    target.mTvTwelveOldCount = Utils.findRequiredViewAsType(source, R.id.tv_old_twelve, "field 'mTvTwelveOldCount'", TextView.class);
    target.mTvSubsDetails = Utils.findRequiredViewAsType(source, R.id.tv_buy_description, "field 'mTvSubsDetails'", TextView.class);
    target.mPromoEdit = Utils.findRequiredViewAsType(source, R.id.promo_edit, "field 'mPromoEdit'", TextView.class);
    target.mPromoSubmit = Utils.findOptionalViewAsType(source, R.id.promo_submit, "field 'mPromoSubmit'", Button.class);
    target.mNsvSubsRoot = Utils.findOptionalViewAsType(source, R.id.nsv_subs_root, "field 'mNsvSubsRoot'", NestedScrollView.class);

    // The strings come from the resources of the root view's context, so they follow that
    // context's configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mMonthStr = res.getString(R.string.month);
    target.mBuyForStr = res.getString(R.string.buy_for);
    target.mDoItLaterStr = res.getString(R.string.do_it_later);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionFragment target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of a fragment that may
    // have been bound again since.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the guard above.
    this.target = null;

    // Only view fields are cleared; the three strings stay set on the fragment.
    target.mBtnDoItLater = null;
    target.mTvOneNewPriceCount = null;
    target.mTvThreeNewPriceCount = null;
    target.mTvTwelveNewPriceCount = null;
    target.mTvOneBuyFor = null;
    target.mTvThreeBuyFor = null;
    target.mTvTwelveBuyFor = null;
    target.mBtnSubsOne = null;
    target.mBtnSubsThree = null;
    target.mBtnSubsTwelve = null;
    target.mTvOneMonthSubs = null;
    target.mTvThreeMonthSubs = null;
    target.mTvTwelveMonthSubs = null;
    target.mTvOneOldCount = null;
    target.mTvThreeOldCount = null;
    target.mTvTwelveOldCount = null;
    target.mTvSubsDetails = null;
    target.mPromoEdit = null;
    target.mPromoSubmit = null;
    target.mNsvSubsRoot = null;
  }
}
