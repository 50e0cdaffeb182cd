/*
 * Shows the recommended app list. onCreate inflates the layout, injects the two managers, sets up
 * the toolbar, reads the reward flag and kid id from the intent, then starts an API request. The
 * request callback saves a fresh list into RecommendedAppsManager, or falls back to the saved one.
 * initList then hides the progress and attaches a RecommRecyclerAdapter built from the flag and
 * kid id. Injection must finish before checkSavedList, because both callbacks use
 * mRecommendedAppsManager.
 */
package me.talnevex.app.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import autodagger.AutoInjector;

import java.util.List;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.adapters.RecommListHeaderManager;
import me.talnevex.app.adapters.RecommRecyclerAdapter;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.RecommendedAppsManager;
import me.talnevex.app.rest.ApiHelper;
import me.talnevex.app.rest.ApiMethods;

/**
 * Recommended apps on a screen of their own, opened from the settings app list and from the fun
 * lock screen. From the lock screen REWARD_ENABLE_FLAG_EXTRA and KID_ID_EXTRA are set, so an app
 * installed from here can earn that kid a reward.
 */
@AutoInjector(ActivitySub.class)
public class RecommendedActivity extends BaseAdminWoPermissionsActivity {

    /**
     * Injected by the activity subcomponent in onCreate; this one is not read anywhere in this
     * class.
     */
    @Inject
    AppListManager mAppListManager;

    @Inject
    RecommendedAppsManager mRecommendedAppsManager;

    private View mListHeaderView;
    private View mProgressContainer;
    private RecyclerView mRvRecommendedApps;

    /**
     * Read once in onCreate and passed to the adapter and header manager in initList.
     */
    private boolean mWithReward;
    private int mKidId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_recommended);
        App.getAppComponent()
                .plusActivitySubComponent(new ActivityModule())
                .inject(this);

        mListHeaderView = findViewById(R.id.ll_filters_header);
        mProgressContainer = findViewById(R.id.progress_container);
        mRvRecommendedApps = findViewById(R.id.rv_recommended_apps);

        Toolbar toolbar = findViewById(R.id.tb_main);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(R.string.recommended);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Without extras there is no reward and kid id 0.
        mWithReward = getIntent().getBooleanExtra("REWARD_ENABLE_FLAG_EXTRA", false);
        // A missing extra gives 0, which the adapter and header receive as the kid id.
        mKidId = getIntent().getIntExtra("KID_ID_EXTRA", 0);

        checkSavedList();
    }

    /**
     * Loads the list the way RecommendedFragment does: a fresh list replaces the saved one; on
     * failure a non-empty saved list is shown, otherwise the progress stays.
     */
    private void checkSavedList() {
        // The callback may arrive after the activity starts finishing; initList checks for that.
        ApiHelper.getAppsList(new ApiMethods.RequestCallback() {
            @Override
            public void onSuccess(Object response) {
                // Unchecked cast: the response is assumed to be a List and is handed on unchanged.
                List recommendedApps = (List) response;
                mRecommendedAppsManager.setNewRecommendedList(recommendedApps);
                initList();
            }

            @Override
            public void onFailure(String message) {
                // If the saved list is empty, initList never runs, so the progress stays visible
                // and the RecyclerView gets no adapter.
                if (mRecommendedAppsManager.savedListIsNotEmpty()) initList();
                Log.e("Recommended", String.valueOf(message));
            }
        });
    }

    private void initList() {
        // Touching views after finish would waste work on a screen that is going away.
        if (isFinishing()) {
            return;
        }
        mProgressContainer.setVisibility(View.INVISIBLE);
        RecommRecyclerAdapter adapter = new RecommRecyclerAdapter(mWithReward, mKidId);
        // Only constructed for its effect on the adapter and header view; the instance is not
        // kept.
        new RecommListHeaderManager(adapter, mListHeaderView, mKidId);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvRecommendedApps.setLayoutManager(layoutManager);
        mRvRecommendedApps.setItemAnimator(new DefaultItemAnimator());
        mRvRecommendedApps.addItemDecoration(new DividerItemDecoration(this, layoutManager.getOrientation()));
        // setHasFixedSize tells the RecyclerView that item changes do not alter its own size.
        mRvRecommendedApps.setHasFixedSize(true);
        mRvRecommendedApps.setNestedScrollingEnabled(false);
        mRvRecommendedApps.setAdapter(adapter);
    }
}
