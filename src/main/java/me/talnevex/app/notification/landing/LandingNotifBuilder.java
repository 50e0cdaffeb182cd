package me.talnevex.app.notification.landing;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import autodagger.AutoInjector;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.activities.LandingActivity;

/**
 * Builds and shows the notification reminding that the setup is not finished.
 */

@AutoInjector(App.class)
public class LandingNotifBuilder {

    /**
     * Starting id; showNotificationWithMessage increments first, so the first reminder uses id 6.
     */
    private static final int NOTIF_ID = 5;
    /**
     * Same id as the channel MessagingService creates, so both classes post to one channel.
     */
    private static final String CHANNEL_ID = "me.talnevex.app.channel.info";
    private static final String LANDING_OPEN_FROM_NOTIFICATION = "LANDING_OPEN_FROM_NOTIFICATION";
    @Inject
    Context mContext;
    private NotificationManager mNotificationManager;
    private int mNewNotificationId = NOTIF_ID;

    /**
     * Injection must come first, because mContext is null until inject runs.
     */
    public LandingNotifBuilder() {
        App.getAppComponent().inject(this);
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private PendingIntent getLandingActivityIntent() {
        Intent intent = new Intent(mContext, LandingActivity.class);
        intent.setAction(CHANNEL_ID);
        intent.putExtra(LANDING_OPEN_FROM_NOTIFICATION, true);
        // SINGLE_TOP: if LandingActivity is already on top, the intent goes to that instance
        // instead of starting a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // With flags 0 and request code 1, an existing matching PendingIntent is returned as is
        // and keeps its original extras.
        return PendingIntent.getActivity(mContext, 1, intent, 0);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private Notification getNotificationApi23() {
        Bitmap largeIcon = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);

        return new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setContentText(mContext.getString(R.string.talnevex_setup_not_finished))
                .setContentTitle(mContext.getString(R.string.app_name))
                .setSmallIcon(R.drawable.ic_icon_alpha)
                .setContentIntent(getLandingActivityIntent())
                .setLargeIcon(largeIcon)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(mContext.getString(R.string.talnevex_setup_not_finished)))
                .setAutoCancel(true)
                .build();
    }

    /**
     * Builds the same notification as getNotificationApi23; both use the compat builder.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private Notification getNotificationApi24() {
        Bitmap largeIcon = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);

        return new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setContentText(mContext.getString(R.string.talnevex_setup_not_finished))
                .setContentTitle(mContext.getString(R.string.app_name))
                .setSmallIcon(R.drawable.ic_icon_alpha)
                .setContentIntent(getLandingActivityIntent())
                .setLargeIcon(largeIcon)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(mContext.getString(R.string.talnevex_setup_not_finished)))
                .setAutoCancel(true)
                .build();
    }

    @TargetApi(Build.VERSION_CODES.O)
    private Notification getNotificationApi26() {
        Bitmap largeIcon = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
        String name = mContext.getString(R.string.reminder_notifications_label);

        // Runs on every show. Creating a channel whose id already exists does not reset the
        // importance or sound the user has changed.
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
        mNotificationManager.createNotificationChannel(notificationChannel);

        return new Notification.Builder(mContext, CHANNEL_ID)
                .setContentText(mContext.getString(R.string.talnevex_setup_not_finished))
                .setContentTitle(mContext.getString(R.string.app_name))
                .setSmallIcon(R.drawable.ic_icon_alpha)
                .setContentIntent(getLandingActivityIntent())
                .setLargeIcon(largeIcon)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(new Notification.BigTextStyle().bigText(mContext.getString(R.string.talnevex_setup_not_finished)))
                .setAutoCancel(true)
                .build();
    }

    private void showNotificationWithMessage() {
        Notification notification;
        // Same version split as MessagingService; only the API 26 and later branch creates the
        // channel before building.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            notification = getNotificationApi23();
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            notification = getNotificationApi24();
        } else {
            notification = getNotificationApi26();
        }

        // Each call posts under a new id within this instance, so repeated reminders stack rather
        // than replace one another.
        mNewNotificationId++;
        mNotificationManager.notify(mNewNotificationId, notification);
        Log.d("svcom", "show notif in builder");
    }

    /**
     * Entry point used by LandingNotificationWorker.
     */
    void showLandingNotFinishedNotif() {
        showNotificationWithMessage();
    }
}
