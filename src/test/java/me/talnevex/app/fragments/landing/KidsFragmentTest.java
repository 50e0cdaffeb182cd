package me.talnevex.app.fragments.landing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

@RunWith(RobolectricTestRunner.class)
public class KidsFragmentTest {

    private static final int KIDS_PAGE = 8;

    /** Taps "add", types the name into the new row and presses Done on the keyboard. */
    private static void addKid(LandingActivity landing, KidsFragment page, String name) {
        tap(landing, R.id.btn_add_profile);
        RecyclerView rows = page.mRvKidsList;
        int last = rows.getAdapter().getItemCount() - 1;
        rows.scrollToPosition(last);
        settle(landing);
        EditText edtName = rows.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.edt_name);
        edtName.setText(name);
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
        assertTrue(avatar, avatar.matches("vec_\\d+_big"));
        assertTrue(landing.findViewById(R.id.ib_right).isEnabled());

        for (String name : new String[]{"Ben", "Cleo", "Dan"}) {
            addKid(landing, page, name);
        }
        assertEquals(View.VISIBLE, page.mBtnAddProfile.getVisibility());
        addKid(landing, page, "Eve");
        assertEquals(5, kids.size());
        assertEquals(View.INVISIBLE, page.mBtnAddProfile.getVisibility());
    }

    @Test
    public void thePageLocksAgainWhenTheOnlyKidIsDeleted() {
        LandingActivity landing = LandingStart.open(false).get();
        KidsFragment page = goTo(landing, KIDS_PAGE);
        addKid(landing, page, "Anna");
        assertTrue(landing.findViewById(R.id.ib_right).isEnabled());

        page.mRvKidsList.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        settle(landing);
        assertTrue(page.mKidsManager.getKidsList().isEmpty());
        assertFalse(landing.findViewById(R.id.ib_right).isEnabled());
    }
}
