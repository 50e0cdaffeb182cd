/*
 * Checks the reminder posted after the unfinished landing is left. It appears after a delay
 * between 23 and 25 hours and opens the landing with LANDING_OPEN_FROM_NOTIFICATION set, and a
 * second one follows later. Time passes by idling the main looper, so scheduled work runs on its
 * clock. A landing ended with "do it later" on the subscription step posts nothing for 200 hours.
 */
package me.talnevex.app.notification.landing;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;
import java.util.List;

import me.talnevex.app.R;
import me.talnevex.app.activities.LandingActivity;
import me.talnevex.app.activities.LandingStart;
import me.talnevex.app.fragments.landing.SubscriptionFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LandingReminderTest {

    private static void hoursPass(int hours) {
        // Moves the looper's clock forward and runs everything that falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(hours));
    }

    private static ShadowNotificationManager notifications(Context context) {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void leavingTheUnfinishedLandingPostsTheReminderAfterItsDelayAndItOpensTheLanding() {
        ActivityController<LandingActivity> controller = LandingStart.open(true);
        LandingActivity landing = controller.get();
        // Pausing and stopping stand for the user leaving the landing.
        controller.pause().stop();

        hoursPass(23);
        // Nothing is posted after 23 hours, but exactly one notification is expected 2 hours
        // later.
        assertEquals(0, notifications(landing).size());
        hoursPass(2);
        List<Notification> posted = notifications(landing).getAllNotifications();
        assertEquals(1, posted.size());
        Notification reminder = posted.get(0);
        assertEquals(landing.getString(R.string.talnevex_setup_not_finished),
                reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opens = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(LandingActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra("LANDING_OPEN_FROM_NOTIFICATION", false));

        // Tapping it clears it; the next reminder comes 60 hours after the first.
        ((NotificationManager) landing.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // The first reminder came at about 25 hours. 58 more hours, 83 in all, bring none, and 2
        // more, 85 in all, bring the second.
        hoursPass(58);
        assertEquals(0, notifications(landing).size());
        hoursPass(2);
        assertEquals(1, notifications(landing).size());
    }

    @Test
    public void noReminderOnceTheLandingIsCompleted() {
        ActivityController<LandingActivity> controller = LandingStart.open(false);
        LandingActivity landing = controller.get();
        controller.pause().stop();
        // The user leaves and comes back before the flow is finished.
        controller.restart().start().resume();
        // Step 10 is the subscription fragment, where "do it later" ends the landing.
        SubscriptionFragment subscription = LandingStart.goTo(landing, 10);
        subscription.getView().findViewById(R.id.btn_do_it_later).performClick();
        controller.pause().stop();

        // 200 hours span well beyond both reminder delays seen above.
        hoursPass(200);
        assertEquals(0, notifications(landing).size());
    }
}
