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
   * from getChangeDuration(), so the remove duration has no effect here.
   */
  @Override
  public boolean animateRemove(RecyclerView.ViewHolder holder) {
    View view = holder.itemView;
    Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.collapse_animation);
    animation.setDuration(getChangeDuration());
    animation.setFillAfter(true);
    view.startAnimation(animation);
    return true;
  }
}
