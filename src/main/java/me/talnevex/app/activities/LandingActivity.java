/*
 * Runs the onboarding pager. onCreate injects dependencies and then builds the page list, where a
 * remote-config flag decides which pages appear. After that it restores the saved page, sets up a
 * fling detector, may add a default kid profile, and may enqueue a background worker. One
 * page-change listener drives the background gradient, the telemetry and the visibility of the
 * back and forward arrows. Pages steer navigation through scrollNext and enable/disableSwipe, and
 * the latter also toggles the forward button. Every touch passes through dispatchTouchEvent, which
 * can hide the keyboard and feeds the gesture detector. That detector forwards horizontal flings
 * to the current page when the page implements OnSwipeListener.
 */
package me.talnevex.app.activities;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.AppCompatImageButton;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import autodagger.AutoInjector;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.adapters.BaseFragmentPagerAdapter;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.fragments.BalanceFragment;
import me.talnevex.app.fragments.landing.ApplicationsLandingFragment;
import me.talnevex.app.fragments.landing.BlockFragment;
import me.talnevex.app.fragments.landing.EducationalFragment;
import me.talnevex.app.fragments.landing.EmailFragment;
import me.talnevex.app.fragments.landing.FunFragment;
import me.talnevex.app.fragments.landing.KidsFragment;
import me.talnevex.app.fragments.landing.NextPageScroller;
import me.talnevex.app.fragments.landing.PermissionsFragment;
import me.talnevex.app.fragments.landing.PinFragment;
import me.talnevex.app.fragments.landing.SubscriptionFragment;
import me.talnevex.app.fragments.landing.SwipeDirectionController;
import me.talnevex.app.fragments.landing.WellcomeFragment;
import me.talnevex.app.interfaces.OnSwipeListener;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.notification.landing.LandingNotifManager;
import me.talnevex.app.service.AutocategoriesSetWorker;
import me.talnevex.app.telemetry.Telemetry;
import me.talnevex.app.widgets.ColorChangeEvaluatorListener;
import me.talnevex.app.widgets.NotSwipeableViewPager;
import me.talnevex.app.widgets.SwipeDirectionDetector;
import me.talnevex.app.widgets.ViewPagerProgressIndicator;

/**
 * Landing activity
 */
@AutoInjector({ActivitySub.class})
public class LandingActivity extends AppCompatActivity implements NextPageScroller, SwipeDirectionController {


  // A fling counts only if its horizontal travel exceeds this many pixels, since MotionEvent
  // coordinates are in pixels.
  private static final int SWIPE_DISTANCE_THRESHOLD = 100;

  // Minimum horizontal fling speed, in the pixels-per-second units that GestureDetector passes to
  // onFling.
  private static final int SWIPE_VELOCITY_THRESHOLD = 100;

  @Inject
  KidsManager mKidsManager;

  @Inject
  SettingsManager mSettingsManager;

  @Inject
  Telemetry mTelemetry;

  @Inject
  RemoteConfigHelper mRemoteConfig;

  @Inject
  LandingNotifManager mLandingNotifManager;

  // The view whose background is replaced with a new gradient on each colour change while paging.
  private ConstraintLayout mLandingParent;

  private BaseFragmentPagerAdapter mPagerAdapter;

  private NotSwipeableViewPager mVpLanding;

  private ViewPagerProgressIndicator mTvIndicator;

  private AppCompatImageButton mBtnBack;

  private AppCompatImageButton mBtnForvard;

  private View mDummyForward;

  // Top gradient colour for each page, read from a resource array and handed to
  // ColorChangeEvaluatorListener together with mBgBottomColors.
  private int [] mBgTopColors;

  private int [] mBgBottomColors;

  private GestureDetector mGestureDetector;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_landing);
    // Injection must come before init(), because init() reads mRemoteConfig; setContentView must
    // come before initViews() so that findViewById can resolve the views.
    App.getAppComponent()
        .plusActivitySubComponent(new ActivityModule())
        .inject(this);
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    initViews();
    init();
    // The page is restored only after init() has set the adapter, so setCurrentItem has pages to
    // move to.
    if (savedInstanceState != null) {
      int pageId = savedInstanceState.getInt("landing_active_page_extra", 0);
      mVpLanding.setCurrentItem(pageId);
    }
    initGestureDetector();
    addFirstProfile();
    // The category worker is enqueued only in the old main-screen flow, the same flow that adds
    // the applications and balance pages.
    if (!mRemoteConfig.useNewMainScreen()) {
      //enqueue automatic category assignment
      WorkManager.getInstance().enqueue(OneTimeWorkRequest.from(AutocategoriesSetWorker.class));
    }
    checkOpenFromNotification();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // This key must match the one read in onCreate and onRestoreInstanceState.
    outState.putInt("landing_active_page_extra", mVpLanding.getCurrentItem());
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
    super.onRestoreInstanceState(savedInstanceState, persistentState);
    // Uses the same key; a missing key falls back to page 0.
    int pageId = savedInstanceState.getInt("landing_active_page_extra", 0);
    mVpLanding.setCurrentItem(pageId);
  }

  @Override
  protected void onStop() {
    super.onStop();
    // While the settings still report that the landing should be shown, leaving the activity turns
    // on the "landing not finished" notification.
    if (mSettingsManager.showLanding()) {
      mLandingNotifManager.enableLandingNotFinishedNotification();
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The super implementation runs only if the gesture detector did not consume the event.
    return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // Only on finger-down: if an EditText has focus and the touch falls outside its on-screen
    // rectangle (both in raw screen coordinates), focus is cleared and the soft keyboard is
    // hidden.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (v instanceof EditText) {
        Rect outRect = new Rect();
        v.getGlobalVisibleRect(outRect);
        if (!outRect.contains((int)event.getRawX(), (int)event.getRawY())) {
          v.clearFocus();
          InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
          if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
      }
    }
    // The detector sees every event before the child views do, and its result is ignored, so
    // flings are caught even over pages that handle touches themselves.
    mGestureDetector.onTouchEvent(event);
    return super.dispatchTouchEvent(event);
  }

  private void initViews() {
    mLandingParent = findViewById(R.id.ll_landing_parent);
    mVpLanding = findViewById(R.id.vp_landing);
    mBtnBack = findViewById(R.id.ib_left);
    mTvIndicator = findViewById(R.id.tv_page_indicator);
    mBtnForvard = findViewById(R.id.ib_right);
    mDummyForward = findViewById(R.id.right_dummy);
    // Colours that cannot be resolved become 0. Each TypedArray is recycled once it has been
    // copied into a plain int array.
    TypedArray topColorsArray = getResources().obtainTypedArray(R.array.landing_top_bg_colors);
    mBgTopColors = new int[topColorsArray.length()];
    for (int i = 0; i < topColorsArray.length(); i++) {
      mBgTopColors[i] = topColorsArray.getColor(i, 0);
    }
    topColorsArray.recycle();

    TypedArray bottomColorsArray = getResources().obtainTypedArray(R.array.landing_bottom_bg_colors);
    mBgBottomColors = new int[bottomColorsArray.length()];
    for (int i = 0; i < bottomColorsArray.length(); i++) {
      mBgBottomColors[i] = bottomColorsArray.getColor(i, 0);
    }
    bottomColorsArray.recycle();
  }


  private void init() {
    //Fills the pager with the landing pages
    boolean showSubsLogic = "retail".equals("published");
    mPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager());
    if (showSubsLogic) {
      mPagerAdapter.addFragment(SubscriptionFragment.newForLanding(true), SubscriptionFragment.class.getSimpleName());
    }
    // With useNewMainScreen false the order is Wellcome, Educational, Fun, Block, Applications,
    // Balance, Pin, Email, Kids, Permissions, Subscription (11 pages). With it true, the order is
    // Wellcome, Educational, Fun, Block, Pin, Permissions (6 pages).
    mPagerAdapter.addFragment(new WellcomeFragment(), "");
    mPagerAdapter.addFragment(new EducationalFragment(), "");
    mPagerAdapter.addFragment(new FunFragment(), "");
    mPagerAdapter.addFragment(new BlockFragment(), "");
    // Set first applications screen
    ApplicationsLandingFragment appsFragment = new ApplicationsLandingFragment();
    Bundle args = new Bundle();
    // These arguments switch the applications page into landing mode and hide its filters; the
    // page is built either way but added only in the old flow.
    args.putBoolean("FRAGMENT_ENABLE_LANDING_MODE", true);
    args.putBoolean("APPS_FRAGMENT_SHOW_FILTERS", false);
    appsFragment.setArguments(args);
    if (!mRemoteConfig.useNewMainScreen()) {
      mPagerAdapter.addFragment(appsFragment, "");
    }
    if (!mRemoteConfig.useNewMainScreen()) {
      // Set balance screen
      BalanceFragment balanceFragment = new BalanceFragment();
      Bundle balanceArgs = new Bundle();
      balanceArgs.putBoolean("FRAGMENT_ENABLE_LANDING_MODE", true);
      balanceFragment.setArguments(balanceArgs);
      mPagerAdapter.addFragment(balanceFragment, "");
    }
    mPagerAdapter.addFragment(new PinFragment(), "");
    if (!mRemoteConfig.useNewMainScreen()) {
      mPagerAdapter.addFragment(new EmailFragment(), "");
    }
    if (!mRemoteConfig.useNewMainScreen()) {
      mPagerAdapter.addFragment(new KidsFragment(), "");
    }
    // Permissions screen
    mPagerAdapter.addFragment(new PermissionsFragment(), "");
    if (!mRemoteConfig.useNewMainScreen() && !showSubsLogic) {
      mPagerAdapter.addFragment(SubscriptionFragment.newForLanding(false), SubscriptionFragment.class.getSimpleName());
    }
    // The adapter must be set before the indicator and initArrows, because both read the adapter
    // and its page count.
    mVpLanding.setAdapter(mPagerAdapter);
    mTvIndicator.setViewPager(mVpLanding);
    initArrows();
    mVpLanding.addOnPageChangeListener(new ColorChangeEvaluatorListener(mVpLanding, mBgTopColors, mBgBottomColors) {
      @Override
      public void colorChanged(int firstColor, int secondColor) {
        // Each colour update replaces the parent's background with a new top-to-bottom two-colour
        // gradient.
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{firstColor, secondColor});
        mLandingParent.setBackground(gradient);
      }

      @Override
      public void onPageSelected(int position) {
        // The superclass handling runs first, then the adapter is told which page is selected, the
        // page is logged, and the arrows are updated.
        super.onPageSelected(position);
        mPagerAdapter.notifySelected(position);
        telemetryPageOpened(position);
        updateArrowsVisibility();
      }
    });
  }

  private void initArrows() {
    // Sets the arrows for the starting page before any page-change callback has fired.
    updateArrowsVisibility();
    mBtnBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        previousPage();
      }
    });
    mBtnForvard.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        nextPage();
      }
    });

    mDummyForward.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // While the forward arrow is visible, a tap here first passes a left swipe to the current
        // page. It then advances only if the forward button is enabled, so one tap can do both.
        if (mBtnForvard.getVisibility() == View.VISIBLE) {
          onSwipeLeft();
        }
        if (mBtnForvard.isEnabled()) {
          nextPage();
        }
      }
    });
  }

  private void previousPage() {
    // Does nothing on page 0 or when no adapter is set.
    if (mVpLanding.getAdapter() != null && mVpLanding.getCurrentItem() > 0) {
      mVpLanding.setCurrentItem(mVpLanding.getCurrentItem() - 1, true);
    }
  }

  private void updateArrowsVisibility() {
    if (mVpLanding.getAdapter() != null) {
      // The back arrow is hidden only on page 0. The forward arrow is made visible on the last
      // page, index count - 1, for example index 5 of 6; this method never hides it.
      if (mVpLanding.getCurrentItem() == 0) {
        mBtnBack.setVisibility(View.GONE);
      } else {
        mBtnBack.setVisibility(View.VISIBLE);
      }
      if (mVpLanding.getCurrentItem() == mVpLanding.getAdapter().getCount() - 1) {
        mBtnForvard.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void scrollNext() {
    nextPage();
  }

  private void nextPage() {
    PagerAdapter adapter = mVpLanding.getAdapter();
    // Stops at the last index, so on the last page this does nothing.
    if (adapter != null && mVpLanding.getCurrentItem() < adapter.getCount() - 1) {
      mVpLanding.setCurrentItem(mVpLanding.getCurrentItem() + 1, true);
    }
  }

  private void onSwipeRight() {
    // The swipe goes to the current page only if that page implements OnSwipeListener; otherwise
    // it is dropped.
    if (mPagerAdapter.getItem(mVpLanding.getCurrentItem()) instanceof OnSwipeListener) {
      ((OnSwipeListener) mPagerAdapter.getItem(mVpLanding.getCurrentItem())).onSwipeRight();
    }
  }

  private void onSwipeLeft() {
    if (mPagerAdapter.getItem(mVpLanding.getCurrentItem()) instanceof OnSwipeListener) {
      ((OnSwipeListener) mPagerAdapter.getItem(mVpLanding.getCurrentItem())).onSwipeLeft();
    }
  }

  private void initGestureDetector() {
    mGestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
      @Override
      public boolean onDown(MotionEvent e) {
        return false;
      }

      @Override
      public void onShowPress(MotionEvent e) {

      }

      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        return false;
      }

      @Override
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
      }

      @Override
      public void onLongPress(MotionEvent e) {

      }

      @Override
      public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Example: distanceX = -150, distanceY = 40 and velocityX = -800 give a horizontal move
        // that passes both thresholds, so onSwipeLeft is called and the fling is consumed. A
        // mostly vertical fling returns false.
        float distanceY = e2.getY() - e1.getY();
        float distanceX = e2.getX() - e1.getX();
        if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD
            && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
          if (distanceX > 0) {
            onSwipeRight();
          } else {
            onSwipeLeft();
          }
          return true;
        }
        return false;
      }
    });
  }

  private void telemetryPageOpened(int pageId) {
    // The page is logged by its fragment class name, for example "PinFragment".
    String pageName = mPagerAdapter.getItem(pageId).getClass().getSimpleName();
    mTelemetry.landingPageOpened(pageName);
  }


  @Override
  public void enableSwipe(SwipeDirectionDetector.Direction direction) {
    // LEFT only changes the pager's left swipe. Any other direction changes the right swipe and
    // also enables the forward button, which the dummy tap area checks.
    if (direction == SwipeDirectionDetector.Direction.LEFT) {
      mVpLanding.enableLeftSwipe();
    } else {
      mVpLanding.enableRightSwipe();
      mBtnForvard.setEnabled(true);
    }
  }

  @Override
  public void disableSwipe(SwipeDirectionDetector.Direction direction) {
    // The mirror of enableSwipe: any direction other than LEFT also disables the forward button.
    if (direction == SwipeDirectionDetector.Direction.LEFT) {
      mVpLanding.disableLeftSwipe();
    } else {
      mVpLanding.disableRightSwipe();
      mBtnForvard.setEnabled(false);
    }
  }

  private void logInTelemetryOpenFromNotification(){
    mTelemetry.landingRetainFromNotification();
  }

  private void checkOpenFromNotification(){
    // The flag defaults to false, so only intents that set this extra to true are logged as opened
    // from a notification.
    if (getIntent() != null && getIntent().getBooleanExtra("LANDING_OPEN_FROM_NOTIFICATION", false)){
      logInTelemetryOpenFromNotification();
    }
  }

  /**
   * Adds a default profile when the kids list is empty
   */
  private void addFirstProfile(){
    // Runs only when no kids exist and the new main screen is in use. It adds one profile with a
    // random background, a random preset avatar and the name-hint text as its name.
    if (mKidsManager.getKidsList().isEmpty() && mRemoteConfig.useNewMainScreen()) {
      KidViewModel profile = new KidViewModel();
      profile.setSaved(false);
      profile.setCardBackgroundId(mKidsManager.getRandomBgID());
      profile.setIsCustomAvatar(false);
      profile.setPresetAvatarName(mKidsManager.getRandomPresetAvatarName());
      profile.setName(getString(R.string.edt_name_hint));
      profile.setSaved(true);
      mKidsManager.addKid(profile, false);
    }
  }

  @Override
  public void finish() {
    // The slide-left animation pair is requested both before and after super.finish();
    // overridePendingTransition applies to the closing transition when it is called right after
    // finish().
    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    super.finish();
    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
  }
}
