/*
 * Slides a given view up out of sight and back into place with property animations; a null view
 * makes both calls do nothing.
 */
package me.talnevex.app.adapters;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class ApplicationListHeaderAnimator {

  private View mGroupLayout;

  public ApplicationListHeaderAnimator(View view) {
    mGroupLayout = view;
  }

  public void hideViews() {
    if (mGroupLayout != null) {
      // Height is read at call time, so a 120 px view moves to -120.
      mGroupLayout.animate().translationY(-mGroupLayout.getHeight()).setInterpolator
          (new AccelerateInterpolator(2));
    }
  }

  public void showViews() {
    if (mGroupLayout != null) {
      mGroupLayout.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
    }
  }
}
