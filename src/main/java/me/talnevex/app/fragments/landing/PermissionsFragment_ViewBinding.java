/*
 * Binds the twelve view fields of PermissionsFragment to views in the inflated layout through
 * ButterKnife and clears them again on unbind. The constructor looks up each id in the source view
 * and casts it to the field's type; findRequiredViewAsType throws IllegalStateException when an id
 * is missing or has the wrong type, and its message names the field.
 */
package me.talnevex.app.fragments.landing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.talnevex.app.R;

public class PermissionsFragment_ViewBinding implements Unbinder {
  private PermissionsFragment target;

  /**
   * Must run on the UI thread; the fragment gets here through ButterKnife.bind in onCreateView,
   * before init reads any of these fields.
   */
  @UiThread
  public PermissionsFragment_ViewBinding(PermissionsFragment target, View source) {
    this.target = target;

    target.mBtnGiveOverlay = Utils.findRequiredViewAsType(source, R.id.btn_give_overlay, "field 'mBtnGiveOverlay'", AppCompatButton.class);
    target.mBtnGiveUsage = Utils.findRequiredViewAsType(source, R.id.btn_give_usage, "field 'mBtnGiveUsage'", AppCompatButton.class);
    target.mClUsagePermission = Utils.findRequiredViewAsType(source, R.id.cl_usage_permission, "field 'mClUsagePermission'", ConstraintLayout.class);
    target.mClOverlayPermission = Utils.findRequiredViewAsType(source, R.id.cl_overlay_permission, "field 'mClOverlayPermission'", ConstraintLayout.class);
    target.mClChinesePermission = Utils.findRequiredViewAsType(source, R.id.cl_chinese_power_permission, "field 'mClChinesePermission'", ConstraintLayout.class);
    target.mBtnGiveChinese = Utils.findRequiredViewAsType(source, R.id.btn_give_chinese, "field 'mBtnGiveChinese'", AppCompatButton.class);
    target.mSvPermissions = Utils.findRequiredViewAsType(source, R.id.sv_permissions, "field 'mSvPermissions'", NestedScrollView.class);
    target.mTvUsageDescription = Utils.findRequiredViewAsType(source, R.id.tv_usage_description, "field 'mTvUsageDescription'", TextView.class);
    target.mTvOverlayDescription = Utils.findRequiredViewAsType(source, R.id.tv_overlay_description, "field 'mTvOverlayDescription'", TextView.class);
    target.mTvChineseDescription = Utils.findRequiredViewAsType(source, R.id.tv_chinese_description, "field 'mTvChineseDescription'", TextView.class);
    target.mClPermissionRoot = Utils.findRequiredViewAsType(source, R.id.cl_permissions_root, "field 'mClPermissionRoot'", ConstraintLayout.class);
    target.mCbAllowTelemetry = Utils.findRequiredViewAsType(source, R.id.cb_allow_telemetry, "field 'mCbAllowTelemetry'", AppCompatCheckBox.class);
  }

  /**
   * The target reference is cleared first, so a second call throws IllegalStateException instead
   * of clearing twice; after unbind every view field on the fragment is null, and any fragment
   * code that still reads them sees null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PermissionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnGiveOverlay = null;
    target.mBtnGiveUsage = null;
    target.mClUsagePermission = null;
    target.mClOverlayPermission = null;
    target.mClChinesePermission = null;
    target.mBtnGiveChinese = null;
    target.mSvPermissions = null;
    target.mTvUsageDescription = null;
    target.mTvOverlayDescription = null;
    target.mTvChineseDescription = null;
    target.mClPermissionRoot = null;
    target.mCbAllowTelemetry = null;
  }
}
