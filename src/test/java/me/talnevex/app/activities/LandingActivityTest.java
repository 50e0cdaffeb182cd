/*
 * Runs the landing pager the way a first launch reaches it and checks both flows.
 * LandingStart.open boots StartActivity, sets the remote value that picks the flow, and builds
 * LandingActivity. The helpers here read three things: the adapter's fragment class names, the
 * "page/total" indicator, and the gradient colours of the parent layout. Pages are moved by arrow
 * taps, right-to-left drags or a direct goTo. Each of these lets the main looper run and the
 * scroll come to rest before anything is asserted.
 */
package me.talnevex.app.activities;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.talnevex.app.R;
import me.talnevex.app.adapters.BaseFragmentPagerAdapter;

import static me.talnevex.app.activities.LandingStart.dragLeft;
import static me.talnevex.app.activities.LandingStart.goTo;
import static me.talnevex.app.activities.LandingStart.pager;
import static me.talnevex.app.activities.LandingStart.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {

    /**
     * Asks the adapter for every index below getCount and keeps each fragment's simple class name.
     * The page order can then be compared as plain strings.
     */
    private static List<String> pageNames(LandingActivity landing) {
        BaseFragmentPagerAdapter adapter = (BaseFragmentPagerAdapter) pager(landing).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(adapter.getItem(i).getClass().getSimpleName());
        }
        return names;
    }

    /**
     * The indicator counts from 1 over the page total, so index 2 of six pages reads "3/6".
     */
    private static String indicator(LandingActivity landing) {
        return ((TextView) landing.findViewById(R.id.tv_page_indicator)).getText().toString();
    }

    /**
     * A background that is not a GradientDrawable fails here with a ClassCastException. getColors
     * gives the gradient's colour stops, compared as a top and bottom pair.
     */
    private static int[] background(LandingActivity landing) {
        return ((GradientDrawable) landing.findViewById(R.id.ll_landing_parent).getBackground()).getColors();
    }

    /**
     * Takes entry page of the top and the bottom colour arrays, in that order to match the
     * gradient. Each falls back to 0 if the entry holds no colour.
     */
    private static int[] pageColours(LandingActivity landing, int page) {
        return new int[]{
                landing.getResources().obtainTypedArray(R.array.landing_top_bg_colors).getColor(page, 0),
                landing.getResources().obtainTypedArray(R.array.landing_bottom_bg_colors).getColor(page, 0)};
    }

    @Test
    public void defaultFlowPagesGoByArrowsAndSwipeWithIndicatorAndColours() {
        // true makes show_short_landing true before the landing is built, which selects the
        // six-page flow.
        LandingActivity landing = LandingStart.open(true).get();
        assertEquals(Arrays.asList("WellcomeFragment", "EducationalFragment", "FunFragment",
                "BlockFragment", "PinFragment", "PermissionsFragment"), pageNames(landing));
        assertEquals("1/6", indicator(landing));
        // This flow has no kids page: a first profile is made for the parent.
        assertEquals(1, landing.mKidsManager.getKidsList().size());
        assertArrayEquals(pageColours(landing, 0), background(landing));
        // The left arrow is hidden on the first page and becomes visible one page later.
        assertEquals(View.GONE, landing.findViewById(R.id.ib_left).getVisibility());

        // tap hits the left quarter of the arrow's visible area and plays frames until the scroll
        // rests. Only then do the indicator and colours show page index 1.
        tap(landing, R.id.ib_right);
        assertEquals("2/6", indicator(landing));
        assertArrayEquals(pageColours(landing, 1), background(landing));
        assertEquals(View.VISIBLE, landing.findViewById(R.id.ib_left).getVisibility());

        // One right-to-left drag moves from index 1 to index 2, so "3/6" and the colours of index
        // 2.
        dragLeft(landing);
        assertEquals("3/6", indicator(landing));
        assertArrayEquals(pageColours(landing, 2), background(landing));

        // The left arrow goes back one page, from index 2 to index 1.
        tap(landing, R.id.ib_left);
        assertEquals(1, pager(landing).getCurrentItem());
        assertEquals("2/6", indicator(landing));
    }

    @Test
    public void theOtherFlowHasTheAppsBalanceEmailKidsAndSubscriptionPages() {
        // false selects the eleven-page flow, which has its own KidsFragment page. Unlike the
        // short flow, no profile exists up front.
        LandingActivity landing = LandingStart.open(false).get();
        assertEquals(Arrays.asList("WellcomeFragment", "EducationalFragment", "FunFragment",
                "BlockFragment", "ApplicationsLandingFragment", "BalanceFragment", "PinFragment",
                "EmailFragment", "KidsFragment", "PermissionsFragment", "SubscriptionFragment"),
                pageNames(landing));
        assertEquals("1/11", indicator(landing));
        assertTrue(landing.mKidsManager.getKidsList().isEmpty());
    }

    @Test
    public void aLockedPageIsPassedNeitherByArrowNorBySwipe() {
        LandingActivity landing = LandingStart.open(true).get();
        // Index 4 is PinFragment in the six-page flow. goTo jumps there without animation, so the
        // page hears that it is selected; the right arrow is disabled there.
        goTo(landing, 4);
        assertFalse(landing.findViewById(R.id.ib_right).isEnabled());

        // All three ways forward are tried: the arrow, the right_dummy view and a drag. None gets
        // past index 4.
        tap(landing, R.id.ib_right);
        tap(landing, R.id.right_dummy);
        dragLeft(landing);
        assertEquals(4, pager(landing).getCurrentItem());
        assertEquals("5/6", indicator(landing));
    }
}
