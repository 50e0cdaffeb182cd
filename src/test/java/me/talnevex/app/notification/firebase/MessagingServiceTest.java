/*
 * Checks that a push message handed to MessagingService posts a notification with the message's
 * title and body. Tapping it opens the message's URL, or the main screen if there is none. deliver
 * builds the push intent, runs the service and returns the last notification posted.
 */
package me.talnevex.app.notification.firebase;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import me.talnevex.app.AppHost;
import me.talnevex.app.activities.redesign.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    /** The messaging service is started with the push message, as the platform delivers one. */
    private static Notification deliver(Application app, String title, String body, String url) {
        // The action and package match how the Firebase messaging library delivers a message to
        // its service; title, body and url travel as extras.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        push.putExtra("title", title).putExtra("body", body);
        // A null url leaves the extra out entirely.
        if (url != null) {
            push.putExtra("url", url);
        }
        // startCommand with flags 0 and start id 1 hands the intent to the service the way a real
        // start would.
        Robolectric.buildService(MessagingService.class, push).create().startCommand(0, 1);
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Takes the last notification posted, since both deliveries in the test post to the same
        // manager.
        return posted.get(posted.size() - 1);
    }

    @Test
    public void aMessagePostsANotificationThatOpensItsUrlOrElseTheMainScreen() {
        Application app = AppHost.prepare();

        Notification withUrl = deliver(app, "New games", "Three new games to learn with", "https://example.org/news");
        assertEquals("New games", withUrl.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Three new games to learn with", withUrl.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opens = shadowOf(withUrl.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opens.getAction());
        assertEquals("https://example.org/news", opens.getDataString());

        // With no title, "TalneVex" is expected as the title; with no url, the tap opens
        // MainActivity.
        Notification withoutUrl = deliver(app, null, "Time to check the week", null);
        assertEquals("TalneVex", withoutUrl.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(withoutUrl.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
