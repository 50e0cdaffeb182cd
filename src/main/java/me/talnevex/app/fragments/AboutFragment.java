/*
 * Shows the about screen: app version, device Android ID, a share button and a set of donation
 * buttons that start Google billing purchases. onCreate must inject the telemetry and subscription
 * manager before onCreateView runs, because onCreateView's init at once asks the subscription
 * manager for earlier donation purchases and disables the buttons for products already bought.
 * Each donate click builds a new billing delegate, launches the purchase for a fixed product id
 * once billing reports ready, and asks the host activity not to disable admin mode. The most
 * recent delegate is destroyed in onDestroyView.
 */
package me.talnevex.app.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import autodagger.AutoInjector;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;

import java.util.List;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.billing.BillingLifecycleDelegate;
import me.talnevex.app.billing.BillingProvider;
import me.talnevex.app.billing.BillingProviderFactory;
import me.talnevex.app.billing.GoogleBillingDelegate;
import me.talnevex.app.billing.SubscriptionManager;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.databinding.FragmentAboutBinding;
import me.talnevex.app.interfaces.OnAdminDoNotDisableListener;
import me.talnevex.app.telemetry.Telemetry;
import me.talnevex.app.utils.DeviceUtils;
import me.talnevex.app.utils.SharingHelper;

/**
 * Lets the ActivitySub component inject this fragment; onCreate depends on that inject call.
 */
@AutoInjector(ActivitySub.class)
public class AboutFragment extends Fragment implements BillingLifecycleDelegate.OnPurchasesUpdateListener {

    @Inject Telemetry mTelemetry;
    /**
     * Only these three buttons are fields, because they are the only ones disableUsedButtons can
     * turn off; the other donate buttons are click targets only.
     */
    @BindView(R.id.btn_donate_50) AppCompatButton mBtnDonate50;
    @BindView(R.id.btn_donate_100) AppCompatButton mBtnDonate100;
    @BindView(R.id.btn_donate_350) AppCompatButton mBtnDonate350;

    /**
     * Holds the delegate from the latest donate click and is null until the first one; each click
     * replaces it.
     */
    private BillingLifecycleDelegate mBillingDelegate;
    @Inject SubscriptionManager mSubsManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish here, before onCreateView, since init there calls mSubsManager
        // at once.
        App.getAppComponent()
                .plusActivitySubComponent(new ActivityModule())
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about, container, false);
        ButterKnife.bind(this, rootView);
        // The version and Android ID are filled in only when a binding is returned.
        FragmentAboutBinding binding = DataBindingUtil.bind(rootView);
        if (binding != null) {
            binding.setVersion(getAppVersion());
            binding.setAndroidId(DeviceUtils.getAndroidId(getContext()));
        }
        // Runs after ButterKnife.bind, so the button fields are set before any purchase check can
        // disable them.
        init();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when no donate button was clicked while this view existed.
        if (mBillingDelegate != null) {
            mBillingDelegate.destroy();
        }
    }

    @Override
    public void onPurchasesUpdate(List<Purchase> purchase) {
        disableUsedButtons(purchase);
    }

    @OnClick(R.id.btn_share)
    void share(View v) {
        SharingHelper.shareAppInfo(getContext());
    }

    /**
     * Each donate handler sends a fixed product id to startDonateFlow; of these, only
     * donate_support, donate_hundred and donate_all_the_best have a button that disableUsedButtons
     * can turn off.
     */
    @OnClick(R.id.btn_donate_1)
    void donateOne(View v) {
        startDonateFlow("donate_one");
    }

    @OnClick(R.id.btn_donate_5)
    void donateFive(View v) {
        startDonateFlow("donate_feed_developer");
    }


    @OnClick(R.id.btn_donate_50)
    void donateFifteen(View v) {
        startDonateFlow("donate_support");
    }

    @OnClick(R.id.btn_donate_10)
    void donateTen(View v) {
        startDonateFlow("donate_new_functional");
    }

    @OnClick(R.id.btn_donate_100)
    void donateHundred(View v) {
        startDonateFlow("donate_hundred");
    }

    @OnClick(R.id.btn_donate_350)
    void donateThousand(View v) {
        startDonateFlow("donate_all_the_best");
    }

    private void init() {
        checkDonationStatus();
    }

    private void checkDonationStatus() {
        // Buttons change only when the manager reports a donation and also passes a purchase list;
        // an empty list changes nothing.
        mSubsManager.isBoughtByDonate(getActivity(), (isDonated, purchases) -> {
            if (isDonated && purchases != null) {
                disableUsedButtons(purchases);
            }
        });
    }

    /**
     * Every purchase is reported to telemetry, whatever its product. Matching uses contains, and
     * the first matching branch wins, so for example a purchase of donate_hundred disables only
     * mBtnDonate100. Products that match none of the three strings leave all buttons enabled.
     */
    private void disableUsedButtons(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            mTelemetry.donateBought(purchase.getSku());
            if (purchase.getSku().contains("donate_support")) {
                mBtnDonate50.setEnabled(false);
            } else if (purchase.getSku().contains("donate_hundred")) {
                mBtnDonate100.setEnabled(false);
            } else if (purchase.getSku().contains("donate_all_the_best")) {
                mBtnDonate350.setEnabled(false);
            }
        }
    }

    private void startDonateFlow(String sku) {
        mBillingDelegate = BillingProviderFactory.getGoogle();
        // Purchase updates are routed to the host activity, not to this fragment, and only when
        // the activity implements the listener and the delegate is the Google one; otherwise no
        // listener is set here.
        if (getActivity() instanceof BillingLifecycleDelegate.OnPurchasesUpdateListener && mBillingDelegate instanceof GoogleBillingDelegate) {
            ((GoogleBillingDelegate) mBillingDelegate)
                    .setPurchasesUpdateListener((BillingLifecycleDelegate.OnPurchasesUpdateListener) getActivity());
        }

        // The purchase starts only in onBillingReady; on a connection error or a disconnect the
        // click has no visible effect.
        mBillingDelegate.create(getActivity(), new BillingProvider.BillingProviderListener() {
            @Override
            public void onBillingReady(BillingProvider provider) {
                mTelemetry.donateFlowStarted(sku);
                provider.donate(getActivity(), sku);
                doNotDisableAdmin();
            }

            @Override
            public void onBillingConnectionError(BillingProvider provider) {

            }

            @Override
            public void onBillingDisconnected() {

            }
        });
    }

    private String getAppVersion() {
        // Builds the label from the localized version string and a fixed build suffix; for
        // example, a resource value "Version" gives "Version 1.0.190205".
        return getResources().getString(R.string.version) + " 1.0.190205";
    }

    /**
     * The activity is null once the fragment is detached. A host that does not implement the
     * listener only gets the ClassCastException logged.
     */
    private void doNotDisableAdmin() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            try {
                ((OnAdminDoNotDisableListener) activity).doNotDisableAdminMode();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }

    }
}
