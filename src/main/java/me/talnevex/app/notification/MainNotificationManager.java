/*
 * Builds and reposts the status notification, with id 1, that shows the active kid profile and
 * whether the service is tracking. The constructor injects dependencies, creates the remote-views
 * presenter, registers for kid-state updates, caches the action labels and the Xiaomi check, and
 * on API 26 and above creates the silent status channel. buildNotification picks a builder by SDK
 * level. API 23 and below adds a large avatar, API 24 to 25 uses compat without one, and API 26
 * and above uses the framework builder. On flagged Xiaomi devices plain title and text replace the
 * custom RemoteViews. handleServiceStateEvent and onUpdateKidState both repost through
 * updateNotification, which only posts once the landing is finished.
 */
package me.talnevex.app.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import autodagger.AutoInjector;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.utils.DateUtils;
import me.talnevex.app.utils.DeviceUtils;
import me.talnevex.app.widgets.CircleOrangeBorderTransform;

@AutoInjector(App.class)
public final class MainNotificationManager implements KidsManager.OnUpdateKidStateListener {

    private static final boolean WITH_ACTIVE_AVATAR = true;
    private static final boolean WITHOUT_ACTIVE_AVATAR = false;
    /**
     * Because this is false, the API 24 and API 26 builders pass true (expanded) and the API 23
     * builder passes false (collapsed).
     */
    private static final boolean WITH_EXPANDED_MODE = false;
    /**
     * Read once in the constructor. When true, every builder skips RemoteViews and sets plain
     * title and text.
     */
    private boolean mIsWrongXiaomi;

    /**
     * getId returns this value, and updateNotification posts under it, so an update replaces
     * whatever was shown under this id.
     */
    private static final int FOREGROUND_NOTIF_ID = 1;

    @Inject
    KidsManager mKidsManager;
    @Inject
    Context mContext;
    @Inject
    SettingsManager mSettingsManagerInterface;

    private MainNotificationRemotePresenter mPresenter;

    /**
     * Starts false, so notifications built before the first handleServiceStateEvent show the
     * not-tracking state.
     */
    private boolean mServiceIsTracking = false;
    private NotificationManager mNotificationManager;

    private String mStopStr;
    private String mResumeStr;

    public MainNotificationManager() {
        App.getAppComponent().inject(this);
        mPresenter = new MainNotificationRemotePresenter(mContext);
        // After this registration every kid-state change rebuilds and reposts the notification.
        mKidsManager.addOnActivateKidListener(this);
        mNotificationManager = (NotificationManager) mContext.
                getSystemService(Context.NOTIFICATION_SERVICE);
        mStopStr = mContext.getString(R.string.stop_tracking);
        mResumeStr = mContext.getString(R.string.resume_tracking);
        mIsWrongXiaomi = DeviceUtils.isXiaomiWithoutCustomNotifications();
        // On API 26 and above the channel has to exist before anything is posted to it, so it is
        // created once here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createChannelForOreo();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private Notification buildNotificationApi23() {

        PendingIntent showMainActivityIntent = mPresenter.getMainActivityIntent();
        Bitmap activeAvatar = mPresenter.getActiveKidAvatar();

        Bitmap activeKidAvatar;

        if (mPresenter.isActiveUserPresent()) {
            // When not tracking, the cached light avatar is reused. When tracking, the orange
            // border is drawn again on each build. With no active user the launcher icon is used
            // instead.
            activeKidAvatar = (!mServiceIsTracking) ? MainNotificationAvatarHolder.getInstance().getLightBitmap(activeAvatar)
                    : CircleOrangeBorderTransform.transform(mContext, activeAvatar);
        } else {
            activeKidAvatar = BitmapFactory.decodeResource(mContext.getResources(),
                    R.mipmap.ic_launcher);
        }

        // WITHOUT_ACTIVE_AVATAR is false, so setOngoing(false) leaves the notification
        // dismissible. The channel id is ignored below API 26.
        NotificationCompat.Builder nb = new NotificationCompat.Builder(mContext,
                "me.talnevex.app.channel.status")
                .setSmallIcon(R.drawable.ic_icon_alpha)
                .setLargeIcon(activeKidAvatar)
                .setContentIntent(showMainActivityIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setShowWhen(false)
                .setOngoing(WITHOUT_ACTIVE_AVATAR)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle());

        // Wrong Xiaomi
        if (!mIsWrongXiaomi) {
            RemoteViews collapsedRemoteViews = mPresenter.
                    getNotificationContentRemoteViews(mServiceIsTracking, WITH_EXPANDED_MODE);
            nb.setCustomContentView(collapsedRemoteViews);
        } else {
            // If Kid Profile is exist
            if (mKidsManager.getActiveKidInstance() != null) {
                // The active kid is looked up again for each field. The name is read from its
                // observable at build time.
                nb.setContentTitle(mKidsManager.getActiveKidInstance().getObservableName().get());
                // The fun time is formatted as hours and minutes for the plain-text fallback.
                nb.setContentText(DateUtils
                        .funTimeToHoursMinutes(mContext,
                                mKidsManager.getActiveKidInstance().getFunTime()));
            } else {
                nb.setContentText(mContext.getString(R.string.please_add_kid_profile));
            }
        }

        return nb.build();
    }

    @TargetApi(Build.VERSION_CODES.N)
    private Notification buildNotificationApi24() {

        PendingIntent showMainActivityIntent = mPresenter.getMainActivityIntent();

        NotificationCompat.Builder nb = new NotificationCompat.Builder(mContext,
                "me.talnevex.app.channel.status")
                .setSmallIcon(R.drawable.ic_icon_alpha)
                .setContentIntent(showMainActivityIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setShowWhen(false)
                .setOngoing(WITHOUT_ACTIVE_AVATAR)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle());

        // Wrong Xiaomi
        if (!mIsWrongXiaomi) {
            // The same expanded view serves as both the collapsed and the big content.
            RemoteViews contentRemoteViews = mPresenter.
                    getNotificationContentRemoteViews(mServiceIsTracking, !WITH_EXPANDED_MODE);

            nb.setCustomContentView(contentRemoteViews);
            nb.setCustomBigContentView(contentRemoteViews);
        } else {
            // If Kid Profile is exist
            if (mKidsManager.getActiveKidInstance() != null) {
                nb.setContentTitle(mKidsManager.getActiveKidInstance().getObservableName().get());
                nb.setContentText(DateUtils
                        .funTimeToHoursMinutes(mContext,
                                mKidsManager.getActiveKidInstance().getFunTime()));
            } else {
                nb.setContentText(mContext.getString(R.string.please_add_kid_profile));
            }
        }

        return nb.build();
    }

    @TargetApi(Build.VERSION_CODES.O)
    private Notification buildNotificationApi26() {
        PendingIntent showMainActivityIntent = mPresenter.getMainActivityIntent();
        // No sound is set here, and the channel is also silent. setLocalOnly keeps the
        // notification from being bridged to other devices.
        Notification.Builder nb = new Notification.Builder(mContext,
                "me.talnevex.app.channel.status")
                .setSmallIcon(R.drawable.ic_icon_alpha)
                .setContentIntent(showMainActivityIntent)
                .setSound(null)
                .setLocalOnly(true)
                .setOngoing(WITHOUT_ACTIVE_AVATAR)
                .setStyle(new Notification.DecoratedCustomViewStyle());

        // Wrong Xiaomi
        if (!mIsWrongXiaomi) {
            RemoteViews contentRemoteViews = mPresenter.
                    getNotificationContentRemoteViews(mServiceIsTracking, !WITH_EXPANDED_MODE);
            nb.setCustomContentView(contentRemoteViews);
            nb.setCustomBigContentView(contentRemoteViews);
        } else {
            // If Kid Profile is exist
            if (mKidsManager.getActiveKidInstance() != null) {
                nb.setContentTitle(mKidsManager.getActiveKidInstance().getObservableName().get());
                // On API 26 and above the fallback text is this fixed English string, not the fun
                // time used on older versions.
                nb.setContentText("Active user");
            } else {
                nb.setContentText(mContext.getString(R.string.please_add_kid_profile));
            }
        }
        return nb.build();
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createChannelForOreo() {

        NotificationChannel notificationChannel = new NotificationChannel("me.talnevex.app.channel.status",
                mContext.getString(R.string.status_notifications_label),
                NotificationManager.IMPORTANCE_DEFAULT);
        // Clearing the channel's sound keeps default importance without playing a tone on each
        // repost.
        notificationChannel.setSound(null, null);
        mNotificationManager.createNotificationChannel(notificationChannel);
    }

    private String getActionLabel() {
        // Returns the stop label while tracking and the resume label otherwise.
        return mServiceIsTracking ? mStopStr : mResumeStr;
    }

    // rebuild the notification and post it again under the same id
    private void updateNotification() {
        // Before the landing is finished nothing is posted, although mServiceIsTracking is still
        // updated and will show on a later rebuild.
        if (mSettingsManagerInterface.isLandingFinished()) {
            Notification notification = buildNotification();
            mNotificationManager.notify(FOREGROUND_NOTIF_ID, notification);
        }
    }

    //****************************** public interface *****************************

    public Notification buildNotification() {
        Notification result = null;
        // M is API 23 and N_MR1 is API 25. Each level falls into exactly one branch, so result is
        // never left null.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            result = buildNotificationApi23();
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            result = buildNotificationApi24();
        } else {
            result = buildNotificationApi26();
        }

        return result;
    }

    public int getId() {
        // A notification posted elsewhere under this id is replaced by later updates from this
        // class.
        return FOREGROUND_NOTIF_ID;
    }

    public void handleServiceStateEvent(boolean isServiceTracking) {
        // change action view
        mServiceIsTracking = isServiceTracking;
        // The flag must be set before the rebuild, because the avatar and the RemoteViews both
        // read it.
        updateNotification();
    }

    @Override
    public void onUpdateKidState() {
        // Rebuilds with the current tracking flag so the new kid data shows up right away.
        updateNotification();
    }

}
