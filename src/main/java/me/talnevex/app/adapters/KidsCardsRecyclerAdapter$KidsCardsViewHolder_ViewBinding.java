/*
 * Connects a kids card view holder to the views of its row layout and later releases them. The
 * constructor looks up each view under the row's root by id and stores it in the holder's matching
 * field, and unbind() clears those fields along with this object's reference to the holder. The
 * holder's constructor triggers this through ButterKnife.bind. Each id here pairs with the
 * @BindView id on the same holder field, so adding or renaming a view means changing both places.
 */
package me.talnevex.app.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.talnevex.app.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class KidsCardsRecyclerAdapter$KidsCardsViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private KidsCardsRecyclerAdapter.KidsCardsViewHolder target;

  /**
   * Runs on the UI thread because it touches views. Every lookup is required: if an id is not
   * found under source, or the view is not of the given class, Utils.findRequiredViewAsType
   * throws. The quoted field name in the third argument is what appears in that error, so a layout
   * missing any of these 24 views fails when the holder is built rather than later when the field
   * is used.
   */
  @UiThread
  public KidsCardsRecyclerAdapter$KidsCardsViewHolder_ViewBinding(
      KidsCardsRecyclerAdapter.KidsCardsViewHolder target, View source) {
    this.target = target;

    // The type check only catches a wrong class. Two image buttons with swapped ids here would
    // still bind without error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar_card, "field 'ivAvatar'", ImageView.class);
    target.tvKidName = Utils.findRequiredViewAsType(source, R.id.tvKidsNameNew, "field 'tvKidName'", TextView.class);
    target.icActivated = Utils.findRequiredViewAsType(source, R.id.iv_activated_icon, "field 'icActivated'", AppCompatImageView.class);
    target.btnProfileSwitch = Utils.findRequiredViewAsType(source, R.id.btn_activate_user, "field 'btnProfileSwitch'", AppCompatImageButton.class);
    target.btnEdtTime = Utils.findRequiredViewAsType(source, R.id.btn_edt_time, "field 'btnEdtTime'", AppCompatImageButton.class);
    target.btnEducational = Utils.findRequiredViewAsType(source, R.id.ib_educational, "field 'btnEducational'", AppCompatImageButton.class);
    target.btnFun = Utils.findRequiredViewAsType(source, R.id.ib_fun, "field 'btnFun'", AppCompatImageButton.class);
    target.btnStats = Utils.findRequiredViewAsType(source, R.id.ib_stats, "field 'btnStats'", AppCompatImageButton.class);
    target.clProfile = Utils.findRequiredViewAsType(source, R.id.cl_profile_root, "field 'clProfile'", ConstraintLayout.class);
    target.ivSpaceship = Utils.findRequiredViewAsType(source, R.id.iv_kid_bg, "field 'ivSpaceship'", AppCompatImageView.class);
    target.clShip = Utils.findRequiredViewAsType(source, R.id.cl_ship, "field 'clShip'", ConstraintLayout.class);
    target.elExpandable = Utils.findRequiredViewAsType(source, R.id.el_expandable, "field 'elExpandable'", ExpandableLayout.class);
    target.btnExpand = Utils.findRequiredViewAsType(source, R.id.btn_expand_collapse, "field 'btnExpand'", AppCompatImageButton.class);
    target.ibStatsExp = Utils.findRequiredViewAsType(source, R.id.ib_stats_exp, "field 'ibStatsExp'", AppCompatImageButton.class);
    target.ibEducExp = Utils.findRequiredViewAsType(source, R.id.ib_educational_exp, "field 'ibEducExp'", AppCompatImageButton.class);
    target.ibFunExp = Utils.findRequiredViewAsType(source, R.id.ib_fun_exp, "field 'ibFunExp'", AppCompatImageButton.class);
    target.ibActivateExp = Utils.findRequiredViewAsType(source, R.id.btn_activate_user_exp, "field 'ibActivateExp'", AppCompatImageButton.class);
    target.ibEditCoinsExp = Utils.findRequiredViewAsType(source, R.id.btn_edt_time_exp, "field 'ibEditCoinsExp'", AppCompatImageButton.class);
    target.tvStatsExp = Utils.findRequiredViewAsType(source, R.id.tv_stats_exp, "field 'tvStatsExp'", TextView.class);
    target.tvEducExp = Utils.findRequiredViewAsType(source, R.id.tv_educ_exp, "field 'tvEducExp'", TextView.class);
    target.tvFunExp = Utils.findRequiredViewAsType(source, R.id.tv_fun_exp, "field 'tvFunExp'", TextView.class);
    target.tvActivateExp = Utils.findRequiredViewAsType(source, R.id.tv_activate_exp, "field 'tvActivateExp'", TextView.class);
    target.tvEditCoinsExp = Utils.findRequiredViewAsType(source, R.id.tv_edit_coins_exp, "field 'tvEditCoinsExp'", TextView.class);
    target.clButtonsRoot = Utils.findRequiredViewAsType(source, R.id.cl_bottom_buttons_root, "field 'clButtonsRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears the target first, so a repeated call finds null and throws
    // IllegalStateException instead of clearing twice.
    KidsCardsRecyclerAdapter.KidsCardsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view so the holder no longer reaches the row's views through these fields
    // after unbinding.
    target.ivAvatar = null;
    target.tvKidName = null;
    target.icActivated = null;
    target.btnProfileSwitch = null;
    target.btnEdtTime = null;
    target.btnEducational = null;
    target.btnFun = null;
    target.btnStats = null;
    target.clProfile = null;
    target.ivSpaceship = null;
    target.clShip = null;
    target.elExpandable = null;
    target.btnExpand = null;
    target.ibStatsExp = null;
    target.ibEducExp = null;
    target.ibFunExp = null;
    target.ibActivateExp = null;
    target.ibEditCoinsExp = null;
    target.tvStatsExp = null;
    target.tvEducExp = null;
    target.tvFunExp = null;
    target.tvActivateExp = null;
    target.tvEditCoinsExp = null;
    target.clButtonsRoot = null;
  }
}
