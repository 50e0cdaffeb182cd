/*
 * Connects the settings fragment to its layout. The constructor looks up each required view by id
 * in the given root, casts it and stores it in the fragment. It also hooks a debounced click on
 * the dummy email view to shakeCheckBox and reads the dialog title string. unbind clears the same
 * view fields, detaches that one listener, and may run only once per binding.
 */
package me.talnevex.app.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.talnevex.app.R;

/**
 * The fragment must stay on the UI thread for the whole bind-to-unbind span, since both the
 * constructor and the listener touch views.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Keeps the dummy email view apart from the fragment's field, so unbind can still detach its
   * click listener after that field is nulled.
   */
  private View view2131296425;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // text names the field in that error.
    target.mRvKidsList = Utils.findRequiredViewAsType(source, R.id.rv_kids_list, "field 'mRvKidsList'", RecyclerView.class);
    target.mBtnAddProfile = Utils.findRequiredViewAsType(source, R.id.btn_add_profile, "field 'mBtnAddProfile'", AppCompatButton.class);
    target.mBtnChangePin = Utils.findRequiredViewAsType(source, R.id.btn_change_pin, "field 'mBtnChangePin'", AppCompatButton.class);
    target.mCbLockFun = Utils.findRequiredViewAsType(source, R.id.cb_block_fun, "field 'mCbLockFun'", AppCompatCheckBox.class);
    target.mCbAutoStart = Utils.findRequiredViewAsType(source, R.id.cb_autostart, "field 'mCbAutoStart'", AppCompatCheckBox.class);
    target.mCbAutoFun = Utils.findRequiredViewAsType(source, R.id.cb_auto_add_to_fun, "field 'mCbAutoFun'", AppCompatCheckBox.class);
    target.mCbBlockRemove = Utils.findRequiredViewAsType(source, R.id.cb_block_remove, "field 'mCbBlockRemove'", AppCompatCheckBox.class);
    target.mCbAchievementsNotifications = Utils.findRequiredViewAsType(source, R.id.cb_achievements_notifications, "field 'mCbAchievementsNotifications'", AppCompatCheckBox.class);
    target.mCbShowStickers = Utils.findRequiredViewAsType(source, R.id.cb_show_stickers, "field 'mCbShowStickers'", AppCompatCheckBox.class);
    target.mCbTrackInactivity = Utils.findRequiredViewAsType(source, R.id.cb_track_inactivity, "field 'mCbTrackInactivity'", AppCompatCheckBox.class);
    target.mCbAllowTelemetry = Utils.findRequiredViewAsType(source, R.id.cb_allow_telemetry, "field 'mCbAllowTelemetry'", AppCompatCheckBox.class);
    target.mCbStoreEmail = Utils.findRequiredViewAsType(source, R.id.cb_store_email, "field 'mCbStoreEmail'", AppCompatCheckBox.class);
    target.mCbReceiveNews = Utils.findRequiredViewAsType(source, R.id.cb_receive_news, "field 'mCbReceiveNews'", AppCompatCheckBox.class);
    target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'mEdtEmail'", EditText.class);
    // Both a field and a click handler are named, since this one view is stored and also gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.dummy_email, "field 'mDummyEmail' and method 'shakeCheckBox'");
    target.mDummyEmail = view;
    view2131296425 = view;
    // The debounced listener drops rapid repeat clicks, so a double tap calls shakeCheckBox once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shakeCheckBox();
      }
    });
    target.mScrollSettings = Utils.findRequiredViewAsType(source, R.id.scroll_settings, "field 'mScrollSettings'", NestedScrollView.class);
    // The title is read through the source view's context, so it follows that context's resources
    // and configuration at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mDialogTitle = res.getString(R.string.first_setup);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind throws instead of silently passing, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped first, so the instance no longer points at the
    // fragment once unbind returns.
    this.target = null;

    // Only view fields are cleared; mDialogTitle is a plain string and keeps its value.
    target.mRvKidsList = null;
    target.mBtnAddProfile = null;
    target.mBtnChangePin = null;
    target.mCbLockFun = null;
    target.mCbAutoStart = null;
    target.mCbAutoFun = null;
    target.mCbBlockRemove = null;
    target.mCbAchievementsNotifications = null;
    target.mCbShowStickers = null;
    target.mCbTrackInactivity = null;
    target.mCbAllowTelemetry = null;
    target.mCbStoreEmail = null;
    target.mCbReceiveNews = null;
    target.mEdtEmail = null;
    target.mDummyEmail = null;
    target.mScrollSettings = null;

    // Uses the kept reference because target.mDummyEmail was set to null above; this removes the
    // listener that captured the fragment.
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}
