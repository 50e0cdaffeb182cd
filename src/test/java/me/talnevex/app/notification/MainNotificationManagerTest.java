/*
 * Checks the notification with id 1 that tracking shows: the active kid's name and fun time, with
 * a row for each other kid. Each test builds a device after onboarding with 5400 seconds of fun
 * time, adds a second kid and starts tracking. The test then taps that kid's row and follows the
 * activities it starts through the PIN screen. Finally it reads the notification again to see the
 * switch.
 */
package me.talnevex.app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import me.talnevex.app.R;
import me.talnevex.app.activities.LoginActivity;
import me.talnevex.app.activities.redesign.MainActivity;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.service.TrackingDevice;

import static me.talnevex.app.service.TrackingDevice.PIN;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"me.talnevex.app.service", "me.talnevex.app.managers", "me.talnevex.app.db",
        "me.talnevex.app.locker", "me.talnevex.app.stickers", "me.talnevex.app.activities"})
public class MainNotificationManagerTest {

    private TrackingDevice device;
    private KidViewModel ben;

    @Before
    public void setUp() {
        // 5400 seconds is expected to print as "1 h 30 min".
        device = TrackingDevice.afterOnboarding(5400);
        // A kid's id is taken from the clock.
        device.seconds(1);
        // Ben becomes a second kid, while the onboarded kid, Ann, stays active until the switch.
        ben = device.addKid("Ben", 60);
        device.startTracking();
    }

    private View shown() {
        NotificationManager manager = (NotificationManager) device.app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        // The RemoteViews are inflated into a FrameLayout so their text can be read from real
        // views. The notification is fetched anew on each call, so it reflects the latest post.
        return notification.contentView.apply(device.app, new FrameLayout(device.app));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheActiveKidsFunTimeAndARowThatSwitchesToEachOtherKid() {
        View content = shown();
        assertEquals("Ann", text(content, R.id.user_name));
        assertEquals("1 h 30 min", text(content, R.id.tv_fun_time_left));
        ViewGroup others = content.findViewById(R.id.ll_collapsed_kid_container);
        // Only Ben is listed among the others; the active kid is not.
        assertEquals(1, others.getChildCount());

        others.getChildAt(0).findViewById(R.id.ll_kid_root).performClick();
        Intent tapped = shadowOf(device.app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
        // Building MainActivity from the tapped intent makes it start LoginActivity, so the switch
        // waits for the PIN.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        Intent login = shadowOf(device.app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity pin = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // Once the PIN is typed into the login screen, Ben must be the active kid and the rebuilt
        // notification must show his name.
        device.enterPin(pin.getWindow().getDecorView(), PIN);

        assertEquals(ben.getId(), device.kids.getActiveKidId());
        assertEquals("Ben", text(shown(), R.id.user_name));
    }
}
