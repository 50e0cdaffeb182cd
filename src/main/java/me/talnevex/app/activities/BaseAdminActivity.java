package me.talnevex.app.activities;

import autodagger.AutoInjector;

import javax.inject.Inject;

import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.interfaces.OnAdminDoNotDisableListener;
import me.talnevex.app.managers.AuthManager;

/**
 * Parent-side screen that leaves admin mode when it goes to the background, unless it was asked
 * to keep it for one pause (before a PIN screen, the camera or another screen of its own).
 */
@AutoInjector(ActivitySub.class)
public class BaseAdminActivity extends BaseActivity implements OnAdminDoNotDisableListener {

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
}
