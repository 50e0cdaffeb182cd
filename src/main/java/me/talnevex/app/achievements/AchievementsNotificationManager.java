/*
 * Builds and posts the app's achievement and reminder notifications. Each show method turns its
 * input into a message string and hands it, with a kid or null and a channel id, to
 * showNotificationWithMessage, which picks a builder by SDK level and posts under a new id. The
 * kid's avatar becomes the large icon, with the launcher icon used when no kid is given, and
 * tapping any notification opens MainActivity. The two reminder methods return early when the
 * remote config switch is off; the achievement methods do not check it.
 */
package me.talnevex.app.achievements;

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
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.utils.ImageUtil;

@AutoInjector(App.class)
public class AchievementsNotificationManager {

    @Inject
    Context mContext;
    @Inject
    RemoteConfigHelper mRemoteConfig;
    private NotificationManager mNotificationManager;

    /**
     * Counter for notification ids. It is pre-incremented before each post, so the first id is 5
     * and each later notification gets a new id instead of replacing an earlier one. It lives per
     * instance, so a new instance starts again at 5.
     */
    private int mNewNotificationId = NOTIF_ID;

    private static final int NOTIF_ID = 4;

    /**
     * Injection has to run before mContext is read to fetch the system NotificationManager.
     */
    public AchievementsNotificationManager() {
        App.getAppComponent().inject(this);
        mNotificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Only this Oreo path builds a channel object: it is created on every call, named after the
     * channel id, with default importance.
     */
    @TargetApi(26)
    private Notification getNotificationApi26(KidViewModel kidViewModel, String text, String channelId) {
        Bitmap kidAvatarBitmap;
        if (kidViewModel != null) {
            kidAvatarBitmap = getKidAvatar(kidViewModel);
        } else {
            kidAvatarBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
        }
        NotificationChannel notificationChannel;
        String channelName;
        // Any id other than the achievements channel is labelled as reminders.
        if(channelId.equals("me.talnevex.app.channel.achievements")) {
            channelName = mContext.getString(R.string.achievements_notifications);
        }
        else {
            channelName = mContext.getString(R.string.reminder_notifications_label);
        }
        notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        mNotificationManager.createNotificationChannel(notificationChannel);
        // Uses the platform Notification.Builder rather than NotificationCompat; from Oreo on, the
        // channel's importance and sound take the place of the priority and sound set here.
        return new Notification.Builder(mContext, channelId)
                .setContentText(text)
                .setContentTitle(mContext.getString(R.string.app_name))
                .setSmallIcon(R.drawable.ic_icon_alpha)
                .setContentIntent(getMainActivityIntent())
                .setLargeIcon(kidAvatarBitmap)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(new Notification.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .build();
    }

    /**
     * Same content as the API 23 builder; NotificationCompat does not use the channel id below
     * Oreo.
     */
    @TargetApi(24)
    private Notification getNotificationApi24(KidViewModel kidViewModel, String text, String channelId) {
        Bitmap kidAvatarBitmap;
        if (kidViewModel != null) {
            kidAvatarBitmap = getKidAvatar(kidViewModel);
        } else {
            kidAvatarBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
        }
        return new NotificationCompat.Builder(mContext, channelId)
                .setContentText(text)
                .setContentTitle(mContext.getString(R.string.app_name))
                .setSmallIcon(R.drawable.ic_icon_alpha)
                .setContentIntent(getMainActivityIntent())
                .setLargeIcon(kidAvatarBitmap)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .build();
    }

    @TargetApi(23)
    private Notification getNotificationApi23(KidViewModel kidViewModel, String text, String channelId) {
        Bitmap kidAvatarBitmap;
        if (kidViewModel != null) {
            kidAvatarBitmap = getKidAvatar(kidViewModel);
        } else {
            kidAvatarBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
        }
        return new NotificationCompat.Builder(mContext, channelId)
                .setContentText(text)
                .setContentTitle(mContext.getString(R.string.app_name))
                .setSmallIcon(R.drawable.ic_icon_alpha)
                .setContentIntent(getMainActivityIntent())
                .setLargeIcon(kidAvatarBitmap)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .build();
    }

    /**
     * SDK 23 and below use getNotificationApi23, 24 and 25 use getNotificationApi24, and 26 and
     * above use getNotificationApi26.
     */
    private void showNotificationWithMessage(KidViewModel kidViewModel, String text, String channelId) {
        Notification notification;
        if (Build.VERSION.SDK_INT <= 23) {
            notification = getNotificationApi23(kidViewModel, text, channelId);
        }
        else if((Build.VERSION.SDK_INT <= 25) && (Build.VERSION.SDK_INT > 23)) {
            notification = getNotificationApi24(kidViewModel, text, channelId);
        }
        else {
            notification = getNotificationApi26(kidViewModel, text, channelId);
        }
        // Pre-incrementing gives this post an id no earlier post from this instance has used.
        mNotificationManager.notify(++mNewNotificationId, notification);
    }

    /**
     * A custom avatar comes from the observable bitmap; otherwise the preset name is looked up as
     * a drawable in this package, where 0 means no such drawable. A null kid, a null custom bitmap
     * or an unknown preset all end in vec_no_avatar.
     */
    private Bitmap getKidAvatar(KidViewModel kidViewModel) {
        Bitmap kidAvatarBitmap = null;
        if (kidViewModel != null) {
            if (kidViewModel.isCustomAvatar()) {
                kidAvatarBitmap = kidViewModel.getObservableAvatar().get();
            } else {
                int resId = mContext.getResources().getIdentifier(kidViewModel.getUserPresetAvatarObservable().get(), "drawable", mContext.getPackageName());
                if (resId != 0) {
                    kidAvatarBitmap = ImageUtil.getBitmapFromDrawable(mContext, resId);
                }
            }
        }

        if (kidAvatarBitmap != null) {
            return kidAvatarBitmap;
        }

        return ImageUtil.getBitmapFromDrawable(mContext, R.drawable.vec_no_avatar);
    }

    /**
     * Request code 1 with flags 0 yields the same PendingIntent on every call, so all
     * notifications share one tap target; FLAG_ACTIVITY_SINGLE_TOP reuses MainActivity when it is
     * already on top.
     */
    private PendingIntent getMainActivityIntent() {
        Intent notificationIntent = new Intent(mContext, MainActivity.class);
        notificationIntent.setAction("me.talnevex.app.channel.achievements");
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(mContext, 1, notificationIntent, 0);
    }

    /**
     * The text is the prefix, the hour count and the suffix joined by single spaces.
     */
    private String getBigRecordMessage(int hours) {
        return new StringBuilder(mContext.getString(R.string.nuts_you_earned))
                .append(" ")
                .append(hours)
                .append(" ")
                .append(mContext.getString(R.string.hours_of_fun_time))
                .toString();
    }

    private String getOneMoreFunHourTimeMessage() {
        return mContext.getString(R.string.keep_it_ut_earned_one_more_fun_time_hour);
    }

    /**
     * Splits seconds into whole hours and the remaining minutes, dropping leftover seconds, then
     * joins each number with its short unit label.
     */
    private String getDayRecordMessage(int seconds) {
        int minutes = seconds / Constants.SECONDS_IN_MINUTE;
        int hours = minutes / Constants.MINUTES_IN_HOUR;
        minutes = minutes % Constants.MINUTES_IN_HOUR;
        return new StringBuilder(mContext.getString(R.string.congratulations_set_a_new_self_record))
                .append(" ")
                .append(hours)
                .append(" ")
                .append(mContext.getString(R.string.hour_short))
                .append(" ")
                .append(minutes)
                .append(" ")
                .append(mContext.getString(R.string.minute_short))
                .toString();

    }

    /**
     * Achievement notifications post on the achievements channel without the remote config check.
     */
    void showGreatRecord(KidViewModel kidViewModel, int hour) {
        showNotificationWithMessage(kidViewModel, getBigRecordMessage(hour), "me.talnevex.app.channel.achievements");
    }

    void showOneMoreHourFunTime(KidViewModel kidViewModel) {
        showNotificationWithMessage(kidViewModel, getOneMoreFunHourTimeMessage(), "me.talnevex.app.channel.achievements");
    }

    void showDayRecord(KidViewModel kidViewModel, int todayEarnedFunTime) {
        showNotificationWithMessage(kidViewModel, getDayRecordMessage(todayEarnedFunTime), "me.talnevex.app.channel.achievements");
    }

    private String getAllUsersAbsentMessage() {
        return mContext.getString(R.string.you_have_not_visited_our_application);
    }

    /**
     * The kid's name leads the message, followed by a space and the shared text.
     */
    private String getOneUserAbsentMessage(String username) {
        StringBuilder stringBuilder = new StringBuilder(username);
        stringBuilder
                .append(" ")
                .append(mContext.getString(R.string.we_have_not_seen_you_for_a_long_time));
        return stringBuilder.toString();
    }

    /**
     * Passes no kid, so the large icon is the launcher icon; the notification posts on the
     * reminders channel.
     */
    void showAllUsersAbsentOneWeek() {
        if(!mRemoteConfig.showReminderNotifications()) {
            return;
        }
        String text = getAllUsersAbsentMessage();
        showNotificationWithMessage(null, text, "me.talnevex.app.channel.reminders");
    }

    /**
     * kidViewModel must not be null: its name is read directly, unlike the avatar path, which
     * tolerates null.
     */
    void showUserAbsentOneWeek(KidViewModel kidViewModel) {
        if(!mRemoteConfig.showReminderNotifications()) {
            return;
        }
        String text = getOneUserAbsentMessage(kidViewModel.getObservableName().get());
        showNotificationWithMessage(kidViewModel, text, "me.talnevex.app.channel.reminders");
    }
}
