/*
 * Checks on the onboarding flow's balance page that a real tap on the slider, sent as touch events
 * rather than listener calls, moves it and saves the matching ratio.
 */
package me.talnevex.app.fragments;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.talnevex.app.activities.LandingActivity;
import me.talnevex.app.activities.LandingStart;

import static me.talnevex.app.activities.LandingStart.goTo;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BalanceLandingTest {

    /**
     * Index of the balance page in the landing pager, as passed to goTo.
     */
    private static final int BALANCE_PAGE = 5;

    /** A finger tap on the slider at that share of its width. */
    private static void tapAt(SeekBar slider, float share) {
        // The track lies between the left and right padding. Share 0 lands on the first position
        // and share 1 on the last, at width minus right padding.
        float x = slider.getPaddingLeft() + share * (slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight());
        float y = slider.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event 50 ms after the down event, at the same point, completes the tap and
        // releases the slider.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theRatioSetOnTheSliderIsSaved() {
        LandingActivity landing = LandingStart.open(false).get();
        BalanceFragment page = goTo(landing, BALANCE_PAGE);

        tapAt(page.mSkBalance, 1f);
        // The far right end is position 8, the last of nine, which stands for five coins per
        // minute.
        assertEquals(8, page.mSkBalance.getProgress());
        assertEquals(5f, page.mSettingsManager.getEducationBalanceRatio(), 0f);
        assertEquals("1 minute of education = 5 coins for fun", page.mTvBalanceValue.getText().toString());
    }
}
