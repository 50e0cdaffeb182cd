/*
 * Shows the app's settings, either embedded as a normal view or as a first-setup dialog, and keeps
 * each control in step with SettingsManager, reporting most changes to Telemetry. Checkboxes are
 * loaded from SettingsManager before their listeners are attached, and later user changes write
 * straight back. The block-remove checkbox drives device-admin activation through AdminReceiver,
 * and locks or unlocks the system settings app to match. In dialog mode the OK button is enabled
 * only while at least one kid profile exists and an email is saved. The kids list size listener
 * and the email save listener keep that button current.
 */
package me.talnevex.app.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import autodagger.AutoInjector;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.activities.BaseActivity;
import me.talnevex.app.activities.LoginActivity;
import me.talnevex.app.activities.ProfileActivity;
import me.talnevex.app.adapters.BaseFragmentPagerAdapter;
import me.talnevex.app.adapters.SettingsKidsListRecyclerAdapter;
import me.talnevex.app.collections.TraceableArrayList;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.databinding.FragmentSettingsBinding;
import me.talnevex.app.interfaces.OnAdminDoNotDisableListener;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.managers.TrackedAppsManager;
import me.talnevex.app.telemetry.Telemetry;
import me.talnevex.app.utils.AdminReceiver;
import me.talnevex.app.utils.WordUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * The PermissionsDispatcher annotations generate SettingsFragmentPermissionsDispatcher, which
 * checks WRITE_EXTERNAL_STORAGE before the avatar dialog opens. AutoInjector ties the fragment to
 * the ActivitySub component used in onCreate.
 */
@RuntimePermissions
@AutoInjector(ActivitySub.class)
public class SettingsFragment extends DialogFragment implements
        SettingsKidsListRecyclerAdapter.OnProfileClickListener, View.OnClickListener,
        TraceableArrayList.OnSizeChangeListener, SettingsManager.OnEmailSaveListener,
        SettingsKidsListRecyclerAdapter.OnNewProfileActionListener,
        BaseFragmentPagerAdapter.OnSelectListener {

    /**
     * Matched in onActivityResult to recognise the result of the system device-admin request.
     */
    private static final int REQ_CODE_ENABLE_ADMIN = 103;

    /**
     * The injected managers are filled in onCreate and are null before it, which is why onSelected
     * checks mSettingsManager.
     */
    @Inject
    Telemetry mTelemetry;

    @Inject
    KidsManager mKidsManager;
    @Inject
    TrackedAppsManager mTrackedAppsManager;
    @Inject
    AppListManager mAppListManager;
    @Inject
    SettingsManager mSettingsManager;

    /**
     * The bound views stay null until initFragment calls ButterKnife.bind.
     */
    @BindView(R.id.rv_kids_list)
    RecyclerView mRvKidsList;
    @BindView(R.id.btn_add_profile)
    AppCompatButton mBtnAddProfile;
    @BindView(R.id.btn_change_pin)
    AppCompatButton mBtnChangePin;
    @BindView(R.id.edt_email)
    EditText mEdtEmail;
    /**
     * This view is clickable exactly when the email field is disabled, and a click on it runs
     * shakeCheckBox.
     */
    @BindView(R.id.dummy_email)
    View mDummyEmail;
    @BindView(R.id.scroll_settings)
    NestedScrollView mScrollSettings;

    @BindView(R.id.cb_block_fun)
    AppCompatCheckBox mCbLockFun;
    @BindView(R.id.cb_autostart)
    AppCompatCheckBox mCbAutoStart;
    @BindView(R.id.cb_auto_add_to_fun)
    AppCompatCheckBox mCbAutoFun;
    @BindView(R.id.cb_achievements_notifications)
    AppCompatCheckBox mCbAchievementsNotifications;
    @BindView(R.id.cb_show_stickers)
    AppCompatCheckBox mCbShowStickers;
    @BindView(R.id.cb_block_remove)
    AppCompatCheckBox mCbBlockRemove;
    @BindView(R.id.cb_track_inactivity)
    AppCompatCheckBox mCbTrackInactivity;
    @BindView(R.id.cb_allow_telemetry)
    AppCompatCheckBox mCbAllowTelemetry;
    @BindView(R.id.cb_store_email)
    AppCompatCheckBox mCbStoreEmail;
    @BindView(R.id.cb_receive_news)
    AppCompatCheckBox mCbReceiveNews;

    @BindString(R.string.first_setup)
    String mDialogTitle;

    private SettingsKidsListRecyclerAdapter mKidsListAdapter;
    private DevicePolicyManager mPolicyManager;
    private ComponentName mComponentName;
    /**
     * Captured in the dialog's onShow. It stays null in embedded mode and before the dialog shows,
     * so updateOkButtonState does nothing then.
     */
    private Button mDialogPositiveButton;
    /**
     * Set to true in onCreateDialog before initFragment runs. It is read by the data binding, by
     * onCreateView to skip its own inflation, and by onDismiss.
     */
    private boolean isDialog = false;

    /**
     * Passes the cached label of the system settings package to TrackedAppsManager and records the
     * uninstall-blocked flag; unlockSettings is the exact reverse.
     */
    private void blockSettings() {
        String settingsAppName = mAppListManager.getCachedLabel("com.android.settings");
        mTrackedAppsManager.blockSettings(settingsAppName);
        mSettingsManager.setUninstallBlocked(true);
    }

    private void disableEmailField() {
        setEmailFieldEnabled(false);
    }

    /**
     * The first-launch flag is cleared only when all three conditions hold. For example, with one
     * kid but no saved email the flag stays set and the setup dialog's conditions are unchanged.
     */
    private void disableFirstLaunch() {
        if (mSettingsManager.isFirstLaunchSettings() && mKidsManager.getKidsList().size() > 0
                && mSettingsManager.emailIsSaved()) {

            mSettingsManager.disableIsFirstLaunchSettings();
        }
    }

    /**
     * The host activity must implement OnAdminDoNotDisableListener. If it does not, the
     * ClassCastException is only printed and nothing else happens. This is called just before
     * another activity is launched from here.
     */
    private void doNotDisableAdmin() {
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ((OnAdminDoNotDisableListener) activity).doNotDisableAdminMode();
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same host contract as doNotDisableAdmin. It is called after every runtime-permission result.
     */
    private void enableAdmin() {
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ((OnAdminDoNotDisableListener) activity).enableAdminMode();
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    private void enableEmailField() {
        setEmailFieldEnabled(true);
    }

    /**
     * Does nothing without a context or when the admin is already active. Otherwise it asks first
     * in an app dialog, and only its OK button starts the system admin request for a result.
     */
    private void getAdminPermission() {
        if (getContext() != null && !isAdminPermissionGranted()) {

            final Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, mComponentName);
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                    getString(R.string.prevent_remove));

            AlertDialog alertDialog = getAlertDialog(
                    getContext().getString(R.string.please_make_administrator),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            doNotDisableAdmin();
                            SettingsFragment.this.startActivityForResult(intent,
                                    REQ_CODE_ENABLE_ADMIN);
                        }
                    });

            if (alertDialog != null) {
                // Pressing OK also dismisses this dialog, so the checkbox is reset to the current
                // admin state, unchecked while the request is still pending. Its listener then
                // runs removeAdminPermission and unlockSettings, and onActivityResult settles the
                // final state.
                alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        mCbBlockRemove.setChecked(isAdminPermissionGranted());
                    }
                });
                alertDialog.show();
            }
        }
    }

    /**
     * Returns null once the fragment is detached. Otherwise it builds a dark-themed dialog titled
     * with the app label, showing the launcher icon and a single OK button.
     */
    @Nullable
    private AlertDialog getAlertDialog(String msg, DialogInterface.OnClickListener listener) {
        if (getContext() == null) {
            return null;
        }
        return new AlertDialog.Builder(new ContextThemeWrapper(getContext(),
                R.style.DarkAppTheme_NoActionBar_Dialog))
                .setTitle(getContext().getApplicationInfo().labelRes)
                .setMessage(msg)
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton(android.R.string.ok, listener).create();
    }

    /**
     * Must run before initBlockRemoveCheckBox, because isAdminPermissionGranted and
     * removeAdminPermission use both fields set here.
     */
    private void initAdminReceiver() {
        if (getContext() != null) {
            mComponentName = new ComponentName(getContext(), AdminReceiver.class);
            mPolicyManager = (DevicePolicyManager) getContext()
                    .getSystemService(Context.DEVICE_POLICY_SERVICE);
        }
    }

    /**
     * The initial state is set before the listener is attached, so loading it never starts an
     * admin request.
     */
    private void initBlockRemoveCheckBox() {
        mCbBlockRemove.setChecked(isAdminPermissionGranted());
        mCbBlockRemove.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    getAdminPermission();
                } else {
                    removeAdminPermission();
                    unlockSettings();
                }
                // Reported for every change, including the programmatic ones made by the dismiss
                // listener and onActivityResult.
                mTelemetry.settingsPreventRemovingActivated(isChecked);
            }
        });
    }

    /**
     * An email counts as present only if it is non-empty and passes WordUtils.isEmailValid. All
     * initial states are set before the listeners attach, so loading them writes nothing back to
     * SettingsManager.
     */
    private void initEmailCheckBoxes() {
        boolean emailExist = !TextUtils.isEmpty(mSettingsManager.getParentEmail())
                && WordUtils.isEmailValid(mSettingsManager.getParentEmail());

        // Initial email checkbox state
        if (emailExist) {
            enableEmailField();
            mCbStoreEmail.setChecked(true);
            mCbReceiveNews.setEnabled(true);
            mTelemetry.setUserPropertyEmailProcessing(true);
        } else {
            disableEmailField();
            mCbStoreEmail.setChecked(false);
            mCbReceiveNews.setEnabled(false);
            mTelemetry.setUserPropertyEmailProcessing(false);
        }

        if (mSettingsManager.isEmailMarketing()) {
            mCbReceiveNews.setChecked(true);
            mTelemetry.setUserPropertyEmailMarketing(true);
        } else {
            mCbReceiveNews.setChecked(false);
            mTelemetry.setUserPropertyEmailMarketing(false);
        }

        mCbStoreEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mCbReceiveNews.setEnabled(isChecked);
                // Unchecking store-email wipes both the field and the saved email. Unchecking
                // receive-news then fires its listener below, which turns email marketing off.
                if (!isChecked) {
                    mEdtEmail.setText("");
                    disableEmailField();
                    mSettingsManager.setParentEmail("");
                    mCbReceiveNews.setChecked(false);
                } else {
                    enableEmailField();
                }
                mTelemetry.setUserPropertyEmailProcessing(isChecked);
            }
        });

        mCbReceiveNews.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mSettingsManager.setEmailMarketing(isChecked);
                mTelemetry.setUserPropertyEmailMarketing(isChecked);
            }
        });
    }

    /**
     * The order matters: bind first, because every later step uses bound views, and create the
     * admin receiver before initBlockRemoveCheckBox. Each checkbox is loaded from SettingsManager
     * before its listener attaches, so loading triggers no telemetry.
     */
    private void initFragment(View view) {
        ButterKnife.bind(this, view);
        initKidsList();
        initAdminReceiver();
        // Listener is used to enable or disable "OK" button
        ((TraceableArrayList)mKidsManager.getKidsList()).addOnSizeChangeListener(this);

        mBtnAddProfile.setOnClickListener(this);
        mBtnChangePin.setOnClickListener(this);
        mBtnAddProfile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (view.getId() != mBtnAddProfile.getId()) {
                    mBtnAddProfile.requestFocus();
                }
            }
        });

        mCbLockFun.setChecked(mSettingsManager.isBlockFun());
        mCbLockFun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mSettingsManager.setBlockFun(isChecked);
                mTelemetry.settingsLockFunActivated(isChecked);
            }
        });

        mCbAutoStart.setChecked(mSettingsManager.isAutoStart());
        mCbAutoStart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mSettingsManager.setAutoStart(isChecked);
                mTelemetry.settingsAutoStartActivated(isChecked);
            }
        });

        mCbAutoFun.setChecked(mSettingsManager.isAutoFun());
        mCbAutoFun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mSettingsManager.setAutoFun(isChecked);
                mTelemetry.settingsNewToFunActivated(isChecked);
            }
        });

        mCbAchievementsNotifications.setChecked(mSettingsManager.isEnableAchievementsNotifications
                ());
        mCbAchievementsNotifications.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mSettingsManager.setEnableAchievementsNotifications(isChecked);
            }
        });

        mCbShowStickers.setChecked(mSettingsManager.isShowStickers());
        mCbShowStickers.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mSettingsManager.setShowStickers(isChecked);
            }
        });

        mCbTrackInactivity.setChecked(mSettingsManager.isTrackInactivityEnabled());
        mCbTrackInactivity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mSettingsManager.setTrackInactivityEnabled(isChecked);
                mTelemetry.settingsTrackActivityActivated(isChecked);
            }
        });

        // Unlike most toggles here, this one writes only the setting and sends no telemetry event.
        mCbAllowTelemetry.setChecked(mSettingsManager.isAllowTelemetryEnabled());
        mCbAllowTelemetry.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mSettingsManager.setAllowTelemetryEnabled(isChecked);
            }
        });

        // Runs after isDialog is final, so the layout receives the correct mode. The email
        // checkboxes come last, once the binding is set up.
        initBlockRemoveCheckBox();
        setupDataBinding(view);
        initEmailCheckBoxes();
    }

    /**
     * The adapter gets the manager's kids list, the same list whose size listener drives the OK
     * button. Profile clicks and new-profile start and stop events come back to this fragment.
     */
    private void initKidsList() {
        mKidsListAdapter =
                new SettingsKidsListRecyclerAdapter(mKidsManager.getKidsList(), getContext(),
                        false);
        mRvKidsList.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRvKidsList.setLayoutManager(layoutManager);
        mRvKidsList.setAdapter(mKidsListAdapter);
        mKidsListAdapter.setOnProfileClickListener(this);
        mKidsListAdapter.setOnNewProfileActionListener(this);
    }

    /**
     * Asks DevicePolicyManager whether the AdminReceiver component is an active device admin.
     */
    private boolean isAdminPermissionGranted() {
        return mPolicyManager.isAdminActive(mComponentName);
    }

    /**
     * Blurs the host only when it is a BaseActivity, then tells the host not to disable admin mode
     * and opens LoginActivity in change mode.
     */
    private void openChangePinActivity() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).blurActivity();
        }
        doNotDisableAdmin();
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("LOGIN_MODE_EXTRA", LoginActivity.MODE_CHANGE_INT);
        startActivity(intent);
    }

    private void removeAdminPermission() {
        mPolicyManager.removeActiveAdmin(mComponentName);
    }

    /**
     * The dummy view is clickable exactly when the email field is not, so taps while the field is
     * disabled reach shakeCheckBox.
     */
    private void setEmailFieldEnabled(boolean isEnabled) {
        mEdtEmail.setEnabled(isEnabled);
        mDummyEmail.setClickable(!isEnabled);
    }

    /**
     * Binds the same view a second time, through data binding, to hand the layout both managers
     * and the dialog flag.
     */
    private void setupDataBinding(View view) {
        FragmentSettingsBinding binding = DataBindingUtil.bind(view);
        binding.setSettings(mSettingsManager);
        binding.setIsDialog(isDialog);
        binding.setKidsManager(mKidsManager);
    }

    private void unlockSettings() {
        String settingsAppName = mAppListManager.getCachedLabel("com.android.settings");
        mTrackedAppsManager.unlockSettings(settingsAppName);
        mSettingsManager.setUninstallBlocked(false);
    }

    /**
     * Same rule as the onShow check: at least one kid and a saved email. For example, two kids
     * with no saved email leave OK disabled.
     */
    private void updateOkButtonState() {
        if (mDialogPositiveButton != null) {
            if (mKidsManager.getKidsList().size() > 0 && mSettingsManager.emailIsSaved()) {
                mDialogPositiveButton.setEnabled(true);
            } else {
                mDialogPositiveButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A confirmed request checks the box and locks settings; any other result unchecks it and
        // unlocks. If the dismiss listener had already unchecked the box, checking it again fires
        // its listener, which finds the admin active and only sends telemetry.
        if (requestCode == REQ_CODE_ENABLE_ADMIN) {
            if (resultCode == Activity.RESULT_OK) {
                mCbBlockRemove.setChecked(true);
                blockSettings();
            } else {
                mCbBlockRemove.setChecked(false);
                unlockSettings();
            }
        }
    }

    @Override
    public void onAddItem() { }

    /**
     * Goes through the generated dispatcher, which requests WRITE_EXTERNAL_STORAGE when needed and
     * runs showAvatarChooseDialog once it is granted.
     */
    @Override
    public void onAvatarClick(int kidId) {
        SettingsFragmentPermissionsDispatcher.showAvatarChooseDialogWithCheck(this, kidId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_profile:
                mKidsListAdapter.addKid();
                break;
            case R.id.btn_change_pin:
                openChangePinActivity();
                break;
            default: break;
        }
    }

    /**
     * Injection must come first, because every init path reads the injected managers. The style
     * gives the dialog its dark theme.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent()
                .plusActivitySubComponent(new ActivityModule())
                .inject(this);
        setStyle(STYLE_NORMAL, R.style.DarkAppTheme_NoActionBar_Dialog);
    }

    /**
     * In dialog mode the whole setup happens here instead of in onCreateView. The email save
     * listener is registered only in this mode, since only the dialog has an OK button to update.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_settings, null);
        isDialog = true;
        initFragment(view);
        mSettingsManager.setEmailSaveListener(this);

        final AlertDialog dialog = new AlertDialog.Builder(
                getContext(), R.style.DarkAppTheme_NoActionBar_Dialog)
                .setTitle(mDialogTitle)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Accepting runs the same conditional first-launch clearing that onDismiss
                        // also performs.
                        disableFirstLaunch();
                    }
                }).setView(view)
                .create();

        // The AlertDialog's buttons can be fetched only once it is shown, so the positive button
        // is captured and given its first state here.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                mDialogPositiveButton = ((AlertDialog) dialogInterface)
                        .getButton(DialogInterface.BUTTON_POSITIVE);
                if (mDialogPositiveButton != null) {
                    mDialogPositiveButton.setEnabled(
                            mKidsManager.getKidsList().size() > 0
                                    && mSettingsManager.emailIsSaved());
                }
            }
        });

        // Used to hide the keyboard and clear focus from EditText view if user taps outside the
        // EditText
        view.getRootView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                // Acts only on ACTION_DOWN, and only when an EditText holds focus. A touch inside
                // that field's visible rectangle leaves focus and the keyboard alone.
                if (event.getAction() == MotionEvent.ACTION_DOWN && dialog.getWindow() != null) {
                    View currentFocus = dialog.getWindow().getCurrentFocus();
                    if (currentFocus != null && currentFocus instanceof EditText) {
                        Rect outRect = new Rect();
                        currentFocus.getGlobalVisibleRect(outRect);
                        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            currentFocus.clearFocus();
                            InputMethodManager imm = (InputMethodManager) getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                            }
                        }
                    }
                }
                // Returning false leaves the touch unconsumed, so the views below still receive
                // it.
                return false;
            }
        });

        return dialog;
    }

    /**
     * When onCreateDialog has already set isDialog, this returns null so the dialog's own view is
     * used, and the view inflated here is discarded.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        if (!isDialog) {
            initFragment(view);
        } else {
            return null;
        }
        return view;
    }

    /**
     * Unregisters from the shared kids list, which would otherwise keep this fragment as a size
     * listener after its views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((TraceableArrayList) mKidsManager.getKidsList()).removeOnSizeChangeListener(this);
    }

    /**
     * In dialog mode every dismissal tries to clear first launch, not only OK, although
     * disableFirstLaunch still checks its conditions.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (isDialog) {
            disableFirstLaunch();
        }
    }

    @Override
    public void onEmailSave() {
        updateOkButtonState();
    }

    /**
     * If the stored email is empty or invalid, marketing consent is forced off and reported, so it
     * never stays on without a usable address.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (TextUtils.isEmpty(mSettingsManager.getParentEmail())
                || !WordUtils.isEmailValid(mSettingsManager.getParentEmail())) {
            mSettingsManager.setEmailMarketing(false);
            mTelemetry.setUserPropertyEmailMarketing(false);
        }
    }

    /**
     * A host implementing OnProfileOpenListener is told first, then ProfileActivity opens with the
     * settings action and the kid id.
     */
    @Override
    public void onProfileClick(int kidId) {
        if (getActivity() != null && getActivity() instanceof OnProfileOpenListener) {
            ((OnProfileOpenListener) getActivity()).onProfileOpen();
        }
        Intent intent = new Intent(getActivity(), ProfileActivity.class);
        intent.setAction("OPEN_FROM_SETTINGS");
        intent.putExtra("KID_ID_EXTRA", kidId);
        startActivity(intent);
    }

    @Override
    public void onRemoveItem() { }

    /**
     * enableAdmin runs for every request code before the result reaches the generated dispatcher,
     * which opens the avatar dialog if permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        enableAdmin();
        SettingsFragmentPermissionsDispatcher.onRequestPermissionsResult(
                this, requestCode, grantResults);
    }

    /**
     * Pager selection callback that can arrive before injection or binding, hence the null checks.
     * Store-email is unchecked only when both the saved and the typed email are empty, and its
     * listener then clears and disables the field.
     */
    @Override
    public void onSelected() {
        if (mSettingsManager != null && mEdtEmail != null
                && TextUtils.isEmpty(mSettingsManager.getParentEmail())
                    && TextUtils.isEmpty(mEdtEmail.getText().toString())) {

            mCbStoreEmail.setChecked(false);
        }
    }

    @Override
    public void onSizeChanged() {
        updateOkButtonState();
    }

    /**
     * Checked on every start, so a true SETTINGS_PAGE_EXTRA argument scrolls to the email field
     * each time the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getArguments() != null && getArguments()
                .getBoolean("SETTINGS_PAGE_EXTRA", false)) {
            scrollToEmail();
        }
    }

    /**
     * While the adapter reports a profile being created, the add button stays disabled until
     * onStopCreation, so a second creation cannot begin.
     */
    @Override
    public void onStartCreation() {
        mBtnAddProfile.setEnabled(false);
    }

    @Override
    public void onStopCreation() {
        mBtnAddProfile.setEnabled(true);
    }

    @Override
    public void setSelected(boolean selected) { }

    /**
     * Package-private so the generated dispatcher can call it. It skips silently when the fragment
     * is detached and otherwise opens the avatar chooser for the kid, with presets enabled.
     */
    @NeedsPermission (Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showAvatarChooseDialog(int kidId) {
        if (getActivity() != null) {
            AvatarChooseDialogFragment fragment = new AvatarChooseDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("KID_ID_EXTRA", kidId);
            bundle.putBoolean("AVATAR_DIALOG_WITH_PRESETS", true);
            fragment.setArguments(bundle);
            fragment.show(getActivity().getSupportFragmentManager(), null);
        }
    }

    /**
     * Shakes the store-email checkbox when the disabled email area is tapped, pointing at the box
     * that enables it.
     */
    @OnClick(R.id.dummy_email)
    void shakeCheckBox() {
        if (mCbStoreEmail != null) {
            mCbStoreEmail.startAnimation(AnimationUtils.loadAnimation(getContext(),
                    R.anim.shake_animation));
        }
    }

    /**
     * Posted with a 200 ms delay to the handler of the calling thread's looper, so layout
     * positions exist by then. The target is the grandparent's top plus the field's top: for
     * example, 800 + 40 scrolls to 840. This relies on the grandparent's top being measured in the
     * scroll content's coordinates.
     */
    public void scrollToEmail() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int top = ((View) mEdtEmail.getParent().getParent()).getTop()
                        + mEdtEmail.getTop();
                mScrollSettings.scrollTo(0, top);
            }
        }, 200);
    }

    /**
     * Implemented by a host activity that wants notice just before a profile opens from settings.
     */
    public interface OnProfileOpenListener {
        void onProfileOpen();
    }
}
