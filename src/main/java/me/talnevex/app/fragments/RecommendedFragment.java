/*
 * Shows the recommended apps for one kid id in a RecyclerView. onCreateView injects the manager,
 * binds the views, reads the kid id from the arguments and starts an asynchronous request for the
 * app list. On success the response is stored in the manager and initList builds the adapter,
 * header manager and list. On failure the list is still built if the manager holds a saved list.
 * onSelected hides the activity's FAB when the fragment is shown inside EducAppsActivity.
 */
package me.talnevex.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import autodagger.AutoInjector;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.activities.EducAppsActivity;
import me.talnevex.app.adapters.BaseFragmentPagerAdapter;
import me.talnevex.app.adapters.RecommListHeaderManager;
import me.talnevex.app.adapters.RecommRecyclerAdapter;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.managers.RecommendedAppsManager;
import me.talnevex.app.rest.ApiHelper;
import me.talnevex.app.rest.ApiMethods;

@AutoInjector(ActivitySub.class)
public class RecommendedFragment extends BaseFragment implements BaseFragmentPagerAdapter.OnSelectListener{

    /**
     * Passed with the adapter to RecommListHeaderManager, which ties the filter header to the
     * list.
     */
    @BindView(R.id.ll_filters_header)View mListHeaderView;
    @BindView(R.id.progress_container)ConstraintLayout mClProgressContainer;

    @BindView(R.id.rv_recommended_apps) RecyclerView mRvRecommendedApps;
    @Inject RecommendedAppsManager mRecommendedAppsManager;

    /**
     * Set only in initList, so it stays null until the request has answered.
     */
    private RecommRecyclerAdapter mRecommRecyclerAdapter;
    private RecommListHeaderManager mHeaderManager;
    /**
     * Comes from the "KID_ID_EXTRA" argument, 0 when that key is absent, and is passed to both the
     * adapter and the header manager.
     */
    private int mKidId;

    /**
     * The callbacks run after onCreateView has already returned the view, so they depend on the
     * injected manager and the bound views set up there.
     */
    private void checkSavedList(){
        ApiHelper.getAppsList(new ApiMethods.RequestCallback() {
            @Override
            public void onSuccess(Object response) {

                // The response is cast to a raw List and stored in the manager before initList
                // runs.
                List recommendedApps = (List) response;
                mRecommendedAppsManager.setNewRecommendedList(recommendedApps);
                initList();
            }

            @Override
            public void onFailure(String message) {
                // On failure the list is built only from a non-empty saved list; otherwise the
                // progress container is hidden and the error message is shown.
                if(mRecommendedAppsManager.savedListIsNotEmpty()) initList();
                else {
                    mClProgressContainer.setVisibility(View.INVISIBLE);
                    if (getContext() != null) Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                }
                // Logged in both failure branches, including when a saved list was used.
                Log.e("Recommended", message);
            }
        });
    }

    private void initList() {
        mClProgressContainer.setVisibility(View.INVISIBLE);
        // The adapter is built first because the header manager takes it as an argument.
        mRecommRecyclerAdapter = new RecommRecyclerAdapter(false, mKidId);
        mHeaderManager = new RecommListHeaderManager(mRecommRecyclerAdapter, mListHeaderView, mKidId);
        setupAppList();
    }

    private void setupAppList() {

        mRvRecommendedApps.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRvRecommendedApps.setLayoutManager(layoutManager);

        Context context = getContext();
        // With no context, the divider, adapter and other settings are skipped, so the list shows
        // nothing.
        if (context != null) {

            // The divider follows the layout manager's orientation, vertical by default.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, layoutManager.getOrientation());
            mRvRecommendedApps.addItemDecoration(dividerItemDecoration);

            mRvRecommendedApps.setAdapter(mRecommRecyclerAdapter);
            mRvRecommendedApps.setHasFixedSize(true);

            mRvRecommendedApps.setNestedScrollingEnabled(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_recommended,container,false);
        // Injection must come before checkSavedList, whose callbacks use mRecommendedAppsManager.
        App.getAppComponent().plusActivitySubComponent(new ActivityModule()).inject(this);

        ButterKnife.bind(this,v);
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments Bundle.
        mKidId = getArguments().getInt("KID_ID_EXTRA", 0);

        // Runs on every view creation, so each recreated view sends a new request and rebuilds the
        // list.
        checkSavedList();

        return v;
    }

    @Override
    public void setSelected(boolean isSelected) {}

    @Override
    public void onSelected() {
        // The instanceof check is also false when the fragment is detached and getActivity()
        // returns null.
        if (getActivity() instanceof EducAppsActivity) {
            ((EducAppsActivity) getActivity()).hideFab();
        }
    }
}
