/*
 * Checks that the system's close-dialogs broadcast with reason "homekey" hides the sticker and
 * block-screen overlays, while other reasons do not. press sends that broadcast, as the platform
 * does for the home and recents keys. It then advances one second so the hide work on the main
 * looper runs.
 */
package me.talnevex.app.utils;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import me.talnevex.app.locker.BlockScreen;
import me.talnevex.app.service.TrackingDevice;
import me.talnevex.app.stickers.FunStartSticker;

import static me.talnevex.app.service.TrackingDevice.BLOCKED;
import static me.talnevex.app.service.TrackingDevice.FUN;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"me.talnevex.app.service", "me.talnevex.app.managers", "me.talnevex.app.db",
        "me.talnevex.app.locker", "me.talnevex.app.stickers", "me.talnevex.app.activities"})
public class HomeWatcherTest {

    private static void press(TrackingDevice device, String reason) {
        device.app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
        device.seconds(1);
    }

    @Test
    public void theHomeKeyClosesStickersAndLockScreens() {
        TrackingDevice device = TrackingDevice.afterOnboarding(600);
        device.startTracking();
        device.open(FUN);
        device.seconds(1);
        FunStartSticker sticker = device.overlay(FunStartSticker.class);
        // A "recentapps" reason leaves the sticker up, so only "homekey" closes overlays.
        press(device, "recentapps");
        assertTrue(sticker.isVisible());
        press(device, "homekey");
        assertFalse(sticker.isVisible());

        // BLOCKED is tracked in group 3, so bringing it forward shows the BlockScreen overlay. The
        // home key must close that overlay too.
        device.open(BLOCKED);
        device.seconds(1);
        BlockScreen block = device.overlay(BlockScreen.class);
        assertTrue(block.isVisible());
        press(device, "homekey");
        assertFalse(block.isVisible());
    }
}
