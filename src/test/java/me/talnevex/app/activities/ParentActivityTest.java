/*
 * Checks how ParentActivity picks its opening tab and when it closes itself. The tab comes from
 * the SETTINGS_PAGE_EXTRA int or, without it, from the last tab chosen. The area finishes on a
 * return from a pause unless an exemption was set first. The first test reaches the area the way a
 * user does: from the educational apps list, through LoginActivityTest's PIN helpers.
 */
package me.talnevex.app.activities;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import me.talnevex.app.AppHost;
import me.talnevex.app.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ParentActivityTest {

    /**
     * Set anew for each test by AppHost.prepare.
     */
    private Application mApp;

    @Before
    public void setUp() {
        mApp = AppHost.prepare();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<ParentActivity> open(Intent intent) {
        ActivityController<ParentActivity> parent = Robolectric.buildActivity(ParentActivity.class, intent).setup();
        idle();
        return parent;
    }

    /**
     * Page numbers do not map one to one onto tabs. For example, 1 opens tab 0, 3 opens tab 2, and
     * 4 opens tab 2 and then scrolls to the email field.
     */
    private ActivityController<ParentActivity> open(int page) {
        return open(new Intent(mApp, ParentActivity.class).putExtra("SETTINGS_PAGE_EXTRA", page));
    }

    private static int tab(ActivityController<ParentActivity> parent) {
        return parent.get().mParentViewPager.getCurrentItem();
    }

    /**
     * Goes through pause, stop, restart, start and resume, as when leaving for another screen and
     * coming back. It returns the activity so the caller can check isFinishing.
     */
    private static ParentActivity pauseAndResume(ActivityController<ParentActivity> parent) {
        parent.pause().stop().restart().start().resume();
        idle();
        return parent.get();
    }

    @Test
    public void pinFromTheAppsListOpensTheParentAreaOnItsTab() {
        // The balance link of the educational apps list asks for the PIN first.
        EducAppsActivity apps = Robolectric.buildActivity(EducAppsActivity.class,
                new Intent(mApp, EducAppsActivity.class)).setup().get();
        idle();
        // The balance link starts the PIN screen for a result, so its intent is taken from the
        // for-result queue.
        apps.onOpenBalanceInSettingsRequest();
        ShadowActivity.IntentForResult pinRequest = shadowOf(apps).getNextStartedActivityForResult();
        // The PIN is stored after the request was captured. The login screen opened from that
        // request checks against it.
        LoginActivityTest.setPin("1234");
        LoginActivity login = LoginActivityTest.open(pinRequest.intent);
        LoginActivityTest.enter(login, "1234");
        // Hands the PIN screen's result back to the apps list, which then starts the parent area.
        shadowOf(apps).receiveResult(pinRequest.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        ActivityController<ParentActivity> parent = open(shadowOf(apps).getNextStartedActivity());
        TabLayout tabs = parent.get().mParentTabLayout;
        // There are four tabs with balance first. The area opens on tab 0 with the balance seek
        // bar shown.
        assertEquals(4, tabs.getTabCount());
        assertEquals(parent.get().getString(R.string.balance), tabs.getTabAt(0).getText());
        assertEquals(0, tab(parent));
        assertTrue(parent.get().findViewById(R.id.sb_balance).isShown());

        // The last tab is remembered for the next opening without a page.
        tabs.getTabAt(3).select();
        idle();
        assertTrue(parent.get().findViewById(R.id.btn_share).isShown());
        // A new area without a page extra opens on tab 3, the one last selected.
        assertEquals(3, tab(open(new Intent(mApp, ParentActivity.class))));

        // Back from a pause, the area closes itself.
        assertTrue(pauseAndResume(parent).isFinishing());
    }

    @Test
    public void pageExtraOpensItsTab() {
        // Makes 3 the remembered tab, so the extras below are seen to override it.
        open(new Intent(mApp, ParentActivity.class)).get().mParentViewPager.setCurrentItem(3);
        assertEquals(0, tab(open(1)));
        assertEquals(2, tab(open(3)));
        // 4 opens the settings at the email.
        ActivityController<ParentActivity> email = open(4);
        assertEquals(2, tab(email));
        View field = email.get().findViewById(R.id.edt_email);
        // At first the email field is off screen. After the main-looper clock advances 300 ms, a
        // delayed scroll has brought it into view.
        assertFalse(field.getGlobalVisibleRect(new Rect()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(field.getGlobalVisibleRect(new Rect()));
        // The tab reached through the extra becomes the one remembered for the next opening.
        assertEquals(2, tab(open(new Intent(mApp, ParentActivity.class))));
    }

    @Test
    public void anExemptionKeepsTheAreaOpenForOneReturnOnly() {
        ActivityController<ParentActivity> parent = open(new Intent(mApp, ParentActivity.class));
        // doNotDisableAdminMode exempts exactly one return, and onProfileOpen grants one more. The
        // third return, with neither set, closes the area.
        parent.get().doNotDisableAdminMode();
        assertFalse(pauseAndResume(parent).isFinishing());
        parent.get().onProfileOpen();
        assertFalse(pauseAndResume(parent).isFinishing());
        assertTrue(pauseAndResume(parent).isFinishing());
    }
}
