/*
 * Runs the app's main screen. It swaps fragments in one container: the kids list, the profile
 * editor, a progress placeholder and the subscription screen. Parent-only actions go through a PIN
 * screen started for a result. Tracking state from ServiceManager sets the background and toolbar
 * colour, both at creation and through an observable callback. Each resume re-queries subscription
 * and donation status; an inconclusive subscription answer falls back to a trial query that can
 * lock the app, while a confirmed purchase or donation unlocks it. Flags such as
 * showMainAfterResume and showMainOnStop decide whether the kids list is rebuilt when the user
 * comes back from another screen.
 */
package me.talnevex.app.activities.redesign;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.transition.Fade;
import android.support.transition.TransitionInflater;
import android.support.transition.TransitionSet;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import autodagger.AutoInjector;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.activities.BaseActivity;
import me.talnevex.app.activities.LoginActivity;
import me.talnevex.app.activities.ParentActivity;
import me.talnevex.app.activities.ProfileActivity;
import me.talnevex.app.adapters.KidsCardsRecyclerAdapter;
import me.talnevex.app.billing.BillingLifecycleDelegate;
import me.talnevex.app.billing.SubscriptionManager;
import me.talnevex.app.collections.PurchaseComparator;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.databinding.ActivityMainNewBinding;
import me.talnevex.app.fragments.AvatarChooseDialogFragment;
import me.talnevex.app.fragments.landing.SubscriptionFragment;
import me.talnevex.app.fragments.redesign.EditCoinsFragment;
import me.talnevex.app.fragments.redesign.EditProfileFragment;
import me.talnevex.app.fragments.redesign.MainKidsListFragment;
import me.talnevex.app.fragments.redesign.ProgressFragment;
import me.talnevex.app.managers.AuthManager;
import me.talnevex.app.managers.EditFunTimeRequestListener;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.RateUsShowManager;
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.managers.TrialManager;
import me.talnevex.app.service.ServiceManager;
import me.talnevex.app.telemetry.Telemetry;
import me.talnevex.app.utils.Logger;
import me.talnevex.app.widgets.CheckableImageView;
import me.talnevex.app.widgets.glide.GlideApp;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * Injected through the activity subcomponent and wrapped by the generated permissions dispatcher;
 * it receives purchase updates, fun-time edit requests, profile and stats clicks from the kids
 * cards, and custom-avatar requests from the profile editor.
 */
@AutoInjector(ActivitySub.class)
@RuntimePermissions
public class MainActivity extends BaseActivity
        implements BillingLifecycleDelegate.OnPurchasesUpdateListener, EditFunTimeRequestListener,
        KidsCardsRecyclerAdapter.OnProfileClickListener, EditProfileFragment.OnClickCreateCustomAvatarListener, KidsCardsRecyclerAdapter.OnStatsClickListener {

    /* ---> CONSTANTS <--- */

    private static final long MOVE_DEFAULT_TIME = 500;
    /**
     * Animation timings in milliseconds: the old fragment fades out over FADE_DEFAULT_TIME, shared
     * elements then move for MOVE_DEFAULT_TIME, and the new fragment fades in last, starting at
     * 200 + 500 = 700 ms.
     */
    private static final long FADE_DEFAULT_TIME = 200;

    /* ---> INJECTED FIELDS <--- */

    @Inject
    RateUsShowManager mRateUsShowManager;

    /**
     * Toolbar colour for the current tracking state; set in onCreate, rewritten by
     * showTrackingEnabled and showTrackingDisabled, and painted by initViews and
     * updateTrackingState.
     */
    private int mCurrentToolbarColor;

    @BindView(R.id.tb_main)
    Toolbar mToolbar;

    @BindView(R.id.fl_fragment_container)
    FrameLayout mFlFragmentContainer;

    @BindView(R.id.cl_root)
    ConstraintLayout mClRoot;

    @BindView(R.id.iv_stars)
    AppCompatImageView mIvStars;

    @Inject
    ServiceManager mServiceManager;

    @Inject
    SettingsManager mSettingsManager;

    @Inject
    Telemetry mTelemetry;

    @Inject
    SubscriptionManager mSubsManager;

    @Inject
    RemoteConfigHelper mRemoteConfig;

    @Inject
    KidsManager mKidsManager;

    @Inject
    AuthManager mAuthManager;

    @Inject
    TrialManager mTrialManager;

    /* ---> FIELDS <--- */

    private BroadcastReceiver mOpenAppsReceiver;
    /**
     * Set when an intent asks for the app list in settings; the next onResume consumes it, starts
     * the PIN request and clears it.
     */
    private boolean mOpenAppsOnResume;
    /**
     * When true, onResume rebuilds the kids list; flows that open a dialog, the profile editor or
     * a PIN screen clear it so their screen survives the return, and onResume sets it back to true
     * after reading it.
     */
    private boolean showMainAfterResume = true;
    /**
     * Set by onStatsClick so the kids list replaces the progress placeholder once the activity
     * stops; onResume clears it.
     */
    private boolean showMainOnStop = false;
    /**
     * Set in onCreate when tracking is not running, so the first tracking change rebuilds the kids
     * list once and then clears it.
     */
    private boolean mUpdateAfterTrackingStart = false;
    /**
     * App to scroll to in the settings app list, carried from the intent to openAppListInSettings
     * and reset at the end of every activity result.
     */
    private String mOpenAppInList;
    /**
     * Local lock state; unlockApplication rebuilds the kids list only when this was true, so
     * repeated unlocks do not replace the fragment again.
     */
    private boolean isLocked;
    /**
     * Kept so onDestroy can remove this same callback instance from the tracking observable.
     */
    private Observable.OnPropertyChangedCallback mTrackingCallback;

    /* ---> METHODS <--- */

    /* --- LIFECYCLE-CALLBACKS --- */

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view is set first because ButterKnife.bind below looks the views up in it.
        ActivityMainNewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_main_new);
        // Injection must come before any manager is used; the binding setters below receive the
        // injected instances.
        App.getAppComponent()
                .plusActivitySubComponent(new ActivityModule())
                .inject(this);
        ButterKnife.bind(this);
        GlideApp.with(this).load(R.drawable.bg_stars).into(mIvStars);
        binding.setServiceManager(mServiceManager);
        binding.setSettingsManager(mSettingsManager);
        setSupportActionBar(mToolbar);

        // Reports the system notification setting to telemetry on every creation.
        mTelemetry.areNotificationsEnabled(NotificationManagerCompat.from(this).areNotificationsEnabled());
        mCurrentToolbarColor = mServiceManager.isTracking() ?
                getResources().getColor(R.color.bg_active_top) :
                getResources().getColor(R.color.bg_inactive_top);

        // Runs on each tracking property change: it refreshes colours and, only for the first
        // change after starting without tracking, rebuilds the kids list and clears the flag.
        mTrackingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                updateTrackingState();
                if (mUpdateAfterTrackingStart) {
                    showKidsListFragment();
                    mUpdateAfterTrackingStart = false;
                }
            }
        };
        mServiceManager.isTrackingObservable().addOnPropertyChangedCallback(mTrackingCallback);

        initViews();
        // Each kid activation request blurs the activity; onDestroy passes null in place of this
        // listener.
        mKidsManager.addOnKidActivateRequestListener(this::blurActivity);
        // The list is shown before checkIntent, whose change-kid branch then blurs it and sends an
        // activation request.
        showKidsListFragment();

        checkIntent(getIntent());

        // This flag is set after the first list swap, so only a later tracking change triggers the
        // extra rebuild.
        if (mServiceManager == null || !mServiceManager.isTracking()) {
            mUpdateAfterTrackingStart = true;
        }

        // Schedules the rate-us prompt only when the settings flag says the schedule has not
        // started yet.
        initRateUsSchedule();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A flow that cleared the flag keeps its current screen for this one resume; the reset
        // right after means the next plain resume shows the list again.
        if (showMainAfterResume) {
            showKidsListFragment();
        }
        showMainAfterResume(true);

        // Returning to the foreground cancels a pending stats-screen rebuild.
        showMainOnStop = false;
        // Remote config is refetched with no callback and admin mode is left on each resume; both
        // billing checks answer through callbacks that may lock or unlock the app later.
        mRemoteConfig.fetchSettings(null);
        mAuthManager.disableAdminMode();
        checkSubscriptionStatus();
        checkDonationStatus();
        updateTrackingState();
        // A pending open-apps request starts the PIN screen once and is then cleared.
        if (mOpenAppsOnResume) {
            requestPinBeforeOpenAppsSettings();
        }
        mOpenAppsOnResume = false;
        // A new receiver is created on every resume; onPause and onStop unregister whichever one
        // is current.
        registerOpenAppsBroadcastReceiver();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(final Bundle outState) {
        // Skips super, so no view or fragment state is written to the bundle; fragment
        // transactions in this activity are all committed with commitAllowingStateLoss.
        return;
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        // Same intent handling as onCreate, for intents delivered to a running instance.
        checkIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // After a stats click, the progress placeholder is swapped back for the kids list once
        // ProfileActivity covers this screen.
        if (showMainOnStop) {
            showKidsListFragment();
        }
        if (mOpenAppsReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mOpenAppsReceiver);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mOpenAppsReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mOpenAppsReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTrackingCallback != null) {
            mServiceManager.isTrackingObservable().removeOnPropertyChangedCallback(mTrackingCallback);
        }
        mKidsManager.addOnKidActivateRequestListener(null);
    }

    @Override
    public void onBackPressed() {
        // Back from the profile editor animates to the kids list, using the editor's spaceship and
        // avatar views as shared elements; the editor was added with replace and no back stack
        // entry, so super.onBackPressed would otherwise leave the activity.
        Fragment f = getSupportFragmentManager().findFragmentByTag("EDIT_PROFILE_SCREEN_TAG");
        if (f instanceof EditProfileFragment) {
            EditProfileFragment fragment = (EditProfileFragment) f;
            openMainScreen(fragment.getSpaceShip(), fragment.getAvatarView());
        } else {
            super.onBackPressed();
        }
    }

    /* --- UI --- */

    public void setDarkToolbar() {
        // The colour reflects tracking only at call time; a later tracking change goes through
        // updateTrackingState, which repaints with mCurrentToolbarColor.
        if (mServiceManager.isTracking()) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_dark_active));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_dark_inactive));
        }
    }

    /**
     * Called after every kids-list swap; onProfileClick is the path that makes the toolbar visible
     * again.
     */
    private void hideStandartToolbar() {
        mToolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mToolbar.setVisibility(View.GONE);
    }

    private void initViews() {
        mToolbar.setBackgroundColor(mCurrentToolbarColor);
        updateTrackingState();
    }

    /**
     * Always commits a new instance, even when a list is already shown, so each call rebuilds it;
     * commitAllowingStateLoss lets it run from onStop and from billing callbacks.
     */
    private void showKidsListFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_fragment_container, new MainKidsListFragment())
                .commitAllowingStateLoss();
        hideStandartToolbar();
    }

    /**
     * onActivityResult runs before onResume, so clearing the flag here stops that resume from
     * rebuilding the list under the dialog.
     */
    private void showEditFutTimeDialog(final int kidID) {
        showMainAfterResume(false);
        EditCoinsFragment editDialogFragment = new EditCoinsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KID_ID_EXTRA", kidID);
        editDialogFragment.setArguments(bundle);
        editDialogFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * Placeholder that fills the container while another activity is being opened.
     */
    private void showProgressFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_fragment_container, new ProgressFragment())
                .commitAllowingStateLoss();
    }

    private void replaceWithSubscriptionsFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_fragment_container, SubscriptionFragment.newInstance())
                .commitAllowingStateLoss();
    }

    /**
     * Sets the root background, stores the matching colour, then paints the toolbar even while it
     * is hidden, so the colour is ready when it becomes visible.
     */
    private void updateTrackingState() {
        if (mServiceManager.isTracking()) {
            showTrackingEnabled();
        } else {
            showTrackingDisabled();
        }
        mToolbar.setBackgroundColor(mCurrentToolbarColor);
    }

    private void showTrackingEnabled() {
        mClRoot.setBackgroundResource(R.drawable.bg_main_active);
        mCurrentToolbarColor = getResources().getColor(R.color.bg_active_top);
    }

    private void showTrackingDisabled() {
        mClRoot.setBackgroundResource(R.drawable.bg_main_disabled);
        mCurrentToolbarColor = getResources().getColor(R.color.bg_inactive_top);
    }

    /* --- ACTIONS --- */

    private void initRateUsSchedule() {
        Logger.log(this, "MainActivity", "initRateUsSchedule, isRateUsScheduleStarted() - " + mSettingsManager.isRateUsScheduleStarted());
        // The started flag is written before scheduling, so a later onCreate never schedules a
        // second time.
        if (!mSettingsManager.isRateUsScheduleStarted()) {
            mSettingsManager.setRateUsScheduleStarted();
            mRateUsShowManager.scheduleRateUsShow(Constants.RATE_US_FIRST_PAUSE_HOURS);
        }
    }

    private void checkIntent(final Intent intent) {
        // A missing LOGIN_MODE_EXTRA gives -1; in the change-kid branch a missing kid id also
        // gives -1 and is still sent to activateKidRequest.
        int loginMode = intent.getIntExtra("LOGIN_MODE_EXTRA", -1);
        if (loginMode == Constants.LOGIN_MODE_CHANGE_KID) {
            int kidId = intent.getIntExtra("ACTIVATE_KID_ID_EXTRA", -1);
            blurActivity();
            mKidsManager.activateKidRequest(kidId);
        } else if (loginMode == Constants.LOGIN_MODE_OPEN_APPS_IN_SETTINGS) {
            // The app name is only stored here; the PIN request waits for onResume.
            mOpenAppInList = intent.getStringExtra("SCROLL_TO_APP_EXTRA");
            scheduleOpenAppOnResume();
        }
    }

    private void registerOpenAppsBroadcastReceiver() {
        // Listens on the local broadcast bus for ACTION_OPEN_APP_LIST; each broadcast starts a PIN
        // request, and mOpenAppInList keeps whatever value it already had.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_OPEN_APP_LIST");
        mOpenAppsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                requestPinBeforeOpenAppsSettings();
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(mOpenAppsReceiver, filter);
    }

    /* --- ACTIONS --> --- */

    private void scheduleOpenAppOnResume() {
        mOpenAppsOnResume = true;
    }

    /**
     * onResume reads this flag once and then sets it back to true.
     */
    public void showMainAfterResume(boolean showMainAfterResume) {
        this.showMainAfterResume = showMainAfterResume;
    }

    private void checkSubscriptionStatus() {
        // Results arrive in a callback and write to the shared billing model, so the order of this
        // check and checkDonationStatus is not fixed by this code.
        mSubsManager.isSubscribed(
                this, (concluded, purchases) -> {
                    // An inconclusive or null answer counts as not subscribed and leaves the lock
                    // decision to the trial query.
                    if (!concluded || purchases == null) {
                        mTelemetry.setUserIsSubscriber(false);

                        mSubsManager.isTrialEnabled(
                                (concluded1, trialResponse) -> {
                                    // The trial start time is stored whenever a response exists,
                                    // even when the query was inconclusive.
                                    if (trialResponse != null) {
                                        mTrialManager.setTrialStartTime(trialResponse.getStartTimeMilliseconds());
                                    }
                                    // The donation check answers before the backend: a donor stays unlocked.
                                    if (!concluded1 && !mSubsManager.getAppBillingModel().isBoughtByDonate()) {
                                        // Example: concluded1 false with no donation recorded
                                        // locks the app; concluded1 false with a donation recorded
                                        // falls to the next branch and, given a response, restores
                                        // the trial.
                                        mSubsManager.getAppBillingModel().setTrial(false);
                                        lockApplication();
                                    } else if (trialResponse != null) {
                                        // A conclusive answer with a null response changes neither
                                        // the model nor the lock state.
                                        mSubsManager.getAppBillingModel().setTrial(true);
                                        mSubsManager.getAppBillingModel().setTrialStartTime(trialResponse.getStartTimeMilliseconds());
                                        mSubsManager.getAppBillingModel().setTrialEndTime(trialResponse.getEndTimeMilliseconds());
                                        // Unlocks only if this instance had locked itself earlier.
                                        if (isLocked) {
                                            unlockApplication();
                                        }
                                    }
                                });
                    } else {
                        // After sorting with PurchaseComparator, the last element supplies the
                        // SKU; for example, three purchases give index 2.
                        Collections.sort(purchases, new PurchaseComparator());
                        mSubsManager.getAppBillingModel().setSubscribed(true);
                        mSubsManager.getAppBillingModel().setSku(purchases.get(purchases.size() - 1).getSku());
                        mTelemetry.setUserIsSubscriber(true);
                        unlockApplication();
                    }
                });
    }

    private void checkDonationStatus() {
        mSubsManager.isBoughtByDonate(
                this, (concluded, purchases) -> {
                    // Null, empty or inconclusive results change nothing; this check can only
                    // unlock, never lock.
                    if (!concluded || purchases == null || purchases.isEmpty()) {
                        return;
                    }
                    mSubsManager.getAppBillingModel().setBoughtByDonate(true);
                    mTelemetry.setUserIsDonater(true);
                    unlockApplication();
                });
    }

    private void openSettings() {
        Intent intent = new Intent(this, ParentActivity.class);
        startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE_SETTINGS);
    }

    private void openEmailInSettings() {
        Intent intent = new Intent(this, ParentActivity.class);
        // SETTINGS_PAGE_EXTRA selects the page; openSettings sends none.
        intent.putExtra("SETTINGS_PAGE_EXTRA", Constants.SETTINGS_PAGE_SETTINGS_SCROLL_TO_EMAIL);
        startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE_SETTINGS);
    }

    private void openAppListInSettings() {
        Intent intent = new Intent(this, ParentActivity.class);
        intent.putExtra("SETTINGS_PAGE_EXTRA", Constants.SETTINGS_PAGE_APPLICATIONS);
        // Runs inside onActivityResult, so the field is read here before that method resets it at
        // its end.
        intent.putExtra("SCROLL_TO_APP_EXTRA", mOpenAppInList);
        startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE_SETTINGS);
    }

    /**
     * The list stays off after LoginActivity returns, so the progress placeholder shown by the
     * ACTIVITY_REQUEST_CODE_OPEN_APPS_IN_SETTINGS result handler remains until settings opens.
     */
    private void requestPinBeforeOpenAppsSettings() {
        // Called from onResume and from the broadcast receiver; the PIN result returns under
        // ACTIVITY_REQUEST_CODE_OPEN_APPS_IN_SETTINGS.
        blurActivity();
        showMainAfterResume(false);
        Intent pinRequestIntent = new Intent(this, LoginActivity.class);
        pinRequestIntent.putExtra("LOGIN_MODE_EXTRA", LoginActivity.MODE_GET_RESULT_INT);
        startActivityForResult(pinRequestIntent, Constants.ACTIVITY_REQUEST_CODE_OPEN_APPS_IN_SETTINGS);
    }

    /**
     * The model flag is cleared on every call, but the list is rebuilt only on the move from
     * locked to unlocked, for example after a purchase update while the subscription screen is
     * showing.
     */
    private void unlockApplication() {
        mSubsManager.getAppBillingModel().setLocked(false);
        if (isLocked) {
            isLocked = false;
            showKidsListFragment();
        }
    }

    /**
     * Stops tracking and puts the subscription screen in the container.
     */
    private void lockApplication() {
        mSubsManager.getAppBillingModel().setLocked(true);
        isLocked = true;
        mServiceManager.disableTracking();
        replaceWithSubscriptionsFragment();
    }

    /* --- FRAGMENTS METHODS --- */

    public void openMainScreen(CheckableImageView spaceShipView, CheckableImageView avatarView) {
        // A fresh list instance; the fragment currently in the container is found by id so it can
        // be given the fade-out.
        MainKidsListFragment mainKidsListFragment = new MainKidsListFragment();
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Transitions apply only on API 21 and later, and older devices get the same replace
        // without animation. Timeline: the old fragment fades from 0 to 200 ms, shared elements
        // move from 200 to 700 ms, and the list fades in from 700 to 900 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Fade fade = new Fade();
            fade.setDuration(FADE_DEFAULT_TIME);
            f.setExitTransition(fade);

            TransitionSet moveTransition = new TransitionSet();
            moveTransition.addTransition(TransitionInflater.from(this).inflateTransition(android.R.transition.move));
            moveTransition.setDuration(MOVE_DEFAULT_TIME);
            moveTransition.setStartDelay(FADE_DEFAULT_TIME);

            mainKidsListFragment.setSharedElementEnterTransition(moveTransition);
            fade = new Fade();
            fade.setStartDelay(FADE_DEFAULT_TIME + MOVE_DEFAULT_TIME);
            fade.setDuration(FADE_DEFAULT_TIME);
            mainKidsListFragment.setEnterTransition(fade);
            // Each shared element is optional and added in its own try, so a null or rejected view
            // drops only its own animation while the replace still happens.
            if (spaceShipView != null)
                try {
                    transaction.addSharedElement(spaceShipView, spaceShipView.getTransitionName());
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            if (avatarView != null)
                try {
                    transaction.addSharedElement(avatarView, avatarView.getTransitionName());
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
        }
        transaction.replace(R.id.fl_fragment_container, mainKidsListFragment);
        transaction.commitAllowingStateLoss();
        hideStandartToolbar();
    }

    /**
     * Every ParentActivity launch uses request code ACTIVITY_REQUEST_CODE_SETTINGS, so any return
     * from settings schedules the rate-us prompt, whatever the result.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.ACTIVITY_REQUEST_CODE_EDIT_FUN && resultCode == RESULT_OK) {
            if (data != null) {
                // 0 is treated as no kid, so an id of 0 never opens the dialog.
                int id = data.getIntExtra("KID_ID_EXTRA", 0);
                if (id != 0) {
                    showEditFutTimeDialog(id);
                }
            }
        } else if (requestCode == Constants.ACTIVITY_REQUEST_CODE_OPEN_SETTINGS && resultCode == RESULT_OK) {
            // PIN accepted: the placeholder fills the container first, then the settings page
            // opens.
            showProgressFragment();
            openSettings();
        } else if (requestCode == Constants.ACTIVITY_REQUEST_CODE_OPEN_EMAIL_IN_SETTINGS && resultCode == RESULT_OK) {
            showProgressFragment();
            openEmailInSettings();
        } else if (requestCode == Constants.ACTIVITY_REQUEST_CODE_OPEN_APPS_IN_SETTINGS && resultCode == RESULT_OK) {
            showProgressFragment();
            openAppListInSettings();
        } else if (requestCode == Constants.ACTIVITY_REQUEST_CODE_SETTINGS) {
            Logger.log(this, "MainActivity", "onActivityResult, scheduleShowRateUs()");
            mSettingsManager.scheduleShowRateUs();
        }
        // Reset after every result, including unrelated ones, once openAppListInSettings has
        // already read it.
        mOpenAppInList = "";
    }

    @Override
    public void onPurchasesUpdate(final List<Purchase> purchases) {
        // The list passed in is not used; both checks query billing again.
        checkSubscriptionStatus();
        checkDonationStatus();
    }

    @Override
    public void editFunTimeRequest(final int kidId) {
        // Clearing the flag keeps the next resume from replacing the current list when the PIN
        // screen returns.
        showMainAfterResume(false);
        checkPinAndShowGiftDialog(kidId);
    }

    private void checkPinAndShowGiftDialog(final int kidId) {
        blurActivity();
        Intent pinRequestIntent = new Intent(this, LoginActivity.class);
        pinRequestIntent.putExtra("LOGIN_MODE_EXTRA", LoginActivity.MODE_DOUBLE_POINT_INT);
        pinRequestIntent.putExtra("KID_ID_EXTRA", kidId);
        // onActivityResult reads the kid id from the returned data, not from this intent, and
        // shows the dialog only for RESULT_OK.
        startActivityForResult(pinRequestIntent, Constants.ACTIVITY_REQUEST_CODE_EDIT_FUN);
    }

    @Override
    public void onProfileClick(int id, final AppCompatImageView spaceShip, final ImageView avatar) {
        showMainAfterResume(false);
        // The editor is added under EDIT_PROFILE_SCREEN_TAG, which onBackPressed looks up.
        EditProfileFragment editProfileFragment = new EditProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KID_ID_EXTRA", id);
        editProfileFragment.setArguments(bundle);
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Same fade, move and fade timing as openMainScreen, but both views go in one try, so if
        // the spaceship is rejected the avatar is not added either.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Fade fade = new Fade();
            fade.setDuration(FADE_DEFAULT_TIME);
            f.setExitTransition(fade);

            TransitionSet moveTransition = new TransitionSet();
            moveTransition.addTransition(TransitionInflater.from(this).inflateTransition(android.R.transition.move));
            moveTransition.setDuration(MOVE_DEFAULT_TIME);
            moveTransition.setStartDelay(FADE_DEFAULT_TIME);

            editProfileFragment.setSharedElementEnterTransition(moveTransition);
            fade = new Fade();
            fade.setStartDelay(FADE_DEFAULT_TIME + MOVE_DEFAULT_TIME);
            fade.setDuration(FADE_DEFAULT_TIME);
            editProfileFragment.setEnterTransition(fade);
            try {
                transaction.addSharedElement(spaceShip, spaceShip.getTransitionName());
                transaction.addSharedElement(avatar, avatar.getTransitionName());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        transaction.replace(R.id.fl_fragment_container, editProfileFragment, "EDIT_PROFILE_SCREEN_TAG");
        transaction.commitAllowingStateLoss();
        // Unlike the list, the editor uses the toolbar: dark colour, title, visible, and the up
        // arrow tinted white when a navigation icon exists.
        setDarkToolbar();
        mToolbar.setTitle(R.string.edit_profile);
        ActionBar actionBar = getSupportActionBar();
        mToolbar.setVisibility(View.VISIBLE);
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            Drawable upArrow = mToolbar.getNavigationIcon();
            if (upArrow != null) {
                upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    @Override
    public void onClickCreateCustomAvatar(int id) {
        showMainAfterResume(false);
        // The dispatcher shows the chooser at once when the storage write permission is held;
        // otherwise it requests it and shows the chooser from onRequestPermissionsResult.
        MainActivityPermissionsDispatcher.showAvatarChooseFragmentWithCheck(this, id);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showAvatarChooseFragment(int id) {
        AvatarChooseDialogFragment fragment = new AvatarChooseDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KID_ID_EXTRA", id);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so a pending avatar request can complete.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onStatsClick(int id) {
        // The placeholder fills the container while ProfileActivity opens; onStop then swaps the
        // list back in, and the next resume also rebuilds it unless showMainAfterResume was
        // cleared.
        showMainOnStop = true;
        showProgressFragment();
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("KID_ID_EXTRA", id);
        startActivity(intent);
    }
}
