/*
 * Sets up the main screen's toolbar. It injects its managers, binds the toolbar view to one of two
 * data-binding layouts chosen by a remote config flag, passes the same managers to that binding,
 * and attaches click handlers that open other screens. The new layout also gets educational and
 * fun app buttons and a balance label, while the old one gets only the settings, active and
 * subscription handlers. The settings and email entries first open the PIN screen for a result and
 * leave the next step to the parent activity's request code. Instances come only from init.
 */
package me.talnevex.app.adapters;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import autodagger.AutoInjector;

import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.util.Locale;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.activities.EducAppsActivity;
import me.talnevex.app.activities.FunAppsActivity;
import me.talnevex.app.activities.LoginActivity;
import me.talnevex.app.activities.SubscriptionActivity;
import me.talnevex.app.activities.redesign.MainActivity;
import me.talnevex.app.activities.redesign.TrackingSwitchActivity;
import me.talnevex.app.billing.SubscriptionManager;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.databinding.ToolbarMainBinding;
import me.talnevex.app.databinding.ToolbarMainOldBinding;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.service.ServiceManager;

@AutoInjector(ActivitySub.class)
public class MainToolbarManger {
    private View mToolBarView;
    private MainActivity mParentActivity;

    @Inject ServiceManager mServiceManager;
    @Inject SettingsManager mSettingsManager;
    @Inject AppListManager mAppListManager;
    @Inject SubscriptionManager mSubsManager;
    @Inject KidsManager mKidsManager;
    @Inject RemoteConfigHelper mRemoteConfig;

    /**
     * Only one of these is set, depending on the flag at construction, and the other stays null.
     * Each handler method uses only its own binding.
     */
    private ToolbarMainOldBinding oldBinding;
    private ToolbarMainBinding binding;

    /**
     * These three are looked up only for the new layout and stay null with the old one.
     */
    private TextView mTvBalanceEduc;
    private ConstraintLayout mBtnEduc;
    private ConstraintLayout mBtnFun;

    private MainToolbarManger(MainActivity activity, View toolbarView){
        // Injection must finish before the remote config flag below is read. Each instance builds
        // its own subcomponent from a new ActivityModule.
        App.getAppComponent()
                .plusActivitySubComponent(new ActivityModule())
                .inject(this);

        mParentActivity = activity;
        mToolBarView = toolbarView;

        ButterKnife.bind(mToolBarView);

        // The bind result is cast to the binding class of the branch taken, so the toolbar layout
        // the activity inflated must be the one that matches this flag.
        if (mRemoteConfig.useNewMainScreen()) {
            mTvBalanceEduc = toolbarView.findViewById(R.id.tv_balance_educ);
            mBtnEduc = toolbarView.findViewById(R.id.cl_btn_educ);
            mBtnFun = toolbarView.findViewById(R.id.cl_btn_fun);
            binding = DataBindingUtil.bind(toolbarView);
            binding.setServiceManager(mServiceManager);
            binding.setSettingsManager(mSettingsManager);
            binding.setTrackedManager(mAppListManager);
            binding.setKidsManager(mKidsManager);
            binding.setSubsManager(mSubsManager);
            initNewViews();
        } else {
            oldBinding = DataBindingUtil.bind(toolbarView);
            oldBinding.setServiceManager(mServiceManager);
            oldBinding.setSettingsManager(mSettingsManager);
            oldBinding.setTrackedManager(mAppListManager);
            oldBinding.setKidsManager(mKidsManager);
            oldBinding.setSubsManager(mSubsManager);
            initOldViews();
        }
    }

    /**
     * The only way to create an instance. Each call injects, binds and attaches listeners again.
     */
    public static MainToolbarManger init(MainActivity activity, View toolbarView) {
        return new MainToolbarManger(activity, toolbarView);
    }

    /**
     * Shows the education balance as a whole number when it is at least 1, and otherwise as 1 over
     * the truncated reciprocal. For example, 3.0 gives "3", 0.25 gives 1/0.25 = 4 and so "1/4",
     * and 0.3 gives 3.33 truncated to "1/3".
     */
    private void initEducBalance() {
        DecimalFormat df = new DecimalFormat("0");

        float educBalance = mSettingsManager.getEducationBalanceRatio();
        // Both stay at 1 unless the balance is below 1, so the denominator is only computed when
        // the fraction form is used.
        float denDec = 1;
        int deno = 1;
        if (educBalance < 1) {
            denDec = 1 / educBalance;
            deno = (int) denDec;
        }

        String ratio;
        if (educBalance >= 1) {
            // Pattern "0" shows no decimal places and rounds the value, so 1.6 is shown as "2".
            ratio = df.format(educBalance);
        } else {
            ratio = String.format(Locale.getDefault(),"1/%d", deno);
        }
        mTvBalanceEduc.setText(ratio);
    }

    /**
     * initEducBalance runs last because it writes into mTvBalanceEduc, which the constructor found
     * before calling this method.
     */
    private void initNewViews() {
        binding.llSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPinBeforeOpenSettings();
            }
        });

        binding.llActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTrackingSwitchActivity();
            }
        });

        binding.llSubs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSubscriptionActivity();
            }
        });

        binding.llEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPinBeforeOpenEmailInSettings();
            }
        });

        mBtnEduc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEducAppsList();
            }
        });

        mBtnFun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFunAppsList();
            }
        });

        initEducBalance();
    }

    /**
     * The old layout has no email entry, app buttons or balance label, so only these three
     * handlers are attached.
     */
    private void initOldViews() {
        oldBinding.llSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPinBeforeOpenSettings();
            }
        });

        oldBinding.llActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTrackingSwitchActivity();
            }
        });

        oldBinding.llSubs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSubscriptionActivity();
            }
        });
    }

    private void openEducAppsList() {
        Intent intent = new Intent(mParentActivity, EducAppsActivity.class);
        mParentActivity.startActivity(intent);
    }

    private void openFunAppsList() {
        Intent intent = new Intent(mParentActivity, FunAppsActivity.class);
        mParentActivity.startActivity(intent);
    }

    private void openTrackingSwitchActivity() {
        Intent intent = new Intent(mParentActivity, TrackingSwitchActivity.class);
        mParentActivity.startActivity(intent);
    }

    /**
     * Opens the PIN screen in result mode under its own request code. The parent tells this
     * request apart from the settings one by that code alone. Before launching, the parent is
     * blurred and told showMainAfterResume(false).
     */
    private void requestPinBeforeOpenEmailInSettings() {
        mParentActivity.showMainAfterResume(false);
        Intent pinRequestIntent = new Intent(mParentActivity,LoginActivity.class);
        mParentActivity.blurActivity();
        pinRequestIntent.putExtra("LOGIN_MODE_EXTRA", LoginActivity.MODE_GET_RESULT_INT);
        mParentActivity.startActivityForResult(pinRequestIntent, Constants.ACTIVITY_REQUEST_CODE_OPEN_EMAIL_IN_SETTINGS);
    }

    /**
     * Same steps as the email request; only the request code differs.
     */
    private void requestPinBeforeOpenSettings(){
        mParentActivity.showMainAfterResume(false);
        Intent pinRequestIntent = new Intent(mParentActivity,LoginActivity.class);
        mParentActivity.blurActivity();
        pinRequestIntent.putExtra("LOGIN_MODE_EXTRA", LoginActivity.MODE_GET_RESULT_INT);
        mParentActivity.startActivityForResult(pinRequestIntent, Constants.ACTIVITY_REQUEST_CODE_OPEN_SETTINGS);
    }

    private void startSubscriptionActivity() {
        Intent subsIntent = new Intent(mParentActivity, SubscriptionActivity.class);
        mParentActivity.startActivity(subsIntent);
    }
}
