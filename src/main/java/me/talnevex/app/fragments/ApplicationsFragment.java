/*
 * Shows the list of installed apps with a search field, a filter and sort header, and, in layouts
 * that have one, pull-to-refresh. Arguments choose between a landing layout and a normal one and
 * decide whether filters are shown. onCreateView builds the AppRecyclerAdapter and registers this
 * fragment for add-more clicks, tracked-count changes and overlay-permission requests, then sets
 * up search, the list and refresh, in that order. Swiping left is allowed only while the adapter
 * reports both educational and fun app counts above zero; otherwise a left swipe shakes the
 * description. A group and app set through setGroupId before the view is created are applied once
 * while the list is being set up.
 */
package me.talnevex.app.fragments;

import android.annotation.TargetApi;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import autodagger.AutoInjector;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.activities.RecommendedActivity;
import me.talnevex.app.adapters.AppListHeaderManager;
import me.talnevex.app.adapters.AppRecyclerAdapter;
import me.talnevex.app.adapters.ApplicationListHeaderAnimator;
import me.talnevex.app.adapters.CollapseItemAnimator;
import me.talnevex.app.adapters.listeners.HideShowScrollListener;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.databinding.FragmentApplicationsLandingBinding;
import me.talnevex.app.fragments.landing.BaseLandingFragment;
import me.talnevex.app.interfaces.OnAdminDoNotDisableListener;
import me.talnevex.app.interfaces.OnSwipeListener;
import me.talnevex.app.managers.TrackedAppsManager;
import me.talnevex.app.service.AppListUpdateWorker;
import me.talnevex.app.telemetry.Telemetry;
import me.talnevex.app.widgets.SearchFieldView;

@AutoInjector(ActivitySub.class)
public class ApplicationsFragment extends BaseLandingFragment implements
        AppRecyclerAdapter.OnAddMoreClickListener,
        AppRecyclerAdapter.OnTrackedListChangeListener,
        OnSwipeListener,
        AppRecyclerAdapter.OpenOverlayListener {

    /**
     * A value of 0 means no preset group; sortListByPresetId skips it.
     */
    private int mEnableGroupWithId = 0;
    private String mScrollToApp;
    /**
     * Stays true only when there are no arguments; with arguments that lack the key,
     * Bundle.getBoolean returns false and the filters are hidden.
     */
    private boolean mShowFilters = true;

    @Inject TrackedAppsManager mTrackedListManager;
    @Inject Telemetry mTelemetry;
    @BindView(R.id.rv_app_list) RecyclerView mRvAppList;
    /**
     * The swipe and description views exist only in some layouts, so every use of them checks for
     * null first.
     */
    @Nullable
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout mSwipeRefresh;
    @Nullable @BindView(R.id.cl_description_container) ConstraintLayout mClDescriptionContainer;
    @BindView(R.id.sf_search) SearchFieldView mSearchFiled;
    @BindView(R.id.ll_filters_block) View mListHeaderView;

    private boolean mIsLanding = false;

    /**
     * Created only in the non-landing layout; in landing mode it stays null and is passed to the
     * adapter as null.
     */
    private AppListHeaderManager mListHeaderManager;
    private AppRecyclerAdapter mAppListAdapter;
    private FragmentApplicationsLandingBinding mLandingBinding;
    private HideShowScrollListener mHideShowListener;

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent()
                .plusActivitySubComponent(new ActivityModule())
                .inject(this);

        setHasOptionsMenu(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Both flags are read only when arguments exist; otherwise the field defaults apply.
            mIsLanding = bundle.getBoolean("FRAGMENT_ENABLE_LANDING_MODE");
            mShowFilters = bundle.getBoolean("APPS_FRAGMENT_SHOW_FILTERS");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView;
        // Only the landing layout is data-bound; in the other mode mLandingBinding stays null.
        if (mIsLanding) {
            rootView = inflater.inflate(R.layout.fragment_applications_landing, container, false);
            mLandingBinding = DataBindingUtil.bind(rootView);
        } else {
            rootView = inflater.inflate(R.layout.fragment_applications, container, false);
        }
        // Views must be bound before the adapter and the setup methods below, which all use the
        // bound fields.
        ButterKnife.bind(this, rootView);

        mAppListAdapter = new AppRecyclerAdapter(mIsLanding);
        mAppListAdapter.setOnAddMoreClickListener(this);
        mAppListAdapter.setOnTrackedSizeChangeListener(this);
        mAppListAdapter.setOpenOverlayListener(this);
        if (!mIsLanding) {
            mListHeaderManager = new AppListHeaderManager(mAppListAdapter, mListHeaderView);
        }
        mAppListAdapter.setHeaderManager(mListHeaderManager);

        // setupAppList attaches the adapter and applies the preset group, so it has to run after
        // the adapter and header manager exist.
        setupSearch();
        setupAppList();
        initSwipeRefresh();

        // The filter and sort views are looked up only in the non-landing header.
        View filtersView = null;
        View sortView = null;
        if (!mIsLanding) {
            filtersView = mListHeaderView.findViewById(R.id.sv_filters);
            sortView = mListHeaderView.findViewById(R.id.sv_sort);
        }
        // Visibility is changed only when both views were found, which never happens in landing
        // mode.
        if (filtersView != null && sortView != null) {
            filtersView.setVisibility(mShowFilters ?
                    View.VISIBLE : View.GONE);
            sortView.setVisibility(mShowFilters ?
                    View.VISIBLE : View.GONE);
        }

        // With filters hidden, the header gets full width and the shorter app_list_header_small
        // height instead of its layout height.
        if (!mShowFilters) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) getResources().getDimension(R.dimen.app_list_header_small)
            );
            mListHeaderView.setLayoutParams(params);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes the listener added in setupAppList, so the recycled list stops calling back into
        // a fragment whose view is gone.
        mRvAppList.removeOnScrollListener(mHideShowListener);
    }

    @Override
    public void onSelected() {
        super.onSelected();
        // Rechecks the swipe gate against the current counts each time this page is selected, then
        // redraws the rows.
        updateSwipeState();
        if (mAppListAdapter != null) {
            mAppListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSwipeRight() {

    }

    @Override
    public void onSwipeLeft() {
        // Uses the same test as updateSwipeState: for example, 3 educational apps and 0 fun apps
        // triggers the shake.
        if (mAppListAdapter == null
                || mAppListAdapter.getEducCountWithoutFilters().get() <= 0
                || mAppListAdapter.getFunCountWithoutFilters().get() <= 0) {
            shakeDescription();
        }
    }

    @Override
    public void onTrackedSizeChange() {
        updateSwipeState();
    }

    /**
     * Left swipe is enabled only when both counts are positive; for example, 2 and 1 enables it,
     * while a zero in either count, or no adapter yet before onCreateView, disables it.
     */
    private void updateSwipeState() {
        if (mAppListAdapter == null
                || mAppListAdapter.getEducCountWithoutFilters().get() <= 0
                || mAppListAdapter.getFunCountWithoutFilters().get() <= 0) {
            disableSwipeLeft();
        } else {
            enableSwipeLeft();
        }
    }

    @Override
    public void onAddMoreClick() {
        openRecommendedApps();
    }

    private void initSwipeRefresh() {
        if (mSwipeRefresh != null) {
            // Dimension values are cast to int, which drops any fractional pixels.
            int startOffset = (int) getResources().getDimension(R.dimen.dimen143dp);
            int endOffset = (int) getResources().getDimension(R.dimen.dimen155dp);

            mSwipeRefresh.setProgressViewOffset(false, startOffset, endOffset);
            mSwipeRefresh.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            // Queues a single run of the app list update worker; its outcome is
                            // not observed here.
                            WorkManager.getInstance().enqueue(OneTimeWorkRequest.from(AppListUpdateWorker.class));
                            // The Handler posts on the looper of the calling thread, the one that
                            // delivered the refresh callback.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSwipeRefresh.setRefreshing(false);
                                }
                            }, 1000); //Becouse we want show animation in any case. We don't give any feedback
                        }
                    }
            );
        }
    }

    private void setupSearch() {
        mSearchFiled.setOnTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke refilters the list and also reports the whole current query to
                // telemetry.
                mAppListAdapter.performFiltering(s.toString());
                mTelemetry.settingsSearchUsed(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void shakeDescription() {
        if (mClDescriptionContainer != null) {
            Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(),
                    R.anim.shake_animation);
            mClDescriptionContainer.startAnimation(shakeAnimation);
        }
    }

    private void openRecommendedApps() {
        doNotDisableAdmin();
        Intent intent = new Intent(getContext(), RecommendedActivity.class);
        startActivity(intent);
    }

    /**
     * The values are read only in sortListByPresetId during onCreateView, so this must be called
     * before the view is created; calls after that take effect only when the view is rebuilt.
     */
    public void setGroupId(int groupId, String scrollToApp) {
        mEnableGroupWithId = groupId;
        mScrollToApp = scrollToApp;
    }

    private void setupAppList() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRvAppList.setLayoutManager(manager);

        DividerItemDecoration itemDecor = new DividerItemDecoration(getContext(),
                manager.getOrientation());
        mRvAppList.addItemDecoration(itemDecor);
        mRvAppList.setHasFixedSize(true);
        // Turning off nested scrolling keeps scroll events inside the list, where the hide and
        // show listener below sees them.
        mRvAppList.setNestedScrollingEnabled(false);
        mRvAppList.setItemAnimator(new CollapseItemAnimator());
        mRvAppList.setAdapter(mAppListAdapter);

        // On scroll, hides or shows the filter header. A new animator for the header is built on
        // each call, and when there is no header view both callbacks do nothing.
        mHideShowListener = new HideShowScrollListener() {
            ApplicationListHeaderAnimator animator;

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

        // Runs after setAdapter, so the adapter's scroll request targets a list that is already
        // attached.
        sortListByPresetId();
    }

    private void sortListByPresetId() {
        if (mEnableGroupWithId != 0) {
            mListHeaderManager.enableGroupWithId(mEnableGroupWithId);
        }

        // isEmpty treats both null and an empty name as "no app to scroll to".
        if (!TextUtils.isEmpty(mScrollToApp)) {
            mAppListAdapter.scrollToApp(mScrollToApp);
        }
    }

    /**
     * Catches both a host that does not implement the listener and a null activity after the
     * fragment is detached; either case is only logged.
     */
    private void doNotDisableAdmin() {
        try {
            ((OnAdminDoNotDisableListener) getActivity()).doNotDisableAdminMode();
        } catch (ClassCastException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * The overlay-permission settings action exists only from API level 23.
     */
    @TargetApi(23)
    @Override
    public void openOverlaySettings(String packageName) {
        doNotDisableAdmin();
        try {
            // A package: URI opens the overlay settings for that one app; any failure to start the
            // activity is only logged.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
