/*
 * Shows subscription offers together with the user's current subscription or trial status, and
 * moves the user on after a purchase, a redeemed promo code or a skip. onCreate injects
 * dependencies, reads the landing flags from the arguments and loads a currency code-to-symbol
 * map. onCreateView then picks a layout, binds views, wires the purchase and promo listeners and
 * starts checkSubscriptionStatus. That check asks whether the user is subscribed and, if not,
 * whether a trial is active; it then fetches prices for six remote-config SKUs and fills the price
 * views. Billing and network callbacks share mCanSkipThisScreen, which onSwipeLeft reads, and each
 * callback re-checks attachment before touching views.
 */
package me.talnevex.app.fragments.landing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import autodagger.AutoInjector;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import dagger.Lazy;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.activities.redesign.MainActivity;
import me.talnevex.app.billing.BillingLifecycleDelegate;
import me.talnevex.app.billing.SubscriptionHelper;
import me.talnevex.app.billing.SubscriptionManager;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.interfaces.OnSwipeListener;
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.managers.TrialManager;
import me.talnevex.app.models.TrialResponse;
import me.talnevex.app.rest.ApiMethods;
import me.talnevex.app.telemetry.Telemetry;
import me.talnevex.app.utils.FileUtils;

@AutoInjector(ActivitySub.class)
public class SubscriptionFragment extends BaseLandingFragment implements OnSwipeListener {

    /**
     * Bundle key for the subsOnStart flag; the landing-mode flag uses a literal key written and
     * read in exactly two places, so both must change together.
     */
    private static final String FRAGMENT_SUBSCRIPTION_ON_START = "FRAGMENT_SUBSCRIPTION_ON_START";

    /**
     * With no fraction part and no grouping: 299.0 becomes "299". The second pattern always prints
     * two decimals and at least one integer digit: 0.5 becomes "0.50".
     */
    private static final String PRICE_SHOW_PATTERN = "####";
    private static final String PRICE_SHOW_PATTERN_WITH_POINT = "##0.00";

    @Inject SubscriptionHelper mSubsHelper;
    @Inject SubscriptionManager mSubsManager;
    /**
     * Lazy, so TrialManager is only created when redeemPromo first calls get().
     */
    @Inject Lazy<TrialManager> mTrialManagerRef;
    @Inject Telemetry mTelemetry;
    @Inject RemoteConfigHelper mRemoteConfig;
    @Inject SettingsManager mSettingsManagerInterface;

    @BindView(R.id.order_bronze)
    AppCompatButton mBtnSubsOne;
    @BindView(R.id.order_silver)
    AppCompatButton mBtnSubsThree;
    @BindView(R.id.order_gold)
    AppCompatButton mBtnSubsTwelve;
    @BindView(R.id.tv_one_month_sub)
    TextView mTvOneMonthSubs;
    @BindView(R.id.tv_three_month_sub)
    TextView mTvThreeMonthSubs;
    @BindView(R.id.tv_twelve_month_sub)
    TextView mTvTwelveMonthSubs;
    @BindView(R.id.tv_one_new_price_count)
    TextView mTvOneNewPriceCount;
    @BindView(R.id.tv_three_new_price_count)
    TextView mTvThreeNewPriceCount;
    @BindView(R.id.tv_twelve_new_price_count)
    TextView mTvTwelveNewPriceCount;
    @BindView(R.id.tv_old_one)
    TextView mTvOneOldCount;
    @BindView(R.id.tv_old_three)
    TextView mTvThreeOldCount;
    @BindView(R.id.tv_old_twelve)
    TextView mTvTwelveOldCount;
    /**
     * Nullable because some of the three layouts lack this view; every use is null-checked.
     */
    @Nullable
    @BindView(R.id.btn_do_it_later)
    TextView mBtnDoItLater;
    @BindView(R.id.tv_buy_description)
    TextView mTvSubsDetails;
    @Nullable
    @BindView(R.id.nsv_subs_root)
    NestedScrollView mNsvSubsRoot;
    @BindView(R.id.tv_one_buy_for)
    TextView mTvOneBuyFor;
    @BindView(R.id.tv_three_buy_for)
    TextView mTvThreeBuyFor;
    @BindView(R.id.tv_twelve_buy_for)
    TextView mTvTwelveBuyFor;

    @BindString(R.string.buy_for)
    String mBuyForStr;

    @BindString(R.string.month)
    String mMonthStr;

    @BindView(R.id.promo_edit)
    TextView mPromoEdit;
    @Nullable
    @BindView(R.id.promo_submit)
    Button mPromoSubmit;

    @BindString(R.string.do_it_later)
    String mDoItLaterStr;

    /**
     * All three flags stay false for a fragment created without arguments.
     */
    private boolean mIsLandingMode = false;
    private boolean mIsSubscriptionOnStart = false;
    /**
     * Set to true when a subscription, an active trial or a completed purchase is seen;
     * onSwipeLeft reads it to allow leaving the screen.
     */
    private boolean mCanSkipThisScreen = false;

    /**
     * Filled once in onCreate; it stays empty if there is no context or no asset, and a lookup of
     * an unknown code returns null.
     */
    private Map<String, String> mCurrenciesSymbols;

    public static SubscriptionFragment newForLanding(boolean subsOnStart) {
        return newInstanceInternal(true, subsOnStart);
    }

    public static SubscriptionFragment newInstance() {
        return newInstanceInternal(false, false);
    }

    /**
     * Values go through the arguments Bundle rather than fields so that the framework restores
     * them when it recreates the fragment.
     */
    private static SubscriptionFragment newInstanceInternal(boolean landingMode, boolean subsOnStart) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("FRAGMENT_ENABLE_LANDING_MODE", landingMode);
        bundle.putBoolean(FRAGMENT_SUBSCRIPTION_ON_START, subsOnStart);
        SubscriptionFragment subscriptionFragment = new SubscriptionFragment();
        subscriptionFragment.setArguments(bundle);
        return subscriptionFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: onCreateView and every callback use the injected helpers.
        App.getAppComponent()
                .plusActivitySubComponent(new ActivityModule())
                .inject(this);
        if (getArguments() != null) {
            mIsLandingMode = getArguments().getBoolean("FRAGMENT_ENABLE_LANDING_MODE");
            mIsSubscriptionOnStart = getArguments().getBoolean(FRAGMENT_SUBSCRIPTION_ON_START);
            if (mIsSubscriptionOnStart) {
                disableSwipeLeft();
            }
        }

        // Runs in onCreate because it needs getContext(), which is available only once the
        // fragment is attached.
        fillCurrenciesSymbols();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Layout choice, for example: newInstance() gives the main layout; newForLanding(false)
        // gives fragment_subscription; newForLanding(true) gives the retail layout, whatever the
        // landing flag is.
        int layout = R.layout.fragment_main_subscription;
        if (mIsLandingMode && !mIsSubscriptionOnStart) {
            layout = R.layout.fragment_subscription;
        } else if (mIsSubscriptionOnStart) {
            layout = R.layout.fragment_subscription_retail;
        }

        View view = inflater.inflate(layout, container, false);
        // Views must be bound before init and checkSubscriptionStatus, since both set listeners
        // and text on them.
        ButterKnife.bind(this, view);

        init();
        checkSubscriptionStatus();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes billing with the view; init sets a fresh purchase listener each time a view is
        // created.
        mSubsHelper.closeBilling();
    }

    private void init() {
        SubscriptionFragment fragment = this;
        // Handle purchases updates.
        mSubsHelper.setPurchasesUpdateListener(purchases -> {
            // The billing callback can arrive after the fragment has left the screen, so view and
            // activity work is skipped then.
            if (fragment.isAttached() && fragment.isAdded()) {
                for (Purchase purchase : purchases) {
                    if (purchase.getSku().contains("1month")
                            || purchase.getSku().contains("3month")
                            || purchase.getSku().contains("12month")) {
                        if (purchase.getPurchaseState() == 0) {
                            fragment.mCanSkipThisScreen = true;
                            fragment.checkSubscriptionStatus();
                            // A host implementing the update listener gets the whole purchase list
                            // and telemetry is reported with false; any other host is reported
                            // with true.
                            if (fragment.getActivity() instanceof BillingLifecycleDelegate.OnPurchasesUpdateListener) {
                                fragment.mTelemetry.subscriptionBought(false, purchase.getSku());
                                ((BillingLifecycleDelegate.OnPurchasesUpdateListener) fragment.getActivity())
                                        .onPurchasesUpdate(purchases);
                            } else {
                                fragment.mTelemetry.subscriptionBought(true, purchase.getSku());
                            }
                            fragment.openMainActivity();
                        }
                    }
                }
            }
        });

        if (mBtnDoItLater != null) {
            // The label is upper-cased and then underlined along its full length before it is
            // shown.
            Spannable spanString = new SpannableString(mDoItLaterStr.toUpperCase());
            spanString.setSpan(new UnderlineSpan(), 0, mDoItLaterStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);     //underline set
            mBtnDoItLater.setText(spanString);
            // In the subscription-on-start flow the button only advances the pager; otherwise
            // finishLanding starts the first-launch trial and opens MainActivity.
            mBtnDoItLater.setOnClickListener(v -> {
                if (mIsSubscriptionOnStart) {
                    swipeNext();
                } else {
                    finishLanding();
                }
            });
        }

        initPromoRedeemViews();
    }

    /**
     * Called when the view is created, after a counted purchase and after a successful promo
     * redemption, so the screen re-reads its state each time.
     */
    private void checkSubscriptionStatus() {
        SubscriptionFragment fragment = this;
        mSubsManager.isSubscribed(getActivity(), (isSubscribed, purchases) -> {
            if (fragment.isAttached() && fragment.isAdded()) {
                if (isSubscribed && purchases != null) {
                    // The last purchase in the list is treated as the current one for the details
                    // text.
                    Purchase purchase = purchases.get(purchases.size() - 1);
                    fragment.showSubscriptionInfo(purchase);
                    // Subscribers get non-trial prices, but showSubscriptionInfo has already
                    // disabled the buy buttons.
                    fragment.initSubscriptionViews(false);
                    fragment.mCanSkipThisScreen = true;
                } else {
                    // The trial check runs only for non-subscribers; its result decides both the
                    // info text and which SKU set initSubscriptionViews prices and sells.
                    fragment.mSubsManager.isTrialEnabled((isTrialEnabled, response) -> {
                        if (fragment.isAttached()) {
                            if (!isTrialEnabled) {
                                fragment.showLockedInfo();
                            } else {
                                fragment.showTrialInfo(response);
                                fragment.mCanSkipThisScreen = true;
                            }
                            fragment.initSubscriptionViews(isTrialEnabled);
                        }
                    });
                }
            }
        });
    }

    private void initSubscriptionViews(boolean ontrial) {
        // Six SKUs are requested: three reference SKUs whose prices appear struck through as old
        // prices, and three sellable SKUs picked by ontrial.
        List<String> skuList = new ArrayList<>();
        skuList.add(mRemoteConfig.getSubs1Month100());
        skuList.add(mRemoteConfig.getSubs3Month100());
        skuList.add(mRemoteConfig.getSubs12Month100());
        skuList.add(getOneMonthSku(ontrial));
        skuList.add(getThreeMonthSku(ontrial));
        skuList.add(getAnnualSku(ontrial));
        SubscriptionFragment fragment = this;
        mSubsHelper.getSubscriptionsDetails(getActivity(), skuList, result -> {
            if (fragment.isAttached() && fragment.isAdded()) {
                List<SkuDetails> skuDetailsList = result.getSkuDetailsList();
                for (SkuDetails sku : skuDetailsList) {
                    // Billing reports micros, so 4_990_000 becomes 4.99f.
                    float mPriceAmount = (float) sku.getPriceAmountMicros() / 1_000_000;
                    String mPriceCurrencyCode = sku.getPriceCurrencyCode();
                    String mPriceCurrencySymbol = fragment.mCurrenciesSymbols.get(mPriceCurrencyCode);
                    // Sellable SKUs are matched before the reference ones, so if a sellable SKU
                    // equals a reference SKU only its new-price views are filled.
                    if (sku.getSku().equals(getOneMonthSku(ontrial))) {
                        fragment.updateMonthViews(mPriceAmount, mPriceCurrencySymbol);
                    } else if (sku.getSku().equals(getThreeMonthSku(ontrial))) {
                        fragment.updateThreeMonthViews(mPriceAmount, mPriceCurrencySymbol);
                    } else if (sku.getSku().equals(getAnnualSku(ontrial))) {
                        fragment.updateYearViews(mPriceAmount, mPriceCurrencySymbol);
                    } else if (sku.getSku().equals(mRemoteConfig.getSubs1Month100())) {
                        fragment.updateOneMonthOld(mPriceAmount, mPriceCurrencySymbol);
                    } else if (sku.getSku().equals(mRemoteConfig.getSubs3Month100())) {
                        fragment.updateThreeOld(mPriceAmount, mPriceCurrencySymbol);
                    } else if (sku.getSku().equals(mRemoteConfig.getSubs12Month100())) {
                        fragment.updateYearOld(mPriceAmount, mPriceCurrencySymbol);
                    }
                }
            }
        });

        // One listener serves the three buttons and tells them apart by view id; it captures
        // ontrial, and each status check installs a new listener, so the buttons buy the SKU set
        // from the latest check.
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.order_bronze:
                    startSubsFlow(getOneMonthSku(ontrial));
                    break;
                case R.id.order_silver:
                    startSubsFlow(getThreeMonthSku(ontrial));
                    break;
                case R.id.order_gold:
                    startSubsFlow(getAnnualSku(ontrial));
                    break;
            }
        };
        mBtnSubsOne.setOnClickListener(listener);
        mBtnSubsThree.setOnClickListener(listener);
        mBtnSubsTwelve.setOnClickListener(listener);
    }

    /**
     * The getters share one pattern: ontrial picks the first remote-config SKU and otherwise the
     * second.
     */
    private String getAnnualSku(boolean ontrial) {
        return ontrial ? mRemoteConfig.getSubs12Month90() : mRemoteConfig.getSubs12Month95();
    }

    private String getOneMonthSku(boolean ontrial) {
        return ontrial ? mRemoteConfig.getSubs1Month90() : mRemoteConfig.getSubs1Month95();
    }

    private String getThreeMonthSku(boolean ontrial) {
        return ontrial ? mRemoteConfig.getSubs3Month90() : mRemoteConfig.getSubs3Month95();
    }

    private void initPromoRedeemViews() {
        if (mPromoSubmit != null) {
            mPromoSubmit.setOnClickListener(v -> redeemPromo());
        }
        // The keyboard Done action submits the code too; returning true consumes that action, and
        // returning false leaves other actions to the default handling.
        mPromoEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                redeemPromo();
                return true;
            }
            return false;
        });
    }

    /**
     * Activates the first-launch trial and records it before leaving the landing flow.
     */
    private void finishLanding() {
        mSubsManager.firstLaunchTrial();
        mTelemetry.landingTrialActivated();
        openMainActivity();
    }

    /**
     * Landing is marked complete before MainActivity starts, and the host activity is finished so
     * that back does not return here.
     */
    private void openMainActivity() {
        mTelemetry.landingFlowComplete();
        mSettingsManagerInterface.setLandingCompleted();
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Input is disabled while the request runs to stop repeat submissions; both callbacks enable
     * it again.
     */
    private void redeemPromo() {
        CharSequence promo = mPromoEdit.getText();
        if (!TextUtils.isEmpty(promo)) {
            mPromoEdit.setEnabled(false);
            if (mPromoSubmit != null) {
                mPromoSubmit.setEnabled(false);
            }
            mTrialManagerRef.get().redeemPromo(promo.toString(), new ApiMethods.RequestCallback() {
                @Override
                public void onSuccess(Object responseData) {
                    // Without a view, for example after the user has left the screen, the success
                    // branch does nothing.
                    View fragmentView = getView();
                    if (fragmentView != null) {
                        Snackbar.make(fragmentView, R.string.promocode_activated, Snackbar.LENGTH_LONG).show();
                        // The status is re-read so that the new trial or subscription shows, then
                        // the field is cleared and the pager advances.
                        checkSubscriptionStatus();
                        mPromoEdit.setEnabled(true);
                        mPromoEdit.setText(null);
                        if (mPromoSubmit != null) {
                            mPromoSubmit.setEnabled(true);
                        }
                        swipeNext();
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    mPromoEdit.setError(errorMessage);
                    mPromoEdit.setEnabled(true);
                    if (mPromoSubmit != null) {
                        mPromoSubmit.setEnabled(true);
                    }
                }
            });
        } else {
            // Empty input sends no request; an error is shown on the field and focus returns to
            // it.
            mPromoEdit.setEnabled(true);
            mPromoEdit.setError(getResources().getString(R.string.promocode_empty));
            mPromoEdit.requestFocus();
            if (mPromoSubmit != null) {
                mPromoSubmit.setEnabled(true);
            }
        }
    }

    private void startSubsFlow(String sku) {
        // Telemetry is recorded before the billing flow opens, so a cancelled flow is still
        // counted as started.
        mTelemetry.subscriptionStarted(true, sku);
        mSubsHelper.startSubscriptionFlow(getActivity(), sku);
    }

    @SuppressLint("StringFormatInvalid")
    private void showTrialInfo(TrialResponse res) {
        // Both trial bounds are shown as dd.MM.yyyy in the default locale, for example 05.03.2024.
        String startTime = getFormattedTime(res.getStartTimeMilliseconds());
        String endTime = getFormattedTime(res.getEndTimeMilliseconds());

        // The text depends on the flow; both strings take the start date and the end date as
        // format arguments.
        String info = getString(mIsSubscriptionOnStart ? R.string.activate_promo : R.string.now_you_have_a_trial, startTime, endTime);

        if (isAttached()) {
            mTvSubsDetails.setText(Html.fromHtml(info));
            setBuyControlsEnabled(true);
            Log.d("svcom", "isTrial - " + mSubsManager.getAppBillingModel().isTrial());
        }
    }

    private void showLockedInfo() {
        if (isAttached()) {
            String subEnded = getString(R.string.your_trial_period_is_over);
            mTvSubsDetails.setText(Html.fromHtml(subEnded));
            setBuyControlsEnabled(true);
            if (mBtnDoItLater != null) {
                mBtnDoItLater.setVisibility(View.GONE);
            }
        }
    }

    private void showSubscriptionInfo(Purchase current) {
        // A SKU containing none of the three period keys leaves the details text unchanged, but
        // the buy buttons are still disabled below.
        if (current.getSku().contains("1month")) {
            showCurrentSubsDetails("1month", current.getPurchaseTime());
        } else if (current.getSku().contains("3month")) {
            showCurrentSubsDetails("3month", current.getPurchaseTime());
        } else if (current.getSku().contains("12month")) {
            showCurrentSubsDetails("12month", current.getPurchaseTime());
        }

        if (mBtnDoItLater != null) {
            mBtnDoItLater.setText(R.string.start_using);
        }

        setBuyControlsEnabled(false);
    }

    /**
     * Guarded so that late billing callbacks do not touch views after detach.
     */
    private void setBuyControlsEnabled(boolean state) {
        if (isAttached()) {
            mBtnSubsOne.setEnabled(state);
            mBtnSubsThree.setEnabled(state);
            mBtnSubsTwelve.setEnabled(state);
        }
    }

    private void showCurrentSubsDetails(String subsName, long purchaseTime) {
        String subscription = getString(R.string.you_have_a_subscription, getSubsNameStr(subsName),
                getFormattedTime(purchaseTime), getFormattedTime(getEndTime(subsName, purchaseTime)));
        mTvSubsDetails.setText(Html.fromHtml(subscription));
    }

    private String getFormattedTime(long milliseconds) {
        Date date = new Date(milliseconds);
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Calendar clamps to the end of the month: a purchase on 31 January plus one month ends on 28
     * or 29 February. An unknown key returns purchaseTime unchanged.
     */
    private long getEndTime(String subsMonth, long purchaseTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(purchaseTime);
        switch (subsMonth) {
            case "1month":
                calendar.add(Calendar.MONTH, 1);
                break;
            case "3month":
                calendar.add(Calendar.MONTH, 3);
                break;
            case "12month":
                calendar.add(Calendar.MONTH, 12);
                break;
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Maps a period key to its tier name; anything else gives null. showSubscriptionInfo only
     * passes the three keys.
     */
    private String getSubsNameStr(String subSku) {
        switch (subSku) {
            case "1month":
                return getString(R.string.bronze);
            case "3month":
                return getString(R.string.silver);
            case "12month":
                return getString(R.string.gold);
        }
        return null;
    }

    @Override
    public void onSwipeLeft() {
        // Swiping left ends the landing only when remote config enables it, the user is subscribed
        // or on trial, and this is not the subscription-on-start flow.
        if (mRemoteConfig.isUseSwipeSubscription() && mCanSkipThisScreen && !mIsSubscriptionOnStart) {
            finishLanding();
        }
    }

    @Override
    public void onSwipeRight() {

    }

    /**
     * The one-month offer shows the full price both as the headline price and in the buy-for line.
     */
    private void updateMonthViews(float price, String currencySymbol) {
        String priceStr = getSimplePriceStr(price);
        String newPriceStr = currencySymbol + " " + priceStr;
        mTvOneMonthSubs.setText(getResources().getQuantityString(R.plurals.months, 1, 1));
        mTvOneNewPriceCount.setText(newPriceStr);
        String buyForStr = mBuyForStr + " " + currencySymbol + " " + priceStr;
        mTvOneBuyFor.setText(buyForStr);
    }

    private void updateOneMonthOld(float price, String currencySymbol) {
        String priceStr = getSimplePriceStr(price);
        String newPriceStr = currencySymbol + " " + priceStr;
        // The strike-through flag is OR'd in, so the view keeps its other paint flags.
        mTvOneOldCount.setPaintFlags(mTvOneOldCount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mTvOneOldCount.setText(newPriceStr);
    }

    private void updateThreeMonthViews(float price, String currencySymbol) {
        String priceStr = getSimplePriceStr(price);
        // The headline shows a monthly equivalent while the buy-for line shows the full price:
        // 29.99 / 3 = 9.9966, shown as "9.99" after getMonthPriceStr.
        float priceMonth = price / 3;
        String newPriceStr = currencySymbol + " " + getMonthPriceStr(priceMonth);
        mTvThreeMonthSubs.setText(getResources().getQuantityString(R.plurals.months, 3, 3));
        mTvThreeNewPriceCount.setText(newPriceStr);
        String buyForStr = mBuyForStr + " " + currencySymbol + " " + priceStr;
        mTvThreeBuyFor.setText(buyForStr);
    }

    private void updateThreeOld(float price, String currencySymbol) {
        float priceMonth = price / 3;
        String newPriceStr = currencySymbol + " " + getMonthPriceStr(priceMonth);
        mTvThreeOldCount.setPaintFlags(mTvThreeOldCount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mTvThreeOldCount.setText(newPriceStr);
    }

    private void updateYearViews(float price, String currencySymbol) {
        String priceStr = getSimplePriceStr(price);
        // Same scheme per twelve months: 119.99 / 12 = 9.999, which truncates to "9.99".
        float priceMonth = price / 12;
        String newPriceStr = currencySymbol + " " + getMonthPriceStr(priceMonth);
        mTvTwelveMonthSubs.setText(getResources().getQuantityString(R.plurals.months, 12, 12));
        mTvTwelveNewPriceCount.setText(newPriceStr);
        String buyForStr = mBuyForStr + " " + currencySymbol + " " + priceStr;
        mTvTwelveBuyFor.setText(buyForStr);
    }

    private void updateYearOld(float price, String currencySymbol) {
        float priceMonth = price / 12;
        String newPriceStr = currencySymbol + " " + getMonthPriceStr(priceMonth);
        mTvTwelveOldCount.setPaintFlags(mTvTwelveOldCount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mTvTwelveOldCount.setText(newPriceStr);
    }

    /**
     * Rounding depends on the number of integer digits: one digit truncates to cents, two digits
     * rounds to tenths, three or four digits drops the fraction, and five or more is formatted
     * without a fraction.
     */
    private String getMonthPriceStr(float price) {
        DecimalFormat formatWithFloatingPoint = new DecimalFormat(PRICE_SHOW_PATTERN_WITH_POINT);
        DecimalFormat formatWithoutPoint = new DecimalFormat(PRICE_SHOW_PATTERN); // no fraction digits
        int intLength = getNumberDigitsBeforePoint(price);
        // Set round for Month price
        switch (intLength) {
            case 1:
                // BigDecimal of the float keeps its exact binary value; DOWN scaling truncates, so
                // 9.9966 becomes 9.99 and never rounds up to 10.00.
                BigDecimal bigDecimal = new BigDecimal(price);
                bigDecimal = bigDecimal.setScale(2, RoundingMode.DOWN);
                float roundedPrice = bigDecimal.floatValue();
                return formatWithFloatingPoint.format(roundedPrice);
            case 2:
                // Rounds to one decimal before formatting: 16.66 → round(166.6) = 167 → 16.7 →
                // "16.70".
                float roundedToTenPrice = (float) Math.round(price * 10) / 10;
                formatWithFloatingPoint.setRoundingMode(RoundingMode.HALF_UP);
                return formatWithFloatingPoint.format(roundedToTenPrice);
            case 3:
                // Three digits use the default half-even rounding: 123.4 gives "123" and 123.5
                // gives "124".
                return formatWithoutPoint.format(price);
            case 4:
                formatWithoutPoint.setRoundingMode(RoundingMode.HALF_UP);
                return formatWithoutPoint.format(price);
            default:
                formatWithFloatingPoint.setRoundingMode(RoundingMode.HALF_UP);
                return formatWithoutPoint.format(price);
        }
    }

    /**
     * Prices under 100 keep two decimals (4.99 → "4.99") and larger ones drop them (299.0 →
     * "299"), with the default half-even rounding.
     */
    private String getSimplePriceStr(float price) {
        DecimalFormat formatWithFloatingPoint = new DecimalFormat(PRICE_SHOW_PATTERN_WITH_POINT);
        DecimalFormat formatWithoutPoint = new DecimalFormat(PRICE_SHOW_PATTERN);
        int intLength = getNumberDigitsBeforePoint(price);

        return intLength < 3 ? formatWithFloatingPoint.format(price) : formatWithoutPoint.format(price);

    }

    /**
     * Counts integer digits: 12.5 → log10 ≈ 1.10 → 2; 100 → 3; 0.5 → log10 ≈ -0.30 truncates to 0
     * → 1. At 0, log10 is -Infinity, the cast gives Integer.MIN_VALUE, and the count falls to the
     * default branches.
     */
    private int getNumberDigitsBeforePoint(float number) {
        return (int) Math.log10(number) + 1;
    }

    /**
     * Fill symbol map and use it to show the currency instead of code
     */
    private void fillCurrenciesSymbols() {
        // A new map on each call; if a code appears twice in the asset, the later entry wins.
        mCurrenciesSymbols = new HashMap<>();

        Context context = getContext();
        if (context != null) {
            String json = FileUtils.getJsonFromAssets(context, "currencies.json");

            JsonParser parser = new JsonParser();
            JsonArray array;
            if (json != null) {
                // Expects the asset to be a top-level JSON array of objects that each have code
                // and symbol fields.
                array = (JsonArray) parser.parse(json);

                for (JsonElement el : array) {
                    String currencyCode = el.getAsJsonObject().get("code").getAsString();
                    String currencySymbol = el.getAsJsonObject().get("symbol").getAsString();
                    mCurrenciesSymbols.put(currencyCode, currencySymbol);
                }
            }
        }
    }
}
