/*
 * Fills the avatar dialog's two picker buttons, its preview and its preset list from an inflated
 * view, and resolves the dialog title string. unbind clears the view fields, and a second call
 * fails.
 */
package me.talnevex.app.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.talnevex.app.R;

public class AvatarChooseDialogFragment_ViewBinding implements Unbinder {
  private AvatarChooseDialogFragment target;

  @UiThread
  public AvatarChooseDialogFragment_ViewBinding(AvatarChooseDialogFragment target, View source) {
    this.target = target;

    // All four views are required, so a layout lacking any of these ids throws during binding.
    target.mBntGetFromCamera = Utils.findRequiredViewAsType(source, R.id.btn_photo_from_camera, "field 'mBntGetFromCamera'", TextView.class);
    target.mBntGetFromGallery = Utils.findRequiredViewAsType(source, R.id.btn_photo_from_gallley, "field 'mBntGetFromGallery'", TextView.class);
    target.mIvAvatarPreview = Utils.findRequiredViewAsType(source, R.id.iv_avatar_preview, "field 'mIvAvatarPreview'", ImageView.class);
    target.mRvPresetAvatars = Utils.findRequiredViewAsType(source, R.id.rvPresetAvatars, "field 'mRvPresetAvatars'", RecyclerView.class);
    // The title comes from the resources of the source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mDialogTitle = res.getString(R.string.choose_avatar_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarChooseDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBntGetFromCamera = null;
    target.mBntGetFromGallery = null;
    target.mIvAvatarPreview = null;
    // mDialogTitle is not reset, so the title string stays on the fragment after unbind.
    target.mRvPresetAvatars = null;
  }
}
