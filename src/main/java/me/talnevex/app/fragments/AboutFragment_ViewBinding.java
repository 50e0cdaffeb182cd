/*
 * Finds the about screen's seven clickable views inside a source view and keeps three of them as
 * the fragment's button fields. Each view's clicks are sent to the matching fragment handler
 * through a debouncing listener. Every found view is kept in its own field so that unbind can
 * remove each listener and clear the fragment's button references. Bindings can be cleared only
 * once; a second unbind throws.
 */
package me.talnevex.app.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.talnevex.app.R;

public class AboutFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses the null value to detect an earlier unbind.
   */
  private AboutFragment target;

  private View view2131296317;

  private View view2131296314;

  private View view2131296315;

  private View view2131296335;

  private View view2131296312;

  private View view2131296316;

  private View view2131296313;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description text
    // names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_donate_50, "field 'mBtnDonate50' and method 'donateFifteen'");
    // castView checks that the found view really is an AppCompatButton before it is stored on the
    // fragment.
    target.mBtnDonate50 = Utils.castView(view, R.id.btn_donate_50, "field 'mBtnDonate50'", AppCompatButton.class);
    view2131296317 = view;
    // The debouncing listener drops taps that come too fast after a handled one, so a double tap
    // does not start two donate flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.donateFifteen(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_donate_100, "field 'mBtnDonate100' and method 'donateHundred'");
    target.mBtnDonate100 = Utils.castView(view, R.id.btn_donate_100, "field 'mBtnDonate100'", AppCompatButton.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.donateHundred(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_donate_350, "field 'mBtnDonate350' and method 'donateThousand'");
    target.mBtnDonate350 = Utils.castView(view, R.id.btn_donate_350, "field 'mBtnDonate350'", AppCompatButton.class);
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.donateThousand(p0);
      }
    });
    // The share button and the remaining donate buttons are only wired for clicks and get no
    // fragment field.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'share'");
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_donate_1, "method 'donateOne'");
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.donateOne(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_donate_5, "method 'donateFive'");
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.donateFive(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_donate_10, "method 'donateTen'");
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.donateTen(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's button fields so that it holds no views after unbinding.
    target.mBtnDonate50 = null;
    target.mBtnDonate100 = null;
    target.mBtnDonate350 = null;

    // Each listener is removed before its view is dropped, so the views stop holding references to
    // the fragment.
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
  }
}
