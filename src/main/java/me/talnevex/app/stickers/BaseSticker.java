/*
 * Shows a layout in its own window added through WindowManager. The constructor calls onCreate(),
 * where a subclass must call setContentView(). That call builds window params through the
 * overridable initView(), inflates or attaches the content, and creates a HomeWatcher whose home
 * press closes the sticker. show() adds the window and starts the watcher, close() removes it and
 * stops the watcher, and mIsVisible follows those two calls.
 */
package me.talnevex.app.stickers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import me.talnevex.app.R;
import me.talnevex.app.utils.EnvironmentUtils;
import me.talnevex.app.utils.HomeWatcher;

public class BaseSticker extends FrameLayout {

    private WindowManager mWindowManager;

    /**
     * Window params read by addView in show(); null until setContentView() runs initView().
     */
    private WindowManager.LayoutParams mParams;

    /**
     * A non-null content view marks the sticker as set up; the constructor, show() and close() all
     * check it.
     */
    private View mStickerView;

    private boolean mIsVisible;

    private HomeWatcher mHomeWatcher;

    public BaseSticker(@NonNull Context context) {
        super(context);
        // Runs before any subclass constructor body, so a subclass onCreate() cannot rely on
        // values its own constructor sets.
        onCreate();

        // check if setContentView has been called
        checkView();
    }

    private void checkView() {
        if (!viewExist()) {
            throw new RuntimeException("You must set root layout resource in onCreate() " +
                    "method using setContentView(int resId) method");
        }
    }

    private void initContent(@LayoutRes int resLayout) {
        // Inflating with a null root drops the layout attributes declared on the layout's root
        // element.
        mStickerView = LayoutInflater.from(getContext()).inflate(resLayout, null);
        addView(mStickerView);
    }

    private void initHomeButtonWatcher() {
        mHomeWatcher = new HomeWatcher(getContext());
        mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                close();
            }
        });
    }

    private boolean viewExist() {
        return mStickerView != null;
    }

    /**
     * Close Sticker
     */
    public void close() {
        // sticker may close only if rootView has already initialized
        if (!viewExist()) return;

        // sticker may close only if it was open
        if (getParent() != null) {
            // getParent() is set once addView attaches this view to a window, so close() before
            // show(), or a second close(), does nothing.
            mWindowManager.removeView(this);
            mIsVisible = false;
            mHomeWatcher.stopWatch();
        }
    }

    /**
     * Return the sticker content view
     * @return sticker content view
     */
    public View getView() {
        return mStickerView;
    }

    /**
     * Get android window manager service
     */
    public WindowManager getWindowManager() {
        return mWindowManager;
    }

    /**
     * User can set his own layout
     */
    public void initContent(View layout) {
        if (layout != null) {
            mStickerView = layout;
            addView(mStickerView);
        }
    }

    /**
     * Initialize default view params
     */
    @SuppressLint("InflateParams")
    public void initView() {
        // Default window: full width, 200 dp tall, pinned to the top, with FLAG_NOT_TOUCHABLE so
        // touches pass through to apps beneath.
        mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        int params_type;

        // From Android O apps must use TYPE_APPLICATION_OVERLAY; below that, Firebase Test Lab
        // runs get TYPE_SYSTEM_ALERT and other devices TYPE_SYSTEM_OVERLAY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params_type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params_type = EnvironmentUtils
                    .isInFirebaseTestLab(getContext())
                    ? WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
                    : WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
        }

        mParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.dimen_200_dp),
                params_type,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Assignment replaces the constructor flags with the same pair plus
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
            mParams.flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }

        mParams.gravity = Gravity.TOP;
    }

    /**
     * Initialize unified view params
     */
    @SuppressLint("InflateParams")
    public void initView(WindowManager.LayoutParams params) {
        // Subclasses pass their own params; the window manager is still fetched here because
        // show() and close() need it.
        mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        mParams = params;
    }

    /**
     * Return if sticker visible or not
     * @return is sticker displays on screen
     */
    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * Representation of Activity#onCreate method
     */
    public void onCreate() {

    }

    /**
     * Set layout by resource id
     */
    public void setContentView(@LayoutRes int resLayout) {
        if (resLayout == 0)
            throw new RuntimeException("Not valid layout resource ID");

        // initView() runs first so mParams exists when a subclass calls the setters right after
        // setContentView().
        initView();
        initContent(resLayout);
        initHomeButtonWatcher();
    }

    /**
     * Set layout by View instance
     */
    public void setContentView(View view) {
        if (view == null)
            throw new RuntimeException("Not valid layout resource ID");

        initView();
        initContent(view);
        initHomeButtonWatcher();
    }

    /**
     * The setters edit mParams in place and nothing calls updateViewLayout, so changes made while
     * shown only apply on the next show().
     */
    public void setGravity(int gravity) {
        if (gravity == Gravity.NO_GRAVITY) {
            gravity = Gravity.TOP;
        }
        mParams.gravity = gravity;
    }

    public void setHeight(int height) {
        mParams.height = height;
    }

    public void setMarginTop(int top) {
        mParams.y = top;
    }

    public void setWidth(int width) {
        mParams.width = width;
    }

    /**
     * Open sticker
     */
    public void show() {
        // Any exception from addView, such as a missing overlay permission or an already added
        // view, is printed and swallowed, leaving mIsVisible and the watcher as they were.
        try {
            // sticker may open only if rootView has already initialized
            if (viewExist()) {
                mWindowManager.addView(this, mParams);
                mIsVisible = true;
                mHomeWatcher.startWatch();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
