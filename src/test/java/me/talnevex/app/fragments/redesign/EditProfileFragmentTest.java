/*
 * Robolectric test of the kid profile editor opened from the first card of the main screen.
 * openProfile clicks the card, finds the profile fragment by tag, and measures and lays it out at
 * the configured size, so that list children exist. The first test renames the kid, picks a
 * spaceship and a preset avatar different from the current ones, and checks the card after going
 * back. The second registers Gallery as the media store and walks the custom-avatar path: storage
 * permission, the chooser dialog, a gallery pick and confirmation. It then checks the bitmap in
 * the model, in a freshly loaded model and on the card.
 */
package me.talnevex.app.fragments.redesign;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import me.talnevex.app.R;
import me.talnevex.app.activities.redesign.MainActivity;
import me.talnevex.app.activities.redesign.MainScreen;
import me.talnevex.app.fragments.AvatarChooseDialogFragment;
import me.talnevex.app.models.KidViewModel;

import static me.talnevex.app.activities.redesign.MainScreen.FIRST_CARD;
import static me.talnevex.app.activities.redesign.MainScreen.row;
import static me.talnevex.app.activities.redesign.MainScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class EditProfileFragmentTest {

    /**
     * First kid after onboarding with a single name; its model is read to check the saved avatar.
     */
    private KidViewModel mAnna;

    /** The device's media store with one picture in it. */
    public static class Gallery extends ContentProvider {
        /**
         * Path of the picture file. The test sets it before the provider is registered.
         */
        static String sPicture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{sPicture});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Reports a PNG type for any URI.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns no URI, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        MainScreen.afterOnboarding("Anna");
        mAnna = MainScreen.kids.getKidsList().get(0);
    }

    @After
    public void tearDown() {
        MainScreen.done();
    }

    private static void touch(View view) {
        // Sends a down and an up at the same instant at point (0,0), for views that react to touch
        // events rather than to performClick.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static View openProfile(MainActivity main) {
        row(main, FIRST_CARD).findViewById(R.id.cl_profile_root).performClick();
        MainScreen.idle();
        // Looked up by tag string; the card click followed by idle must already have added the
        // fragment.
        Fragment profile = main.getSupportFragmentManager().findFragmentByTag("EDIT_PROFILE_SCREEN_TAG");
        View view = profile.getView();
        // Measured and laid out with the same numbers as the configured screen, so that the
        // RecyclerView creates the children that getChildAt reads below.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 2000);
        MainScreen.idle();
        return view;
    }

    private static int resId(Drawable drawable) {
        // Resource id the drawable was created from, as recorded by the Robolectric shadow, so
        // images can be compared by id.
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void profileIsRenamedGivenASpaceshipAndAPresetAvatar() {
        MainActivity main = MainScreen.launch().get();
        View profile = openProfile(main);
        EditText name = profile.findViewById(R.id.edt_name);
        assertEquals("Anna", name.getText().toString());
        name.setText("Annie");
        // Enter is sent after the text is set, as a user finishing the name would.
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Picks the ship that is not selected: index 1 when the background id is 0, otherwise 0.
        // Index 1 should give bg_spaceship_2 and index 0 bg_spaceship_1.
        int ship = mAnna.getObservableBackgroundId().get() == 0 ? 1 : 0;
        touch(((ViewGroup) profile.findViewById(R.id.ll_spaceships)).getChildAt(ship));
        // Likewise for the preset: index 3 when vec_3_big is current, otherwise 2, giving
        // vec_4_big or vec_3_big on the card.
        int preset = "vec_3_big".equals(mAnna.getUserPresetAvatarObservable().get()) ? 3 : 2;
        touch(((RecyclerView) profile.findViewById(R.id.rv_preset_avatars)).getChildAt(preset).findViewById(R.id.iv_custom_avatar));

        // Changes are checked on the card after back is pressed and 1000 ms of idle time.
        main.onBackPressed();
        MainScreen.idleFor(1000);
        View card = row(main, FIRST_CARD);
        assertEquals("Annie", text(card, R.id.tvKidsNameNew));
        assertEquals(ship == 1 ? R.drawable.bg_spaceship_2 : R.drawable.bg_spaceship_1,
                resId(((ImageView) card.findViewById(R.id.iv_kid_bg)).getDrawable()));
        assertEquals(preset == 3 ? R.drawable.vec_4_big : R.drawable.vec_3_big, resId(((ImageView) card.findViewById(R.id.civ_avatar_card)).getDrawable()));
    }

    @Test
    public void customAvatarFromTheGalleryIsSavedAndShown() throws Exception {
        File picture = File.createTempFile("picked", ".png");
        // Copies a real PNG so that decoding yields a bitmap. REPLACE_EXISTING is needed because
        // createTempFile has already created the file.
        Files.copy(Paths.get("src/main/res/drawable-xhdpi/vec_1_big.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Gallery.sPicture = picture.getAbsolutePath();
        // Registered under the media store authority, so queries for the picked URI reach Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Uri picked = Uri.parse("content://media/external/images/media/7");

        ActivityController<MainActivity> controller = MainScreen.launch();
        MainActivity main = controller.get();
        View profile = openProfile(main);
        touch(profile.findViewById(R.id.iv_custom_avatar));
        profile.findViewById(R.id.btn_create_avatar).performClick();
        // Creating an avatar first requests storage write permission. The grant is then set and
        // the result is delivered by hand.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        MainScreen.idle();
        AvatarChooseDialogFragment chooser = null;
        // Scans all fragments; if several choosers were attached, the last one found would be
        // used.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AvatarChooseDialogFragment) {
                chooser = (AvatarChooseDialogFragment) fragment;
            }
        }
        AlertDialog dialog = (AlertDialog) chooser.getDialog();
        dialog.findViewById(R.id.btn_photo_from_gallley).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The pick result carries the content URI that Gallery maps to the temp file.
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ImageView preview = dialog.findViewById(R.id.iv_avatar_preview);
        // Waits up to 500 × 10 ms, about five seconds, for the preview to hold a bitmap 200 pixels
        // wide. If that never happens the loop just ends, and the later asserts fail.
        for (int i = 0; i < 500 && !(preview.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth() == 200); i++) {
            Thread.sleep(10);
            MainScreen.idle();
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainScreen.idle();

        Bitmap avatar = mAnna.getObservableAvatar().get();
        assertEquals(200, avatar.getWidth());
        assertTrue(mAnna.isCustomAvatar());
        // A new model built from the kid id also gives a 200-wide avatar, so the picture was saved
        // and not only held in memory.
        assertEquals(200, new KidViewModel(mAnna.getId()).getObservableAvatar().get().getWidth());
        main.onBackPressed();
        MainScreen.idleFor(1000);
        // The card must show the very same Bitmap instance that the model holds.
        assertSame(avatar, ((BitmapDrawable) ((ImageView) row(main, FIRST_CARD).findViewById(R.id.civ_avatar_card)).getDrawable()).getBitmap());
    }
}
