/*
 * Runs a list screen of installed apps that works in two layouts, a landing one with data binding
 * and a plain one, chosen by fragment arguments read in onCreate. onCreateView binds the views,
 * wires the adapter, search, scroll-hiding header and pull-to-refresh, and hides the list
 * container. When the pager selects the fragment, it either plays a five-second fake progress bar
 * and then opens the main screen or reveals the list, or it reveals the list at once if that run
 * already happened. Swiping forward is allowed only while both adapter counts are above zero.
 * Adapter callbacks drive the update button, overlay settings and the recommended-apps screen.
 */
package me.talnevex.app.fragments.landing;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import autodagger.AutoInjector;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Locale;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.activities.RecommendedActivity;
import me.talnevex.app.activities.redesign.MainActivity;
import me.talnevex.app.adapters.ApplicationListHeaderAnimator;
import me.talnevex.app.adapters.AppsSortedListAdapter;
import me.talnevex.app.adapters.CollapseItemAnimator;
import me.talnevex.app.adapters.listeners.HideShowScrollListener;
import me.talnevex.app.billing.SubscriptionManager;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.databinding.FragmentApplicationsLandingBinding;
import me.talnevex.app.interfaces.OnAdminDoNotDisableListener;
import me.talnevex.app.interfaces.OnSwipeListener;
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.managers.TrackedAppsManager;
import me.talnevex.app.service.AppListUpdateWorker;
import me.talnevex.app.telemetry.Telemetry;
import me.talnevex.app.widgets.SearchFieldView;

@AutoInjector(ActivitySub.class)
public class ApplicationsLandingFragment extends BaseLandingFragment
        implements AppsSortedListAdapter.OnAddMoreClickListener,
        AppsSortedListAdapter.OnTrackedListChangeListener,
        OnSwipeListener, AppsSortedListAdapter.OpenOverlayListener,
        AppsSortedListAdapter.OnUpdateButtonShowListener {

    /**
     * Duration of the progress bar run; the countdown timer runs 100 ms longer so its final tick
     * reads the finished bar.
     */
    private static final int PROGRESS_TIME_MILLISECONDS = 5000;

    @Inject
    Telemetry mTelemetry;
    @Inject
    TrackedAppsManager mTrackedListManager;
    @Inject
    RemoteConfigHelper mRemoteConfig;
    @Inject
    SubscriptionManager mSubsManager;
    @Inject
    SettingsManager mSettingsManager;

    @BindView(R.id.rv_app_list)
    RecyclerView mRvAppList;
    @BindView(R.id.ll_filters_block)
    View mListHeaderView;
    @BindView(R.id.sf_search)
    SearchFieldView mSearchFiled;
    @Nullable
    @BindView(R.id.cl_description_container)
    ConstraintLayout mClDescriptionContainer;
    @Nullable
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.fl_list_container)
    FrameLayout mFlListContainer;
    @BindView(R.id.pb_progress)
    ProgressBar mPbProgress;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.btn_update_list)
    AppCompatButton mBtnUpdateList;

    /**
     * Set from arguments in onCreate; picks the layout and is passed into the adapter, so it must
     * be known before onCreateView.
     */
    private boolean mIsLanding = false;
    private boolean mShowFilters = true;
    /**
     * Becomes true once the progress run has ended in the list branch, so later selections skip
     * the animation and show the list directly.
     */
    boolean mWasSortedPreviously = false;

    /**
     * Only set for the landing layout; stays null otherwise, so every use checks for null.
     */
    private FragmentApplicationsLandingBinding mLandingBinding;
    private AppsSortedListAdapter mAppListAdapter;
    private CountDownTimer mCountTimer;
    private HideShowScrollListener mHideShowListener;

    public ApplicationsLandingFragment() {
    }

    private void doNotDisableAdmin() {
        // A ClassCastException covers an activity that does not implement the listener, and a
        // NullPointerException covers a detached fragment; both are only printed.
        try {
            ((OnAdminDoNotDisableListener) getActivity()).doNotDisableAdminMode();
        } catch (ClassCastException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    final void finishLanding() {
        // Starts the trial and logs it before openMainActivity finishes the hosting activity.
        mSubsManager.firstLaunchTrial();
        mTelemetry.landingTrialActivated();
        openMainActivity();
    }

    private void hideAppListUpdateButton() {
        // Only animates a visible button, so repeated hide calls do not replay the animation.
        if (mBtnUpdateList.getVisibility() == View.VISIBLE) {
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.update_button_hide_anim);
            anim.setInterpolator(new AccelerateInterpolator());
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Visibility changes only after the animation ends, so the button stays drawn
                    // while it slides out.
                    mBtnUpdateList.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}
            });
            mBtnUpdateList.startAnimation(anim);
        }
    }

    private void initProgress() {
        // Hides the list until onSelected decides whether to run the progress bar or show the
        // list.
        if (mFlListContainer != null) {
            mFlListContainer.setVisibility(View.GONE);
        }
    }

    private void initSwipeRefresh() {
        // The refresh view exists in only one of the two layouts, so the whole setup is skipped
        // when it is absent.
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setProgressViewOffset(
                    false,
                    (int) getResources().getDimension(R.dimen.dimen143dp),
                    (int) getResources().getDimension(R.dimen.dimen155dp));
            mSwipeRefresh.setOnRefreshListener(() -> {
                // Schedules a one-time background update of the app list on every pull, whatever
                // the remote flag says.
                WorkManager.getInstance().enqueue(OneTimeWorkRequest.from(AppListUpdateWorker.class));

                // With the remote flag on, the adapter also refreshes right away and the update
                // button is hidden, just as a click on it would do.
                if (mRemoteConfig.showUpdateButtonInLandingAppList()) {
                    updateAppList();
                    hideAppListUpdateButton();
                }

                // Stops the spinner after a fixed second, not when the queued work ends.
                new Handler().postDelayed(() ->
                                mSwipeRefresh.setRefreshing(false),
                        1000);
            });
        }
    }

    private void initViews() {
        // Listeners are set before setupAppList attaches the adapter to the RecyclerView.
        mAppListAdapter = new AppsSortedListAdapter(mIsLanding, getActivity());
        mAppListAdapter.setOnAddMoreClickListener(this);
        mAppListAdapter.setOnTrackedSizeChangeListener(this);
        mAppListAdapter.setOpenOverlayListener(this);
        mAppListAdapter.setUpdateButtonShowListener(this);

        setupSearch();
        setupAppList();
        initSwipeRefresh();

        View filtersView = null;

        // Filter and sort views are looked up only in the non-landing layout and toggled together;
        // if either is missing, both keep their layout visibility.
        if (!mIsLanding) {
            filtersView = mListHeaderView.findViewById(R.id.sv_filters);
            View sortIcon = mListHeaderView.findViewById(R.id.sv_sort);

            if (filtersView != null && sortIcon != null) {
                filtersView.setVisibility(mShowFilters ? View.VISIBLE : View.GONE);
                sortIcon.setVisibility(mShowFilters ? View.VISIBLE : View.GONE);
            }
        }

        if (!mShowFilters) {
            // With filters hidden the header shrinks to the small dimension; the FrameLayout
            // params assume the header sits in a FrameLayout.
            mListHeaderView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) getResources().getDimension(R.dimen.app_list_header_small)));
        }

        mBtnUpdateList.setOnClickListener(v -> {
            updateAppList();
            hideAppListUpdateButton();
        });
    }

    private void openMainActivity() {
        mTelemetry.landingFlowComplete();
        // Marks landing as completed before the new task starts, and then closes the current
        // activity so it does not stay on the back stack.
        mSettingsManager.setLandingCompleted();

        FragmentActivity activity = getActivity();
        Intent main = new Intent(activity, MainActivity.class);
        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(main);
        activity.finish();
    }

    private void openRecommendedApps() {
        doNotDisableAdmin();
        startActivity(new Intent(getContext(), RecommendedActivity.class));
    }

    private void setupAppList() {
        LinearLayoutManager llManager = new LinearLayoutManager(getContext());
        mRvAppList.setLayoutManager(llManager);
        // The RecyclerView keeps a fixed size and does not scroll nested, so the scroll listener
        // below sees the list's own scrolling.
        mRvAppList.setHasFixedSize(true);
        mRvAppList.setNestedScrollingEnabled(false);
        mRvAppList.setItemAnimator(new CollapseItemAnimator());
        mRvAppList.setAdapter(mAppListAdapter);

        // The binding only exists for the landing layout
        if (mLandingBinding != null) {
            mLandingBinding.setAppListAdapter(mAppListAdapter);
        }

        mHideShowListener =
                new HideShowScrollListener() {
                    ApplicationListHeaderAnimator animator;

                    // Builds a header animator over the header view on each hide or show; if the
                    // header is null nothing is built and a call with no earlier animator does
                    // nothing.
                    private void lazyCreateAnimator() {
                        if (mListHeaderView != null) {
                            animator = new ApplicationListHeaderAnimator(mListHeaderView);
                        }
                    }

                    @Override
                    public void onHide() {
                        lazyCreateAnimator();
                        if (animator != null) {
                            animator.hideViews();
                        }
                    }

                    @Override
                    public void onShow() {
                        lazyCreateAnimator();
                        if (animator != null) {
                            animator.showViews();
                        }
                    }
                };

        mRvAppList.addOnScrollListener(mHideShowListener);
    }

    private void setupSearch() {
        // Each text change filters the adapter with the whole current query and logs that query;
        // empty text is passed on as an empty string.
        mSearchFiled.setOnTextChangeListener(
                new TextWatcher() {
                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        mAppListAdapter.performFiltering(s.toString());
                        mTelemetry.settingsSearchUsed(s.toString());
                    }

                    @Override public void afterTextChanged(Editable s) {}
                });
    }

    private void shakeDescription() {
        // The description container is optional, so the shake is skipped in layouts without it.
        if (mClDescriptionContainer != null) {
            Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake_animation);
            mClDescriptionContainer.startAnimation(shake);
        }
    }

    private void showAppListUpdateButton() {
        if (mBtnUpdateList.getVisibility() != View.VISIBLE) {
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.update_button_show_anim);
            anim.setInterpolator(new AccelerateInterpolator());
            // The show animation starts while the button is made visible at once, unlike the hide
            // path, which waits for its animation to end.
            mBtnUpdateList.startAnimation(anim);
            mBtnUpdateList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reveals the list and removes the description; called after the progress run or on later
     * selections.
     */
    final void showAppsList() {
        if (mClDescriptionContainer != null) {
            mClDescriptionContainer.setVisibility(View.GONE);
        }
        mFlListContainer.setVisibility(View.VISIBLE);
    }

    private void startProgressAnimation() {
        ObjectAnimator progressAnimator =
                ObjectAnimator.ofInt(mPbProgress, "progress", 0, 1000);
        progressAnimator.setDuration(PROGRESS_TIME_MILLISECONDS);
        progressAnimator.setInterpolator(new LinearOutSlowInInterpolator());
        progressAnimator.start();

        // Ticks every 100 ms over 5100 ms, so the label follows the bar until it is full.
        mCountTimer = new CountDownTimer(PROGRESS_TIME_MILLISECONDS + 100, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (mTvProgress != null
                        && mPbProgress != null) {
                    // progress runs up to 1000, shown as percent
                    mTvProgress.setText(
                            String.format(Locale.getDefault(), "%d%%", mPbProgress.getProgress() / 10));
                }
            }

            @Override
            public void onFinish() {
                // Waits another 500 ms after the timer; the null-activity check drops the step if
                // the fragment has been detached meanwhile.
                new Handler().postDelayed(() -> {
                    if (getActivity() == null) return;
                    // With the remote flag on, landing ends and the main activity opens; otherwise
                    // swiping is re-evaluated and the list is shown in place.
                    if (mRemoteConfig.useNewMainScreen()) {
                        enableSwipeLeft();
                        finishLanding();
                    } else {
                        updateSwipeState();
                        showAppsList();
                        mWasSortedPreviously = true;
                    }
                }, 500);
            }
        }.start();
    }

    private void updateAppList() {
        if (mAppListAdapter != null) {
            mAppListAdapter.updateList();
        }
    }

    final void updateSwipeState() {
        // Enables swiping only when both counts are above zero, e.g. counts 3 and 0 disable it;
        // with no adapter it is disabled too.
        if (mAppListAdapter != null
                && mAppListAdapter.getEducCountWithoutFilters().get() > 0
                && mAppListAdapter.getFunCountWithoutFilters().get() > 0) {
            enableSwipeLeft();
        } else {
            disableSwipeLeft();
        }
    }

    // AppsSortedListAdapter.OnUpdateButtonShowListener

    @Override
    public void hideUpdateButton() {
        hideAppListUpdateButton();
    }

    // AppsSortedListAdapter.OnAddMoreClickListener

    @Override
    public void onAddMoreClick() {
        openRecommendedApps();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before any injected field is used in onCreateView or the
        // callbacks.
        App.getAppComponent().plusActivitySubComponent(new ActivityModule()).inject(this);

        setHasOptionsMenu(true);
        Bundle bundle = getArguments();
        // With no arguments the defaults stay, which is list mode with filters; with arguments but
        // a missing key, getBoolean returns false, so filters are then hidden.
        if (bundle != null) {
            mIsLanding = bundle.getBoolean("FRAGMENT_ENABLE_LANDING_MODE");
            mShowFilters = bundle.getBoolean("APPS_FRAGMENT_SHOW_FILTERS");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View fragmentView;

        if (mIsLanding) {
            fragmentView = inflater.inflate(R.layout.fragment_applications_landing, container, false);
            mLandingBinding = DataBindingUtil.bind(fragmentView);
        } else {
            fragmentView = inflater.inflate(R.layout.fragment_applications, container, false);
        }

        // Views must be bound before initViews, which reads them, and initProgress then hides the
        // list it just set up.
        ButterKnife.bind(this, fragmentView);
        initViews();
        initProgress();

        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the scroll listener and cancels the timer so no tick or finish step runs
        // against a destroyed view.
        mRvAppList.removeOnScrollListener(mHideShowListener);
        if (mCountTimer != null) {
            mCountTimer.cancel();
        }
    }

    @Override
    public void onSelected() {
        super.onSelected();
        if (mAppListAdapter != null) {
            // Refreshes the list rows on every selection before choosing between the progress run
            // and showing the list.
            mAppListAdapter.notifyDataSetChanged();
        }
        if (!mWasSortedPreviously) {
            disableSwipeLeft();
            startProgressAnimation();
        } else {
            updateSwipeState();
            showAppsList();
        }
    }

    @Override
    public void onSwipeLeft() {
        // A left swipe is refused when there is no adapter or either count is zero or less, and
        // the description shakes instead.
        if (mAppListAdapter == null
                || (mAppListAdapter.getEducCountWithoutFilters().get() <= 0
                || mAppListAdapter.getFunCountWithoutFilters().get() <= 0)) {
            shakeDescription();
        }
    }

    @Override
    public void onSwipeRight() {
    }

    @Override
    public void onTrackedSizeChange() {
        // A change in the tracked list can move a count across zero, so the swipe permission is
        // checked again.
        updateSwipeState();
    }

    @Override
    @TargetApi(23)
    public void openOverlaySettings(String packageName) {
        doNotDisableAdmin();
        // Opens the system screen that lets the given package draw over other apps; any failure to
        // start it is only printed.
        try {
            Intent overlay = new Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + packageName));
            overlay.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(overlay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showUpdateButton() {
        showAppListUpdateButton();
    }
}
