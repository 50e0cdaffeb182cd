/*
 * Posts a notification telling a kid that they earned fun time for an app, or that they already
 * received a reward for it earlier. Each public method builds its text from AppListManager's
 * cached app label and string resources, and uses the kid's avatar as the large icon. It then
 * picks a builder by API level and posts under NOTIF_ID, so a newer notification replaces the one
 * already shown. Tapping the notification opens MainActivity. The constructor must finish
 * injection before it looks up NotificationManager through mContext.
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
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import autodagger.AutoInjector;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.activities.redesign.MainActivity;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.utils.ImageUtil;

@AutoInjector(App.class)
public class RecommendedInstallNotificationManager {
    /**
     * Both show methods post under this id, so at most one of these notifications is visible at a
     * time.
     */
    private static final int NOTIF_ID = 3;

    private NotificationManager mNotificationManager;

    @Inject
    Context mContext;

    @Inject
    AppListManager mAppListManager;

    public RecommendedInstallNotificationManager() {
        App.getAppComponent().inject(this);

        // This must come after inject, because mContext is null until then.
        mNotificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * kid must be non-null; its name is read before the avatar fallback is reached.
     */
    public void showRewardPaidNotification(String appKey, KidViewModel kid,
                                           int amount) {
        String title = getRewardText(appKey, kid.getObservableName().get(),
                amount);
        Bitmap kidAvatar = getKidAvatar(kid);

        Notification notification = getNotification(title, kidAvatar);

        mNotificationManager.notify(NOTIF_ID, notification);
    }

    /**
     * As in showRewardPaidNotification, kid must be non-null. The time is in epoch milliseconds;
     * it is wrapped in a Date and formatted into the text.
     */
    public void showRewardPaidBeforeNotification(String appKey,
                                                 KidViewModel kid, long time) {
        String title = getRewardPaidBeforeText(appKey, kid.getObservableName().get(),
                time);
        Bitmap kidAvatar = getKidAvatar(kid);

        Notification notification = getNotification(title, kidAvatar);

        mNotificationManager.notify(NOTIF_ID, notification);
    }

    private String getRewardPaidBeforeText(String appKey, String kidName, long time) {
        String appLabel = mAppListManager.getCachedLabel(appKey);
        // The pattern gives hour:minute followed by day.month.year. A new formatter is made on
        // each call because SimpleDateFormat keeps mutable state.
        DateFormat dateFormat = new SimpleDateFormat("HH:mm dd.MM.yyy", Locale.getDefault());
        String format = dateFormat.format(new Date(time));
        // The text reads: kid name, the already-received phrase, the quoted app label, the earlier
        // phrase, then the formatted time in parentheses.
        return kidName + ", "
                + mContext.getString(R.string.has_already_received_a_reward_for) + " \""
                + appLabel + "\" " + mContext.getString(R.string.earlier)
                + " (" + format + ").";
    }

    private String getRewardText(String appKey, String kidName, int amount) {
        String appLabel = mAppListManager.getCachedLabel(appKey);

        // The amount is inserted as a plain integer between the reward phrase and the fun-time
        // unit. For example, amount 15 gives "... 15 <minutes of fun time>".
        return mContext.getString(R.string.congratulations_for_installing_app) + " \"" + appLabel + "\" "
                + mContext.getString(R.string.you_got_a_reward) + " " + amount + " "
                + mContext.getString(R.string.minutes_of_fun_time);
    }

    private Notification getNotification(String title, Bitmap kidAvatar) {
        Notification notification;

        // API 23 and below use buildNotificationApi23, 24 and 25 use buildNotificationApi24, and
        // 26 and up use buildNotificationApi26. For example, SDK_INT 25 passes the second test,
        // while 26 falls through to the last branch.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            notification = buildNotificationApi23(title, kidAvatar);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1
                && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            notification = buildNotificationApi24(title, kidAvatar);
        } else {
            notification = buildNotificationApi26(title, kidAvatar);
        }

        return notification;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private Notification buildNotificationApi23(String title, Bitmap kidAvatar) {
        // Before API 26, NotificationCompat ignores the channel id, so priority and sound set the
        // alert behaviour. BigTextStyle lets the full text wrap when expanded, and AutoCancel
        // removes the notification when tapped.
        return new NotificationCompat.Builder(mContext, "me.talnevex.app.channel.info")
                .setContentText(title)
                .setContentTitle(mContext.getString(R.string.app_name))
                .setSmallIcon(R.drawable.ic_icon_alpha)
                .setContentIntent(getMainActivityIntent())
                .setLargeIcon(kidAvatar)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(title))
                .setAutoCancel(true).build();
    }

    @TargetApi(Build.VERSION_CODES.N)
    private Notification buildNotificationApi24(String title, Bitmap kidAvatar) {
        // Same settings as buildNotificationApi23.
        return new NotificationCompat.Builder(mContext, "me.talnevex.app.channel.info")
                .setContentText(title)
                .setContentTitle(mContext.getString(R.string.app_name))
                .setSmallIcon(R.drawable.ic_icon_alpha)
                .setContentIntent(getMainActivityIntent())
                .setLargeIcon(kidAvatar)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(title))
                .setAutoCancel(true).build();
    }

    @TargetApi(Build.VERSION_CODES.O)
    private Notification buildNotificationApi26(String title, Bitmap kidAvatar) {
        // From API 26, a notification posted to an unregistered channel is not shown, so the
        // channel is created before building. Creating a channel that already exists only updates
        // its name.
        String name = mContext.getString(R.string.achievements_notifications_label);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel androidChannel = new NotificationChannel("me.talnevex.app.channel.info", name,
                importance);

        mNotificationManager.createNotificationChannel(androidChannel);

        // On API 26 and up, the channel's importance and settings take over from setPriority and
        // setSound.
        return new Notification.Builder(mContext, "me.talnevex.app.channel.info")
                .setContentText(title)
                .setContentTitle(mContext.getString(R.string.app_name))
                .setSmallIcon(R.drawable.ic_icon_alpha)
                .setContentIntent(getMainActivityIntent())
                .setLargeIcon(kidAvatar)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setStyle(new Notification.BigTextStyle().bigText(title))
                .setAutoCancel(true).build();
    }

    private PendingIntent getMainActivityIntent(){
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.setAction("me.talnevex.app.channel.info");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        }
        // With request code 2 and no flags, an existing matching PendingIntent is reused as it is.
        return PendingIntent.getActivity(mContext, 2, intent, 0);
    }

    /**
     * A custom bitmap is used first, then a preset drawable resolved by name. A null model, a null
     * custom bitmap or an unknown preset name all end at vec_no_avatar.
     */
    private Bitmap getKidAvatar(KidViewModel model) {
        Bitmap bitmap = null;

        if (model != null) {
            if (model.isCustomAvatar()) {
                bitmap = model.getObservableAvatar().get();
            } else {
                String avatar = model.getUserPresetAvatarObservable().get();
                int resId = mContext.getResources().
                        getIdentifier(avatar, "drawable", mContext.getPackageName());

                // getIdentifier returns 0 for a name that has no drawable in this package.
                if (resId != 0) {
                    bitmap = ImageUtil.getBitmapFromDrawable(mContext, resId);
                }
            }
        }

        return bitmap != null
                ? bitmap
                : ImageUtil.getBitmapFromDrawable(mContext, R.drawable.vec_no_avatar);
    }
}
