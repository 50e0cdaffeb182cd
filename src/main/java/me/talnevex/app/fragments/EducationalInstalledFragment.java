/*
 * Shows a kid's installed apps in a RecyclerView backed by InstalledAppsAdapter, as one page of a
 * pager. onCreate injects mAppListManager and reads the kid id from the arguments, which must
 * happen before onCreateView so that initViews builds the adapter with that id. The list is
 * reloaded through updateList on every resume and redrawn whenever the pager reports the page as
 * selected.
 */
package me.talnevex.app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import autodagger.AutoInjector;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.activities.EducAppsActivity;
import me.talnevex.app.adapters.BaseFragmentPagerAdapter;
import me.talnevex.app.adapters.CollapseItemAnimator;
import me.talnevex.app.adapters.InstalledAppsAdapter;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.managers.AppListManager;

/**
 * Fragment that displays list of installed applications
 */

@AutoInjector(ActivitySub.class)
public class EducationalInstalledFragment extends Fragment implements BaseFragmentPagerAdapter.OnSelectListener {
    @BindView(R.id.rv_installed_apps)
    RecyclerView mRvAppList;

    private InstalledAppsAdapter mInstalledAdapter;

    @Inject
    AppListManager mAppListManager;

    private int mKidId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().plusActivitySubComponent(new ActivityModule()).inject(this);

        if (getArguments() != null) {
            // Without the KID_ID_EXTRA argument, or with no arguments at all, the kid id stays 0.
            mKidId = getArguments().getInt("KID_ID_EXTRA", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_educational_installed, container, false);
        ButterKnife.bind(this, v);
        initViews();
        return v;
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRvAppList.setLayoutManager(layoutManager);
        // The adapter receives the kid id read in onCreate, so the arguments must be set before
        // the view is created.
        mInstalledAdapter = new InstalledAppsAdapter(false, mKidId);
        mRvAppList.setHasFixedSize(true);
        mRvAppList.setNestedScrollingEnabled(false);
        mRvAppList.setItemAnimator(new CollapseItemAnimator());
        mRvAppList.setAdapter(mInstalledAdapter);
        if (getActivity() != null) {
            // The host activity receives the adapter's open-settings requests only if it
            // implements the listener interface; otherwise no listener is set.
            if (getActivity() instanceof InstalledAppsAdapter.OpenSettingsRequestListener)
                mInstalledAdapter.setOpenSettingsRequestListener((InstalledAppsAdapter.OpenSettingsRequestListener) getActivity());
        }
    }

    @Override
    public void setSelected(boolean selected) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists only after onCreateView, so a resume or page selection before that
        // does nothing.
        if (mInstalledAdapter != null) {
            mInstalledAdapter.updateList();
        }
    }

    @Override
    public void onSelected() {
        if (mInstalledAdapter != null) {
            // Redraws the current rows without reloading them, unlike updateList in onResume.
            mInstalledAdapter.notifyDataSetChanged();
        }
        // Shows the host activity's edit button again whenever this page is selected.
        if (getActivity() instanceof EducAppsActivity) {
            ((EducAppsActivity)getActivity()).showFab();
        }
    }
}
