/*
 * Posts a notification saying that an app was added to a group (fun, educational or blocked). The
 * text is built from the app's cached label and the group's label. showAppReinstallNotification is
 * the entry point: it fetches the system NotificationManager, then builds with NotificationCompat
 * on API 25 and below, or with a framework builder and a channel on API 26 and above. It posts
 * under the fixed id 2, so each new post replaces the previous one. Both builders share
 * getNotificationText and getPendingIntent, and a tap opens MainActivity scrolled to the app
 * unless the landing is still shown.
 */
package me.talnevex.app.notification;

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

import autodagger.AutoInjector;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.activities.redesign.MainActivity;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.SettingsManager;

@AutoInjector(App.class)
public class AppInstallNotificationManager {

    /**
     * A fixed id, so only one of these notifications is visible at a time.
     */
    private static final int NOTIF_ID = 2;

    @Inject
    Context mContext;
    @Inject
    AppListManager mAppListManager;
    @Inject
    SettingsManager mSettingsManager;

    /**
     * Assigned only in showAppReinstallNotification, which must run before getNotificationApi26
     * uses this field.
     */
    private NotificationManager mNotificationManager;

    public AppInstallNotificationManager() {
        App.getAppComponent().inject(this);
    }

    /**
     * Any group outside the three known ids returns an empty label, which shows as empty quotes in
     * the text.
     */
    private String getGroupLabel(int group) {
        String result = "";
        switch (group) {
            case Constants.ID_GROUP_FUN:
                result = mContext.getString(R.string.fun_one);
                break;
            case Constants.ID_GROUP_EDUC:
                result = mContext.getString(R.string.educational_one);
                break;
            case Constants.ID_GROUP_BLOCKED:
                result = mContext.getString(R.string.blocked_one);
                break;
        }

        return result;
    }

    /**
     * Used for every SDK up to N_MR1, where NotificationCompat ignores the channel id and applies
     * the low priority directly.
     */
    private Notification getNotificationApi24(String packageName, int group) {
        Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(),
                R.mipmap.ic_launcher);

        String notificationText = getNotificationText(packageName, group);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "me.talnevex.app.channel.info")
                .setContentText(notificationText)
                .setContentTitle(mContext.getString(R.string.app_name))
                .setSmallIcon(R.drawable.ic_icon_alpha)
                .setContentIntent(getPendingIntent(packageName))
                .setLargeIcon(icon)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText))
                .setAutoCancel(true);

        return builder.build();
    }

    @TargetApi(Build.VERSION_CODES.O)
    private Notification getNotificationApi26(String packageName, int group) {
        // Called on every post. Re-creating an existing channel keeps the settings the user has
        // changed for it.
        NotificationChannel notificationChannel = new NotificationChannel("me.talnevex.app.channel.info",
                mContext.getString(R.string.achievements_notifications_label), NotificationManager.IMPORTANCE_DEFAULT);
        mNotificationManager.createNotificationChannel(notificationChannel);
        Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(),
                R.mipmap.ic_launcher);
        String notificationText = getNotificationText(packageName, group);
        // On API 26 and above the channel's default importance governs the notification, not the
        // builder's priority.
        Notification.Builder builder = new Notification.Builder(mContext, "me.talnevex.app.channel.info")
                .setContentText(notificationText)
                .setContentTitle(mContext.getString(R.string.app_name))
                .setSmallIcon(R.drawable.ic_icon_alpha)
                .setContentIntent(getPendingIntent(packageName))
                .setLargeIcon(icon)
                .setPriority(Notification.PRIORITY_LOW)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(new Notification.BigTextStyle().bigText(notificationText))
                .setAutoCancel(true);

        return builder.build();
    }

    private String getNotificationText(String packageName, int group) {
        String groupLabel = getGroupLabel(group);
        String appLabel = mAppListManager.getCachedLabel(packageName);

        // Result: for_application, then the app label in quotes, added_to, the group label in
        // quotes with a period, and tap_to_change.
        return mContext.getString(R.string.for_application) + " \""
                + appLabel + "\" " + mContext.getString(R.string.added_to)
                + " \"" + groupLabel + "\". " + mContext.getString(R.string.tap_to_change);
    }

    private PendingIntent getPendingIntent(String packageName) {
        PendingIntent pendingIntent = null;
        // While the landing is still shown this returns null, so tapping the notification only
        // dismisses it.
        if (!mSettingsManager.showLanding()) {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("LOGIN_MODE_EXTRA", Constants.LOGIN_MODE_OPEN_APPS_IN_SETTINGS);
            intent.putExtra("SCROLL_TO_APP_EXTRA", packageName);

            // FLAG_CANCEL_CURRENT with request code 0 drops the previous intent, so the newest
            // package extra is the one delivered.
            pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        return pendingIntent;
    }

    public void showAppReinstallNotification(String packageName, int group) {
        mNotificationManager = (NotificationManager) mContext.
                getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification;
        // N_MR1 is API 25, so API 26 and above take the channel path.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            notification = getNotificationApi24(packageName, group);
        } else {
            notification = getNotificationApi26(packageName, group);
        }

        mNotificationManager.notify(NOTIF_ID, notification);
    }
}
