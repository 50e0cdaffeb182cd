/*
 * Shows one child's statistics. The kid id from KID_ID_EXTRA selects a KidViewModel that is
 * data-bound into the root layout, and a non-swipeable pager holds a ProfileStatsFragment built
 * with the same id. Back and up navigation depend on how the activity was opened: from the locker,
 * or through the OPEN_FROM_SETTINGS action after a pause, they start MainActivity and finish
 * instead of going back. An except area reported through setExceptArea is passed to the pager,
 * which clears or restores it as pages change. Avatar choosing is gated on storage permission
 * through ProfileActivityPermissionsDispatcher.
 */
package me.talnevex.app.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import autodagger.AutoInjector;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.activities.redesign.MainActivity;
import me.talnevex.app.adapters.BaseFragmentPagerAdapter;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.databinding.ActivityProfileBinding;
import me.talnevex.app.db.RealmDbHelper;
import me.talnevex.app.fragments.AvatarChooseDialogFragment;
import me.talnevex.app.fragments.ProfileStatsFragment;
import me.talnevex.app.managers.AppStatsManager;
import me.talnevex.app.managers.AuthManager;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.widgets.NotSwipeableViewPager;
import me.talnevex.app.widgets.TilingDrawable;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@AutoInjector(ActivitySub.class)
@RuntimePermissions
public class ProfileActivity extends BaseAdminActivity implements ProfileStatsFragment.OnSwipeExceptListener, StatsUpdateRequestListener {

    @BindView(R.id.toolbar_profile)
    Toolbar mToolbarProfile;

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;

    @Inject
    KidsManager mKidsManager;

    @Inject
    AppStatsManager mStatsManager;

    @Inject
    AuthManager mAuthManager;

    @Inject
    RealmDbHelper mDbHelper;

    @BindString(R.string.profile_activity_tab_stats)
    String mTabStatsLabel;

    @BindString(R.string.profile_activity_tab_education)
    String mTabEducationLabel;

    @BindString(R.string.settings)
    String mTabSettingsLabel;

    @BindView(R.id.vpProfileViewPager)
    NotSwipeableViewPager mVpProfileViewPager;

    @BindView(R.id.app_bar_profile)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.clProfileActivityLayout)
    CoordinatorLayout mRootLayout;

    /**
     * Read once in onCreate with default 0 and passed to the stats fragment and the avatar dialog.
     */
    private int mKidId;
    /**
     * Starts true and is set false by any pause while the intent action is OPEN_FROM_SETTINGS;
     * once it is false, back and up open MainActivity.
     */
    private boolean mOpenSettingsAfterResume = true;
    /**
     * Read from OPENED_FROM_LOCKER_EXTRA; only the up button consults it.
     */
    private boolean mOpenedFromLocker = false;
    private BaseFragmentPagerAdapter pagerAdapter;
    private ProfileStatsFragment mStatsFragment;

    private CollapsingToolbarLayout mCollapsingToolbarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Injection must come before getKidModel below, which uses the injected KidsManager.
        App.getAppComponent().plusActivitySubComponent(new ActivityModule()).inject(this);
        ButterKnife.bind(this);

        // The collapsing toolbar is looked up only on KITKAT and later; on older versions it stays
        // null and the header background is never set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mCollapsingToolbarLayout = findViewById(R.id.toolbar_layout_profile);
        }
        setSupportActionBar(mToolbarProfile);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(R.string.statistics);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Intent intent = getIntent();
        mKidId = intent.getIntExtra("KID_ID_EXTRA", 0);

        KidViewModel kidModel = mKidsManager.getKidModel(mKidId);
        // Attaches data binding to the root layout already set by setContentView, then supplies
        // the kid model.
        ActivityProfileBinding binding = DataBindingUtil.bind(mRootLayout);
        binding.setKidViewModel(kidModel);
        setupOpenedFromMode();
        // setupViewPager uses mKidId and mCollapsingToolbarLayout, so both must be assigned before
        // it runs.
        setupViewPager();
        initSettingsButton();
        mTelemetry.screenCardDetailOpen();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The profile_activity_menu options menu is added only below KITKAT; newer versions fall
        // through to the default.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getMenuInflater().inflate(R.menu.profile_activity_menu, menu);
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    /**
     * Runs doNotDisableAdminMode first, then starts LoginActivity in double-point mode; its result
     * comes back under ACTIVITY_REQUEST_CODE_EDIT_FUN.
     */
    private void checkPinAndShowGiftDialog() {
        doNotDisableAdminMode();
        Intent loginIntent = new Intent(this, LoginActivity.class);
        loginIntent.putExtra("LOGIN_MODE_EXTRA", LoginActivity.MODE_DOUBLE_POINT_INT);
        startActivityForResult(loginIntent, Constants.ACTIVITY_REQUEST_CODE_EDIT_FUN);
    }

    private void setupOpenedFromMode() {
        mOpenedFromLocker = getIntent().getBooleanExtra("OPENED_FROM_LOCKER_EXTRA", false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Up from the locker always goes to MainActivity. Otherwise, if the activity was
            // opened with OPEN_FROM_SETTINGS and has been paused at least once, it also goes
            // there; in every other case the default handling runs.
            case android.R.id.home:

                if (mOpenedFromLocker) {
                    openMainActivity();
                    return true;
                }

                if (TextUtils.equals(getIntent().getAction(), "OPEN_FROM_SETTINGS") && !mOpenSettingsAfterResume) {
                    openMainActivity();
                    return true;
                } else {
                    return super.onOptionsItemSelected(item);
                }

            case R.id.profile_item_edit_fun:
                checkPinAndShowGiftDialog();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Same settings-action rule as up, without the locker check.
     */
    @Override
    public void onBackPressed() {
        if (TextUtils.equals(getIntent().getAction(), "OPEN_FROM_SETTINGS") && !mOpenSettingsAfterResume) {
            openMainActivity();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Example: opened with OPEN_FROM_SETTINGS, the user leaves and returns; the flag is now
        // false, so back starts MainActivity instead of returning to the previous screen.
        if (TextUtils.equals(getIntent().getAction(), "OPEN_FROM_SETTINGS")) {
            mOpenSettingsAfterResume = false;
        }
    }

    private void setupViewPager() {
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager());
        mStatsFragment = new ProfileStatsFragment();
        Bundle args = new Bundle();
        args.putInt("KID_ID_EXTRA", mKidId);
        mStatsFragment.setArguments(args);
        pagerAdapter.addFragment(mStatsFragment, mTabStatsLabel);

        // The tiled header image is set only on KITKAT and later when the collapsing toolbar was
        // found. An OutOfMemoryError while creating it is caught and logged, so the screen still
        // opens without that background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && mCollapsingToolbarLayout != null) {
            try {
                mCollapsingToolbarLayout.setBackground(new TilingDrawable(AppCompatResources.getDrawable(this, R.drawable.statistic_header)));
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            }
        }
        mVpProfileViewPager.setAdapter(pagerAdapter);
        mVpProfileViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page other than the first clears the except area to (0, 0); returning to
                // page 0 asks the pager to restore the area it held before.
                if (position != 0) {
                    clearExceptArea();
                } else {
                    restorePreviousExceptArea();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initSettingsButton() {
        mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVpProfileViewPager.setCurrentItem(1);
            }
        });
    }

    /**
     * Listener callback; start and end reach the pager unchanged.
     */
    @Override
    public void setExceptArea(int start, int end) {
        mVpProfileViewPager.setExceptArea(start, end);
    }

    private void clearExceptArea() {
        mVpProfileViewPager.setExceptArea(0, 0);
    }

    private void restorePreviousExceptArea() {
        mVpProfileViewPager.restorePreviousExceptArea();
    }

    /**
     * Finishing after starting MainActivity removes this screen from the back stack.
     */
    private void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Reach this through ProfileActivityPermissionsDispatcher.showAvatarChooseFragmentWithCheck so
     * storage permission is checked first; a direct call skips that check.
     */
    @NeedsPermission({"android.permission.WRITE_EXTERNAL_STORAGE"})
    void showAvatarChooseFragment() {
        AvatarChooseDialogFragment dialog = new AvatarChooseDialogFragment();
        Bundle args = new Bundle();
        args.putInt("KID_ID_EXTRA", mKidId);
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can open the avatar dialog once permission is
        // granted.
        ProfileActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void statsUpdateRequest() {
        // Forwards only if setupViewPager has already created the stats fragment.
        if (mStatsFragment != null) {
            mStatsFragment.statsUpdateRequest();
        }
    }

}
