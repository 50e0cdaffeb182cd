package me.talnevex.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import autodagger.AutoInjector;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.activities.redesign.MainActivity;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.managers.SettingsManager;

/**
 * Launcher entry without a layout. It waits for the remote settings fetch, which the landing
 * reads, then opens the landing until it has been completed and the main screen afterwards.
 */
@AutoInjector(ActivitySub.class)
public class StartActivity extends AppCompatActivity {

    @Inject
    SettingsManager mSettingsManager;

    @Inject
    RemoteConfigHelper mRemoteConfig;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent()
                .plusActivitySubComponent(new ActivityModule())
                .inject(this);
        // The callback runs whether or not the fetch succeeded.
        mRemoteConfig.fetchSettings(this::openNextScreen);
    }

    private void openNextScreen() {
        if (isFinishing()) {
            return;
        }
        Intent intent;
        if (mSettingsManager.showLanding()) {
            intent = new Intent(this, LandingActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
