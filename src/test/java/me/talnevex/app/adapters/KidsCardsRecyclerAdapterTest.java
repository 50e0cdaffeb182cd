/*
 * Checks the rows of the main screen's kids list through MainScreen helpers. afterOnboarding
 * prepares the stored state before each test, done ends it after, launch opens the screen, and row
 * returns the view at a list position. Row 0 is the toolbar. With no kids and the description off,
 * row 1 is a draft editor and row 2 the add-profile row. A saved kid pushes the add row down to
 * position 3.
 */
package me.talnevex.app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import me.talnevex.app.R;
import me.talnevex.app.activities.redesign.MainActivity;
import me.talnevex.app.activities.redesign.MainScreen;

import static me.talnevex.app.activities.redesign.MainScreen.row;
import static me.talnevex.app.activities.redesign.MainScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The tall screen qualifier leaves room for every row of the list to be laid out at once, so row
 * can reach any position used here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class KidsCardsRecyclerAdapterTest {

    @Before
    public void setUp() {
        MainScreen.afterOnboarding();
    }

    @After
    public void tearDown() {
        MainScreen.done();
    }

    /**
     * A draft's editor counts as open when its ExpandableLayout is expanded.
     */
    private static boolean editorOpen(MainActivity main, int position) {
        return ((ExpandableLayout) row(main, position).findViewById(R.id.el_expandable)).isExpanded();
    }

    @Test
    public void withoutKidsOrDescriptionTheDraftRowsStillWork() {
        MainScreen.settings.disableDescriptionInKidsList();
        MainActivity main = MainScreen.launch().get();
        // With the description turned off and no kids, the adapter holds exactly three rows: the
        // toolbar, the draft editor and the add row.
        assertEquals(3, MainScreen.kidsList(main).getAdapter().getItemCount());
        View add = row(main, 2);
        // The alert icon shows on the add row while no kid exists; once a kid is saved it is gone,
        // as the last check shows at position 3.
        assertEquals(View.VISIBLE, add.findViewById(R.id.iv_alert).getVisibility());

        add.findViewById(R.id.btn_add_profile).performClick();
        assertTrue(editorOpen(main, 1));
        // A second click while the editor is open and the name is empty keeps the editor open, and
        // the add row's label now reads Save.
        row(main, 2).findViewById(R.id.btn_add_profile).performClick();
        assertTrue(editorOpen(main, 1));
        assertEquals(main.getString(R.string.save), text(row(main, 2), R.id.tv_add_profile));
        // Deleting the draft closes the editor, puts the label back to the add text and stores no
        // kid.
        row(main, 1).findViewById(R.id.btn_delete).performClick();
        assertFalse(editorOpen(main, 1));
        assertEquals(main.getString(R.string.add_profile), text(row(main, 2), R.id.tv_add_profile));
        assertTrue(MainScreen.kids.getKidsList().isEmpty());

        // Typing a name and clicking Save stores the kid, shows the name in row 1, and marks the
        // first kid as activated.
        row(main, 2).findViewById(R.id.btn_add_profile).performClick();
        ((EditText) row(main, 1).findViewById(R.id.edt_name)).setText("Dan");
        row(main, 2).findViewById(R.id.btn_add_profile).performClick();
        assertEquals("Dan", text(row(main, 1), R.id.tvKidsNameNew));
        assertTrue(MainScreen.kids.getKidsList().get(0).getIsActivated().get());
        assertEquals(View.GONE, row(main, 3).findViewById(R.id.iv_alert).getVisibility());
    }

    @Test
    public void aClosedDescriptionRowLeavesTheList() {
        MainActivity main = MainScreen.launch().get();
        RecyclerView list = MainScreen.kidsList(main);
        View description = row(main, 1);
        description.findViewById(R.id.btn_close).performClick();
        row(main, 0);
        // Robolectric moves a view animation on by one millisecond a frame.
        MainScreen.idleFor(5000);
        // Once the animation has run out the closed row is detached, and the list's child count
        // equals the adapter's item count, so no stale row is left.
        assertNull(description.getParent());
        assertEquals(list.getAdapter().getItemCount(), list.getChildCount());
    }
}
