package me.talnevex.app.widgets;

import android.support.v4.view.ViewPager;

/**
 * Tells which way the pager is moving from its settled page: RIGHT towards the next page, LEFT
 * towards the previous one, NONE while idle.
 */
public class SwipeDirectionDetector implements ViewPager.OnPageChangeListener {

    public enum Direction {
        LEFT, RIGHT, NONE
    }

    private Direction mDirection = Direction.NONE;
    /**
     * The page last seen at offset 0, or -1 before any.
     */
    private int mSettledPosition = -1;
    private float mPreviousScroll = -1;

    public Direction getDirection() {
        return mDirection;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float scroll = position + positionOffset;
        if (positionOffset == 0f) {
            mSettledPosition = position;
        } else if (mSettledPosition >= 0) {
            // The pager reports the left one of the two visible pages, so a position below the
            // settled page means the previous page is coming in.
            mDirection = position < mSettledPosition ? Direction.LEFT : Direction.RIGHT;
        } else if (mPreviousScroll >= 0 && scroll != mPreviousScroll) {
            // No settled page seen yet: the movement itself tells the direction.
            mDirection = scroll > mPreviousScroll ? Direction.RIGHT : Direction.LEFT;
        }
        mPreviousScroll = scroll;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            mDirection = Direction.NONE;
        }
    }
}
