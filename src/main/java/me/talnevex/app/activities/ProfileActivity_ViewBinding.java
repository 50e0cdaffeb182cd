/*
 * Butter Knife binding for ProfileActivity. It looks up five views by id in a source view, falling
 * back to the window's decor view, and reads three tab labels from string resources. unbind clears
 * only the five view fields, and it works once.
 */
package me.talnevex.app.activities;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.talnevex.app.R;
import me.talnevex.app.widgets.NotSwipeableViewPager;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // The decor view is the source, so setContentView must run before this constructor, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name only appears in that error message.
    target.mToolbarProfile = Utils.findRequiredViewAsType(source, R.id.toolbar_profile, "field 'mToolbarProfile'", Toolbar.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mVpProfileViewPager = Utils.findRequiredViewAsType(source, R.id.vpProfileViewPager, "field 'mVpProfileViewPager'", NotSwipeableViewPager.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_profile, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.clProfileActivityLayout, "field 'mRootLayout'", CoordinatorLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Strings are read once at bind time from the source's context, so they follow the locale in
    // force at that moment.
    target.mTabStatsLabel = res.getString(R.string.profile_activity_tab_stats);
    target.mTabEducationLabel = res.getString(R.string.profile_activity_tab_education);
    target.mTabSettingsLabel = res.getString(R.string.settings);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The label strings are not cleared here; only view references are dropped.
    target.mToolbarProfile = null;
    target.mIvAvatar = null;
    target.mVpProfileViewPager = null;
    target.mAppBarLayout = null;
    target.mRootLayout = null;
  }
}
