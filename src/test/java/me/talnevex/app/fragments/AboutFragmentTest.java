package me.talnevex.app.fragments;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import me.talnevex.app.AppHost;
import me.talnevex.app.R;
import me.talnevex.app.activities.ParentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens the parent area, selects the tab at index 3 and checks the About page: the version and id
 * texts, the share intent and the donation buttons. idle runs the main looper's queued tasks after
 * each step, so that tab changes and the purchase flows have finished before anything is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aboutShowsVersionAndIdSharesAndDonates() {
        // AppHost.prepare returns the Application, which serves as the intent's context.
        ActivityController<ParentActivity> controller = Robolectric.buildActivity(ParentActivity.class,
                new Intent(AppHost.prepare(), ParentActivity.class)).setup();
        idle();
        ParentActivity parent = controller.get();
        ((TabLayout) parent.findViewById(R.id.parent_tab_layout)).getTabAt(3).select();
        idle();

        // The version label is the string resource, a space and the version name.
        assertEquals(parent.getString(R.string.version) + " 1.0.190205",
                ((TextView) parent.findViewById(R.id.tv_version_name)).getText().toString());
        assertEquals("a1b2c3d4e5f60718", ((TextView) parent.findViewById(R.id.tv_android_id)).getText().toString());

        parent.findViewById(R.id.btn_share).performClick();
        idle();
        // Share goes through a chooser; the send intent itself sits in EXTRA_INTENT, and its text
        // ends with the app's store link.
        Intent chooser = shadowOf(parent).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=me.talnevex.app"));

        // Each donation opens the store's purchase flow; the area stays open for it, and as
        // nothing is bought every button stays as it was.
        int[] donations = {R.id.btn_donate_1, R.id.btn_donate_5, R.id.btn_donate_10,
                R.id.btn_donate_50, R.id.btn_donate_100, R.id.btn_donate_350};
        for (int id : donations) {
            parent.findViewById(id).performClick();
            idle();
            // Takes the activity behind the purchase flow and back, so every click after the first
            // lands on the same running instance.
            controller.pause().stop().restart().start().resume();
            idle();
            assertFalse(parent.isFinishing());
        }
        // Checked after all six rounds, so a button disabled by any earlier round would still be
        // caught.
        for (int id : donations) {
            assertTrue(parent.findViewById(id).isEnabled());
        }
    }
}
