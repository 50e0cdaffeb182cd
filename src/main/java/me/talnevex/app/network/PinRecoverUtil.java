/*
 * Asks the server to restore the PIN for an email through ApiHelper.restorePin and turns the reply
 * into a result code for one registered listener. On success the body is read as text and its
 * double quotes are removed. checkResponse then accepts the reply only if exactly PIN_CODE_LENGTH
 * characters remain; it stores the SHA-1 hex of the reply and a recovery time point in
 * SettingsManager. Both a failed request and an unreadable body give the error constant. Set the
 * listener before calling recoverPin, because a code that arrives with no listener set is dropped.
 */
package me.talnevex.app.network;

import autodagger.AutoInjector;

import java.io.IOException;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.rest.ApiHelper;
import me.talnevex.app.rest.ApiMethods;
import me.talnevex.app.utils.EncryptUtil;

import okhttp3.ResponseBody;

/**
 * Restores the PIN for the parent's email and reports a code: 0 recovered, 1 request or read
 * failure, 2 unexpected response.
 */
@AutoInjector(App.class)
public class PinRecoverUtil {

    /**
     * A reply counts as a PIN only if it has exactly this many characters after its quotes are
     * removed.
     */
    private static final int PIN_CODE_LENGTH = 4;

    @Inject
    SettingsManager mSettingsManager;

    /**
     * Can be null. notifyListener then discards the result code.
     */
    private PinRecoverResultListener mPinRecoverListener;

    public PinRecoverUtil() {
        // Injection fills mSettingsManager here, so checkResponse can use it once a reply arrives.
        App.getAppComponent().inject(this);
    }

    // 0 - pin recovered, 2 - wrong response
    private Integer checkResponse(String response) {
        // For example, "1234" has length 4, so it is hashed and stored. "12345" or an empty reply
        // returns 2 and stores nothing.
        if (response.length() == PIN_CODE_LENGTH) {
            // Only the hash of the recovered PIN is kept, never the plain digits.
            String hash = EncryptUtil.getSha1Hex(response);
            mSettingsManager.setRecoveredPin(hash);
            mSettingsManager.setPinRecoverTimePoint();
            return Constants.PIN_RECOVER_RESULT_CODE_SUCCESS;
        } else {
            return 2;
        }
    }

    private void notifyListener(int resultCode) {
        if (mPinRecoverListener != null) {
            mPinRecoverListener.onPinSentResult(resultCode);
        }
    }

    public void recoverPin(String email) {
        // The callback runs when the request completes, so mPinRecoverListener is read at that
        // moment, not when recoverPin is called.
        ApiHelper.restorePin(email, new ApiMethods.RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    // Reading the body can throw IOException, which is reported as the error code
                    // rather than as a wrong response.
                    String response = ((ResponseBody) result).string();
                    // A quoted reply such as "1234" with its quotes is six characters, so the
                    // quotes must go before the length check.
                    response = response.replace("\"", "");
                    notifyListener(checkResponse(response));
                } catch (IOException e) {
                    notifyListener(Constants.PIN_RECOVER_RESULT_CODE_ERROR);
                }
            }

            @Override
            public void onFailure(String message) {
                notifyListener(Constants.PIN_RECOVER_RESULT_CODE_ERROR);
            }
        });
    }

    public void setPinRecoverListener(PinRecoverResultListener pinRecoverListener) {
        mPinRecoverListener = pinRecoverListener;
    }

    public interface PinRecoverResultListener{
        void onPinSentResult(int result);
    }
}
