/*
 * Shows a blocking overlay saying that coin spending or coin earning is paused, depending on the
 * isFun flag given at construction. onCreate inflates the layout and looks up the views. show sets
 * the description text and fades the root in. Tapping the play container fades the root out,
 * closes through the base class and then tells the registered listener. closeImmediately skips
 * both the fade and the listener. show and both close methods use views looked up in onCreate, so
 * onCreate must have run before any of them is called.
 */
package me.talnevex.app.stickers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.talnevex.app.R;

public class InactivitySticker extends BaseBlockSticker {
    public InactivitySticker(@NonNull Context context, boolean isFun) {
        super(context);
        mIsFun = isFun;
    }

    /**
     * True selects the "spending is paused" text in show; false selects the "earning is paused"
     * text.
     */
    private boolean mIsFun;
    private ConstraintLayout mClRoot;
    private LinearLayout mLlPlayContainer;
    private TextView mTvPauseDescription;

    /**
     * Optional; notifyStateListener does nothing while this is null.
     */
    private StateListener mStateListener;

    private void initViews() {
        mClRoot = findViewById(R.id.cl_inac_sticker_root);
        mLlPlayContainer = findViewById(R.id.ll_play_container);
        // A tap on the play container is the user's way out, so it closes with notify set to true.
        mLlPlayContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(true);
            }
        });
    }

    private void notifyStateListener() {
        if (mStateListener != null) {
            mStateListener.onClose();
        }
    }

    /**
     * The base close is deferred to onAnimationEnd, so the fade-out plays on a view that is still
     * shown. The listener fires only when notify is true, and only after the base close has run.
     */
    public void close(final boolean notify) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_animation);
        animation.setInterpolator(new AccelerateInterpolator(3));
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                InactivitySticker.super.close();
                if (notify) notifyStateListener();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mClRoot.startAnimation(animation);
    }

    /**
     * Used when the overlay must go away at once: no fade-out runs and the state listener is not
     * called.
     */
    public void closeImmediately() {
        super.close();

    }

    @Override
    public void onCreate() {
        super.onCreate();
        setContentView(R.layout.sticker_inactivity);
        // The description view is looked up here because show writes into it on every call.
        mTvPauseDescription = findViewById(R.id.tv_pause_description);
        initViews();
    }

    public void setStateListener(StateListener stateListener) {
        mStateListener = stateListener;
    }

    @Override
    public void show() {
        super.show();
        if (mIsFun) {
            mTvPauseDescription.setText(R.string.the_spending_of_coins_is_paused);
        } else {
            mTvPauseDescription.setText(R.string.the_earning_of_coins_is_paused);
        }
        // The text is set before the fade starts, so the overlay never fades in showing a stale
        // message.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_animation);
        animation.setInterpolator(new AccelerateInterpolator(3));
        mClRoot.startAnimation(animation);
    }

    public interface StateListener {
        void onClose();
    }
}
