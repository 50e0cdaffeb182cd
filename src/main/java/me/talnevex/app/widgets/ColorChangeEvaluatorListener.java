/*
 * Sends a pair of top and bottom colors to the subclass's colorChanged as a view pager moves,
 * blending the current page's colors with a neighbour's by scroll offset. Both arrays are indexed
 * by page, so each needs an entry for every page. Scroll callbacks feed a SwipeDirectionDetector
 * whose direction picks the neighbour. When scrolling goes idle, the settled page's own colors are
 * reported.
 */
package me.talnevex.app.widgets;

import android.animation.ArgbEvaluator;
import android.os.Handler;
import android.support.v4.view.ViewPager;

public abstract class ColorChangeEvaluatorListener implements ViewPager.OnPageChangeListener {

    private final ArgbEvaluator evaluator;
    private final int[] topColors;
    private final int[] bottomColors;
    private final SwipeDirectionDetector directionDetector;
    private ViewPager viewPager;
    private int currentItem;
    private float prevOffset;

    public ColorChangeEvaluatorListener(final ViewPager viewPager, final int[] topColors, final int[] bottomColors) {
        this.viewPager = viewPager;
        currentItem = viewPager.getCurrentItem();
        evaluator = new ArgbEvaluator();
        directionDetector = new SwipeDirectionDetector();

        this.topColors = topColors;
        this.bottomColors = bottomColors;

        updateColor();
    }

    private void updateColor() {
        // Posting means the first report, from the constructor, runs only after construction, when
        // subclass fields are set.
        new Handler().post(new Runnable() { //report the colors of the current item asynchronously
            @Override
            public void run() {
                colorChanged(topColors[currentItem], bottomColors[currentItem]);
            }
        });
    }

    private void updateColor(float positionOffset) {
        final int topOne = topColors[currentItem];
        final int bottomOne = bottomColors[currentItem];

        int nextItem = currentItem;
        // When swiping left, the pager reports the lower page with an offset falling toward 0, so
        // the offset is inverted. For example, offset 0.25 from page 2 blends 0.75 toward page 1.
        // With no direction, nextItem stays the current item and its own colors come out.
        if (directionDetector.getDirection() == SwipeDirectionDetector.Direction.RIGHT) {
            nextItem = currentItem + 1;
        } else if (directionDetector.getDirection() == SwipeDirectionDetector.Direction.LEFT) {
            nextItem = currentItem - 1;
            positionOffset = 1 - positionOffset;
        }
        // Clamping keeps nextItem inside the arrays at the first and last page.
        nextItem = Math.max(0, nextItem);
        nextItem = Math.min(topColors.length - 1, nextItem);

        final int topTwo = topColors[nextItem];
        final int bottomTwo = bottomColors[nextItem];

        final int evaluateTop = (Integer) evaluator.evaluate(positionOffset, topOne, topTwo);
        final int evaluateBottom = (Integer) evaluator.evaluate(positionOffset, bottomOne, bottomTwo);

        colorChanged(evaluateTop, evaluateBottom);
    }

    public abstract void colorChanged(final int top, final int bottom);

    @Override
    public void onPageScrollStateChanged(final int state) {
        directionDetector.onPageScrollStateChanged(state);

        if (state == ViewPager.SCROLL_STATE_IDLE) { //scrolling is idle, report the colors of the settled item
            currentItem = viewPager.getCurrentItem();
            updateColor();
        }
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        directionDetector.onPageScrolled(position, positionOffset, positionOffsetPixels);

        //a jump of the offset by more than 0.3 resets the current item from the pager
        if (Math.abs(prevOffset - positionOffset) > 0.3) {
            // A jump such as 0.95 to 0.02 happens when the reported position crosses a page, so
            // the current item is re-read before blending.
            currentItem = viewPager.getCurrentItem();
        }
        prevOffset = positionOffset;

        if (positionOffset > 0f) //skip when the position equals an item
            updateColor(positionOffset);
    }

    @Override
    public void onPageSelected(final int position) {
        directionDetector.onPageSelected(position);
    }

}
