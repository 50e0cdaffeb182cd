/*
 * Robolectric test of the dialog that edits a kid's fun time from the main screen's card. Each
 * test starts from an onboarded state with one named kid and tears it down afterwards. It opens
 * the dialog through the card's edit button and a PIN step, drives the plus and minus buttons and
 * the minutes field, and confirms. It then checks the kid model, the card text and the database's
 * edit log. The dialog is found by scanning the activity's fragments for EditCoinsFragment, so a
 * missing fragment shows up as a null dialog.
 */
package me.talnevex.app.fragments.redesign;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.activities.redesign.MainActivity;
import me.talnevex.app.activities.redesign.MainScreen;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.models.statistics.EditTimeModel;

import static me.talnevex.app.activities.redesign.MainScreen.FIRST_CARD;
import static me.talnevex.app.activities.redesign.MainScreen.row;
import static me.talnevex.app.activities.redesign.MainScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class EditCoinsFragmentTest {

    /**
     * First kid in the list once onboarding has run with a single name. Its model is read directly
     * to check the saved fun time.
     */
    private KidViewModel mAnna;

    @Before
    public void setUp() {
        MainScreen.afterOnboarding("Anna");
        mAnna = MainScreen.kids.getKidsList().get(0);
    }

    @After
    public void tearDown() {
        MainScreen.done();
    }

    /**
     * Returns the dialog of the first EditCoinsFragment among the attached fragments, or null when
     * none is attached. The no-PIN case relies on that null.
     */
    private static AlertDialog funTimeDialog(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EditCoinsFragment) {
                return (AlertDialog) ((EditCoinsFragment) fragment).getDialog();
            }
        }
        return null;
    }

    /** Taps the card's edit button, gives the PIN and returns the dialog the main screen opens. */
    private static AlertDialog openAfterPin(ActivityController<MainActivity> main) {
        // The edit button asks for the PIN first, and givePin answers that request so that the
        // dialog can open.
        row(main.get(), FIRST_CARD).findViewById(R.id.btn_edt_time_exp).performClick();
        MainScreen.givePin(main, 106);
        return funTimeDialog(main.get());
    }

    private static void touchUp(View view) {
        long now = SystemClock.uptimeMillis();
        // Only ACTION_UP is sent, which ends the press that performLongClick began.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void funTimeIsEditedAfterThePin() {
        ActivityController<MainActivity> controller = MainScreen.launch();
        MainActivity main = controller.get();
        AlertDialog dialog = openAfterPin(controller);
        EditText minutes = dialog.findViewById(R.id.edt_coins);
        View plus = dialog.findViewById(R.id.btn_add_coins);
        assertEquals("0", minutes.getText().toString());

        // Two plus taps and one minus tap give 1.
        plus.performClick();
        plus.performClick();
        dialog.findViewById(R.id.btn_subs_coins).performClick();
        assertEquals("1", minutes.getText().toString());
        // The held plus keeps adding: after 350 ms it has reached 4, three more. The value is
        // still 4 after a further 500 ms, so the adding stops on release.
        plus.performLongClick();
        MainScreen.idleFor(350);
        touchUp(plus);
        MainScreen.idleFor(500);
        assertEquals("4", minutes.getText().toString());

        minutes.setText("12");
        // Appending seven more digits is refused by the field, and the text stays 12.
        minutes.getText().append("9999999");
        assertEquals("12", minutes.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainScreen.idle();

        // Minutes are saved as seconds: 12 × 60 = 720.
        assertEquals(720, mAnna.getFunTime());
        assertEquals("12", text(row(main, FIRST_CARD), R.id.edt_fun_minutes));
        MainKidsListFragment injected = new MainKidsListFragment();
        // A bare fragment is injected from the app component only to reach its database helper and
        // read the edit log.
        App.getAppComponent().plusActivitySubComponent(new ActivityModule()).inject(injected);
        // Queries the whole time range; exactly one entry is expected, an addition of 720 seconds.
        List<EditTimeModel> edits = injected.dbHelper.getEditedTimeListForPeriod(mAnna.getId(), 0, Long.MAX_VALUE);
        assertEquals(1, edits.size());
        assertEquals(720, edits.get(0).getFunTimeSeconds());
        assertTrue(edits.get(0).isAdd());
    }

    @Test
    public void leftoverSecondsStayMinusStopsAtZeroAndNoPinNoDialog() {
        // 90 seconds of fun time, which the dialog shows as 1 whole minute.
        mAnna.addFunTime(90, true, false);
        ActivityController<MainActivity> controller = MainScreen.launch();
        MainActivity main = controller.get();
        row(main, FIRST_CARD).findViewById(R.id.btn_edt_time_exp).performClick();
        Intent pin = shadowOf(main).getNextStartedActivityForResult().intent;
        controller.pause();
        // Returning cancelled from the PIN screen must leave no dialog open.
        MainScreen.returnTo(controller, pin, Activity.RESULT_CANCELED, null);
        assertNull(funTimeDialog(main));

        AlertDialog dialog = openAfterPin(controller);
        EditText minutes = dialog.findViewById(R.id.edt_coins);
        assertEquals("1", minutes.getText().toString());
        minutes.setText("5");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainScreen.idle();
        // The 30 leftover seconds are kept: 5 × 60 + 30 = 330.
        assertEquals(330, mAnna.getFunTime());

        dialog = openAfterPin(controller);
        // Seven minus taps from 5 stop at 0 rather than going negative.
        for (int i = 0; i < 7; i++) {
            dialog.findViewById(R.id.btn_subs_coins).performClick();
        }
        assertEquals("0", ((EditText) dialog.findViewById(R.id.edt_coins)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainScreen.idle();
        // Saving 0 minutes drops the leftover 30 seconds too, so the total becomes 0.
        assertEquals(0, mAnna.getFunTime());
    }
}
