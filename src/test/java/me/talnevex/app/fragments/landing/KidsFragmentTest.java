/*
 * Checks the onboarding page where kid profiles are added. Each kid gets a name and a preset
 * avatar, the page stops at five kids, the next arrow needs at least one kid, and the parent can
 * swap the avatar for another preset. addKid takes the same steps a parent does and reaches the
 * new row through its adapter position, so it keeps working once the list has more rows than fit
 * on screen.
 */
package me.talnevex.app.fragments.landing;

import android.Manifest;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import me.talnevex.app.R;
import me.talnevex.app.activities.LandingActivity;
import me.talnevex.app.activities.LandingStart;
import me.talnevex.app.models.KidViewModel;

import static me.talnevex.app.activities.LandingStart.goTo;
import static me.talnevex.app.activities.LandingStart.settle;
import static me.talnevex.app.activities.LandingStart.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KidsFragmentTest {

    /**
     * Pager index of the kids page.
     */
    private static final int KIDS_PAGE = 8;

    /** Taps "add", types the name into the new row and presses Done on the keyboard. */
    private static void addKid(LandingActivity landing, KidsFragment page, String name) {
        tap(landing, R.id.btn_add_profile);
        RecyclerView rows = page.mRvKidsList;
        // The new row is the last adapter item. Scrolling to it and settling makes sure its view
        // holder is laid out.
        int last = rows.getAdapter().getItemCount() - 1;
        rows.scrollToPosition(last);
        settle(landing);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which the
        // scroll and settle above prevent.
        EditText edtName = rows.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.edt_name);
        edtName.setText(name);
        // Done on the keyboard commits the name.
        edtName.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle(landing);
    }

    @Test
    public void kidsAreAddedWithANameAndAPresetAvatarUpToTheMaximum() {
        LandingActivity landing = LandingStart.open(false).get();
        KidsFragment page = goTo(landing, KIDS_PAGE);
        assertFalse(landing.findViewById(R.id.ib_right).isEnabled());

        addKid(landing, page, "Anna");
        List<KidViewModel> kids = page.mKidsManager.getKidsList();
        assertEquals(1, kids.size());
        assertEquals("Anna", kids.get(0).getObservableName().get());
        assertFalse(kids.get(0).isCustomAvatar());
        String avatar = kids.get(0).getUserPresetAvatarObservable().get();
        // Preset avatar names take the form vec_<number>_big. The value is passed as the message
        // so a failure shows it.
        assertTrue(avatar, avatar.matches("vec_\\d+_big"));
        assertTrue(landing.findViewById(R.id.ib_right).isEnabled());

        for (String name : new String[]{"Ben", "Cleo", "Dan"}) {
            addKid(landing, page, name);
        }
        // With four kids, the add button is still visible.
        assertEquals(View.VISIBLE, page.mBtnAddProfile.getVisibility());
        addKid(landing, page, "Eve");
        assertEquals(5, kids.size());
        // The fifth kid reaches the limit. The add button becomes INVISIBLE and keeps its place in
        // the layout.
        assertEquals(View.INVISIBLE, page.mBtnAddProfile.getVisibility());
    }

    @Test
    public void theParentPicksAnotherPresetAvatarForAKid() {
        LandingActivity landing = LandingStart.open(false).get();
        KidsFragment page = goTo(landing, KIDS_PAGE);
        addKid(landing, page, "Anna");
        // Granted before the avatar tap, as on the settings tab, so the picker can open.
        shadowOf(landing.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        page.mRvKidsList.getChildAt(0).findViewById(R.id.iv_avatar).performClick();
        settle(landing);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The third preset, or the fourth when the third was the one given at random.
        KidViewModel kid = page.mKidsManager.getKidsList().get(0);
        // Preset vec_N_big sits at index N - 1 in the picker, so index 2 is vec_3_big. If the kid
        // already has that one, index 3 (vec_4_big) is used so the change can be seen.
        int pick = "vec_3_big".equals(kid.getUserPresetAvatarObservable().get()) ? 3 : 2;
        View preset = ((RecyclerView) picker.findViewById(R.id.rvPresetAvatars)).getChildAt(pick);
        long t = SystemClock.uptimeMillis();
        // Sent as real touch events at (10, 10) inside the item, 50 ms apart.
        preset.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        preset.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // The choice is applied only when the positive button is pressed.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(landing);
        assertEquals("vec_" + (pick + 1) + "_big", kid.getUserPresetAvatarObservable().get());
    }

    @Test
    public void thePageLocksAgainWhenTheOnlyKidIsDeleted() {
        LandingActivity landing = LandingStart.open(false).get();
        KidsFragment page = goTo(landing, KIDS_PAGE);
        addKid(landing, page, "Anna");
        assertTrue(landing.findViewById(R.id.ib_right).isEnabled());

        // On this page, delete takes effect with no confirmation dialog.
        page.mRvKidsList.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        settle(landing);
        assertTrue(page.mKidsManager.getKidsList().isEmpty());
        assertFalse(landing.findViewById(R.id.ib_right).isEnabled());
    }
}
