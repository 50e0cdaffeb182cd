/*
 * Shows one kid's installed fun apps in a single list. onCreate sets the layout, injects through a
 * new activity subcomponent, picks the kid from KID_ID_EXTRA or the active kid, binds the kid
 * model and wires the edit button to the PIN request for the fun group. The list adapter is built
 * for that kid and refreshed on every resume.
 */
package me.talnevex.app.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import autodagger.AutoInjector;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.adapters.CollapseItemAnimator;
import me.talnevex.app.adapters.InstalledAppsAdapter;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.databinding.ActivityFunAppsBinding;
import me.talnevex.app.managers.KidsManager;

/**
 * A kid's installed fun apps. KID_ID_EXTRA picks the kid; without it the active kid is shown.
 */
@AutoInjector(ActivitySub.class)
public class FunAppsActivity extends InstalledAppsBaseActivity {

    @Inject
    KidsManager mKidsManager;

    private InstalledAppsAdapter mInstalledAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFunAppsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_fun_apps);
        App.getAppComponent()
                .plusActivitySubComponent(new ActivityModule())
                .inject(this);

        // Depends on the injection just above, since mKidsManager is null before it.
        int kidId = getIntent().getIntExtra("KID_ID_EXTRA", mKidsManager.getActiveKidId());
        binding.setKidViewModel(mKidsManager.getKidModel(kidId));
        initToolbar(binding.toolbarEduc, R.string.fun_applications);
        // Group 1 is the fun group of the settings app list.
        binding.fabEdit.setOnClickListener(v -> requestPinBeforeOpenAppsInSettings(Constants.ID_GROUP_FUN));

        mInstalledAdapter = new InstalledAppsAdapter(true, kidId);
        // With this activity as listener, a request from the list to open the balance settings
        // goes through InstalledAppsBaseActivity's PIN flow.
        mInstalledAdapter.setOpenSettingsRequestListener(this);
        binding.rvInstalledApps.setLayoutManager(new LinearLayoutManager(this));
        binding.rvInstalledApps.setItemAnimator(new CollapseItemAnimator());
        binding.rvInstalledApps.setAdapter(mInstalledAdapter);
    }

    @Override
    protected void onResume() {
        // BaseActivity's onResume takes off the blur that requestPin put on before the PIN screen
        // was opened.
        super.onResume();
        // Groups may have been changed in the settings meanwhile.
        mInstalledAdapter.updateList();
    }
}
