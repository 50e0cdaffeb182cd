/*
 * Checks the onboarding email page. An address is kept only when it is well formed and the consent
 * box is checked, Done on the keyboard moves the pager on once the address is saved, and swiping
 * on without an address asks first. Each test opens the landing flow and jumps to the page with
 * goTo. enter imitates typing followed by a tap elsewhere, because the address is checked when the
 * field loses focus.
 */
package me.talnevex.app.fragments.landing;

import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import me.talnevex.app.R;
import me.talnevex.app.activities.LandingActivity;
import me.talnevex.app.activities.LandingStart;

import static me.talnevex.app.activities.LandingStart.dragLeft;
import static me.talnevex.app.activities.LandingStart.goTo;
import static me.talnevex.app.activities.LandingStart.pager;
import static me.talnevex.app.activities.LandingStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EmailFragmentTest {

    /**
     * Pager index of the email page. The page after it is EMAIL_PAGE + 1.
     */
    private static final int EMAIL_PAGE = 7;

    /** Types the address into the field, then moves the focus away, as a tap elsewhere does. */
    private static void enter(EmailFragment page, String email) {
        page.mEdtEmail.requestFocus();
        page.mEdtEmail.setText(email);
        page.mEdtEmail.clearFocus();
    }

    @Test
    public void aValidEmailWithConsentIsSavedAndThePagerMovesOn() {
        LandingActivity landing = LandingStart.open(false).get();
        EmailFragment page = goTo(landing, EMAIL_PAGE);
        // The next arrow starts disabled while no address is stored.
        assertFalse(landing.findViewById(R.id.ib_right).isEnabled());

        page.mEdtEmail.requestFocus();
        page.mEdtEmail.setText("parent@example.com");
        // Consent is given while the field still has focus, so the Done action below both checks
        // and saves the address.
        page.mCbStoreEmail.performClick();
        // Done saves the address and moves the pager on by exactly one page.
        page.mEdtEmail.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle(landing);
        assertEquals("parent@example.com", page.mSettingsManager.getParentEmail());
        assertEquals(EMAIL_PAGE + 1, pager(landing).getCurrentItem());
    }

    @Test
    public void withoutConsentTheEmailIsNotKeptUntilTheBoxIsChecked() {
        LandingActivity landing = LandingStart.open(false).get();
        EmailFragment page = goTo(landing, EMAIL_PAGE);

        enter(page, "parent@example.com");
        // Without consent, Done neither stores the address nor leaves the page.
        page.mEdtEmail.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle(landing);
        assertEquals("", page.mSettingsManager.getParentEmail());
        assertEquals(EMAIL_PAGE, pager(landing).getCurrentItem());

        page.mCbStoreEmail.performClick();
        // Checking the box afterwards stores the address already typed, with no new input, and
        // turns on the arrow.
        assertEquals("parent@example.com", page.mSettingsManager.getParentEmail());
        assertTrue(landing.findViewById(R.id.ib_right).isEnabled());
    }

    @Test
    public void aMalformedEmailIsRefusedWithItsMessage() {
        LandingActivity landing = LandingStart.open(false).get();
        EmailFragment page = goTo(landing, EMAIL_PAGE);
        page.mCbStoreEmail.performClick();

        // parent@example is refused even though consent was given.
        enter(page, "parent@example");
        // The support TextInputLayout wraps its EditText in an inner frame, so the layout holding
        // the error is two parents up.
        TextInputLayout field = (TextInputLayout) page.mEdtEmail.getParent().getParent();
        assertEquals(landing.getString(R.string.wrong_email), field.getError().toString());
        page.mEdtEmail.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle(landing);
        assertEquals("", page.mSettingsManager.getParentEmail());
        // A refused address keeps the arrow off and Done does not move the pager.
        assertFalse(landing.findViewById(R.id.ib_right).isEnabled());
        assertEquals(EMAIL_PAGE, pager(landing).getCurrentItem());

        enter(page, "");
        // An empty field gets its own message, email_cant_be_empty, rather than wrong_email.
        assertEquals(landing.getString(R.string.email_cant_be_empty), field.getError().toString());
    }

    @Test
    public void swipingOnWithoutAnEmailAsksAndIgnoreGoesOn() {
        LandingActivity landing = LandingStart.open(false).get();
        EmailFragment page = goTo(landing, EMAIL_PAGE);

        // With no address stored, the drag is stopped on this page and a dialog is shown instead.
        dragLeft(landing);
        assertEquals(EMAIL_PAGE, pager(landing).getCurrentItem());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button skips the email and lets the pager go on, storing nothing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(landing);
        assertEquals(EMAIL_PAGE + 1, pager(landing).getCurrentItem());
        assertEquals("", page.mSettingsManager.getParentEmail());
    }
}
