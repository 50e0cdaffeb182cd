/*
 * Tests the redesigned main screen on a device set up as if onboarding created the kids Anna and
 * Ben, with Anna active. MainScreen does that setup before each test and restores the backend
 * address after it, and each test opens the screen through the launcher. The tests check what a
 * kid card shows and whether its expanded state survives a pause and resume. They also check that
 * activating the active kid starts tracking and that switching kids needs the PIN. Two further
 * tests cover a kid request reaching a destroyed screen and adding a kid from the list.
 */
package me.talnevex.app.activities.redesign;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import me.talnevex.app.R;
import me.talnevex.app.activities.LoginActivity;
import me.talnevex.app.models.KidViewModel;

import static me.talnevex.app.activities.redesign.MainScreen.FIRST_CARD;
import static me.talnevex.app.activities.redesign.MainScreen.row;
import static me.talnevex.app.activities.redesign.MainScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MainActivityTest {

    @Before
    public void setUp() {
        MainScreen.afterOnboarding("Anna", "Ben");
    }

    @After
    public void tearDown() {
        MainScreen.done();
    }

    private static int resId(Drawable drawable) {
        // Compares drawables by the resource they were inflated from, since the test has no pixels
        // to compare.
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void eachKidHasACardWhoseExpandStateStays() {
        KidViewModel ben = MainScreen.kids.getKidsList().get(1);
        // 600 seconds of fun time should show as "10" minutes on Ben's card.
        ben.addFunTime(600, true, false);
        ActivityController<MainActivity> controller = MainScreen.launch();
        MainActivity main = controller.get();

        View card = row(main, FIRST_CARD + 1);
        assertEquals("Ben", text(card, R.id.tvKidsNameNew));
        assertEquals("10", text(card, R.id.edt_fun_minutes));
        // The preset avatar is stored as a drawable name, so its id is looked up by that name in
        // the app's package.
        assertEquals(main.getResources().getIdentifier(ben.getUserPresetAvatarObservable().get(), "drawable", main.getPackageName()),
                resId(((ImageView) card.findViewById(R.id.civ_avatar_card)).getDrawable()));
        // Background id 1 picks bg_spaceship_2, and any other value picks bg_spaceship_1.
        assertEquals(ben.getObservableBackgroundId().get() == 1 ? R.drawable.bg_spaceship_2 : R.drawable.bg_spaceship_1,
                resId(((ImageView) card.findViewById(R.id.iv_kid_bg)).getDrawable()));
        // Cards follow the order the kids were added, so Anna comes first.
        assertEquals("Anna", text(row(main, FIRST_CARD), R.id.tvKidsNameNew));

        card.findViewById(R.id.btn_expand_collapse).performClick();
        // The pause and resume make the list rebind. Ben's card stays collapsed while Anna's stays
        // expanded, so the state is kept per kid.
        controller.pause().resume();
        MainScreen.idle();
        assertFalse(((ExpandableLayout) row(main, FIRST_CARD + 1).findViewById(R.id.el_expandable)).isExpanded());
        assertTrue(((ExpandableLayout) row(main, FIRST_CARD).findViewById(R.id.el_expandable)).isExpanded());
    }

    @Test
    public void activeKidsCardTurnsTrackingOnAndAnotherKidIsActivatedAfterThePin() {
        MainActivity main = MainScreen.launch().get();
        KidViewModel anna = MainScreen.kids.getKidsList().get(0);
        KidViewModel ben = MainScreen.kids.getKidsList().get(1);
        assertTrue(anna.getIsActivated().get());
        // Anna is the active kid from onboarding, yet tracking stays off until her activate button
        // is pressed.
        assertFalse(MainScreen.service.isTracking());

        row(main, FIRST_CARD).findViewById(R.id.btn_activate_user_exp).performClick();
        assertTrue(MainScreen.service.isTracking());
        assertEquals(R.drawable.ic_profile_active,
                resId(((ImageView) row(main, FIRST_CARD).findViewById(R.id.iv_activated_icon)).getDrawable()));
        assertEquals(R.drawable.ic_profile_inactive,
                resId(((ImageView) row(main, FIRST_CARD + 1).findViewById(R.id.iv_activated_icon)).getDrawable()));

        row(main, FIRST_CARD + 1).findViewById(R.id.btn_activate_user_exp).performClick();
        // The PIN request may be started from the activity or from the app context, and
        // nextStarted checks both.
        Intent pin = MainScreen.nextStarted(main);
        assertEquals(LoginActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals(5, pin.getIntExtra("LOGIN_MODE_EXTRA", -1));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, pin).setup().get();
        // A wrong PIN leaves Anna active.
        login.onComplete("0000");
        assertTrue(anna.getIsActivated().get());
        // The right PIN finishes the login, moves activation to Ben and stores him as the current
        // kid in the settings.
        login.onComplete(MainScreen.PIN);
        assertTrue(login.isFinishing());
        assertTrue(ben.getIsActivated().get());
        assertFalse(anna.getIsActivated().get());
        assertEquals(ben.getId(), MainScreen.settings.getCurrentKidId());
    }

    @Test
    public void aKidRequestLeavesAClosedMainScreenAlone() {
        ActivityController<MainActivity> controller = MainScreen.launch();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // The child count is taken while the screen is open. After destroy, the request must not
        // add a view, such as a dialog, to the old content.
        int children = content.getChildCount();
        controller.pause().stop().destroy();
        MainScreen.kids.activateKidRequest(MainScreen.kids.getKidsList().get(1).getId());
        assertEquals(children, content.getChildCount());
    }

    @Test
    public void aKidIsAddedFromTheList() {
        MainActivity main = MainScreen.launch().get();
        // Positions 0 and 1 are the header rows and 2 and 3 the two cards. The add row is last at
        // 5, so row 4 lies between them; after the tap, row 4 is the new-profile editor.
        int addRow = MainScreen.kidsList(main).getAdapter().getItemCount() - 1;
        assertEquals(FIRST_CARD + 3, addRow);
        View add = row(main, addRow);
        assertEquals(main.getString(R.string.add_profile), text(add, R.id.tv_add_profile));
        // The first tap expands the editor and relabels the button to save; the second tap saves
        // the name typed in.
        add.findViewById(R.id.btn_add_profile).performClick();
        MainScreen.idle();
        View editor = row(main, addRow - 1);
        assertTrue(((ExpandableLayout) editor.findViewById(R.id.el_expandable)).isExpanded());
        assertEquals(main.getString(R.string.save), text(row(main, addRow), R.id.tv_add_profile));
        ((EditText) editor.findViewById(R.id.edt_name)).setText("Cleo");
        row(main, addRow).findViewById(R.id.btn_add_profile).performClick();
        MainScreen.idle();
        assertEquals(3, MainScreen.kids.getKidsList().size());
        // Cleo's card takes position 4, where the editor was.
        assertEquals("Cleo", text(row(main, FIRST_CARD + 2), R.id.tvKidsNameNew));
    }
}
