/*
 * Full-screen overlay that, once shown through the WindowManager, swallows every key event and
 * hides itself when the home button is pressed. Construction calls onCreate(), where a subclass
 * must call setContentView; that call builds the window parameters, adds the content and creates
 * the home watcher, and without it the constructor throws. lock() and unlock() add and remove the
 * overlay and report each change to an optional listener. addUpperView and removeUpperView swap
 * the shown child while keeping the content view on a stack, and an optional status_bar view is
 * resized to the system status bar height after each swap.
 */
package me.talnevex.app.locker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.Stack;

import me.talnevex.app.R;
import me.talnevex.app.utils.HomeWatcher;

public class BaseLockScreen extends FrameLayout {
    private HomeWatcher mHomeWatcher;
    private LockScreenStateChangeListener mStateChangeListener;
    private WindowManager.LayoutParams mParams;
    private WindowManager mWindowManager;
    private View mLockScreenView;
    private boolean mIsVisible;
    private View mStatusBar;
    /**
     * Views set aside by addUpperView; removeUpperView pops them back in last-in, first-out order.
     */
    private Stack<View> viewStack = new Stack<>();


    /**
     * onCreate runs inside this super constructor, before a subclass's own field initializers, so
     * a subclass field with an initializer would overwrite what onCreate stored in it; checkView
     * then fails construction if onCreate never set content.
     */
    public BaseLockScreen(@NonNull Context context) {
        super(context);
        initStatusBar();
        onCreate();
        checkView();
    }

    private void checkView() {
        if (!viewExist())
            throw new RuntimeException("You must set root layout resource in onCreate() method using setContentView(int resId) method");
    }

    private boolean viewExist() {
        return mLockScreenView != null;
    }

    /**
     * Inflating with a null root drops the XML root's layout attributes, so the child gets this
     * frame's default layout params when added.
     */
    private void initContent(@LayoutRes int resId) {
        mLockScreenView = LayoutInflater.from(getContext()).inflate(resId, null);
        addView(mLockScreenView);
    }

    private void initHomeButtonWatcher() {
        // A home press while the watcher runs calls unlock(); watching starts in lock() and stops
        // in unlock().
        mHomeWatcher = new HomeWatcher(getContext());
        mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                unlock();
            }
        });
    }

    public interface LockScreenStateChangeListener {
        void onLock(BaseLockScreen lockScreen);

        void onUnlock(BaseLockScreen lockScreen);
    }

    /**
     * After removeAllViews the first status bar lookup finds nothing and leaves mStatusBar null,
     * and the second picks up a status_bar view inside the new child if it has one, so
     * setStatusBarColor never touches a removed view.
     */
    public void addUpperView(View view) {
        viewStack.push(mLockScreenView);
        removeAllViews();
        initStatusBar();
        addView(view);
        initStatusBar();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true consumes every key event, so none reaches children or default handling;
        // only the back key's release calls onBackPressed, so one press triggers it once rather
        // than on both down and up.
        if (event != null) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    onBackPressed();
                }
            }
        }
        return true;
    }

    @Override
    public Resources getResources() {
        return getContext().getResources();
    }

    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the platform has no status_bar_height dimension, leaving
        // the result at 0, so a missing resource gives a zero-height bar instead of an exception.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public View getView() {
        return mLockScreenView;
    }

    public void initContent(View contentView) {
        if (contentView != null) {
            mLockScreenView = contentView;
            addView(contentView);
        }
    }

    /**
     * Sizes the status_bar view, if present among current children, to full width and the system
     * status bar height; when none is found mStatusBar becomes null.
     */
    private void initStatusBar() {
        mStatusBar = findViewById(R.id.status_bar);
        if (mStatusBar != null) {
            int width = LinearLayout.LayoutParams.MATCH_PARENT;
            int height = getStatusBarHeight();

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);

            mStatusBar.setLayoutParams(lp);
        }
    }

    @SuppressLint("InflateParams")
    private void initView() {
        mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int layoutFlag;
        // Android O and later use TYPE_APPLICATION_OVERLAY for app overlays; older versions use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutFlag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutFlag = WindowManager.LayoutParams.TYPE_PHONE;
        }
        mParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                layoutFlag,
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT
        );
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mParams.flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS |
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
        mParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        mParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * Relies on setContentView having created the window manager, params and home watcher. An
     * exception from addView is printed and swallowed before mIsVisible or the listener are
     * touched, so a failed show leaves the state unchanged.
     */
    public void lock() {
        try {
            if (viewExist()) {
                mWindowManager.addView(this, mParams);
                mHomeWatcher.startWatch();
                mIsVisible = true;
                notifyListenerLock();
                initStatusBar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyListenerLock() {
        if (mStateChangeListener != null)
            mStateChangeListener.onLock(this);
    }

    private void notifyListenerUnlock() {
        if (mStateChangeListener != null)
            mStateChangeListener.onUnlock(this);
    }

    public void onBackPressed() {

    }

    public void onCreate() {
        /**Override this for creating self content */
    }

    /**
     * Restores the most recently saved view with the same status bar lookup around the swap as
     * addUpperView; with an empty stack the current child stays.
     */
    public void removeUpperView() {
        if (!viewStack.isEmpty()) {
            removeAllViews();
            initStatusBar();
            addView(viewStack.pop());
            initStatusBar();
        }
    }

    /**
     * Zero is rejected before any setup; window params come first, then content, then the home
     * watcher, all of which lock() and unlock() depend on.
     */
    public void setContentView(@LayoutRes int lockScreenID) {
        if (lockScreenID == 0)
            throw new RuntimeException("Not valid layout resource ID");
        initView();
        initContent(lockScreenID);
        initHomeButtonWatcher();
    }

    public void setContentView(View lockScreenView) {
        if (lockScreenView == null)
            throw new RuntimeException("Not valid layout resource ID");
        initView();
        initContent(lockScreenView);
        initHomeButtonWatcher();
        initStatusBar();
    }

    public void setStateListener(LockScreenStateChangeListener stateListener) {
        mStateChangeListener = stateListener;
    }

    /**
     * The drawable is applied and then replaced by the plain color; nothing happens when the last
     * lookup found no status_bar view.
     */
    public void setStatusBarColor(int color) {
        if (mStatusBar != null) {
            mStatusBar.setBackgroundResource(R.drawable.bg_status_bar);
            mStatusBar.setBackgroundColor(color);
        }
    }

    /**
     * getParent() is non-null only while the overlay is attached, so unlocking a screen never
     * shown, or unlocking twice, does nothing.
     */
    public void unlock() {
        if (viewExist() && getParent() != null) {
            mWindowManager.removeView(this);
            mHomeWatcher.stopWatch();
            mIsVisible = false;
            notifyListenerUnlock();
        }
    }
}
