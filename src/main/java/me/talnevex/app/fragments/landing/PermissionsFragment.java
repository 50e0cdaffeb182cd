/*
 * Shows the landing page that asks for usage access, overlay and, where DeviceUtils.isXiaomi()
 * holds, autostart permission, and ends the landing flow once all of them are granted. Each button
 * schedules a guide activity and hands the request to PermissionsDispatcher. The usage and overlay
 * buttons also register an AppOpsManager watcher that starts LandingActivity as soon as that op
 * turns allowed. Results come back through onActivityResult, which refreshes the buttons, the
 * swipe state and the scroll position. A left swipe either shakes the page and scrolls to the
 * first missing permission, or, when nothing is missing and remote config enables the new main
 * screen, starts the trial and opens MainActivity.
 */
package me.talnevex.app.fragments.landing;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.TextView;

import autodagger.AutoInjector;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.activities.LandingActivity;
import me.talnevex.app.activities.PermissionGuideActivity;
import me.talnevex.app.activities.redesign.MainActivity;
import me.talnevex.app.billing.SubscriptionManager;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.interfaces.OnSwipeListener;
import me.talnevex.app.managers.PermissionsDispatcher;
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.telemetry.Telemetry;
import me.talnevex.app.utils.DeviceUtils;

/**
 * Dagger fields are filled in onCreate through the activity subcomponent, and the view fields are
 * bound in onCreateView, so neither group may be read before those callbacks run.
 */
@AutoInjector(ActivitySub.class)
public class PermissionsFragment extends BaseLandingFragment implements OnSwipeListener {

    @BindView(R.id.btn_give_overlay)
    AppCompatButton mBtnGiveOverlay;
    @BindView(R.id.btn_give_usage)
    AppCompatButton mBtnGiveUsage;
    @BindView(R.id.cl_usage_permission)
    ConstraintLayout mClUsagePermission;
    @BindView(R.id.cl_overlay_permission)
    ConstraintLayout mClOverlayPermission;
    @BindView(R.id.cl_chinese_power_permission)
    ConstraintLayout mClChinesePermission;
    @BindView(R.id.btn_give_chinese)
    AppCompatButton mBtnGiveChinese;
    @BindView(R.id.sv_permissions)
    NestedScrollView mSvPermissions;
    @BindView(R.id.tv_usage_description)
    TextView mTvUsageDescription;
    @BindView(R.id.tv_overlay_description)
    TextView mTvOverlayDescription;
    @BindView(R.id.tv_chinese_description)
    TextView mTvChineseDescription;
    @BindView(R.id.cl_permissions_root)
    ConstraintLayout mClPermissionRoot;
    @BindView(R.id.cb_allow_telemetry)
    AppCompatCheckBox mCbAllowTelemetry;

    @Inject
    Telemetry mTelemetry;
    @Inject
    SettingsManager mSettingsManager;
    @Inject
    SubscriptionManager mSubsManager;
    @Inject
    RemoteConfigHelper mRemoteConfig;

    // only Xiaomi devices need the power manager permission; it is marked as given once its request returns
    private boolean mIsChinesePowerManagerGranted = !DeviceUtils.isXiaomi();

    /**
     * Watchers registered with AppOpsManager while a request is open; they are kept so a second
     * tap can replace the old one and onDestroy can unregister both.
     */
    private AppOpsManager.OnOpChangedListener mOverlayWatcher;
    private AppOpsManager.OnOpChangedListener mUsageWatcher;

    /**
     * Runs after every activity result: if any permission is still missing it scrolls to that row,
     * otherwise it asks the host to move on, but only when the host implements NextPageScroller.
     */
    private void checkPermissionAndAutoscroll() {
        if (PermissionsDispatcher.haveNotGivenPermissions(getContext()) || !mIsChinesePowerManagerGranted) {
            scrollToFirstRequiredPermission();
        } else {
            if (getActivity() instanceof NextPageScroller) {
                ((NextPageScroller) getActivity()).scrollNext();
            }
        }
    }

    /**
     * Starts the first-launch trial and records it, then leaves the landing flow through
     * openMainActivity.
     */
    private void finishLanding() {
        mSubsManager.firstLaunchTrial();
        mTelemetry.landingTrialActivated();
        openMainActivity();
    }

    /**
     * Checks usage, then overlay (only where the device needs it), then the isXiaomi() autostart
     * step, and returns the first missing one; it never returns null, so callers can read its
     * position directly.
     */
    @NonNull
    private View getFirstRequiredPermissionView() {
        if (!PermissionsDispatcher.isUsageGranted(getContext())) {
            return mTvUsageDescription;
        } else if (PermissionsDispatcher.needOverlayPermission() && !PermissionsDispatcher.isOverlayGranted(getContext())) {
            return mTvOverlayDescription;
        } else if (DeviceUtils.isXiaomi() && !mIsChinesePowerManagerGranted) {
            return mTvChineseDescription;
        } else {
            // return e.g. usage because it does not matter what view to choose if all permission are already given
            return mTvUsageDescription;
        }
    }

    /**
     * Hides each permission row the device does not need, sets the give/given state of the
     * buttons, and wires one shared click listener that branches on the view id.
     */
    private void init() {
        mClOverlayPermission.setVisibility(PermissionsDispatcher.needOverlayPermission() ? View.VISIBLE : View.GONE);
        mClUsagePermission.setVisibility(PermissionsDispatcher.needUsagePermission() ? View.VISIBLE : View.GONE);
        mClChinesePermission.setVisibility(DeviceUtils.isXiaomi() ? View.VISIBLE : View.GONE);

        updateButtonsState();

        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For usage and overlay the guide is scheduled and the watcher registered before
                // the request is made, so the watcher is already listening when the user changes
                // the op; the autostart step has no watcher and learns its outcome only from
                // onActivityResult.
                switch (v.getId()) {
                    case R.id.btn_give_usage:
                        scheduleOpenGuide();
                        startWatchingUsagePermission();
                        PermissionsDispatcher.getUsagePermission(PermissionsFragment.this);
                        break;
                    case R.id.btn_give_overlay:
                        scheduleOpenGuide();
                        startWatchingOverlayPermission();
                        PermissionsDispatcher.getOverlayPermission(PermissionsFragment.this);
                        break;
                    case R.id.btn_give_chinese:
                        openChinesePowerManager();
                        break;
                }
            }
        };
        mBtnGiveUsage.setOnClickListener(onClickListener);
        mBtnGiveOverlay.setOnClickListener(onClickListener);
        mBtnGiveChinese.setOnClickListener(onClickListener);

        initTelemetryCheckBox();
    }

    private void initSwipeListener() {
    }

    /**
     * setChecked runs before the listener is attached, so showing the stored value does not write
     * it back; every later toggle goes straight to SettingsManager.
     */
    private void initTelemetryCheckBox() {
        mCbAllowTelemetry.setChecked(mSettingsManager.isAllowTelemetryEnabled());
        mCbAllowTelemetry.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSettingsManager.setAllowTelemetryEnabled(isChecked);
            }
        });
    }

    private void openChinesePowerManager() {
        scheduleOpenXiaomiPowerGuide();
        PermissionsDispatcher.addToXiaomiAutostart(this);
    }

    /**
     * Marks landing as completed before starting MainActivity in a new task; finishing the host is
     * skipped when the fragment is no longer attached to an activity.
     */
    private void openMainActivity() {
        mTelemetry.landingFlowComplete();
        mSettingsManager.setLandingCompleted();

        Intent mainActivityI = new Intent(getContext(), MainActivity.class);
        mainActivityI.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainActivityI);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Opens the guide 500 ms after the request starts; the isAttached check drops the launch if
     * the fragment has left its activity in the meantime.
     */
    private void scheduleOpenGuide() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAttached()) {
                    Intent intent = new Intent(getContext(), PermissionGuideActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }
        }, 500);
    }

    /**
     * Same as scheduleOpenGuide, but adds an extra that selects the animation for the autostart
     * step.
     */
    private void scheduleOpenXiaomiPowerGuide() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAttached()) {
                    Intent intent = new Intent(getContext(), PermissionGuideActivity.class);
                    intent.putExtra("ANIMATION_TYPE_EXTRA", "XIAOMI_ANIMATION");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }
        }, 500);
    }

    /**
     * Target y is the view's bottom relative to its parent plus 50 px, e.g. a bottom of 400 gives
     * a scroll target of 450.
     */
    private void scrollToFirstRequiredPermission() {
        final View requiredView = getFirstRequiredPermissionView();
        final int y = requiredView.getBottom() + 50;
        mSvPermissions.smoothScrollTo(0, y);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void startWatchingOverlayPermission() {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        final AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return;
        }
        // Only one overlay watcher stays registered: an earlier one is removed before the field is
        // replaced.
        if (mOverlayWatcher != null) {
            appOps.stopWatchingMode(mOverlayWatcher);
        }
        mOverlayWatcher = new AppOpsManager.OnOpChangedListener() {
                    @TargetApi(Build.VERSION_CODES.M)
                    @Override
                    public void onOpChanged(String op, String packageName) {
                        // The callback ignores its arguments and reads the current mode itself;
                        // once it is allowed it unregisters itself and starts LandingActivity
                        // through the context captured at registration.
                        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                                android.os.Process.myUid(), context.getPackageName());
                        if (mode == AppOpsManager.MODE_ALLOWED) {
                            appOps.stopWatchingMode(this);
                            Intent intent = new Intent(context, LandingActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                };
        appOps.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, context.getPackageName(),
                mOverlayWatcher);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void startWatchingUsagePermission() {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        final AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return;
        }
        // Same single-watcher rule as the overlay case, here for the usage-stats op.
        if (mUsageWatcher != null) {
            appOps.stopWatchingMode(mUsageWatcher);
        }
        mUsageWatcher = new AppOpsManager.OnOpChangedListener() {
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onOpChanged(String op, String packageName) {
                        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                                android.os.Process.myUid(), context.getPackageName());
                        if (mode == AppOpsManager.MODE_ALLOWED) {
                            appOps.stopWatchingMode(this);
                            Intent intent = new Intent(context, LandingActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                };
        appOps.startWatchingMode(AppOpsManager.OPSTR_GET_USAGE_STATS, context.getPackageName(),
                mUsageWatcher);
    }

    /**
     * Touches only the usage and overlay buttons, and only when the device needs them; the
     * autostart button changes only in onActivityResult.
     */
    private void updateButtonsState() {
        if (PermissionsDispatcher.needUsagePermission()) {
            updateUsageButton();
        }
        if (PermissionsDispatcher.needOverlayPermission()) {
            updateOverlayButton();
        }
    }

    /**
     * Once the autostart request returns, the button stays disabled with the given label; no code
     * path turns it back.
     */
    private void updateChineseButton() {
        mBtnGiveChinese.setEnabled(false);
        mBtnGiveChinese.setText(getString(R.string.given));
    }

    /**
     * Enabled with the give label while overlay is missing, disabled with the given label once it
     * is granted; does nothing on devices that do not need overlay.
     */
    private void updateOverlayButton() {
        if (PermissionsDispatcher.needOverlayPermission()) {
            if (!PermissionsDispatcher.isOverlayGranted(getContext())) {
                mBtnGiveOverlay.setEnabled(true);
                mBtnGiveOverlay.setText(getString(R.string.give));
            } else {
                mBtnGiveOverlay.setEnabled(false);
                mBtnGiveOverlay.setText(getString(R.string.given));
            }
        }
    }

    private void updateOverlayStateAfterRequest() {
        // On Android O and later the overlay check, telemetry and swipe update run 500 ms after
        // the result instead of at once; older versions do them right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PermissionsDispatcher.isOverlayGranted(getContext())) {
                        mTelemetry.permissionOverlayGranted(true);
                    }
                    updateOverlayButton();
                    updateSwipeState();
                }
            }, 500);
        } else {
            if (PermissionsDispatcher.isOverlayGranted(getContext())) {
                mTelemetry.permissionOverlayGranted(true);
            }
            updateOverlayButton();
            updateSwipeState();
        }
        // The usage button is refreshed immediately in both branches, before any delayed overlay
        // check.
        updateUsageButton();
    }

    private void updateSwipeState() {
        // Left swipe is allowed only when PermissionsDispatcher reports nothing missing and the
        // autostart flag is set; that flag starts true wherever isXiaomi() is false, so other
        // devices depend on the dispatcher check alone.
        if (!PermissionsDispatcher.haveNotGivenPermissions(getContext()) && mIsChinesePowerManagerGranted) {
            enableSwipeLeft();
        } else {
            disableSwipeLeft();
        }
    }

    private void updateUsageButton() {
        if (!PermissionsDispatcher.isUsageGranted(getContext())) {
            mBtnGiveUsage.setEnabled(true);
            mBtnGiveUsage.setText(getString(R.string.give));
        } else {
            mBtnGiveUsage.setEnabled(false);
            mBtnGiveUsage.setText(getString(R.string.given));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // usage access request
            case Constants.ACTIVITY_REQUEST_CODE_USAGE_STATS:
                if (PermissionsDispatcher.isUsageGranted(getContext())) {
                    mTelemetry.permissionUsageGranted(true);
                }
                updateUsageButton();
                updateSwipeState();
                break;
            // overlay request
            case Constants.ACTIVITY_REQUEST_CODE_OVERLAY:
                updateOverlayStateAfterRequest();
                break;
            // Xiaomi autostart request
            case Constants.REQUEST_CODE_ADD_XIAOMI:
                // The flag is set on any return from this request, whatever resultCode holds.
                mIsChinesePowerManagerGranted = true;
                updateChineseButton();
                updateSwipeState();
                break;
        }
        // Runs for every request code, unknown ones included, so the scroll position always
        // follows the new state.
        checkPermissionAndAutoscroll();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView, because init reads mSettingsManager for the
        // telemetry checkbox.
        App.getAppComponent().plusActivitySubComponent(new ActivityModule()).inject(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering needs a context for AppOpsManager; when getContext() is null the whole
        // block is skipped and both fields keep their values.
        if ((mOverlayWatcher != null || mUsageWatcher != null) && getContext() != null) {
            AppOpsManager appOps = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
            if (appOps != null) {
                if (mOverlayWatcher != null) {
                    appOps.stopWatchingMode(mOverlayWatcher);
                }
                if (mUsageWatcher != null) {
                    appOps.stopWatchingMode(mUsageWatcher);
                }
            }
            mOverlayWatcher = null;
            mUsageWatcher = null;
        }
        super.onDestroy();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permissions, container, false);
        // Views must be bound before init, which reads every bound field.
        ButterKnife.bind(this, view);

        init();
        initSwipeListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the button labels each time the fragment resumes, e.g. when the user comes
        // back from a settings screen.
        updateButtonsState();
    }

    @Override
    public void onSelected() {
        super.onSelected();
        // Recomputes whether left swipe is allowed each time this page becomes the selected one.
        updateSwipeState();
    }

    @Override
    public void onSwipeLeft() {
        if (isAttached()) {
            // While anything is missing, it scrolls to that row and shakes the root; with
            // everything granted it finishes landing only when remote config enables the new main
            // screen, and otherwise does nothing.
            if (PermissionsDispatcher.haveNotGivenPermissions(getContext()) ||
                    (DeviceUtils.isXiaomi() && !mIsChinesePowerManagerGranted)) {

                scrollToFirstRequiredPermission();
                mClPermissionRoot.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_animation));
            } else {
                if (mRemoteConfig.useNewMainScreen()) {
                    finishLanding();
                }
            }
        }
    }

    @Override
    public void onSwipeRight() { }
}
