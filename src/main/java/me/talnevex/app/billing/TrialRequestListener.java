/*
 * Receives the trial verdict and the response behind it, which may be null when the trial is
 * inactive.
 */
package me.talnevex.app.billing;

import me.talnevex.app.models.TrialResponse;

public interface TrialRequestListener {
    void onTrialResult(boolean isTrialActive, TrialResponse trialResponse);
}
