/*
 * Connects EmailFragment's five view fields to views in an inflated layout and later disconnects
 * them. The constructor finds each view by id in source and checks its type. unbind clears the
 * stored target first and then sets all five fields to null, which the fragment's null checks rely
 * on.
 */
package me.talnevex.app.fragments.landing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.talnevex.app.R;

public class EmailFragment_ViewBinding implements Unbinder {
  private EmailFragment target;

  @UiThread
  public EmailFragment_ViewBinding(EmailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that message.
    target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'mEdtEmail'", AppCompatEditText.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_email_description, "field 'mTvDescription'", TextView.class);
    target.mCbStoreEmail = Utils.findRequiredViewAsType(source, R.id.cb_store_email, "field 'mCbStoreEmail'", AppCompatCheckBox.class);
    target.mCbReceiveNews = Utils.findRequiredViewAsType(source, R.id.cb_receive_news, "field 'mCbReceiveNews'", AppCompatCheckBox.class);
    target.mTvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtEmail = null;
    target.mTvDescription = null;
    target.mCbStoreEmail = null;
    target.mCbReceiveNews = null;
    target.mTvPrivacyPolicy = null;
  }
}
