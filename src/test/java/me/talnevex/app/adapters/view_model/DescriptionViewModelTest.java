/*
 * Checks the description row (row 1 of the main screen's list) while the apps are sorted. It
 * counts up in percent, then shows what was found, and once closed it stays gone even after the
 * screen is rebuilt. MainScreen.sortApps sets up the sorting before the launch, and idleFor moves
 * the main looper's time on by the given milliseconds.
 */
package me.talnevex.app.adapters.view_model;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import me.talnevex.app.R;
import me.talnevex.app.activities.redesign.MainActivity;
import me.talnevex.app.activities.redesign.MainScreen;

import static me.talnevex.app.activities.redesign.MainScreen.row;
import static me.talnevex.app.activities.redesign.MainScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class DescriptionViewModelTest {

    @Before
    public void setUp() {
        MainScreen.afterOnboarding("Anna");
    }

    @After
    public void tearDown() {
        MainScreen.done();
    }

    private static int visibility(View view, int id) {
        return view.findViewById(id).getVisibility();
    }

    @Test
    public void sortingIsCountedUpThenTheCountsShowAndTheRowClosesForGood() throws InterruptedException {
        // sortApps must come before launch so that the first frame of the screen already shows the
        // sorting state.
        MainScreen.sortApps();
        ActivityController<MainActivity> controller = MainScreen.launch();
        MainActivity main = controller.get();
        View toolbar = row(main, 0);
        View description = row(main, 1);
        assertEquals(main.getString(R.string.kids_list_description_sorting).toString(), text(description, R.id.tv_description));
        // Before any time passes the progress reads 0%, the bar shows, the close button is hidden
        // and the toolbar count is 0.
        assertEquals("0%", text(description, R.id.tv_progress));
        assertEquals(View.VISIBLE, visibility(description, R.id.pb_progress));
        assertEquals(View.GONE, visibility(description, R.id.btn_close));
        assertEquals("0", text(toolbar, R.id.tv_count));

        // 60 ms of looper time bring the progress to 50%, and 500 ms more finish it with 2
        // educational and 2 fun apps, both toolbar counts reading 2.
        MainScreen.idleFor(60);
        assertEquals("50%", text(description, R.id.tv_progress));
        MainScreen.idleFor(500);
        assertEquals("Done! 2 educational and 2 fun apps were found.", text(description, R.id.tv_description));
        assertEquals(View.GONE, visibility(description, R.id.pb_progress));
        assertEquals(View.VISIBLE, visibility(description, R.id.btn_close));
        assertEquals("2", text(toolbar, R.id.tv_count));
        assertEquals("2", text(toolbar, R.id.tv_fun_count));
        // The finished sorting is also kept in settings, not only on screen.
        assertTrue(MainScreen.settings.isAutosortFinished().get());

        description.findViewById(R.id.btn_close).performClick();
        // Lets the close click's posted work run before the stored flag and the rows are checked.
        MainScreen.idle();
        assertFalse(MainScreen.settings.showDescriptionInKidsList());
        // With the description gone, the kid Anna moves up to position 1.
        assertEquals("Anna", text(row(main, 1), R.id.tvKidsNameNew));
        // After destroying the screen and launching a new one, Anna is at row 1 from the start,
        // because the stored flag keeps the description out of the list.
        controller.pause().stop().destroy();
        assertEquals("Anna", text(row(MainScreen.launch().get(), 1), R.id.tvKidsNameNew));
    }
}
