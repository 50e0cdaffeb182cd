/*
 * Shows one kid's educational apps in two tabs. onCreate inflates the layout, injects itself
 * through a new activity subcomponent, resolves the kid id, binds that kid's model and builds the
 * pager. Both tab fragments get the same kid id in their arguments. showFab and hideFab let code
 * outside the activity toggle the edit button, which asks for the PIN before opening the settings
 * app list on the educational group.
 */
package me.talnevex.app.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import autodagger.AutoInjector;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.adapters.BaseFragmentPagerAdapter;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.databinding.ActivityEducAppsBinding;
import me.talnevex.app.fragments.EducationalInstalledFragment;
import me.talnevex.app.fragments.RecommendedFragment;
import me.talnevex.app.managers.KidsManager;

/**
 * A kid's educational apps: the installed ones (tab 0, with the edit button) and recommended ones
 * (tab 1). KID_ID_EXTRA picks the kid; without it the active kid is shown.
 */
@AutoInjector(ActivitySub.class)
public class EducAppsActivity extends InstalledAppsBaseActivity {

    @Inject
    KidsManager mKidsManager;

    private ActivityEducAppsBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The injection below must run before mKidsManager is read for the kid id, or the field
        // would still be null.
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_educ_apps);
        App.getAppComponent()
                .plusActivitySubComponent(new ActivityModule())
                .inject(this);

        // The fallback, the active kid id, is computed even when the extra is present; for
        // example, an intent carrying KID_ID_EXTRA 3 shows kid 3 whichever kid is active.
        int kidId = getIntent().getIntExtra("KID_ID_EXTRA", mKidsManager.getActiveKidId());
        // The same id feeds the view model and both fragments, so the header and the lists show
        // the same kid.
        mBinding.setKidViewModel(mKidsManager.getKidModel(kidId));
        initToolbar(mBinding.toolbarEduc, R.string.educational_apps);
        // Group 2 is the educational group of the settings app list.
        mBinding.fabEdit.setOnClickListener(v -> requestPinBeforeOpenAppsInSettings(Constants.ID_GROUP_EDUC));
        setupViewPager(kidId);
    }

    private void setupViewPager(int kidId) {
        // Pages are added in order, so position 0 is installed and 1 is recommended; the positions
        // in onPageSelected refer to that order.
        final BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(withKidId(new EducationalInstalledFragment(), kidId), getString(R.string.installed));
        pagerAdapter.addFragment(withKidId(new RecommendedFragment(), kidId), getString(R.string.recommended));

        mBinding.tlEducApps.setupWithViewPager(mBinding.vpEducApps);
        mBinding.vpEducApps.setAdapter(pagerAdapter);
        // The selected fragment shows or hides the edit button.
        mBinding.vpEducApps.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Fires only when the page changes, not for the first page shown when the pager is
                // created.
                pagerAdapter.notifySelected(position);
            }
        });
    }

    /**
     * Each fragment gets its own new Bundle; setArguments is called on a fragment that has just
     * been created and is not yet attached.
     */
    private static Fragment withKidId(Fragment fragment, int kidId) {
        Bundle args = new Bundle();
        args.putInt("KID_ID_EXTRA", kidId);
        fragment.setArguments(args);
        return fragment;
    }

    public void showFab() {
        mBinding.fabEdit.show();
    }

    public void hideFab() {
        mBinding.fabEdit.hide();
    }
}
