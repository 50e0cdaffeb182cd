/*
 * Checks how SubscriptionManager.isTrialEnabled decides on the trial. With the backend unreachable
 * it uses the local start time kept by its TrialManager; with the backend reachable the backend's
 * answer wins. ask clears the last result, makes the call and waits on the main looper with
 * SubscriptionLockTest.await. The backend URL property is restored after each test in the same way
 * as there.
 */
package me.talnevex.app.billing;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import me.talnevex.app.AppHost;
import me.talnevex.app.Constants;
import me.talnevex.app.managers.TrialManager;
import me.talnevex.app.models.TrialResponse;

import static me.talnevex.app.activities.redesign.SubscriptionLockTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TrialRulesTest {

    private final String mApiUrl = AppHost.startBackend();
    /**
     * A boxed Boolean, so that null can mean no answer has arrived yet.
     */
    private Boolean mActive;
    private TrialResponse mResponse;

    @After
    public void restoreBackend() {
        System.setProperty("talnevex.api.url", mApiUrl);
    }

    private void ask(SubscriptionManager subs) throws InterruptedException {
        // Cleared before each call so that await cannot pass on the previous answer.
        mActive = null;
        subs.isTrialEnabled((active, response) -> {
            mActive = active;
            mResponse = response;
        });
        await(() -> mActive != null);
    }

    @Test
    public void theBackendDecidesAndTheLocalPeriodOnlyWhenTheBackendCannotBeReached() throws Exception {
        AppHost.prepare();
        SubscriptionManager subs = new SubscriptionManager();
        TrialManager trial = subs.mTrialManager;
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("talnevex.api.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }

        // Start set so that 60 000 ms, one minute, of the trial remain. The trial is then active
        // and ends at start + TRIAL_MILLISECONDS, one minute from now.
        long start = System.currentTimeMillis() - Constants.TRIAL_MILLISECONDS + 60_000;
        trial.setTrialStartTime(start);
        ask(subs);
        assertTrue(mActive);
        assertEquals(start + Constants.TRIAL_MILLISECONDS, mResponse.getEndTimeMilliseconds());

        // A start exactly one trial length ago has used the whole period, so the answer is
        // inactive and carries no response.
        trial.setTrialStartTime(System.currentTimeMillis() - Constants.TRIAL_MILLISECONDS);
        ask(subs);
        assertFalse(mActive);
        assertNull(mResponse);

        // A fresh local trial does not outweigh the backend's refusal.
        System.setProperty("talnevex.api.url", mApiUrl);
        trial.setTrialStartTime(System.currentTimeMillis());
        ask(subs);
        assertFalse(mActive);
        assertFalse(mResponse.isActive());
    }
}
