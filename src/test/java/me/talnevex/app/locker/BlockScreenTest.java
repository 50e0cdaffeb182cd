/*
 * Robolectric test of the block screen that covers a blocked app, driven through the
 * TrackingDevice helper. Each test onboards, starts tracking and opens the blocked app, then
 * advances time in seconds and reads the overlay. The tests check the app label, that a wrong PIN
 * keeps the block, and that an unlock holds only until the foreground app changes.
 */
package me.talnevex.app.locker;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import me.talnevex.app.R;
import me.talnevex.app.service.TrackingDevice;

import static me.talnevex.app.service.TrackingDevice.BLOCKED;
import static me.talnevex.app.service.TrackingDevice.OTHER;
import static me.talnevex.app.service.TrackingDevice.PIN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"me.talnevex.app.service", "me.talnevex.app.managers", "me.talnevex.app.db",
        "me.talnevex.app.locker", "me.talnevex.app.stickers", "me.talnevex.app.activities"})
public class BlockScreenTest {

    private TrackingDevice device;

    @Before
    public void setUp() {
        device = TrackingDevice.afterOnboarding(600);
        device.startTracking();
        device.open(BLOCKED);
    }

    private BlockScreen blockAfter(int seconds) {
        device.seconds(seconds);
        BlockScreen block = device.overlay(BlockScreen.class);
        // Returns the overlay only while it is visible, so a hidden screen and a missing one both
        // read as null.
        return block != null && block.isVisible() ? block : null;
    }

    @Test
    public void coversABlockedAppUntilTheParentPin() {
        BlockScreen block = blockAfter(1);
        assertEquals("Notes", ((TextView) block.findViewById(R.id.tv_app_label)).getText().toString());
        device.enterPin(block, PIN);
        // The correct PIN lifts the block, and five more seconds on the same app bring no new
        // block.
        assertNull(blockAfter(5));
    }

    @Test
    public void refusesAWrongPinAndBlocksAgainOnceTheAppChanged() {
        BlockScreen block = blockAfter(1);
        device.enterPin(block, "0000");
        assertEquals(block.getContext().getString(R.string.wrong_pin),
                ((TextView) block.findViewById(R.id.tv_description)).getText().toString());
        // A wrong PIN leaves the block in place.
        assertNotNull(blockAfter(1));

        device.enterPin(block, PIN);
        device.open(OTHER);
        // Switching to another app and then back to the blocked one brings the block again after
        // two seconds.
        assertNull(blockAfter(1));
        device.open(BLOCKED);
        assertNotNull(blockAfter(2));
    }
}
