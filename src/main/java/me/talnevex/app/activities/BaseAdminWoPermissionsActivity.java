package me.talnevex.app.activities;

import android.support.v7.app.AppCompatActivity;

import autodagger.AutoInjector;

import javax.inject.Inject;

import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.interfaces.OnAdminDoNotDisableListener;
import me.talnevex.app.managers.AuthManager;

/**
 * Same admin-mode handling as BaseAdminActivity, without the BaseActivity members, for screens
 * that may also be opened from the lock screen.
 */
@AutoInjector(ActivitySub.class)
public class BaseAdminWoPermissionsActivity extends AppCompatActivity implements OnAdminDoNotDisableListener {

    @Inject
    protected AuthManager mAuthManager;

    /**
     * One-shot exemption, used up by the next pause.
     */
    private boolean mDoNotDisableAdmin = false;

    @Override
    protected void onPause() {
        super.onPause();
        if (!mDoNotDisableAdmin && mAuthManager != null) {
            mAuthManager.disableAdminMode();
        }
        mDoNotDisableAdmin = false;
    }

    @Override
    public void doNotDisableAdminMode() {
        mDoNotDisableAdmin = true;
    }

    @Override
    public void enableAdminMode() {
    }

    /**
     * The toolbar up arrow acts as back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
