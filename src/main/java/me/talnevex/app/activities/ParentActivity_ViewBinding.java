/*
 * Binds ParentActivity's tab layout, pager and toolbar from a view tree and loads its four
 * tab-title strings from resources. The one-argument constructor uses the window's decor view as
 * the root. unbind clears only the three view fields and leaves the strings set.
 */
package me.talnevex.app.activities;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.talnevex.app.R;
import me.talnevex.app.widgets.NotSwipeableViewPager;

public class ParentActivity_ViewBinding implements Unbinder {
  private ParentActivity target;

  @UiThread
  public ParentActivity_ViewBinding(ParentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentActivity_ViewBinding(ParentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.mParentTabLayout = Utils.findRequiredViewAsType(source, R.id.parent_tab_layout, "field 'mParentTabLayout'", TabLayout.class);
    target.mParentViewPager = Utils.findRequiredViewAsType(source, R.id.parent_view_pager, "field 'mParentViewPager'", NotSwipeableViewPager.class);
    target.mToolbarParent = Utils.findRequiredViewAsType(source, R.id.toolbar_parent, "field 'mToolbarParent'", Toolbar.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mAppsStr = res.getString(R.string.apps);
    target.mSettingsStr = res.getString(R.string.settings);
    target.mBalanceStr = res.getString(R.string.balance);
    target.mAboutStr = res.getString(R.string.about);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentTabLayout = null;
    target.mParentViewPager = null;
    target.mToolbarParent = null;
  }
}
