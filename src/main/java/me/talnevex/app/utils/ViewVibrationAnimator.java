/*
 * Shakes a view vertically with a chain of TranslateAnimations: an accelerating first move from
 * the start offset to minus the maximum shift, then back-and-forth moves that shrink in distance
 * and duration. Each animation's end listener starts the next one on the same view, so the chain
 * drives itself until a move gets too short or too small. The fields are set at construction and
 * only read afterwards.
 */
package me.talnevex.app.utils;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class ViewVibrationAnimator {

    private static final int ACCELERATE_FACTOR = 4;
    private static final int MAX_DECELERATE_FACTOR = 3;
    private static final double START_SHIFT_DURATION_RATIO = 0.35;
    private static final double DURATION_ATTENUATION_RATIO = 0.4;
    private static final double DISTANCE_ATTENUATION_RATIO = 1.6;

    private View mView;
    private int mMaxShift;
    private int mStartShift;
    private long mStartShiftDuration;

    public ViewVibrationAnimator(View vibratedView, long fullPeriod, int maxShift, int startShift) {
        this.mView = vibratedView;
        this.mMaxShift = maxShift;
        this.mStartShift = startShift;
        // Only the first move lasts 35% of the full period; every later duration comes from it by
        // repeated scaling by 0.4.
        this.mStartShiftDuration = (long) (fullPeriod * START_SHIFT_DURATION_RATIO);
    }

    public void animate() {
        animateStartShift(mStartShift, - mMaxShift, ACCELERATE_FACTOR);
    }

    private void animateFadingTranslation(final long currentDuration, final int fromY, final int toY, final int decelerateFactor) {
        final int deltaY = toY > 0 ? toY : - toY; // Math.abs()
        // Ends the chain once the target offset is under one pixel or the scaled duration rounds
        // down to zero.
        if (deltaY >= 1 && currentDuration > 0) { // small movements could not be animated
            Animation nextAnimation = new TranslateAnimation(0, 0, fromY, toY);
            nextAnimation.setDuration(currentDuration);
            nextAnimation.setInterpolator(new DecelerateInterpolator(decelerateFactor));
            nextAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // Each step reverses direction and shrinks: the duration is multiplied by 0.4,
                    // the new target is the previous start divided by 1.6, and the decelerate
                    // factor grows up to 3. With a full period of 1000 ms and a maximum shift of
                    // 20 the steps are: 350 ms to -20, then 140 ms from -20 to 20, 56 ms from 20
                    // to -12, 22 ms from -12 to 12, 8 ms from 12 to -7, 3 ms from -7 to 7, and 1
                    // ms from 7 to -4. The next duration is then 0, and the chain stops.
                    ViewVibrationAnimator.this.animateFadingTranslation(
                            (long) (DURATION_ATTENUATION_RATIO * currentDuration),
                            toY,
                            (int) (fromY / DISTANCE_ATTENUATION_RATIO),
                            decelerateFactor == MAX_DECELERATE_FACTOR ? MAX_DECELERATE_FACTOR : decelerateFactor + 1);
                }
            });
            mView.startAnimation(nextAnimation);
        }
    }

    private void animateStartShift(final int fromY, final int toY, final int accelerateFactor) {
        Animation startAnimation = new TranslateAnimation(0, 0, fromY, toY);
        startAnimation.setDuration(mStartShiftDuration);
        startAnimation.setInterpolator(new AccelerateInterpolator(accelerateFactor));
        startAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The first fading move spans the full swing from minus to plus the maximum shift.
                ViewVibrationAnimator.this.animateFadingTranslation(
                        (long) (DURATION_ATTENUATION_RATIO * mStartShiftDuration),
                        - mMaxShift,
                        mMaxShift,
                        1
                );
            }
        });
        mView.startAnimation(startAnimation);
    }
}
