package me.talnevex.app.activities;

import android.support.v7.app.AppCompatActivity;

import autodagger.AutoInjector;

import com.android.billingclient.api.Purchase;

import java.util.List;

import javax.inject.Inject;

import me.talnevex.app.billing.BillingLifecycleDelegate;
import me.talnevex.app.billing.SubscriptionHelper;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.service.ServiceManager;
import me.talnevex.app.telemetry.Telemetry;
import me.talnevex.app.utils.ActivityBlur;

/**
 * Base of the parent-side screens. The fields are injected by the subclass, after its
 * super.onCreate, through the subcomponent's inject overload for that subclass. Purchase updates
 * that fragments forward to their host arrive in onPurchasesUpdate.
 */
@AutoInjector(ActivitySub.class)
public class BaseActivity extends AppCompatActivity implements BillingLifecycleDelegate.OnPurchasesUpdateListener {

    @Inject
    protected SettingsManager mSettingsManager;

    @Inject
    protected Telemetry mTelemetry;

    @Inject
    protected AppListManager mAppListManager;

    @Inject
    protected SubscriptionHelper mSubsHelper;

    @Inject
    protected ServiceManager mServiceManager;

    @Override
    protected void onResume() {
        super.onResume();
        // A blur put on before another screen was opened is taken off on return.
        ActivityBlur.delete(this);
    }

    /**
     * Covers the content before a PIN screen or a dialog is opened on top. The colour follows
     * the tracking state.
     */
    public void blurActivity() {
        ActivityBlur.blur(this, mServiceManager != null && mServiceManager.isTracking());
    }

    /**
     * The toolbar up arrow acts as back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Screens that show purchase state override this.
     */
    @Override
    public void onPurchasesUpdate(List<Purchase> purchases) {
    }
}
