/*
 * Drives LoginActivity's PIN keypad through its modes, chosen by the LOGIN_MODE_EXTRA int. setPin
 * stores a PIN through the first-launch mode and returns the SettingsManager; ParentActivityTest
 * reuses it, along with open and enter. Tests type digits by clicking the keypad button with the
 * matching text. They then check result codes, prompts, stored SHA-1 hashes, started services and
 * toasts. The recovery tests talk to a backend whose address comes from the talnevex.restore.url
 * system property, and they wait for its answer by polling for a toast.
 */
package me.talnevex.app.activities;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import me.talnevex.app.AppHost;
import me.talnevex.app.R;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.service.AppLockService;
import me.talnevex.app.utils.EncryptUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Set anew for each test by AppHost.prepare. It builds intents, reads strings and, through its
     * shadow, exposes the services and activities started through it.
     */
    private Application mApp;

    @Before
    public void setUp() {
        mApp = AppHost.prepare();
    }

    /**
     * Runs only the tasks already due on the main looper and does not move its clock, unlike
     * LandingStart.idle.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Package-private so that ParentActivityTest can open the PIN screen from an intent another
     * activity started.
     */
    static LoginActivity open(Intent intent) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        idle();
        return login;
    }

    private LoginActivity open(int mode) {
        return open(new Intent(mApp, LoginActivity.class).putExtra("LOGIN_MODE_EXTRA", mode));
    }

    /** Taps the PIN on the keypad. */
    static void enter(LoginActivity login, String pin) {
        // For each digit, the first keypad child whose text equals it is clicked. A character with
        // no matching key is skipped without error, and a child that is not a Button throws a
        // ClassCastException.
        for (char digit : pin.toCharArray()) {
            for (int i = 0; i < login.mPinLockView.getChildCount(); i++) {
                Button key = (Button) login.mPinLockView.getChildAt(i);
                if (key.getText().toString().equals(String.valueOf(digit))) {
                    key.performClick();
                    break;
                }
            }
        }
        // One idle after the whole PIN, so the screen's reaction to the last digit has run before
        // the caller asserts.
        idle();
    }

    /** The parent sets the PIN on the first launch: a new PIN and the same again. */
    static SettingsManager setPin(String pin) {
        // In first-launch mode the same PIN entered twice is stored and the screen finishes.
        LoginActivity first = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("LOGIN_MODE_EXTRA", LoginActivity.MODE_FIRST_LAUNCH_INT));
        enter(first, pin);
        enter(first, pin);
        // Finishing shows that the second, matching entry was accepted.
        assertTrue(first.isFinishing());
        return first.mSettingsManager;
    }

    /**
     * Reads the line above the keypad, which shows both prompts and the wrong-PIN error.
     */
    private static String message(LoginActivity login) {
        return login.mTvEnterPinMessage.getText().toString();
    }

    /** Runs the main looper until the backend's answer shows a toast. */
    private static String awaitToast() throws InterruptedException {
        // Sleeps the test thread 20 ms at a time so the backend answer can arrive off the main
        // thread. It then idles so the answer's toast can be shown. After 500 rounds, about ten
        // seconds, it gives up and returns whatever the latest toast is.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The forgot link opens a dialog, and its positive button confirms that a new PIN should be
     * sent.
     */
    private static void forgotPin(LoginActivity login) {
        login.mTvForgotPin.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void rightPinDoesEachModesAction() {
        // Every mode below is checked against this stored PIN.
        setPin("1234");

        // 0: the parent area's check (the caller opens it on RESULT_OK).
        LoginActivity check = open(LoginActivity.MODE_GET_RESULT_INT);
        enter(check, "1234");
        assertTrue(check.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());

        // 3: the kid's id goes back.
        LoginActivity gift = open(new Intent(mApp, LoginActivity.class)
                .putExtra("LOGIN_MODE_EXTRA", 3).putExtra("KID_ID_EXTRA", 7));
        enter(gift, "1234");
        // The KID_ID_EXTRA passed in comes back in the result: 7 in gives 7 out. The default 0
        // would mean it was missing.
        assertEquals(7, shadowOf(gift).getResultIntent().getIntExtra("KID_ID_EXTRA", 0));

        // 4: tracking switches on: the lock service starts.
        shadowOf(mApp).clearStartedServices();
        LoginActivity tracking = open(LoginActivity.MODE_TWO_SUCCESSFUL_FOR_STOP_SERVICE);
        enter(tracking, "1234");
        assertEquals(Activity.RESULT_OK, shadowOf(tracking).getResultCode());
        // The started services were cleared just before, so the next one is the service this mode
        // started.
        assertEquals(AppLockService.class.getName(),
                shadowOf(mApp).getNextStartedService().getComponent().getClassName());

        // 5: a kid card asks to activate another kid.
        KidViewModel ann = new KidViewModel();
        ann.setName("Ann");
        tracking.mKidsManager.addKid(ann, true);
        KidViewModel bob = new KidViewModel();
        bob.setName("Bob");
        tracking.mKidsManager.addKid(bob, true);
        // The activation request starts the PIN screen through the application, so the intent is
        // taken from mApp's shadow, not from an activity.
        tracking.mKidsManager.activateKidRequest(bob.getId());
        LoginActivity change = open(shadowOf(mApp).getNextStartedActivity());
        enter(change, "1234");
        assertTrue(change.isFinishing());
        // After the right PIN, Bob becomes the active kid and tracking is on.
        assertEquals(bob.getId(), change.mKidsManager.getActiveKidId());
        assertTrue(change.mServiceManager.isTracking());
    }

    @Test
    public void changePinFromTheSettings() {
        SettingsManager settings = setPin("1234");
        // Settings page 3 is the one that holds btn_change_pin.
        ActivityController<ParentActivity> parent = Robolectric.buildActivity(ParentActivity.class,
                new Intent(mApp, ParentActivity.class).putExtra("SETTINGS_PAGE_EXTRA", 3)).setup();
        idle();
        parent.get().findViewById(R.id.btn_change_pin).performClick();

        // Old PIN, then the new one twice.
        LoginActivity newPin = open(shadowOf(parent.get()).getNextStartedActivity());
        // The change mode opens by asking for the current PIN.
        assertEquals(mApp.getString(R.string.login_activity_enter_current_pin), message(newPin));
        enter(newPin, "1234");
        enter(newPin, "5678");
        enter(newPin, "5678");
        assertTrue(newPin.isFinishing());
        // Only the SHA-1 hex of the digits is stored, never the digits themselves.
        assertEquals(EncryptUtil.getSha1Hex("5678"), settings.getParentPin());
        // Back from the PIN screen, the parent area is still open.
        parent.pause().stop().restart().start().resume();
        // Unlike the plain return from a pause in ParentActivityTest, which closes the area, this
        // return through stop and restart leaves it open.
        assertFalse(parent.get().isFinishing());
    }

    @Test
    public void wrongPinShowsTheErrorAndStays() {
        setPin("1234");
        String wrong = mApp.getString(R.string.wrong_pin);

        LoginActivity check = open(LoginActivity.MODE_GET_RESULT_INT);
        // In check mode a wrong PIN shows the error and the screen stays open.
        enter(check, "4321");
        assertEquals(wrong, message(check));
        assertFalse(check.isFinishing());

        LoginActivity change = open(LoginActivity.MODE_CHANGE_INT);
        // In change mode a wrong current PIN gives the same error and stays at the current-PIN
        // step.
        enter(change, "4321");
        assertEquals(wrong, message(change));
        // A new PIN repeated wrongly starts the new PIN again.
        enter(change, "1234");
        // After the right current PIN, 5678 followed by 8765 does not match, so the screen asks
        // for a new PIN again. The stored hash is still that of 1234.
        enter(change, "5678");
        enter(change, "8765");
        assertEquals(mApp.getString(R.string.login_activity_enter_new_pin), message(change));
        assertFalse(change.isFinishing());
        assertEquals(EncryptUtil.getSha1Hex("1234"), change.mSettingsManager.getParentPin());
        // A PIN recovered meanwhile: the current PIN is asked for again, and then taken as such.
        change.onPinSentResult(0);
        enter(change, "1234");
        assertEquals(mApp.getString(R.string.login_activity_enter_new_pin), message(change));
    }

    @Test
    public void forgotPinSendsANewPinThatThenOpensThePinCheck() throws Exception {
        SettingsManager settings = setPin("1234");
        // A well-formed email is needed for recovery. The malformed one in the next test removes
        // the forgot link.
        settings.setParentEmail("parent@example.com");
        LoginActivity check = open(LoginActivity.MODE_GET_RESULT_INT);

        forgotPin(check);
        // The toast marks the backend's answer. After it, the prompt asks for the old or the
        // recovered PIN.
        assertEquals(mApp.getString(R.string.new_pin_sent), awaitToast());
        assertEquals(mApp.getString(R.string.please_enter_old_or_recovered_pin), message(check));

        // The recovered PIN is kept only as a SHA-1 hash. So every four-digit string from "0000"
        // to "9999" is hashed until one matches; for example, i = 42 gives "0042".
        String recovered = null;
        for (int i = 0; i < 10000 && recovered == null; i++) {
            String pin = String.format("%04d", i);
            if (EncryptUtil.getSha1Hex(pin).equals(settings.getRecoveredPin())) {
                recovered = pin;
            }
        }
        assertNotNull(recovered);
        // Entering the recovered PIN succeeds. It becomes the parent PIN and the recovered hash is
        // cleared.
        enter(check, recovered);
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        assertEquals(EncryptUtil.getSha1Hex(recovered), settings.getParentPin());
        assertFalse(settings.haveRecoveredPin());
    }

    @Test
    public void recoveryErrorsShowTheirMessages() throws Exception {
        SettingsManager settings = setPin("1234");

        // A malformed email: the screen offers no recovery, and the backend refuses it.
        settings.setParentEmail("parent@");
        LoginActivity check = open(LoginActivity.MODE_GET_RESULT_INT);
        // With a malformed email, the forgot link's text is replaced by the can't-restore message.
        assertEquals(mApp.getString(R.string.you_cant_restore_your_pi), check.mTvForgotPin.getText().toString());
        // The screen offers no recovery here, so the network call is made directly to see the
        // backend's refusal.
        check.mNetworkUtils.recoverPin("parent@");
        assertEquals(mApp.getString(R.string.pin_send_wrong_email_format), awaitToast());

        // An unreachable server.
        ShadowToast.reset();
        settings.setParentEmail("parent@example.com");
        // The current address is saved so the finally block can put it back for later tests.
        String url = System.getProperty("talnevex.restore.url");
        int closedPort;
        // Port 0 lets the system pick a free port. Closing the socket at the end of the try leaves
        // nothing listening there, so the request fails and pin_send_error is shown.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("talnevex.restore.url", "http://127.0.0.1:" + closedPort + "/api/");
        try {
            LoginActivity offline = open(LoginActivity.MODE_GET_RESULT_INT);
            forgotPin(offline);
            assertEquals(mApp.getString(R.string.pin_send_error), awaitToast());
        } finally {
            System.setProperty("talnevex.restore.url", url);
        }
        // A failed send leaves no recovered PIN behind.
        assertFalse(settings.haveRecoveredPin());
    }
}
