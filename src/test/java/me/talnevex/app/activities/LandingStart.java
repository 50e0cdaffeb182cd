package me.talnevex.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import me.talnevex.app.AppHost;
import me.talnevex.app.R;
import me.talnevex.app.adapters.BaseFragmentPagerAdapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens the landing as a first run does: the launcher intent starts StartActivity, which opens
 * LandingActivity. With {@code shortFlow} the remote-config value that picks the flow is set.
 */
public final class LandingStart {

    private LandingStart() {
    }

    public static ActivityController<LandingActivity> open(boolean shortFlow) {
        AppHost.prepare();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("me.talnevex.app");
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        idle();
        setRemoteValue("show_short_landing", String.valueOf(shortFlow));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<LandingActivity> landing = Robolectric.buildActivity(LandingActivity.class, next).setup();
        idle();
        return landing;
    }

    /** The stand-in has no server: a test sets a remote value in place of its default. */
    @SuppressWarnings("unchecked")
    public static void setRemoteValue(String key, String value) {
        try {
            Field defaults = FirebaseRemoteConfig.class.getDeclaredField("mDefaults");
            defaults.setAccessible(true);
            ((Map<String, String>) defaults.get(FirebaseRemoteConfig.getInstance())).put(key, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what is due on the main looper and lets animations (page scrolls) finish. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    /** Plays the pager's frames until a page scroll has come to rest, as the screen's redraws do. */
    public static void settle(LandingActivity landing) {
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager(landing).computeScroll();
        }
        idle();
    }

    /** A finger tap on the left half of the view, where the screen's touch handling sends it. */
    public static void tap(Activity activity, int id) {
        Rect shown = new Rect();
        activity.findViewById(id).getGlobalVisibleRect(shown);
        float x = shown.left + shown.width() / 4f;
        float y = shown.exactCenterY();
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        if (activity instanceof LandingActivity) {
            settle((LandingActivity) activity);
        } else {
            idle();
        }
    }

    /** A finger drag from right to left across the pager, as a person swipes to the next page. */
    public static void dragLeft(LandingActivity landing) {
        View pager = pager(landing);
        long t = SystemClock.uptimeMillis();
        int y = pager.getHeight() / 2;
        float from = pager.getWidth() - 10;
        float step = pager.getWidth() / 12f;
        landing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            landing.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from - i * step, y, 0));
        }
        landing.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, from - 10 * step, y, 0));
        settle(landing);
    }

    public static ViewPager pager(LandingActivity landing) {
        return landing.findViewById(R.id.vp_landing);
    }

    public static Fragment page(LandingActivity landing, int position) {
        return ((BaseFragmentPagerAdapter) pager(landing).getAdapter()).getItem(position);
    }

    /** Moves to the page as the pager does, so that it hears that it is selected. */
    public static <T extends Fragment> T goTo(LandingActivity landing, int position) {
        pager(landing).setCurrentItem(position, false);
        idle();
        @SuppressWarnings("unchecked")
        T page = (T) page(landing, position);
        return page;
    }
}
