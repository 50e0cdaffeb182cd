/*
 * Builds the RemoteViews content of the main status notification from the kids held by
 * KidsManager. getNotificationContentRemoteViews is the entry point. It fills one container with
 * the active kid's row, or with an empty-list view when there is no active kid, and fills another
 * with a tappable avatar row for every other kid. Avatars are faded while tracking is off. Each
 * avatar comes from a custom bitmap, a preset drawable name, or a fallback drawable. The class
 * also supplies PendingIntents that open MainActivity, open LoginActivity to stop tracking, or
 * switch the active kid.
 */
package me.talnevex.app.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RemoteViews;

import autodagger.AutoInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.activities.LoginActivity;
import me.talnevex.app.activities.redesign.MainActivity;
import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.utils.ImageUtil;
import me.talnevex.app.widgets.CircleOrangeBorderTransform;

@AutoInjector(App.class)
public class MainNotificationRemotePresenter extends NotificationRemotePresenter {

    @Inject
    RealmDbHelper dbHelper;

    @Inject
    KidsManager mKidsManager;

    @Inject
    Context mContext;

    private String mMinutesShortStr;

    private String mHoursShortStr;

    /**
     * The superclass constructor runs first and calls onViewsCreated before inject(this) below, so
     * the injected fields are still null at that point. Both layout arguments are the same
     * collapsed layout.
     */
    MainNotificationRemotePresenter(Context context) {
        super(context, R.layout.main_notification_layout_collapsed,
                R.layout.main_notification_layout_collapsed);

        App.getAppComponent().inject(this);

        // The unit labels are read once from the constructor's context and reused in every
        // fun-time string.
        mMinutesShortStr = context.getString(R.string.minutes_short);
        mHoursShortStr = context.getString(R.string.hours_short);
    }

    /**
     * Builds a new RemoteViews tree on every call instead of reusing the base class's views, so
     * calling it again after KidsManager changes gives a complete tree that reflects the current
     * kids and tracking state.
     */
    RemoteViews getNotificationContentRemoteViews(boolean isTracking,
                                                  boolean showActiveKidAvatar) {
        RemoteViews views = new
                RemoteViews(getPackageName(), R.layout.main_notification_layout_collapsed);

        // Clearing both containers first guarantees that they hold only the children added below.
        views.removeAllViews(R.id.ll_collapsed_active_kid_container);
        views.removeAllViews(R.id.ll_collapsed_kid_container);

        RemoteViews activeKidViews = getActiveKidCollapsedRemoteViews(isTracking,
                showActiveKidAvatar);
        views.addView(R.id.ll_collapsed_active_kid_container, activeKidViews);

        List<RemoteViews> kidsViews = getKidsRemoteViews(isTracking);
        for (RemoteViews kidViews : kidsViews) {
            views.addView(R.id.ll_collapsed_kid_container, kidViews);
        }

        return views;
    }

    @NonNull
    private List<RemoteViews> getKidsRemoteViews(boolean isTracking) {
        List<RemoteViews> rowList = new ArrayList<>();

        int activeKidId = mKidsManager.getActiveKidId();

        for (KidViewModel model : mKidsManager.getKidsList()) {
            // The active kid is skipped here because it already appears in the active-kid
            // container.
            if (model.getId() == activeKidId) {
                continue;
            }

            RemoteViews kidRvs = new RemoteViews(getPackageName(),
                    R.layout.main_notification_collapsed_item_kid);

            Bitmap iconBitmap = getKidAvatar(model);

            kidRvs.setImageViewBitmap(R.id.iv_kid_avatar, iconBitmap);

            // When not tracking, the avatar gets a semi-transparent white tint to look faded.
            if (!isTracking) {
                kidRvs.setInt(R.id.iv_kid_avatar, "setColorFilter", Constants.AVATARS_NOT_TRACKING_FILTER);
            }

            // The kid id is used as the request code, so each row gets its own PendingIntent.
            // Because of FLAG_CANCEL_CURRENT, rebuilding a row cancels the earlier intent for the
            // same kid.
            kidRvs.setOnClickPendingIntent(R.id.ll_kid_root, getKidPendingIntent(model.getId()));

            rowList.add(kidRvs);
        }

        return rowList;
    }

    private RemoteViews getActiveKidCollapsedRemoteViews(boolean isTracking,
                                                         boolean showActiveKidAvatar) {
        KidViewModel activeKid = mKidsManager.getActiveKidInstance();

        // With no active kid, the whole container shows the empty-list layout, and the name and
        // time steps are skipped.
        if (activeKid == null) {
            return getKidsListEmptyView();
        }

        RemoteViews activeKidRvs = new
                RemoteViews(getPackageName(), R.layout.main_notification_collapsed_item_active_kid);

        if (showActiveKidAvatar) {
            Bitmap activeKidAvatar = CircleOrangeBorderTransform.transform(mContext,
                    getActiveKidAvatar());
            activeKidRvs.setImageViewBitmap(R.id.avatar_active, activeKidAvatar);
        } else {
            // GONE, unlike INVISIBLE, lets the row collapse around the missing avatar.
            activeKidRvs.setInt(R.id.avatar_active, "setVisibility", View.GONE);
        }


        // The filter is applied even when the avatar is hidden, and then has no visible effect.
        if (!isTracking) {
            activeKidRvs.setInt(R.id.avatar_active,  "setColorFilter", Constants.AVATARS_NOT_TRACKING_FILTER);
        }

        activeKidRvs.setTextViewText(R.id.user_name, activeKid.getObservableName().get());

        // getFunTime is treated as seconds, and integer division drops any leftover seconds. With
        // 60 seconds per minute and 60 minutes per hour, 5459 gives 90 minutes, so hours is 1 and
        // minutes is 30, shown as "1 <hours label> 30 <minutes label>".
        int funTimeMins = activeKid.getFunTime() / Constants.SECONDS_IN_MINUTE;
        int hours = funTimeMins / Constants.MINUTES_IN_HOUR;
        int minutes = funTimeMins % Constants.MINUTES_IN_HOUR;

        String timeStr = Integer.toString(hours) + " " + mHoursShortStr + " "
                + Integer.toString(minutes) + " " + mMinutesShortStr;
        activeKidRvs.setTextViewText(R.id.tv_fun_time_left, timeStr);

        return activeKidRvs;
    }

    private RemoteViews getKidsListEmptyView() {
        return new RemoteViews(getPackageName(), R.layout.main_notification_list_empty_view);
    }

    @NonNull
    Bitmap getActiveKidAvatar() {
        // The @NonNull promise rests on getKidAvatar falling back to a bundled drawable, even when
        // getActiveKidInstance returns null.
        return getKidAvatar(mKidsManager.getActiveKidInstance());
    }

    private Bitmap getKidAvatar(KidViewModel model) {
        Bitmap bitmap = null;

        if (model != null) {
            if (model.isCustomAvatar()) {
                bitmap = model.getObservableAvatar().get();
            } else {
                String avatar = model.getUserPresetAvatarObservable().get();
                // getIdentifier returns 0 when this package has no drawable with that name, and
                // the check below treats that as no preset.
                int resId = mContext.getResources().
                        getIdentifier(avatar, "drawable", mContext.getPackageName());

                if (resId != 0) {
                    bitmap = ImageUtil.getBitmapFromDrawable(mContext, resId);
                }
            }
        }

        // A null model, a null custom bitmap and an unknown preset name all end at vec_no_avatar.
        return bitmap != null
                ? bitmap
                : ImageUtil.getBitmapFromDrawable(mContext, R.drawable.vec_no_avatar);
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT keeps an existing matching PendingIntent and
     * refreshes its extras, so notifications posted earlier still work. CLEAR_TOP with NEW_TASK
     * brings an existing MainActivity forward and finishes the activities above it.
     */
    PendingIntent getMainActivityIntent(){
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.setAction("me.talnevex.app.channel.status");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        }
        return PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    PendingIntent getStopServicePendingIntent() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("LOGIN_MODE_EXTRA", LoginActivity.MODE_TWO_SUCCESSFUL_FOR_STOP_SERVICE);
        intent.putExtra("STOP_TRACKING_REQUEST_FROM_NOTIFICATION", true);

        // FLAG_CANCEL_CURRENT cancels any earlier copy, so only the most recently issued intent
        // works. It targets LoginActivity, so it does not match getMainActivityIntent's
        // PendingIntent even though both use request code 0.
        return PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }


    private PendingIntent getKidPendingIntent(int kidId) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("LOGIN_MODE_EXTRA", Constants.LOGIN_MODE_CHANGE_KID);
        // The kid to activate travels in this extra. The flag beside it tells MainActivity that
        // the request came from the notification.
        intent.putExtra("ACTIVATE_KID_ID_EXTRA", kidId);
        intent.putExtra("ACTIVATE_KID_REQUEST_FROM_NOTIFICATION", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return PendingIntent.getActivity(mContext, kidId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    boolean isActiveUserPresent() {
        // An active kid id of 0 is treated as no active kid.
        return mKidsManager.getActiveKidId() != 0;
    }

    /**
     * This is called from the superclass constructor before this class's injection runs, so any
     * body here would see null injected fields.
     */
    @Override
    void onViewsCreated(RemoteViews collapsedViews, RemoteViews expandedViews) {

    }

    @Override
    void onReadyForUpdate() {

    }
}
