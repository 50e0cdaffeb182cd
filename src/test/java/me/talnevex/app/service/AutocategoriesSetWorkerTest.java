/*
 * Checks that AutocategoriesSetWorker, queued through WorkManager, sorts installed apps into
 * tracked groups from the backend's category lists. setUp prepares the app host and remembers the
 * backend URL system property, which tearDown puts back after tests that point it elsewhere. setUp
 * also takes the injected TrackedAppsManager and its tracked-app map. The assertions compare that
 * same map after the work ran, so the tests rely on it showing the worker's later changes.
 */
package me.talnevex.app.service;

import android.os.Looper;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import backendstub.BackendServer;
import me.talnevex.app.App;
import me.talnevex.app.AppHost;
import me.talnevex.app.managers.TrackedAppsManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AutocategoriesSetWorkerTest {

    private String mBackendUrl;
    private TrackedAppsManager mTrackedApps;
    private Map<String, Integer> mTracked;

    @Before
    public void setUp() {
        AppHost.prepare();
        mBackendUrl = System.getProperty("talnevex.api.url");
        AutocategoriesSetWorker managers = new AutocategoriesSetWorker();
        // The worker is only a carrier for its injected fields here and is never run itself; the
        // queued run in categorise builds its own instance.
        App.getAppComponent().inject(managers);
        mTrackedApps = managers.mTrackedAppsManager;
        // Fetched once, before any work runs, and read again by every assertion.
        mTracked = mTrackedApps.getTrackedAppList();
    }

    @After
    public void tearDown() {
        System.setProperty("talnevex.api.url", mBackendUrl);
    }

    /** Queues the work as the landing does and waits for the backend's answer to be handled. */
    private static void categorise() throws InterruptedException {
        WorkManager.getInstance().enqueue(OneTimeWorkRequest.from(AutocategoriesSetWorker.class));
        // Forty rounds of idling the main looper and sleeping 50 ms give the background work and
        // its HTTP call up to about 2 s of real time. The final idle handles whatever was posted
        // after the last sleep.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pairs alternate a name and a group, each name prefixed with "com.example."; groups("notes",
     * 1) gives {com.example.notes=1, com.android.settings=3}. An odd argument count throws
     * ArrayIndexOutOfBoundsException, and a non-Integer group throws ClassCastException.
     */
    private static Map<String, Integer> groups(Object... pkgGroup) {
        Map<String, Integer> map = new HashMap<>();
        for (int i = 0; i < pkgGroup.length; i += 2) {
            map.put("com.example." + pkgGroup[i], (Integer) pkgGroup[i + 1]);
        }
        map.put("com.android.settings", 3);
        return map;
    }

    @Test
    public void theBackendsCategoriesPutEachAppInItsGroup() throws Exception {
        // Uses the backend URL that was in the property at setUp.
        categorise();
        assertEquals(groups("racingcars", 1, "puzzlegame", 1, "abcreader", 2, "mathlearn", 2), mTracked);
    }

    @Test
    public void educIdThenFunIdThenFunWordThenEducWordAndTrackedAppsKeepTheirGroup() throws Exception {
        Path data = Files.createTempDirectory("categories");
        // Worked order: puzzlegame is in both id lists and ends in 2, so the educational id wins.
        // mathlearn is only in fun_id and gets 1. notes matches the fun word and the educational
        // word and gets 1, so the fun word wins. abcreader matches only "reader" and gets 2.
        // racingcars is in fun_id but was already tracked with 2 and keeps it.
        Files.write(data.resolve("categories.json"), ("{\"educ_id\": [\"com.example.puzzlegame\"],"
                + " \"fun_id\": [\"com.example.puzzlegame\", \"com.example.mathlearn\", \"com.example.racingcars\"],"
                + " \"fun_words\": [\"game\", \"notes\"], \"educ_words\": [\"learn\", \"notes\", \"reader\"]}")
                .getBytes(StandardCharsets.UTF_8));
        BackendServer backend = BackendServer.start(0, data);
        System.setProperty("talnevex.api.url", backend.getBaseUrl());
        mTrackedApps.addToTracked("com.example.racingcars", 2, "Racing Cars");
        try {
            categorise();
        } finally {
            backend.stop();
        }
        assertEquals(groups("puzzlegame", 2, "mathlearn", 1, "notes", 1, "abcreader", 2, "racingcars", 2), mTracked);
    }

    @Test
    public void withTheServerUnreachableOnlySettingsIsBlocked() throws Exception {
        int closedPort;
        // Opening and closing a socket on port 0 yields a port that was just free and now has no
        // listener, so the worker's request to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("talnevex.api.url", "http://127.0.0.1:" + closedPort + "/");
        categorise();
        // With no pairs, only Settings in group 3 is expected.
        assertEquals(groups(), mTracked);
    }
}
