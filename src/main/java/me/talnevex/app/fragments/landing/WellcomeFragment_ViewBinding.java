/*
 * Binds a WellcomeFragment's description text view, which must be present under the given root,
 * and loads the welcome string from that root's resources; unbind clears the view field and works
 * only once.
 */
package me.talnevex.app.fragments.landing;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.talnevex.app.R;

public class WellcomeFragment_ViewBinding implements Unbinder {
  private WellcomeFragment target;

  @UiThread
  public WellcomeFragment_ViewBinding(WellcomeFragment target, View source) {
    this.target = target;

    target.mTvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvWelcome'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.mWelcomeText = res.getString(R.string.welcome_description);
  }

  @Override
  @CallSuper
  public void unbind() {
    WellcomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The welcome string stays set; only the view reference is dropped.
    target.mTvWelcome = null;
  }
}
