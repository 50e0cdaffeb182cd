/*
 * Plays a start or stop notice in the default top overlay strip. onCreate(), run from the base
 * constructor, inflates the layout, injects KidsManager and binds the active kid with the start
 * panel showing. setEarnedFunTime() switches to the stop panel with the minutes gained. show()
 * adds the window, fades in the background, then plays the Lottie animation while sliding in its
 * container, and closes the sticker when that animation ends.
 */
package me.talnevex.app.stickers;

import android.animation.Animator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import autodagger.AutoInjector;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.databinding.StickerStartStopEducNewBinding;
import me.talnevex.app.managers.KidsManager;

@AutoInjector(App.class)
public class EducationalStartSticker extends BaseSticker {

    private static final String ANIMATION_FILE_NAME = "educ_animation.json";
    private LottieAnimationView mAnimationView;
    private StickerStartStopEducNewBinding mBinding;
    @Inject KidsManager mKidsManager;
    private ConstraintLayout mLlAnimationBackground;
    private ConstraintLayout mClStopRoot;
    private ConstraintLayout mClStartRoot;
    private ConstraintLayout mClAnimationContainer;

    public EducationalStartSticker(@NonNull Context context) {
        super(context);
    }

    private void initViews() {
        setHeight((int) getResources().getDimension(R.dimen.dimen_200_dp));
        mAnimationView = findViewById(R.id.lotti_event_animation);
        // The animation is loaded by file name from the app's assets.
        mAnimationView.setAnimation(ANIMATION_FILE_NAME);
        mBinding = DataBindingUtil.bind(getView());
        mBinding.setKid(mKidsManager.getActiveKidInstance());

        mClStopRoot = findViewById(R.id.cl_stop_root);
        mClStartRoot = findViewById(R.id.cl_start_container);
        mLlAnimationBackground = findViewById(R.id.ll_sticker_bg);
        mClAnimationContainer = findViewById(R.id.ll_animation_container);

        // The start panel is the initial state; only setEarnedFunTime() switches away from it.
        showStart();
    }

    private void playMainAnimation() {
        // Closing is tied to the end of the Lottie animation, so the sticker stays on screen for
        // that animation's length.
        mAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                close();
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        mAnimationView.playAnimation();
        startShowAnimation(mClAnimationContainer);
    }

    private void setChangedTime(int oldTime, int newTime) {
        // Difference in seconds, truncated to whole minutes with its sign kept: 600 to 1500 gives
        // 900 s, so 15; 600 to 659 gives 0; 1500 to 600 gives -15.
        int changedTime = newTime - oldTime;
        int changeMinutes = (int) TimeUnit.SECONDS.toMinutes(changedTime);
        mBinding.setChangeMinutes(changeMinutes);
        showStop();
    }

    private void showStart() {
        // The animation container stays hidden until startShowAnimation() slides it in.
        mClAnimationContainer.setVisibility(View.INVISIBLE);
        mClStopRoot.setVisibility(View.INVISIBLE);
        mClStartRoot.setVisibility(View.VISIBLE);
        mAnimationView.setVisibility(View.VISIBLE);
    }

    private void showStop() {
        mClAnimationContainer.setVisibility(View.INVISIBLE);
        mClStopRoot.setVisibility(View.VISIBLE);
        mClStartRoot.setVisibility(View.INVISIBLE);
        mAnimationView.setVisibility(View.INVISIBLE);
    }

    private void startShowAnimation(ConstraintLayout container) {
        // Made visible before the slide starts so the animation is drawn.
        container.setVisibility(View.VISIBLE);
        Animation slideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_top_bottom);
        slideAnimation.setInterpolator(new AccelerateInterpolator());
        container.startAnimation(slideAnimation);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // setContentView() first creates the content view that findViewById needs, and injection
        // precedes initViews(), which reads mKidsManager.
        setContentView(R.layout.sticker_start_stop_educ_new);
        App.getAppComponent().inject(this);
        initViews();
    }

    public void setEarnedFunTime(int oldTime, int newTime) {
        setChangedTime(oldTime, newTime);
    }

    @Override
    public void show() {
        super.show();

        // The main animation waits for this fade-in to end, so its start is delayed by the fade's
        // length.
        final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_animation);
        animation.setInterpolator(new AccelerateInterpolator(3f));
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {

            }

            @Override public void onAnimationEnd(Animation animation) {
                playMainAnimation();
            }

            @Override public void onAnimationRepeat(Animation animation) {

            }
        });
        mLlAnimationBackground.startAnimation(animation);
    }
}
