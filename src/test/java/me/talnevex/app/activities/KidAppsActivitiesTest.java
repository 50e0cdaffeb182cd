/*
 * Opens the kid's educational and fun app screens after a first start and checks their lists
 * against the DEVICE_APPS and the backend's recommended apps. setUp runs StartActivity into
 * LandingActivity, keeps the active kid id for every screen's KID_ID_EXTRA, queues
 * AutocategoriesSetWorker and waits for the backend. Backend replies come over a real socket in
 * real time, so awaitBackend mixes sleeps with main-looper idles. The recommended test also points
 * the API URL at a closed port to show that the list saved on the first visit still appears.
 */
package me.talnevex.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.talnevex.app.AppHost;
import me.talnevex.app.AppInstallRemoveReceiver;
import me.talnevex.app.R;
import me.talnevex.app.service.AutocategoriesSetWorker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The kid's educational and fun app screens, opened from the kid's card after the app's start. */
@RunWith(RobolectricTestRunner.class)
public class KidAppsActivitiesTest {

    /**
     * Set in setUp from the landing's KidsManager and passed to each screen as KID_ID_EXTRA.
     */
    private int mKidId;

    /** Starts the app (the landing adds the first kid) and lets the backend's categories group the apps. */
    @Before
    public void setUp() throws InterruptedException {
        AppHost.prepare();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("me.talnevex.app");
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        mKidId = landing.mKidsManager.getActiveKidId();
        // Once the categories arrive, the tests below expect ABC Reader and Math Learn among the
        // educational apps and Puzzle Game and Racing Cars among the fun ones.
        WorkManager.getInstance().enqueue(OneTimeWorkRequest.from(AutocategoriesSetWorker.class));
        awaitBackend();
    }

    private static void awaitBackend() throws InterruptedException {
        // 40 rounds of 50 ms give replies about 2 s to arrive. Each round idles so posted
        // callbacks run, and the last idle runs whatever was posted during the final sleep.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("KID_ID_EXTRA", mKidId);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // An extra idle after setup, so work posted while the screen started has run before the
        // caller reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The texts of the views with this id in the list's rows, top to bottom. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only rows currently laid out as children are read, so rows scrolled out of view are left
        // out, and rows without the id are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    private static List<String> sorted(List<String> texts) {
        // Sorts in place and returns the same list, for checks where row order is not fixed.
        Collections.sort(texts);
        return texts;
    }

    private static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first row whose whole app name equals the text; the AssertionError below
            // names the text that was not found.
            TextView name = list.getChildAt(i).findViewById(R.id.tv_app_name);
            if (name != null && name.getText().toString().equals(text)) return list.getChildAt(i);
        }
        throw new AssertionError(text + " not shown");
    }

    @Test
    public void educationalAppsShowTheirCoinRateAndLaunch() {
        EducAppsActivity educ = open(EducAppsActivity.class);
        RecyclerView installed = educ.findViewById(R.id.rv_installed_apps);
        assertEquals(Arrays.asList("ABC Reader", "Math Learn"), sorted(texts(installed, R.id.tv_app_name)));
        // tv_one is compared unsorted, which holds only because both rows show "+1".
        assertEquals(Arrays.asList("+1", "+1"), texts(installed, R.id.tv_one));
        // Only the first row's description is checked.
        assertEquals("Using these apps, Kid will earn 1 coin per minute", texts(installed, R.id.tv_description).get(0));

        rowWithText(installed, "Math Learn").performClick();
        // Clicking the row starts the installed app; its package is read from the started intent's
        // component.
        assertEquals("com.example.mathlearn", shadowOf(educ).getNextStartedActivity().getComponent().getPackageName());

        // A recommended app installed meanwhile joins the list, once.
        AppHost.installApp("com.example.mathquest", "Math Quest");
        // The receiver is called directly with the activity as context, and the list must then
        // grow by exactly one row.
        new AppInstallRemoveReceiver().onReceive(educ, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.mathquest")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("ABC Reader", "Math Learn", "Math Quest"), sorted(texts(installed, R.id.tv_app_name)));
    }

    @Test
    public void recommendedTabFiltersOpensTheStoreAndKeepsTheSavedListOffline() throws Exception {
        EducAppsActivity educ = open(EducAppsActivity.class);
        awaitBackend();
        RecyclerView recommended = educ.findViewById(R.id.rv_recommended_apps);
        // Compared unsorted, so the backend's order counts: all four at first, three after
        // btn_kids and only Wordsmith after btn_adults.
        assertEquals(Arrays.asList("Math Quest", "Code Kids", "Wordsmith", "Memory Match"),
                texts(recommended, R.id.tv_app_name));
        educ.findViewById(R.id.btn_kids).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Math Quest", "Code Kids", "Memory Match"), texts(recommended, R.id.tv_app_name));
        educ.findViewById(R.id.btn_adults).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Wordsmith"), texts(recommended, R.id.tv_app_name));

        // The started store intent is read from the application's shadow, not the activity's.
        rowWithText(recommended, "Wordsmith").findViewById(R.id.btn_download).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.wordsmith",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // The working URL is kept so the finally block can put it back.
        String backend = System.getProperty("talnevex.api.url");
        // Binding port 0 and then closing the socket gives a port nothing listens on, so API calls
        // from the reopened screen cannot connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("talnevex.api.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        try {
            educ = open(EducAppsActivity.class);
            awaitBackend();
        } finally {
            // Restored even if opening throws, because startBackend sets the property only when it
            // starts the server.
            System.setProperty("talnevex.api.url", backend);
        }
        // With the backend unreachable, all four apps still appear after btn_all_types, which
        // shows they come from what the earlier visit saved.
        educ.findViewById(R.id.btn_all_types).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Math Quest", "Code Kids", "Wordsmith", "Memory Match"),
                texts(educ.findViewById(R.id.rv_recommended_apps), R.id.tv_app_name));
    }

    @Test
    public void funAppsShowTheirCoinRateAndLaunch() {
        FunAppsActivity fun = open(FunAppsActivity.class);
        RecyclerView installed = fun.findViewById(R.id.rv_installed_apps);
        assertEquals(Arrays.asList("Puzzle Game", "Racing Cars"), sorted(texts(installed, R.id.tv_app_name)));
        // Fun rows show "-1" where educational rows show "+1".
        assertEquals(Arrays.asList("-1", "-1"), texts(installed, R.id.tv_one));

        rowWithText(installed, "Racing Cars").performClick();
        assertEquals("com.example.racingcars", shadowOf(fun).getNextStartedActivity().getComponent().getPackageName());
    }
}
