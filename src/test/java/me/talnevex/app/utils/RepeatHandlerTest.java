/*
 * Checks that RepeatHandler runs its task once per period on the main looper until interrupted,
 * reports the end once, and can be started again. pass moves the looper's clock in 10 ms steps so
 * tasks run at their due times.
 */
package me.talnevex.app.utils;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RepeatHandlerTest {

    private int mRuns;
    private int mFinishes;

    private static void pass(long milliseconds) {
        // A length that is not a multiple of 10 rounds up: pass(95) runs ten steps, 100 ms.
        for (long passed = 0; passed < milliseconds; passed += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void repeatsEachPeriodUntilInterruptedAndTellsTheEndOnce() {
        RepeatHandler handler = new RepeatHandler(() -> mRuns++, 100);
        handler.setOnTaskFinishListener(() -> mFinishes++);
        assertTrue(handler.isInterrupted());
        handler.start();
        assertFalse(handler.isInterrupted());
        // No run after 90 ms means the first run waits a full period. After 90 + 220 = 310 ms,
        // runs have come at 100, 200 and 300 ms, three in all.
        pass(90);
        assertEquals(0, mRuns);
        pass(220);
        assertEquals(3, mRuns);

        handler.interrupt();
        // The second interrupt must not call the finish listener again; mFinishes stays 1.
        handler.interrupt();
        pass(500);
        assertEquals(3, mRuns);
        assertEquals(1, mFinishes);
        assertTrue(handler.isInterrupted());

        // With the first run immediate, idling once runs it, giving 4. The duplicate start adds no
        // extra run, and one period later the count is 5.
        handler.setFirstRunImmediately(true);
        handler.start();
        handler.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, mRuns);
        pass(100);
        assertEquals(5, mRuns);
    }

    @Test
    public void aTaskMayStopItsOwnHandler() {
        // A one-element array lets the lambda reach the handler assigned after it, since a
        // captured local must be effectively final.
        RepeatHandler[] handler = new RepeatHandler[1];
        handler[0] = new RepeatHandler(() -> {
            if (++mRuns == 2) {
                handler[0].interrupt();
            }
        }, 50);
        handler[0].setOnTaskFinishListener(() -> mFinishes++);
        handler[0].start();
        // The task interrupts on its second run at about 100 ms. No run follows in the rest of the
        // 500 ms, and the finish listener fires once.
        pass(500);
        assertEquals(2, mRuns);
        assertEquals(1, mFinishes);
    }
}
