/*
 * Binds the fragment's three view fields to views found by id in the inflated dialog layout, and
 * clears them again on unbind. findRequiredViewAsType fails at once if an id is missing or the
 * view has the wrong type.
 */
package me.talnevex.app.fragments.redesign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.talnevex.app.R;

public class EditCoinsFragment_ViewBinding implements Unbinder {
  private EditCoinsFragment target;

  @UiThread
  public EditCoinsFragment_ViewBinding(EditCoinsFragment target, View source) {
    this.target = target;

    target.mEdtCoins = Utils.findRequiredViewAsType(source, R.id.edt_coins, "field 'mEdtCoins'", EditText.class);
    target.mBtnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add_coins, "field 'mBtnAdd'", AppCompatImageButton.class);
    target.mBtnSubtract = Utils.findRequiredViewAsType(source, R.id.btn_subs_coins, "field 'mBtnSubtract'", AppCompatImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCoinsFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields keeps the fragment from holding references to the dialog's views after
    // unbinding.
    target.mEdtCoins = null;
    target.mBtnAdd = null;
    target.mBtnSubtract = null;
  }
}
