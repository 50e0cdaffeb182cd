package me.talnevex.app.activities.redesign;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import me.talnevex.app.App;
import me.talnevex.app.AppHost;
import me.talnevex.app.R;
import me.talnevex.app.activities.LoginActivity;
import me.talnevex.app.activities.StartActivity;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.billing.SubscriptionManager;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.service.AutocategoriesSetWorker;
import me.talnevex.app.service.ServiceManager;
import me.talnevex.app.utils.EncryptUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device right after onboarding, for the main screen tests: the kids and the PIN that the
 * landing set, the trial it started (its local period: the backend is out of reach here, so the
 * licence check can't refuse it) and the landing completed. launch() then starts the app from its
 * launcher as StartTest does. Tests call done() after.
 */
public final class MainScreen {

    public static final String PIN = "1234";
    /** Rows of the kids list before the cards: the toolbar and the description. */
    public static final int FIRST_CARD = 2;

    private static final String API_URL = "talnevex.api.url";
    private static String sApiUrl;

    /** The app's singletons, injected as MainActivity gets them. */
    public static KidsManager kids;
    public static SettingsManager settings;
    public static ServiceManager service;
    public static SubscriptionManager subs;

    private MainScreen() {
    }

    /** Onboarding done with one kid per name; the first one is the active kid. */
    public static void afterOnboarding(String... kidNames) {
        AppHost.prepare();
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
        sApiUrl = System.getProperty(API_URL);
        System.setProperty(API_URL, "http://127.0.0.1:1/");
        MainActivity app = Robolectric.buildActivity(MainActivity.class).get();
        App.getAppComponent().plusActivitySubComponent(new ActivityModule()).inject(app);
        kids = app.mKidsManager;
        settings = app.mSettingsManager;
        service = app.mServiceManager;
        subs = app.mSubsManager;
        for (String name : kidNames) {
            KidViewModel kid = new KidViewModel();
            kid.setSaved(false);
            kid.setCardBackgroundId(kids.getRandomBgID());
            kid.setIsCustomAvatar(false);
            kid.setPresetAvatarName(kids.getRandomPresetAvatarName());
            kid.setName(name);
            kid.setSaved(true);
            kids.addKid(kid, false);
        }
        settings.setParentPin(EncryptUtil.getSha1Hex(PIN));
        subs.firstLaunchTrial();
        settings.setLandingCompleted();
    }

    /**
     * The onboarding's sorting of the device apps: the auto-category worker with the backend's
     * categories. Waits for its list update.
     */
    public static void sortApps() throws InterruptedException {
        final boolean[] updated = {false};
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updated[0] = true;
            }
        };
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        broadcasts.registerReceiver(receiver, new IntentFilter("ACTION_UPDATE_APP_LIST"));
        String away = System.getProperty(API_URL);
        System.setProperty(API_URL, sApiUrl);
        WorkManager.getInstance().enqueue(OneTimeWorkRequest.from(AutocategoriesSetWorker.class));
        idle();
        System.setProperty(API_URL, away);
        for (int i = 0; i < 500 && !updated[0]; i++) {
            Thread.sleep(10);
            idle();
        }
        broadcasts.unregisterReceiver(receiver);
        assertTrue(updated[0]);
    }

    /** Gives the backend address back to the other tests. */
    public static void done() {
        if (sApiUrl != null) {
            System.setProperty(API_URL, sApiUrl);
        }
    }

    /** Starts the app from its launcher and returns the main screen it opens. */
    public static ActivityController<MainActivity> launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("me.talnevex.app");
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        idle();
        Intent main = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        idle();
        return controller;
    }

    /**
     * Runs what is due and the next frame, a millisecond on. Frames come only when a test moves
     * the clock: the active kid's spaceship floats in an endless animation while tracking runs.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    }

    /** Lets that much time pass, frame by frame, running what falls due on the way. */
    public static void idleFor(long milliseconds) {
        for (long passed = 0; passed < milliseconds; passed += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    public static RecyclerView kidsList(MainActivity main) {
        return main.findViewById(R.id.rv_main_kids_list);
    }

    /** The view of that row of the kids list, laid out and bound, with hardly any time passing. */
    public static View row(MainActivity main, int position) {
        idle();
        RecyclerView list = kidsList(main);
        // The first pass takes in the adapter's pending changes, the second binds what they bring.
        for (int pass = 0; pass < 2; pass++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            idle();
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The intent of the next activity started, from the activity or from the app context. */
    public static Intent nextStarted(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Answers the PIN screen that the main screen just asked for with that request code: the main
     * screen pauses, the right PIN is entered, and its result comes back before the main screen
     * resumes.
     */
    public static void givePin(ActivityController<MainActivity> main, int requestCode) {
        ShadowActivity.IntentForResult pin = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), pin.intent.getComponent().getClassName());
        assertEquals(requestCode, pin.requestCode);
        main.pause();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, pin.intent).setup().get();
        login.onComplete(PIN);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        returnTo(main, pin.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
    }

    /** The main screen gets the result of the activity it started and resumes. */
    public static void returnTo(ActivityController<MainActivity> main, Intent started, int resultCode, Intent result) {
        shadowOf(main.get()).receiveResult(started, resultCode, result);
        main.resume();
        idle();
    }

    /** Waits for the trial check, which asks the backend on another thread. */
    public static void awaitTrialCheck() throws InterruptedException {
        for (int i = 0; i < 500 && !subs.getAppBillingModel().isTrial(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(subs.getAppBillingModel().isTrial());
    }

}
