package me.talnevex.app.stickers;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import autodagger.AutoInjector;

import java.util.Locale;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.databinding.StickerCountdownTimerBinding;
import me.talnevex.app.managers.KidsManager;

@AutoInjector(App.class)
public class OneMinuteLeftSticker extends BaseSticker {
    /**
     * Time in milliseconds from each show until the automatic close.
     */
    private static final long STICKER_SHOW_TIME = 3000L;
    @Inject
    KidsManager mKidsManager;
    private LinearLayout mLlRoot;
    private StickerCountdownTimerBinding mDataBinding;
    private Handler mCloseHandler;

    public OneMinuteLeftSticker(@NonNull Context context) {
        super(context);
    }

    private void initLayoutParams() {
        setGravity(Gravity.TOP);
        Point screeSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screeSize);
        // The width is the screen width minus the horizontal margin on both sides. The cast
        // applies before the doubling, so a 24.6 px margin becomes 24, and a 1080 px screen gives
        // 1080 - 48 = 1032.
        setWidth(screeSize.x - (int) getContext().getResources().getDimension(R.dimen.count_down_horizontal_margin) * 2);
        setHeight((int) getContext().getResources().getDimension(R.dimen.count_down_height));
        setMarginTop((int) getContext().getResources().getDimension(R.dimen.count_top_margin));
    }

    private void initViews() {
        mLlRoot = findViewById(R.id.ll_root);
        TextView tvTimer = findViewById(R.id.tv_counter);
        // Binds to the view inflated in onCreate, so this must run after setContentView.
        mDataBinding = DataBindingUtil.bind(getView());
        mDataBinding.setKid(mKidsManager.getActiveKidInstance());
        setRippleBackgroundColor(getResources().getColor(R.color.color_fun));
        // Always shows 60. Formatting with the default locale renders the number in that locale's
        // digits.
        tvTimer.setText(String.format(Locale.getDefault(), "%d", 60));
    }

    private void setRippleBackgroundColor(int color) {
        // The background is wrapped so the tint works through DrawableCompat. The wrapped drawable
        // is set back because wrap may return a different object.
        Drawable wrappedDrawable = DrawableCompat.wrap(mLlRoot.getBackground());
        DrawableCompat.setTint(wrappedDrawable, color);
        mLlRoot.setBackground(wrappedDrawable);
    }

    private void startCloseHandler() {
        // The Handler uses the calling thread's Looper, so show() must run on a Looper thread.
        // Each show() drops any pending close and posts a new delayed close.
        if (mCloseHandler == null) {
            mCloseHandler = new Handler();
        }
        mCloseHandler.removeCallbacksAndMessages(null);
        mCloseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                close();
            }
        }, STICKER_SHOW_TIME);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setContentView(R.layout.sticker_countdown_timer);
        // Fills mKidsManager, which initViews reads two lines below.
        App.getAppComponent().inject(this);
        initLayoutParams();
        initViews();
    }

    @Override
    public void show() {
        super.show();
        // Binds again here because the active kid may have changed since onCreate or the last
        // show.
        mDataBinding.setKid(mKidsManager.getActiveKidInstance());
        startCloseHandler();
    }
}
