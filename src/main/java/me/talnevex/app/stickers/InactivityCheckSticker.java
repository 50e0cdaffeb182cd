/*
 * Tracks user activity with an invisible zero-size overlay at the top-left corner.
 * FLAG_WATCH_OUTSIDE_TOUCH lets the window get an outside event when the user touches elsewhere,
 * and the touch listener stamps mLastUpdateTime without consuming the event. isUserActive()
 * compares that stamp with the inactivity limit, in minutes, given to the constructor; resetTime()
 * restarts the clock.
 */
package me.talnevex.app.stickers;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.concurrent.TimeUnit;

import me.talnevex.app.R;

public class InactivityCheckSticker extends BaseSticker {

    private long mLastUpdateTime;
    private int mRandomInactivityTime;

    public InactivityCheckSticker(@NonNull Context context, int randomInactivityTime) {
        super(context);

        // Assigned after super() returns, so onCreate() cannot read it.
        mRandomInactivityTime = randomInactivityTime;

        initListener();
    }

    private void initListener() {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mLastUpdateTime = System.currentTimeMillis();
                // Returning false leaves the event unconsumed.
                return false;
            }
        });
    }

    @Override
    public void initView() {
        int params_type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                0,
                0,
                params_type,
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                PixelFormat.TRANSLUCENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Assignment replaces the constructor flags; FLAG_NOT_FOCUSABLE keeps key input with
            // other windows, and FLAG_NOT_TOUCH_MODAL lets touches outside this window reach the
            // windows beneath.
            params.flags = WindowManager.LayoutParams.FLAG_SPLIT_TOUCH
                    | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }

        params.gravity = Gravity.TOP | Gravity.START;

        initView(params);
    }

    public boolean isUserActive() {
        // Zero counts as active. E.g. limit 5: 5 × 60 000 = 300 000 ms, so a touch 299 999 ms ago
        // is active and one 300 000 ms ago is not.
        return mLastUpdateTime == 0 ||
                System.currentTimeMillis() - mLastUpdateTime < TimeUnit.MINUTES.toMillis(mRandomInactivityTime);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        setContentView(R.layout.sticker_check_inactivity);

        // Starts the clock at creation so a new sticker reports active until the limit passes.
        mLastUpdateTime = System.currentTimeMillis();
    }

    public void resetTime() {
        mLastUpdateTime = System.currentTimeMillis();
    }
}
