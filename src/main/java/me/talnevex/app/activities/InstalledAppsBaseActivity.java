package me.talnevex.app.activities;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import autodagger.AutoInjector;

import me.talnevex.app.Constants;
import me.talnevex.app.adapters.InstalledAppsAdapter;
import me.talnevex.app.dagger.ActivitySub;

/**
 * Base of the screens that list a kid's installed fun or educational apps. Both the balance link
 * in the list header and the edit button lead, after the parent PIN, to the matching settings
 * page.
 */
@AutoInjector(ActivitySub.class)
public class InstalledAppsBaseActivity extends BaseActivity implements InstalledAppsAdapter.OpenSettingsRequestListener {

    /**
     * App group that the edit button opens in the settings app list, kept until the PIN result.
     */
    private int mEditGroupId = 0;

    protected void initToolbar(Toolbar toolbar, int titleRes) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(titleRes);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Opens the settings app list filtered by the given group (1 fun, 2 educational).
     */
    protected void requestPinBeforeOpenAppsInSettings(int groupId) {
        mEditGroupId = groupId;
        requestPin(Constants.ACTIVITY_REQUEST_CODE_OPEN_APPS_IN_SETTINGS);
    }

    @Override
    public void onOpenBalanceInSettingsRequest() {
        requestPin(Constants.ACTIVITY_REQUEST_CODE_OPEN_BALANCE_IN_SETTINGS);
    }

    private void requestPin(int requestCode) {
        blurActivity();
        Intent pinRequestIntent = new Intent(this, LoginActivity.class);
        pinRequestIntent.putExtra("LOGIN_MODE_EXTRA", LoginActivity.MODE_GET_RESULT_INT);
        startActivityForResult(pinRequestIntent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == Constants.ACTIVITY_REQUEST_CODE_OPEN_APPS_IN_SETTINGS) {
            Intent intent = new Intent(this, ParentActivity.class);
            intent.putExtra("SETTINGS_PAGE_EXTRA", Constants.SETTINGS_PAGE_APPLICATIONS);
            intent.putExtra("GROUP_EXTRA", mEditGroupId);
            startActivity(intent);
        } else if (requestCode == Constants.ACTIVITY_REQUEST_CODE_OPEN_BALANCE_IN_SETTINGS) {
            Intent intent = new Intent(this, ParentActivity.class);
            intent.putExtra("SETTINGS_PAGE_EXTRA", Constants.SETTINGS_PAGE_BALANCE);
            startActivity(intent);
        }
    }
}
