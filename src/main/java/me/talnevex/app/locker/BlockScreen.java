/*
 * Black full-screen block overlay holding a BlockScreenView that names the blocked app and asks
 * for a PIN. onCreate, run from the base constructor, injects AppListManager and sets the view as
 * content; each time the overlay is attached, the title, description, app label and icon are
 * refreshed and PIN entry is cleared.
 */
package me.talnevex.app.locker;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import autodagger.AutoInjector;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.managers.AppListManager;

@AutoInjector(App.class)
public class BlockScreen extends BaseLockScreen {
    @Inject AppListManager mAppListManager;
    private BlockScreenView mRootView;
    private String mBlockedAppPkg;

    public BlockScreen(@NonNull Context context) {
        super(context);
    }

    /**
     * The package is stored only after super() returns, so it is still unset during onCreate and
     * is read later in onAttachedToWindow.
     */
    public BlockScreen(@NonNull Context context, String blockedAppPkg) {
        super(context);
        mBlockedAppPkg = blockedAppPkg;
    }

    private void setAppIconAndLabel() {
        // A null or empty package skips the label and icon.
        if (!TextUtils.isEmpty(mBlockedAppPkg)) {
            mRootView.setLabel(mAppListManager.getCachedLabel(mBlockedAppPkg));
            mRootView.setIcon(mBlockedAppPkg);
        }
    }

    private void setText() {
        mRootView.setTitle(getContext().getString(R.string.this_app_is_blocked));
        mRootView.setDescription(getContext().getString(R.string.block_screen_unlock_message));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setText();
        setAppIconAndLabel();
        mRootView.reset();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        App.getAppComponent().inject(this);
        mRootView = new BlockScreenView(getContext());
        setContentView(mRootView);
        setBackgroundColor(Color.BLACK);
    }
}
