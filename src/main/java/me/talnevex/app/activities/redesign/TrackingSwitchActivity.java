/*
 * Screen that shows whether tracking is on and lets the user toggle it. Turning tracking on goes
 * straight to the service manager. Turning it off first sends the user through a login screen, and
 * only an OK result refreshes the screen. While tracking is off, a seek bar picks a delay after
 * which a WorkManager job resumes tracking. The chosen restart time is saved in settings so a
 * later visit can show the remaining countdown. A local broadcast for tracking start also triggers
 * the same refresh, and update, checkAndStartResumeWorker and startCountDownTimer share the single
 * mCountDownTimer, cancelling the old one before starting another.
 */
package me.talnevex.app.activities.redesign;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import autodagger.AutoInjector;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.activities.BaseActivity;
import me.talnevex.app.activities.LoginActivity;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.managers.AuthManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.service.ResumeTrackingWorker;
import me.talnevex.app.service.ServiceManager;

@AutoInjector(ActivitySub.class)
public class TrackingSwitchActivity extends BaseActivity {

  /**
   * Matched in onActivityResult to tell the login round trip apart from other results.
   */
  private static final int REQUEST_CODE_CHANGE_TRACKING = 107;
  /**
   * Used both as the unique work name and as the work tag, so cancelling by tag and replacing by
   * name hit the same job.
   */
  private static final String TAG_RESUME_TRACKING_WORK_REQUEST = "RESUME_TRACKING_WORK_REQUEST";

  @BindView(R.id.cl_root)
  ConstraintLayout mClRoot;
  @BindView(R.id.cl_body_root)
  ConstraintLayout mClBody;
  @BindView(R.id.tb_main)
  Toolbar mToolbar;
  @BindView(R.id.ib_tracking_switch)
  AppCompatImageButton mBtnTrackingSwitch;
  @BindView(R.id.tv_tracking_status)
  TextView mTvTrackingStatus;
  @BindView(R.id.sb_timer)
  IndicatorSeekBar mSbTimer;
  @BindView(R.id.tv_timer)
  TextView mTvTimer;
  @BindView(R.id.iv_alarm_clock)
  AppCompatImageView mIvAlarmClock;

  @Inject
  ServiceManager mServiceManager;
  @Inject
  SettingsManager mSettingsManager;
  @Inject
  AuthManager mAuthManager;

  private CountDownTimer mCountDownTimer;
  private BroadcastReceiver mTrackingReceiver;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Order matters: injection must finish before initViews reads mServiceManager, binding needs
    // the content view set, and the action bar must be installed before initViews asks for it.
    setContentView(R.layout.activity_tracking_switch);
    App.getAppComponent().plusActivitySubComponent(new ActivityModule()).inject(this);
    ButterKnife.bind(this);
    setSupportActionBar(mToolbar);
    initViews();
    initBroadcastReceiver();
  }

  @Override
  protected void onDestroy() {
    // Stops the countdown and the local receiver so neither calls back into views after the
    // activity is gone.
    if (mCountDownTimer != null) {
      mCountDownTimer.cancel();
    }
    if (mTrackingReceiver != null) {
      LocalBroadcastManager.getInstance(this).unregisterReceiver(mTrackingReceiver);
    }
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or failed login leaves the screen untouched.
    if (requestCode == REQUEST_CODE_CHANGE_TRACKING && resultCode == RESULT_OK)
      update();
  }

  private void initViews() {
    mToolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    mToolbar.setTitle(getString(R.string.tracking));

    ActionBar ab = getSupportActionBar();
    if (ab != null) {
      ab.setHomeButtonEnabled(true);
      ab.setDisplayHomeAsUpEnabled(true);
      // Tints the up arrow white; this runs only when an action bar exists, since the navigation
      // icon is set by enabling home-as-up.
      mToolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
    }

    // Initial state is drawn without animation.
    updateTrackingState(false);

    mBtnTrackingSwitch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Turning tracking off needs the login check, but turning it on does not.
        if (mServiceManager.isTracking()) {
          attemptChangeTrackingMode();
        } else {
          mServiceManager.enableTracking();
        }

      }
    });

    initTimer();
  }

  private void attemptChangeTrackingMode() {
    blurActivity();
    Intent loginIntent = new Intent(this, LoginActivity.class);
    // The login mode asks for the check used before stopping the service; the result comes back in
    // onActivityResult.
    loginIntent.putExtra("LOGIN_MODE_EXTRA", LoginActivity.MODE_TWO_SUCCESSFUL_FOR_STOP_SERVICE);
    startActivityForResult(loginIntent, REQUEST_CODE_CHANGE_TRACKING);
  }

  private void initTimer() {
    // Everything starts hidden; showSetEarlyTimer may reveal the countdown text and icon, but the
    // seek bar stays hidden until checkAndShowTimer runs.
    mSbTimer.setVisibility(View.GONE);
    mTvTimer.setVisibility(View.GONE);
    mIvAlarmClock.setVisibility(View.GONE);

    showSetEarlyTimer();

    mSbTimer.setOnSeekChangeListener(new OnSeekChangeListener() {
      @Override
      public void onSeeking(SeekParams seekParams) {
        // onSeeking fires repeatedly while dragging; each call reschedules, and REPLACE keeps only
        // the latest job.
        if (!mServiceManager.isTracking()) {
          checkAndStartResumeWorker();
        }
      }

      @Override
      public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

      }
    });
  }

  private void showSetEarlyTimer() {
    // Only when a restart time is saved and tracking is off. Seconds are the remaining gap between
    // that time and now.
    if (mSettingsManager.getFutureRestartTime() > 0 && !mServiceManager.isTracking()) {
      long seconds = TimeUnit.MILLISECONDS.toSeconds(mSettingsManager.getFutureRestartTime() - System.currentTimeMillis());

      mTvTimer.setVisibility(View.VISIBLE);
      mIvAlarmClock.setVisibility(View.VISIBLE);

      startCountDownTimer(seconds);
    }
  }

  private void disableRestart() {
    // Cancels every job carrying the tag and clears the saved time, so no restart stays pending or
    // is shown.
    WorkManager.getInstance().cancelAllWorkByTag(TAG_RESUME_TRACKING_WORK_REQUEST);
    mSettingsManager.resetFutureRestartTime();
  }

  private void checkAndStartResumeWorker() {
    long seconds = getAlarmTimeSeconds();
    // Any earlier job and saved time are cleared before the new choice is applied, so moving to a
    // position with no delay leaves nothing scheduled.
    disableRestart();
    if (seconds > 0) {
      OneTimeWorkRequest resumeTrackingReq = new OneTimeWorkRequest
          .Builder(ResumeTrackingWorker.class)
          .setInitialDelay(seconds, TimeUnit.SECONDS)
          .addTag(TAG_RESUME_TRACKING_WORK_REQUEST)
          .build();
      // Unique work with REPLACE means at most one pending resume job under this name.
      WorkManager.getInstance().beginUniqueWork(TAG_RESUME_TRACKING_WORK_REQUEST, ExistingWorkPolicy.REPLACE, resumeTrackingReq).enqueue();

      startCountDownTimer(seconds);
      // Saves the restart time as now plus the delay, so showSetEarlyTimer can rebuild the
      // countdown later.
      updateSavedRestartTime(seconds);
    } else {
      if (mCountDownTimer != null) {
        mCountDownTimer.cancel();
      }
      // A progress value with no mapped delay cancels the countdown and shows a placeholder.
      mTvTimer.setText("--:--");
    }
  }

  private long getAlarmTimeSeconds() {
    // Maps seek-bar positions 0 to 4 to 30 minutes, 1, 2, 8 and 24 hours in seconds; for example,
    // position 2 gives 7200. Any other value gives 0, which means no restart.
    switch (mSbTimer.getProgress()) {
      case 0:
        return TimeUnit.MINUTES.toSeconds(30);
      case 1:
        return TimeUnit.HOURS.toSeconds(1);
      case 2:
        return TimeUnit.HOURS.toSeconds(2);
      case 3:
        return TimeUnit.HOURS.toSeconds(8);
      case 4:
        return TimeUnit.HOURS.toSeconds(24);
      default:
        return 0;
    }
  }

  private void startCountDownTimer(long seconds) {
    if (mCountDownTimer != null) {
      mCountDownTimer.cancel();
    }

    // Text is set at once so the display does not wait for the first one-second tick.
    mTvTimer.setText(countToString(seconds));

    mCountDownTimer = new CountDownTimer(TimeUnit.SECONDS.toMillis(seconds), TimeUnit.SECONDS.toMillis(1)) {
      public void onTick(long millisUntilFinished) {
        mTvTimer.setText(countToString(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));
      }

      public void onFinish() {
        mTvTimer.setText(countToString(0));
      }
    }.start();
    // Tells observers of the tracking state to refresh.
    mServiceManager.isTrackingObservable().notifyChange();
  }

  /**
   * Splits seconds into hours, minutes and seconds. For example, 5025 gives 1 hour, 83 minus 60 =
   * 23 minutes, and 5025 minus 3600 minus 1380 = 45 seconds, shown as 01:23:45. Hours are not
   * wrapped at 24.
   */
  private String countToString(long seconds) {
    long hours = TimeUnit.SECONDS.toHours(seconds);
    long min = TimeUnit.SECONDS.toMinutes(seconds) - TimeUnit.HOURS.toMinutes(hours);
    long sec = seconds - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(min);

    return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, min, sec);
  }

  private void updateSavedRestartTime(long seconds) {
    Calendar calendar = Calendar.getInstance();
    // The cast to int is fine for the largest mapped delay of 86400 seconds.
    calendar.add(Calendar.SECOND, (int) seconds);
    mSettingsManager.setFutureRestartTime(calendar.getTimeInMillis());
  }

  private void updateTrackingState(boolean anim) {
    if (mServiceManager.isTracking()) {
      showTrackingEnabled(anim);
    } else  {
      showTrackingDisabled(anim);
    }
  }

  private void showTrackingEnabled(boolean anim) {
    if (anim) {
      // The animated path swaps in a transition drawable and plays it over 2000 ms, while the
      // static path sets the other drawable directly.
      mClRoot.setBackgroundResource(R.drawable.bg_switch_inactive_trans);
      ((TransitionDrawable) mClRoot.getBackground()).startTransition(2000);
    } else {
      mClRoot.setBackgroundResource(R.drawable.bg_switch_active_trans);
    }


    if (anim) {
      // The icon is changed only when the zoom-out ends, and then zooms back in, so the swap is
      // hidden between the two animations.
      Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.scale_zoom_out_animation);
      zoomOut.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
          mBtnTrackingSwitch.setImageResource(R.drawable.commas_active_big);
          mBtnTrackingSwitch.setBackgroundResource(R.drawable.bg_commas_switch_active);
          mBtnTrackingSwitch.startAnimation(AnimationUtils.loadAnimation(TrackingSwitchActivity.this, R.anim.scale_zoom_in_animation));
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });

      mBtnTrackingSwitch.startAnimation(zoomOut);
    }  else {
      mBtnTrackingSwitch.setImageResource(R.drawable.commas_active_big);
      mBtnTrackingSwitch.setBackgroundResource(R.drawable.bg_commas_switch_active);
      mBtnTrackingSwitch.startAnimation(AnimationUtils.loadAnimation(TrackingSwitchActivity.this, R.anim.scale_zoom_in_animation));
    }

    mTvTrackingStatus.setText(Html.fromHtml(getString(R.string.talnevex_is_enabled)));
  }

  private void showTrackingDisabled(boolean anim) {
    if (anim) {
      mClRoot.setBackgroundResource(R.drawable.bg_switch_active_trans);
      ((TransitionDrawable) mClRoot.getBackground()).startTransition(2000);
    } else {
      mClRoot.setBackgroundResource(R.drawable.bg_switch_inactive_trans);
    }



    if (anim) {
      Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.scale_zoom_out_animation);
      zoomOut.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
          mBtnTrackingSwitch.setImageResource(R.drawable.commas_sleeping_big);
          mBtnTrackingSwitch.setBackgroundResource(R.drawable.bg_commas_sleeping);
          mBtnTrackingSwitch.startAnimation(AnimationUtils.loadAnimation(TrackingSwitchActivity.this, R.anim.scale_zoom_in_animation));
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });

      mBtnTrackingSwitch.startAnimation(zoomOut);
    } else {
      mBtnTrackingSwitch.setImageResource(R.drawable.commas_sleeping_big);
      mBtnTrackingSwitch.setBackgroundResource(R.drawable.bg_commas_sleeping);
      mBtnTrackingSwitch.startAnimation(AnimationUtils.loadAnimation(TrackingSwitchActivity.this, R.anim.scale_zoom_in_animation));
    }

    mTvTrackingStatus.setText(Html.fromHtml(getString(R.string.talnevex_is_disabled)));
  }

  private void update() {
    // Runs after login succeeds or on a tracking-start broadcast: redraw with animation, show or
    // hide the timer controls, and clear any pending restart.
    updateTrackingState(true);
    checkAndShowTimer();
    disableRestart();

    // With tracking off, a new resume job is scheduled from the current seek-bar position; with
    // tracking on, only the visible countdown is stopped.
    if (!mServiceManager.isTracking()) {
      checkAndStartResumeWorker();
    } else if (mCountDownTimer != null) {
      mCountDownTimer.cancel();
    }
    ((TransitionDrawable) mClRoot.getBackground()).startTransition(400);
  }

  private void checkAndShowTimer() {
    if (!mServiceManager.isTracking()) {
      mSbTimer.setVisibility(View.VISIBLE);
      mTvTimer.setVisibility(View.VISIBLE);
      mIvAlarmClock.setVisibility(View.VISIBLE);
    } else {
      mSbTimer.setVisibility(View.GONE);
      mTvTimer.setVisibility(View.GONE);
      mIvAlarmClock.setVisibility(View.GONE);
    }
  }

  private void initBroadcastReceiver() {
    IntentFilter filter = new IntentFilter();
    // Only this action triggers a refresh; the receiver is removed in onDestroy.
    filter.addAction("ACTION_TRACKING_START");

    mTrackingReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        update();
      }
    };
    LocalBroadcastManager.getInstance(this).registerReceiver(mTrackingReceiver, filter);
  }

}
