/*
 * Connects the four view fields of a settings-mode KidsListViewHolder to views found by id inside
 * one row view, and clears them again on unbind. Three of the lookups also cast the view to
 * TextView, EditText or ImageView. The delete button stays a plain View. A missing id makes the
 * lookup fail while the row is being bound.
 */
package me.talnevex.app.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.talnevex.app.R;

public class SettingsKidsListRecyclerAdapter$KidsListViewHolder_ViewBinding implements Unbinder {
  private SettingsKidsListRecyclerAdapter.KidsListViewHolder target;

  @UiThread
  public SettingsKidsListRecyclerAdapter$KidsListViewHolder_ViewBinding(
      SettingsKidsListRecyclerAdapter.KidsListViewHolder target, View source) {
    this.target = target;

    target.btnGotoProfile = Utils.findRequiredViewAsType(source, R.id.btn_goto_profile, "field 'btnGotoProfile'", TextView.class);
    target.btnDelete = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsKidsListRecyclerAdapter.KidsListViewHolder target = this.target;
    // Unbinding works only once: the first call nulls target, so a second call ends up here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so even a call that fails partway still counts as
    // unbound.
    this.target = null;

    target.btnGotoProfile = null;
    target.btnDelete = null;
    target.edtName = null;
    target.ivAvatar = null;
  }
}
