package me.talnevex.app.notification.firebase;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import me.talnevex.app.R;
import me.talnevex.app.activities.redesign.MainActivity;

/**
 * Turns each incoming push message into a system notification. A message with an http or https
 * "url" data entry opens that link; any other message opens MainActivity.
 */
public class MessagingService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "me.talnevex.app.channel.info";

    private NotificationManager mNotificationManager;
    /**
     * Incremented before each notify, so the first notification gets id 23. Later ones from this
     * instance get new ids instead of replacing earlier ones.
     */
    private int mNewNotificationId = 22;

    /**
     * On Android 8.0 and later a notification posted to a channel that does not exist is not
     * shown, so this must run before showNotification there.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createChannelForOreo() {
        String name = getResources().getString(R.string.achievements_notifications_label);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, importance);
        // From 8.0 on, the channel's sound is the one played; the builder's setSound applies only
        // on older versions.
        notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        mNotificationManager.createNotificationChannel(notificationChannel);
    }

    private PendingIntent getExternalUrlPendingIntent(String url) {
        Intent link = new Intent(Intent.ACTION_VIEW);
        link.setData(Uri.parse(url));
        // Request code 0 is shared with getMainActivityIntent. FLAG_CANCEL_CURRENT cancels any
        // earlier matching PendingIntent before creating this one.
        return PendingIntent.getActivity(getApplicationContext(), 0, link, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private Bitmap getLargeIcon() {
        return BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
    }

    private PendingIntent getMainActivityIntent() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // CLEAR_TOP reuses a running MainActivity and removes the activities above it. NEW_TASK is
        // needed because the start comes from outside an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private Notification getNotificationApi23(String title, String content, PendingIntent contentIntent) {
        Bitmap largeIcon = getLargeIcon();
        int smallIconResId = getSmallIconResId();

        return new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(smallIconResId)
                .setContentIntent(contentIntent)
                .setLargeIcon(largeIcon)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setAutoCancel(true)
                .build();
    }

    @TargetApi(Build.VERSION_CODES.N)
    private Notification getNotificationApi24(String title, String content, PendingIntent contentIntent) {
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        int smallIconResId = getSmallIconResId();

        return new Notification.Builder(getApplicationContext())
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(smallIconResId)
                .setContentIntent(contentIntent)
                .setLargeIcon(largeIcon)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(new Notification.BigTextStyle().bigText(content))
                .setAutoCancel(true)
                .build();
    }

    @TargetApi(Build.VERSION_CODES.O)
    private Notification getNotificationApi26(String title, String content, PendingIntent contentIntent) {
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        int smallIconResId = getSmallIconResId();

        return new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(smallIconResId)
                .setContentIntent(contentIntent)
                .setLargeIcon(largeIcon)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(new Notification.BigTextStyle().bigText(content))
                .setAutoCancel(true)
                .build();
    }

    private int getSmallIconResId() {
        return R.drawable.ic_icon_alpha;
    }

    /**
     * Up to API 23 the compat builder is used, 24 and 25 use the platform builder without a
     * channel, and 26 and later use the platform builder bound to CHANNEL_ID.
     */
    private void showNotification(String title, String content, PendingIntent contentIntent) {
        Notification notification;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            notification = getNotificationApi23(title, content, contentIntent);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            notification = getNotificationApi24(title, content, contentIntent);
        } else {
            notification = getNotificationApi26(title, content, contentIntent);
        }

        mNewNotificationId++;
        mNotificationManager.notify(mNewNotificationId, notification);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        String title;
        String content;
        // The notification payload wins over data. Data-only messages carry their text under
        // "title" and "body", and content may stay null.
        if (message.getNotification() == null) {
            title = message.getData().get("title");
            content = message.getData().get("body");
        } else {
            title = message.getNotification().getTitle();
            content = message.getNotification().getBody();
        }

        // The link is read from data in both cases.
        String url = message.getData().get("url");

        // Fetched on every message because showNotification and createChannelForOreo use it and
        // nothing else sets it.
        mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannelForOreo();
        }

        // A null or empty title falls back to the app name; empty content is kept as is.
        if (TextUtils.isEmpty(title)) {
            title = getResources().getString(R.string.app_name);
        }

        // Only http and https links open externally; anything else, including a missing url, opens
        // MainActivity.
        if (!TextUtils.isEmpty(url) && (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url))) {
            showNotification(title, content, getExternalUrlPendingIntent(url));
        } else {
            showNotification(title, content, getMainActivityIntent());
        }
    }
}
