/*
 * Wires the ivPresetAvatar field of a PresetAvatarViewHolder to the iv_custom_avatar view as a
 * CheckableImageView when the holder is built. unbind clears both the field and the stored holder,
 * so a second unbind throws IllegalStateException.
 */
package me.talnevex.app.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.talnevex.app.R;
import me.talnevex.app.widgets.CheckableImageView;

public class PresetAvatarRecyclerAdapter$PresetAvatarViewHolder_ViewBinding implements Unbinder {
  private PresetAvatarRecyclerAdapter.PresetAvatarViewHolder target;

  @UiThread
  public PresetAvatarRecyclerAdapter$PresetAvatarViewHolder_ViewBinding(
      PresetAvatarRecyclerAdapter.PresetAvatarViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is missing or is not a
    // CheckableImageView.
    target.ivPresetAvatar = Utils.findRequiredViewAsType(source, R.id.iv_custom_avatar, "field 'ivPresetAvatar'", CheckableImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresetAvatarRecyclerAdapter.PresetAvatarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPresetAvatar = null;
  }
}
