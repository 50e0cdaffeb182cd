/*
 * Runs the app under Robolectric with purchases placed straight into the billing client's static
 * owned lists, then checks the badge text and the shown fragment. Each test fills sOwnedSubs or
 * sOwnedInapp before opening the main screen, and the @After hook empties both lists so no
 * purchase carries into the next test. The donation test also drives the billing provider through
 * donateAgain and then reads which purchases are still owned.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import me.talnevex.app.R;
import me.talnevex.app.activities.redesign.MainActivity;
import me.talnevex.app.billing.BillingProvider;
import me.talnevex.app.billing.BillingProviderFactory;
import me.talnevex.app.fragments.redesign.MainKidsListFragment;

import static me.talnevex.app.activities.redesign.SubscriptionLockTest.await;
import static me.talnevex.app.activities.redesign.SubscriptionLockTest.awaitTrialAnswer;
import static me.talnevex.app.activities.redesign.SubscriptionLockTest.finishOnboarding;
import static me.talnevex.app.activities.redesign.SubscriptionLockTest.open;
import static me.talnevex.app.activities.redesign.SubscriptionLockTest.shown;
import static me.talnevex.app.activities.redesign.SubscriptionLockTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The store stand-in made paid, which only tests in this package can do: what the app does for a
 * user who owns a subscription or a donation.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidStoreTest {

    @After
    public void emptyTheStore() {
        // Both static lists outlive a single test, so a purchase left here would still be owned in
        // every later test.
        OwnedPurchases.clear();
    }

    private static Purchase owned(String sku) {
        // The purchase time is now and the token is built from the sku, e.g. "token-donate_one".
        return new Purchase(sku, System.currentTimeMillis(), "token-" + sku, 0);
    }

    @Test
    public void aSubscriptionKeepsTheAppOpenAndTheBadgeNamesIt() throws Exception {
        BillingClient.sOwnedSubs.add(owned("subs_1month_95"));
        MainActivity main = open(finishOnboarding());
        // The badge text is read only after it reads "Bronze", so the assertions below do not race
        // the billing callbacks.
        await(() -> "Bronze".equals(text(main, R.id.tv_subs)));

        assertEquals("Bronze", text(main, R.id.tv_subs));
        assertTrue(shown(main) instanceof MainKidsListFragment);
    }

    @Test
    public void aLargeDonationUnlocksAndASmallOneIsConsumedBeforeItIsBoughtAgain() throws Exception {
        BillingClient.sOwnedInapp.add(owned("donate_hundred"));
        BillingClient.sOwnedInapp.add(owned("donate_one"));
        MainActivity main = open(finishOnboarding());
        awaitTrialAnswer(main);

        assertTrue(shown(main) instanceof MainKidsListFragment);
        assertEquals("Donate", text(main, R.id.tv_subs));

        // donate_one goes first, then donate_hundred; afterwards the check below expects
        // sOwnedInapp to hold only donate_hundred.
        donateAgain(main, "donate_one");
        donateAgain(main, "donate_hundred");
        List<String> stillOwned = new ArrayList<>();
        for (Purchase purchase : BillingClient.sOwnedInapp) {
            stillOwned.add(purchase.getSku());
        }
        assertEquals(java.util.Collections.singletonList("donate_hundred"), stillOwned);
    }

    /** What the donate buttons of the about screen do. */
    private static void donateAgain(Activity activity, String sku) {
        // A fresh provider is built for this activity and the donation starts only from
        // onBillingReady; the error and disconnect callbacks are left empty.
        BillingProviderFactory.getGoogle().create(activity, new BillingProvider.BillingProviderListener() {
            @Override
            public void onBillingReady(BillingProvider provider) {
                provider.donate(activity, sku);
            }

            @Override
            public void onBillingConnectionError(BillingProvider provider) {
            }

            @Override
            public void onBillingDisconnected() {
            }
        });
        // Idling the main looper runs the posted billing work, so the donation has finished before
        // the caller reads sOwnedInapp.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
