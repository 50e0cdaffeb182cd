/*
 * Shows a numeric countdown in an overlay strip near the top of the screen. onCreate(), run from
 * the base constructor, inflates the layout, injects KidsManager, sizes the window and loads the
 * count_down_colors array. show(startCount) adds the window, and once the counter text is
 * attached, startCounter() drives a RepeatHandler every second. Each tick reveals the next color
 * and shakes the next lower number, and the handler's finish callback closes the sticker.
 * Detaching from the window interrupts the handler.
 */
package me.talnevex.app.stickers;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import autodagger.AutoInjector;

import java.util.Locale;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.databinding.StickerCountdownTimerBinding;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.utils.RepeatHandler;
import me.talnevex.app.utils.ViewVibrationAnimator;

@AutoInjector(App.class)
public class CountDownTimerSticker extends BaseSticker {

    private static final long COUNT_PERIOD_MILLISECONDS = 1000;
    /**
     * Each reveal lasts a quarter of the one-second tick, so it ends well before the next tick.
     */
    private static final long RIPPLE_ANIMATION_DURATION = 250;

    private RepeatHandler mHandler;

    /**
     * Kept so show() can drop the previous listener; otherwise each call would add another
     * listener and start another counter on attach.
     */
    private View.OnAttachStateChangeListener mAttachListener;

    private TextView mTvCounter;

    private StickerCountdownTimerBinding mDataBinding;

    @Inject KidsManager mKidsManager;

    // color array that will be set on background as a countdown gap before sticker close
    private int[] mCounterColors;

    // root countdown view
    private LinearLayout mLlRoot;

    public CountDownTimerSticker(@NonNull Context context) {
        super(context);
    }

    private void animateCounterNumber(int count) {
        setCount(count);
        ViewVibrationAnimator vibrationAnimator = new ViewVibrationAnimator(
                mTvCounter,
                950,
                5,
                getHeight());
        vibrationAnimator.animate();
    }

    /**
     * Animate background color change with a circular reveal of the root countdown view
     */
    private void animateRippleBackground(final int rippleColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The new color is tinted onto the inner root and revealed over the outer background;
            // onAnimationEnd copies it to the outer background, so the next reveal starts from
            // this color.
            setRippleBackgroundColor(rippleColor);
            // create animator for root countdown view
            Animator anim = ViewAnimationUtils.createCircularReveal(
                    mLlRoot,
                    (int) getView().getX() - 10,
                    (int) getView().getY() + getView().getHeight() + 100,
                    0,
                    300);

            anim.setInterpolator(new AccelerateInterpolator(4f));
            anim.setDuration(RIPPLE_ANIMATION_DURATION);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    setBackgroundColor(rippleColor);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            anim.start();
        } else {
            setBackgroundColor(rippleColor);
        }
    }

    private void initLayoutParams() {
        setGravity(Gravity.TOP);

        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        int defaultPadding = (int) getContext().getResources().getDimension(R.dimen.count_down_horizontal_margin) * 2;
        int width = size.x - defaultPadding;
        int maxWidth = (int) getResources().getDimension(R.dimen.countdown_timer_max_width);

        // set width not more than maxWidth
        setWidth(width > maxWidth ? maxWidth: width);
        setHeight((int) getContext().getResources().getDimension(R.dimen.count_down_height));
        setMarginTop((int) getContext().getResources().getDimension(R.dimen.count_top_margin));
    }

    private void initViews() {
        mLlRoot = findViewById(R.id.ll_root);
        mTvCounter = findViewById(R.id.tv_counter);
        mDataBinding = DataBindingUtil.bind(getView());
        mDataBinding.setKid(mKidsManager.getActiveKidInstance());
    }

    private void setCount(int count) {
        // Zero is skipped, leaving the last nonzero number on screen.
        if(count != 0) {
            mTvCounter.setText(String.format(Locale.getDefault(), "%d", count));
        }
    }

    private void setRippleBackgroundColor(int color) {
        Drawable wrappedDrawable = DrawableCompat.wrap(mLlRoot.getBackground());
        DrawableCompat.setTint(wrappedDrawable, color);
        mLlRoot.setBackground(wrappedDrawable);
    }

    /**
     * Start animation after start drawing the sticker
     *
     * @param startCount number from what countdown must starts
     */
    private void startCounter(final int startCount) {
        setBackgroundColor(getResources().getColor(R.color.color_educational));

        mHandler = new RepeatHandler(new Runnable() {

            // index and count move together so that color slot 8 pairs with number 1. E.g.
            // startCount 3: the ticks show colors 6, 7, 8 with 3, 2, 1, then index 9 interrupts
            // the handler. startCount must stay in 0..9 and the color array needs nine entries, or
            // the lookup goes out of range; startCount 0 interrupts on the first tick.
            int index = 9 - startCount; // start background index
            int count = startCount; // start text number

            @Override
            public void run() {
                if (index == 9) {
                    mHandler.interrupt();
                } else {
                    animateRippleBackground(mCounterColors[index]);
                    animateCounterNumber(count--);
                    index++;
                }
            }
        }, COUNT_PERIOD_MILLISECONDS);

        mHandler.setFirstRunImmediately(true);
        mHandler.setOnTaskFinishListener(new RepeatHandler.OnTaskFinishListener() {
            @Override public void onFinish() {
                close();
            }
        });
        mHandler.start();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Order matters: setContentView() creates mParams and the content view used below, and
        // injection must precede initViews(), which reads mKidsManager.
        setContentView(R.layout.sticker_countdown_timer);
        App.getAppComponent().inject(this);
        initLayoutParams();
        initViews();

        TypedArray colorsArray = getResources().obtainTypedArray(R.array.count_down_colors);

        mCounterColors = new int[colorsArray.length()];
        for (int i = 0; i < colorsArray.length(); i++) {
            // Undefined entries read as 0, a transparent color.
            mCounterColors[i] = colorsArray.getColor(i, 0);
        }

        colorsArray.recycle();
    }

    /**
     * Tints the content view's existing background drawable instead of giving this FrameLayout a
     * flat color, so the drawable's shape stays.
     */
    @Override
    public void setBackgroundColor(@ColorInt int color) {
        Drawable wrappedDrawable = DrawableCompat.wrap(getView().getBackground());
        DrawableCompat.setTint(wrappedDrawable, color);
        getView().setBackground(wrappedDrawable);
    }

    public void show(final int startCount) {
        super.show();

        // Rebinds the active kid, which may have changed since onCreate().
        mDataBinding.setKid(mKidsManager.getActiveKidInstance());

        mTvCounter.removeOnAttachStateChangeListener(mAttachListener);
        // The count starts when the text view is attached to the window added by super.show(); if
        // that add failed, no count runs.
        mAttachListener = new OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {
                startCounter(startCount);
            }

            @Override public void onViewDetachedFromWindow(View v) {
                // close() removes the window, which detaches the view and stops the handler here.
                mHandler.interrupt();
            }
        };
        mTvCounter.addOnAttachStateChangeListener(mAttachListener);
    }
}
