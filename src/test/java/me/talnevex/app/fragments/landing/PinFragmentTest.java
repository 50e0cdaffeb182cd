/*
 * Robolectric test of the landing page where the parental PIN is set. The type helper clicks
 * keypad buttons whose labels match the given digits and then settles the activity, so each check
 * sees the page's response to a whole entry. Two matching entries must store the hash and advance
 * the pager. Two different entries must show an error, reset the prompt and keep both the stored
 * PIN and the page unchanged.
 */
package me.talnevex.app.fragments.landing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import me.talnevex.app.R;
import me.talnevex.app.activities.LandingActivity;
import me.talnevex.app.activities.LandingStart;

import static me.talnevex.app.activities.LandingStart.goTo;
import static me.talnevex.app.activities.LandingStart.pager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class PinFragmentTest {

    /**
     * The page stores this hex string rather than the digits that were typed.
     */
    private static final String SHA1_OF_1234 = "7110eda4d09e062aa5e4a390b0a572ac0d2c0220";

    /** Taps the digits on the page's keypad, then lets the page answer. */
    private static void type(LandingActivity landing, PinFragment page, String digits) {
        // Every keypad child is cast to Button, so a child of any other kind would throw. A
        // character with no matching key is skipped silently.
        ViewGroup keypad = page.getView().findViewById(R.id.plPinLock);
        for (char digit : digits.toCharArray()) {
            for (int i = 0; i < keypad.getChildCount(); i++) {
                View key = keypad.getChildAt(i);
                if (((Button) key).getText().toString().equals(String.valueOf(digit))) {
                    key.performClick();
                }
            }
        }
        // Settles only once, after the last digit, so the assertions see the page's reaction to
        // the complete entry.
        LandingStart.settle(landing);
    }

    private static String message(PinFragment page) {
        return page.mTvSetPin.getText().toString();
    }

    @Test
    public void aPinEnteredTwiceIsStoredAsItsSha1AndThePagerMovesOn() {
        LandingActivity landing = LandingStart.open(true).get();
        PinFragment page = goTo(landing, 4);
        assertEquals(landing.getString(R.string.set_your_parental_pin), message(page));

        type(landing, page, "1234");
        assertEquals(landing.getString(R.string.do_it_one_more_time), message(page));
        // After the first entry the page only asks again, and the pager stays on the PIN page.
        assertEquals(4, pager(landing).getCurrentItem());

        type(landing, page, "1234");
        assertEquals(SHA1_OF_1234, page.mSettingsManagerInterface.getParentPin());
        assertEquals(5, pager(landing).getCurrentItem());
    }

    @Test
    public void twoDifferentEntriesShowTheErrorAskAgainAndKeepThePageLocked() {
        LandingActivity landing = LandingStart.open(true).get();
        PinFragment page = goTo(landing, 4);
        String before = page.mSettingsManagerInterface.getParentPin();

        type(landing, page, "1234");
        type(landing, page, "4321");
        assertEquals(landing.getString(R.string.login_activity_try_again), ShadowToast.getTextOfLatestToast());
        assertEquals(landing.getString(R.string.set_your_parental_pin), message(page));
        // A mismatch leaves the stored PIN as it was before either entry, and the prompt returns
        // to the first message.
        assertEquals(before, page.mSettingsManagerInterface.getParentPin());
        assertFalse(landing.findViewById(R.id.ib_right).isEnabled());
        assertEquals(4, pager(landing).getCurrentItem());
    }
}
