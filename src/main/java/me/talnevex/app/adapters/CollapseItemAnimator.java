package me.talnevex.app.adapters;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import me.talnevex.app.R;

public class CollapseItemAnimator extends DefaultItemAnimator {

  /**
   * fillAfter keeps the collapsed end state on the view once the animation ends. Its length comes
   * from getChangeDuration(), so the remove duration has no effect here. At the end the view is
   * cleared, so it shows in full when recycled, and the list is told that the removal is done.
   */
  @Override
  public boolean animateRemove(final RecyclerView.ViewHolder holder) {
    final View view = holder.itemView;
    Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.collapse_animation);
    animation.setDuration(getChangeDuration());
    animation.setFillAfter(true);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        view.clearAnimation();
        dispatchRemoveFinished(holder);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    view.startAnimation(animation);
    return true;
  }
}
