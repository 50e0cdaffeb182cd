/*
 * Robolectric test of the forgot-PIN path on the block screen view. It stores a parent email,
 * shows the block screen as the lock service would, taps forgot PIN and confirms the dialog. It
 * then waits for the toast and checks that a recovered PIN is recorded.
 */
package me.talnevex.app.locker;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.talnevex.app.AppHost;
import me.talnevex.app.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BlockScreenViewTest {

    @Test
    public void forgotPinOnTheBlockScreenShowsTheResult() throws Exception {
        Application app = AppHost.prepare();
        // A separate view is built only to reach its settings manager and store a parent email
        // before the screen is shown.
        new BlockScreenView(app).mSettingsManager.setParentEmail("parent@example.com");
        // As the lock service shows it over a blocked app.
        BlockScreen screen = new BlockScreen(app, "com.android.settings");
        screen.lock();
        shadowOf(Looper.getMainLooper()).idle();
        BlockScreenView view = (BlockScreenView) screen.getView();

        view.mTvForgotPin.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The result arrives asynchronously, so this polls up to 500 × 20 ms, about ten seconds,
        // idling the main looper until a toast appears.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(app.getString(R.string.new_pin_sent), ShadowToast.getTextOfLatestToast());
        assertTrue(view.mSettingsManager.haveRecoveredPin());
    }
}
