/*
 * Hosts a four-tab pager and chooses which tab opens. onCreate injects dependencies, binds views
 * and sets up the toolbar. setupViewPager then builds the adapter and calls enablePageByExtra,
 * which reads SETTINGS_PAGE_EXTRA from the intent to pick a tab or falls back to the index last
 * saved through SettingsManager. Every tab selection is written back as the last tab index. The
 * activity closes itself when it returns to the foreground after a pause, unless onProfileOpen or
 * doNotDisableAdminMode was called in between, and purchase updates are passed on to the about
 * tab.
 */
package me.talnevex.app.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import autodagger.AutoInjector;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.Purchase;

import java.util.List;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.adapters.BaseFragmentPagerAdapter;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.fragments.AboutFragment;
import me.talnevex.app.fragments.ApplicationsFragment;
import me.talnevex.app.fragments.BalanceFragment;
import me.talnevex.app.fragments.SettingsFragment;
import me.talnevex.app.interfaces.OnAdminDoNotDisableListener;
import me.talnevex.app.managers.AuthManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.widgets.NotSwipeableViewPager;

@AutoInjector(ActivitySub.class)
public class ParentActivity extends BaseActivity implements SettingsFragment.OnProfileOpenListener,
        OnAdminDoNotDisableListener {

    /**
     * Kept once setupViewPager creates them so later calls (email scrolling, purchase updates)
     * reach the live instances; they are null until then, which their callers check.
     */
    private SettingsFragment mSettingsFragment;
    private AboutFragment mAboutFragment;

    @BindView(R.id.parent_tab_layout)
    TabLayout mParentTabLayout;

    @BindView(R.id.parent_view_pager)
    NotSwipeableViewPager mParentViewPager;

    @BindView(R.id.toolbar_parent)
    Toolbar mToolbarParent;

    @Inject
    SettingsManager mSettingsManagerInterface;

    @Inject
    AuthManager mAuthManager;

    @BindString(R.string.apps)
    String mAppsStr;

    @BindString(R.string.settings)
    String mSettingsStr;

    @BindString(R.string.balance)
    String mBalanceStr;

    @BindString(R.string.about)
    String mAboutStr;

    /**
     * Set on every pause and never cleared, so once the activity has been paused any later resume
     * finishes it unless mDisableFinish is set.
     */
    private boolean mFinishAfterResume = false;
    /**
     * One-shot exemption from that finish: set by onProfileOpen or doNotDisableAdminMode and
     * cleared at the end of each onResume, so it covers only the next resume.
     */
    private boolean mDisableFinish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent);

        // Injection must come before setupViewPager, because enablePageByExtra can reach
        // openSavedPage, which reads mSettingsManagerInterface.
        App.getAppComponent()
                .plusActivitySubComponent(new ActivityModule())
                .inject(this);

        // Binding comes before setSupportActionBar and setupViewPager, which use the bound
        // toolbar, pager, tab layout and tab-title strings.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbarParent);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Saves the selected tab so openSavedPage can restore it when no page extra is given.
        mParentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mSettingsManagerInterface.setLastTabIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setupViewPager();
    }

    /**
     * Maps SETTINGS_PAGE_EXTRA to a tab position matching the order in which setupViewPager adds
     * fragments (0 balance, 1 applications, 2 settings). Values matched by no case reach the
     * default branch and reopen the saved tab; for example, if tab 3 was last selected, the about
     * tab opens again.
     */
    private void enablePageByExtra(final BaseFragmentPagerAdapter pagerAdapter) {
        int pageIndex = getIntent().getIntExtra("SETTINGS_PAGE_EXTRA", -1);
        switch (pageIndex) {
            case Constants.SETTINGS_PAGE_BALANCE:
                mParentViewPager.setCurrentItem(0);
                break;

            case Constants.SETTINGS_PAGE_APPLICATIONS:
                mParentViewPager.setCurrentItem(1);
                // GROUP_EXTRA defaults to 0 and SCROLL_TO_APP_EXTRA may be null; both are handed
                // to the applications tab as they are.
                int groupId = getIntent().getIntExtra("GROUP_EXTRA", 0);
                String scrollToApp = getIntent().getStringExtra("SCROLL_TO_APP_EXTRA");
                // Asks the adapter for position 1, which is the applications tab in
                // setupViewPager's order.
                Fragment appsFragment = pagerAdapter.getItem(1);
                enableGroupWithId(appsFragment, groupId, scrollToApp);
                break;

            case Constants.SETTINGS_PAGE_SETTINGS:
                mParentViewPager.setCurrentItem(2);
                break;

            case Constants.SETTINGS_PAGE_SETTINGS_SCROLL_TO_EMAIL:
                mParentViewPager.setCurrentItem(2);
            default:
                openSavedPage();
        }
    }

    /**
     * Applies the group only when the fragment is an ApplicationsFragment; any other value,
     * including null, is ignored.
     */
    private void enableGroupWithId(Fragment fragment, int groupId, String scrollToApp) {
        if (fragment != null && fragment instanceof ApplicationsFragment) {
            ApplicationsFragment appsFragment = (ApplicationsFragment) fragment;
            appsFragment.setGroupId(groupId, scrollToApp);
        }
    }

    /**
     * Restores the index stored by the page listeners; ViewPager clamps an out-of-range index to
     * the adapter's page range.
     */
    private void openSavedPage() {
        mParentViewPager.setCurrentItem(mSettingsManagerInterface.getLastTabIndex());
    }

    private void scrollToEmail() {
        if (mSettingsFragment != null) {
            mSettingsFragment.scrollToEmail();
        }
    }

    /**
     * Insertion order fixes the positions used by enablePageByExtra and stored as the last tab
     * index: 0 balance, 1 applications, 2 settings, 3 about.
     */
    private void setupViewPager() {
        final BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager());
        BalanceFragment balanceFragment = new BalanceFragment();
        pagerAdapter.addFragment(balanceFragment, mBalanceStr);

        ApplicationsFragment applicationsFragment = new ApplicationsFragment();
        pagerAdapter.addFragment(applicationsFragment, mAppsStr);

        mSettingsFragment = new SettingsFragment();

        // When the scroll-to-email page is requested, the settings fragment receives a true
        // boolean argument under the same key, so it can act on it once created.
        int openPageExtra = getIntent().getIntExtra("SETTINGS_PAGE_EXTRA", -1);
        if (openPageExtra == Constants.SETTINGS_PAGE_SETTINGS_SCROLL_TO_EMAIL) {
            Bundle args = new Bundle();
            args.putBoolean("SETTINGS_PAGE_EXTRA", true);
            mSettingsFragment.setArguments(args);
        }

        pagerAdapter.addFragment(mSettingsFragment, mSettingsStr);

        mAboutFragment = new AboutFragment();
        pagerAdapter.addFragment(mAboutFragment, mAboutStr);

        // The tab layout follows the pager, so once the adapter is set its tabs are built from the
        // adapter's page titles.
        mParentTabLayout.setupWithViewPager(mParentViewPager);
        mParentViewPager.setAdapter(pagerAdapter);
        // Besides saving the index, this listener tells the adapter which page became selected
        // through notifySelected.
        mParentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mSettingsManagerInterface.setLastTabIndex(position);
                pagerAdapter.notifySelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the adapter is attached, so setCurrentItem has pages to select.
        enablePageByExtra(pagerAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves exactly like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void enableAdminMode() {
    }

    @Override
    public void doNotDisableAdminMode() {
        mDisableFinish = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFinishAfterResume = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: the user leaves and comes back (pause, then resume) with no exemption, so the
        // activity finishes. After onProfileOpen, the next resume keeps it open and clears the
        // exemption.
        if (mFinishAfterResume && !mDisableFinish) {
            finish();
        }
        mDisableFinish = false;
    }

    @Override
    public void onProfileOpen() {
        mDisableFinish = true;
    }

    @Override
    public void onPurchasesUpdate(List<Purchase> purchases) {
        // Base handling runs first, then the about tab receives the same list if it has been
        // created.
        super.onPurchasesUpdate(purchases);
        if (mAboutFragment != null) {
            mAboutFragment.onPurchasesUpdate(purchases);
        }
    }
}
