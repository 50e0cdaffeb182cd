/*
 * Finds the fragment's five views in an inflated layout by ID and assigns them to its fields. It
 * throws if a view is missing or has the wrong type. unbind clears those fields again and can run
 * only once.
 */
package me.talnevex.app.fragments.redesign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.talnevex.app.R;
import me.talnevex.app.widgets.CheckableButtonLayout;
import me.talnevex.app.widgets.CheckableImageView;

public class EditProfileFragment_ViewBinding implements Unbinder {
  private EditProfileFragment target;

  @UiThread
  public EditProfileFragment_ViewBinding(EditProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is absent or the view is not of the given class,
    // and names the field in that error.
    target.mRvPresetAvatars = Utils.findRequiredViewAsType(source, R.id.rv_preset_avatars, "field 'mRvPresetAvatars'", RecyclerView.class);
    target.mLLSpaceships = Utils.findRequiredViewAsType(source, R.id.ll_spaceships, "field 'mLLSpaceships'", CheckableButtonLayout.class);
    target.mCivCustomAvatar = Utils.findRequiredViewAsType(source, R.id.iv_custom_avatar, "field 'mCivCustomAvatar'", CheckableImageView.class);
    target.mBtnCreateCustomAvatar = Utils.findRequiredViewAsType(source, R.id.btn_create_avatar, "field 'mBtnCreateCustomAvatar'", TextView.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later call fails rather than nulling fields again.
    this.target = null;

    target.mRvPresetAvatars = null;
    target.mLLSpaceships = null;
    target.mCivCustomAvatar = null;
    target.mBtnCreateCustomAvatar = null;
    target.mEdtName = null;
  }
}
