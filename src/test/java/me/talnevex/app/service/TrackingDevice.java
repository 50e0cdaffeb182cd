package me.talnevex.app.service;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.andrognito.pinlockview.PinLockView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Calendar;

import me.talnevex.app.App;
import me.talnevex.app.AppHost;
import me.talnevex.app.activities.StartActivity;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.utils.EncryptUtil;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device after onboarding: a kid with fun time, a fun, an educational and a blocked app, the
 * parent PIN, the app started from its launcher. Time moves only through the main looper's clock.
 * Tests that use it instrument the tracking packages (@Config instrumentedPackages), so that their
 * System.currentTimeMillis() is that clock too; the app's REST interfaces must stay
 * uninstrumented, as Retrofit refuses the instrumented ones.
 */
public final class TrackingDevice {

    public static final String FUN = "com.example.racingcars";
    public static final String EDUCATIONAL = "com.example.mathlearn";
    public static final String BLOCKED = "com.example.notes";
    /** Installed and in no group. */
    public static final String OTHER = "com.example.puzzlegame";
    public static final String PIN = "1234";

    public final Application app;
    public final SettingsManager settings;
    public final KidsManager kids;
    public final ServiceManager serviceManager;
    public KidViewModel kid;
    private ServiceController<AppLockService> service;
    /** A bare service that holds the app's singletons, injected as the service is. */
    private final AppLockService singletons = new AppLockService();

    private TrackingDevice() {
        // The simulated clock starts near 0 (1970), while the app also reads calendar dates.
        SystemClock.setCurrentTimeMillis(Calendar.getInstance().getTimeInMillis());
        // Frames come once a second as the clock reaches them, instead of moving the clock while
        // something animates.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofSeconds(1));
        // Binding creates the real declared service, as the platform does.
        System.setProperty("robolectric.bindRealServices", "true");
        app = AppHost.prepare();
        App.getAppComponent().inject(singletons);
        settings = singletons.mSettingsManager;
        kids = singletons.mKidsManager;
        serviceManager = singletons.mServiceManager;
    }

    /** The app installed and its onboarding not yet finished. */
    public static TrackingDevice beforeOnboarding() {
        return new TrackingDevice();
    }

    /** Onboarding done with one kid having the given fun time in seconds; the app launched. */
    public static TrackingDevice afterOnboarding(int funSeconds) {
        TrackingDevice device = new TrackingDevice();
        device.kid = device.addKid("Ann", funSeconds);
        device.singletons.mTrackedAppsManager.addToTracked(FUN, 1, "Racing Cars");
        device.singletons.mTrackedAppsManager.addToTracked(EDUCATIONAL, 2, "Math Learn");
        device.singletons.mTrackedAppsManager.addToTracked(BLOCKED, 3, "Notes");
        device.settings.setParentPin(EncryptUtil.getSha1Hex(PIN));
        device.settings.setLandingCompleted();
        Intent launcher = device.app.getPackageManager().getLaunchIntentForPackage("me.talnevex.app");
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class, launcher).setup();
        device.idle();
        start.pause().stop().destroy();
        return device;
    }

    public KidViewModel addKid(String name, int funSeconds) {
        // As onboarding adds a profile.
        KidViewModel kid = new KidViewModel();
        kid.setCardBackgroundId(kids.getRandomBgID());
        kid.setIsCustomAvatar(false);
        kid.setPresetAvatarName(kids.getRandomPresetAvatarName());
        kid.setName(name);
        kids.addKid(kid, true);
        kid.setFunTime(funSeconds, funSeconds);
        return kid;
    }

    /**
     * What the platform does with the starts of AppLockService that the app asked for: the
     * running service gets each start command, or one is created first. Null when none was asked.
     */
    public AppLockService deliverServiceStarts() {
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (intent.getComponent() != null
                    && AppLockService.class.getName().equals(intent.getComponent().getClassName())) {
                if (service == null) {
                    service = Robolectric.buildService(AppLockService.class, intent).create();
                }
                service.withIntent(intent).startCommand(0, 1);
            }
        }
        shadowOf(app).clearStartedServices();
        return service == null ? null : service.get();
    }

    /** The platform stops the service. */
    public void destroyService() {
        service.destroy();
        service = null;
    }

    /** The parent turns tracking on (the main screen's and the tracking switch's call). */
    public AppLockService startTracking() {
        serviceManager.enableTracking();
        AppLockService started = deliverServiceStarts();
        idle();
        return started;
    }

    /** The kid brings an app to the foreground. */
    public void open(String pkg) {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usage).addEvent(pkg, ShadowSystem.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    /**
     * A second at a time: while a window waits for its next frame, idleFor runs the tasks due in
     * between only at its end.
     */
    public void seconds(int seconds) {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** The overlay of that type that the app has on screen, or null. */
    public <T extends View> T overlay(Class<T> type) {
        T found = null;
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (type.isInstance(view)) {
                found = type.cast(view);
            }
        }
        return found;
    }

    /** The first view of that type inside the root, or null. */
    public static <T extends View> T child(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = child(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the digits on the PIN pad inside the root, once it has been drawn. */
    public void enterPin(View root, String pin) {
        seconds(1);
        PinLockView pad = child(root, PinLockView.class);
        for (char digit : pin.toCharArray()) {
            for (int i = 0; i < pad.getChildCount(); i++) {
                Button key = (Button) pad.getChildAt(i);
                if (key.getText().toString().equals(String.valueOf(digit))) {
                    key.performClick();
                }
            }
        }
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
