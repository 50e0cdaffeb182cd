/*
 * Checks that InfinityCheckSwitch toggles itself on a timer only while attached to a window,
 * including after being detached and attached again.
 */
package me.talnevex.app.widgets;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import me.talnevex.app.R;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InfinityCheckSwitchTest {

    @Test
    public void aReattachedSwitchFlipsOnceAPeriodAndADetachedOneNotAtAll() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        InfinityCheckSwitch view = new InfinityCheckSwitch(activity);
        // Adding, removing and re-adding covers attach, detach and reattach before any time
        // passes.
        root.addView(view);
        root.removeView(view);
        root.addView(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Being checked after 1.5 s shows that the reattached view flipped.
        assertTrue(view.isChecked());
        root.removeView(view);
        // After detaching, another 1.5 s must leave the state unchanged, so no flips happen while
        // detached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(view.isChecked());
    }
}
