/*
 * A ViewPager that can block swipes in one or both directions and can ignore touches inside a
 * vertical band. Both touch callbacks pass each event first through isSwipeAllowed, then through
 * the band check, and only then to the ViewPager. isSwipeAllowed tracks the horizontal offset from
 * the touch-down point and reports its sign to the listeners. The disable and enable methods set
 * the allowed direction, and setExceptArea and restorePreviousExceptArea manage the band.
 */
package me.talnevex.app.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class NotSwipeableViewPager extends ViewPager {

    /**
     * Vertical range in which touches are not handled by the pager.
     */
    private float mExceptAreaTop = 0;
    private float mExceptAreaBottom = 0;
    private float mPreviousExceptAreaTop = 0;
    private float mPreviousExceptAreaBottom = 0;

    private float initialXValue;
    /**
     * Null until an enable or disable method runs; while it is null, moves are still reported to
     * listeners but never blocked.
     */
    private SwipeDirection mAllowedDirection;
    private SwipeDirectionDetector mDirectionDetector = new SwipeDirectionDetector();

    private List<SwipeIntentionListener> mSwipeListeners = new ArrayList<>();
    private float mPrevDiffX;

    /**
     * To notify listeners about swipe detection
     */
    public interface SwipeIntentionListener {
        void onSwipeLeft();

        void onSwipeRight();
    }

    public enum SwipeDirection {
        all, left, right, none
    }

    public NotSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        initSwipeBlocker();
    }

    private void initSwipeBlocker() {

        // add on page change listener
        this.addOnPageChangeListener(mDirectionDetector);
    }

    private boolean isInExceptArea(float touchPoint) {
        // The bounds are inclusive, so with the default 0-to-0 band a touch at exactly y = 0 is
        // ignored.
        return touchPoint >= mExceptAreaTop && touchPoint <= mExceptAreaBottom;
    }

    /**
     * Blocks swipes that go against the allowed direction.
     *
     * @param event
     * @return true if the event should be handled further, false if it should be blocked
     */
    private boolean isSwipeAllowed(MotionEvent event) {

        if (mAllowedDirection == SwipeDirection.all)
            return true;

        if (mAllowedDirection == SwipeDirection.none)
            return false;

        int action = event.getAction() & MotionEvent.ACTION_MASK;

        if (action == MotionEvent.ACTION_DOWN) {
            // store the first value
            initialXValue = event.getX();
            mPrevDiffX = 0;
            return true;
        }

        if (action == MotionEvent.ACTION_MOVE) {
            float diffX = event.getX() - initialXValue;
            notifySwipeListeners(diffX);

            // A move back toward the blocked side is rejected, and mPrevDiffX keeps its old value.
            // For example, under SwipeDirection.right, a touch going down at x 100 and moving to
            // 80 gives −20, which passes and is stored. A later move to 90 gives −10, which is
            // greater than −20 and is blocked.
            if ((diffX > 0 || diffX > mPrevDiffX) && mAllowedDirection == SwipeDirection.right)
                return false;

            if ((diffX < 0 || diffX < mPrevDiffX) && mAllowedDirection == SwipeDirection.left)
                return false;

            mPrevDiffX = diffX;
        }
        return true;
    }

    public void addSwipeListener(SwipeIntentionListener swipeIntentionListener) {
        mSwipeListeners.add(swipeIntentionListener);
    }

    public void disableLeftSwipe() {
        mAllowedDirection = SwipeDirection.right;
    }

    public void disableRightSwipe() {
        mAllowedDirection = SwipeDirection.left;
    }

    public void enableLeftSwipe() {
        mAllowedDirection = SwipeDirection.all;
    }

    public void enableRightSwipe() {
        mAllowedDirection = SwipeDirection.all;
    }

    public void notifySwipeListeners(float diffX) {
        for (SwipeIntentionListener listener : mSwipeListeners) {
            // A positive offset, meaning the finger is right of the down point, calls onSwipeLeft;
            // a negative one calls onSwipeRight; zero notifies no one.
            if (diffX > 0) {
                listener.onSwipeLeft();
            } else if (diffX < 0) {
                listener.onSwipeRight();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // isSwipeAllowed runs before the band check, so when a direction is restricted a
            // touch-down inside the band still records its starting x. An IllegalArgumentException
            // from the ViewPager is printed, and the event is reported as unhandled.
            return isSwipeAllowed(event) && !isInExceptArea(event.getY()) && super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return isSwipeAllowed(event) && !isInExceptArea(event.getY()) && super.onTouchEvent(event);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            return false;
        }
    }

    public void restorePreviousExceptArea() {
        mExceptAreaTop = mPreviousExceptAreaTop;
        mExceptAreaBottom = mPreviousExceptAreaBottom;
    }

    public void setExceptArea(int top, int bottom) {
        mExceptAreaTop = top;
        mExceptAreaBottom = bottom;

        // Passing 0, 0 clears the band without overwriting the saved one. For example,
        // setExceptArea(100, 300), then setExceptArea(0, 0), then restorePreviousExceptArea gives
        // 100 to 300 again.
        if (top != 0 || bottom != 0) {
            mPreviousExceptAreaTop = mExceptAreaTop;
            mPreviousExceptAreaBottom = mExceptAreaBottom;
        }
    }
}
