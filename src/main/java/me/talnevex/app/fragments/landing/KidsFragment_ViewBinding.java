/*
 * Finds the fragment's four views in the inflated layout and assigns them to its fields; unbind
 * sets those fields back to null. findRequiredViewAsType fails when a view id is missing or has
 * the wrong type, and the quoted field name is used in that error. Because unbind drops its target
 * first, a second call throws IllegalStateException instead of clearing anything twice.
 */
package me.talnevex.app.fragments.landing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.talnevex.app.R;

public class KidsFragment_ViewBinding implements Unbinder {
  private KidsFragment target;

  @UiThread
  public KidsFragment_ViewBinding(KidsFragment target, View source) {
    this.target = target;

    target.mRvKidsList = Utils.findRequiredViewAsType(source, R.id.rv_kids, "field 'mRvKidsList'", RecyclerView.class);
    target.mBtnAddProfile = Utils.findRequiredViewAsType(source, R.id.btn_add_profile, "field 'mBtnAddProfile'", AppCompatImageButton.class);
    target.mIvCommas = Utils.findRequiredViewAsType(source, R.id.iv_commos, "field 'mIvCommas'", ImageView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_kids_description, "field 'mTvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KidsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvKidsList = null;
    target.mBtnAddProfile = null;
    target.mIvCommas = null;
    target.mTvDescription = null;
  }
}
