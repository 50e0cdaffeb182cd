package me.talnevex.app.managers;

import autodagger.AutoInjector;

import javax.inject.Inject;

import me.talnevex.app.App;

/**
 * Admin (parent) session state, one per component. Its callers only end the session: the main
 * screen on resume, and ActivityState once the app has left the foreground.
 */
@AutoInjector(App.class)
public class AuthManager {

    @Inject
    SettingsManager mSettingsManagerInterface;

    private boolean mAdminMode;

    public AuthManager() {
        App.getAppComponent().inject(this);
    }

    public void disableAdminMode() {
        mAdminMode = false;
    }
}
