/*
 * Exercises the Settings tab of the parent area. It covers the kids list with its avatar, profile
 * and delete actions, the on/off toggles, the consented parent email, and the protection against
 * removal that makes the app a device administrator. Before each test, setUp prepares the app and
 * opens a parent activity on that tab. It keeps the activity controller so a test can pause and
 * resume the activity, and keeps the fragment so tests can reach its views and managers directly.
 * Dialogs are read through ShadowDialog, and idle drains the main looper after each action that
 * posts work.
 */
package me.talnevex.app.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import me.talnevex.app.AppHost;
import me.talnevex.app.R;
import me.talnevex.app.activities.ParentActivity;
import me.talnevex.app.activities.ProfileActivity;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.managers.SettingsManagerMainImpl;
import me.talnevex.app.utils.AdminReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Application returned by AppHost.prepare, used for intents, strings and permission grants.
     */
    private Application mApp;
    /**
     * Kept so the lifecycle can be driven again after leaving for another screen.
     */
    private ActivityController<ParentActivity> mParent;
    /**
     * Set by openSettings from the attached fragments. If several match, the last one found wins.
     */
    private SettingsFragment mSettings;

    @Before
    public void setUp() {
        mApp = AppHost.prepare();
        openSettings();
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, such as fragment transactions and
        // adapter updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The parent area opened on its Settings tab. */
    private void openSettings() {
        // Extra value 3 selects the Settings tab.
        mParent = Robolectric.buildActivity(ParentActivity.class,
                new Intent(mApp, ParentActivity.class).putExtra("SETTINGS_PAGE_EXTRA", 3)).setup();
        idle();
        for (Fragment fragment : mParent.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingsFragment) {
                mSettings = (SettingsFragment) fragment;
            }
        }
    }

    private ParentActivity pauseAndResume() {
        // Takes the stop and restart path an activity goes through when another screen covers it
        // and then closes. It then drains queued work so a finish request would show.
        mParent.pause().stop().restart().start().resume();
        idle();
        return mParent.get();
    }

    private static AlertDialog latestDialog() {
        // Returns the last dialog shown, cast to the support AlertDialog, so it only fits dialogs
        // of that type.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void kidsListAddsOpensChoosesAvatarAndDeletes() {
        mSettings.mBtnAddProfile.performClick();
        idle();
        RecyclerView list = mSettings.mRvKidsList;
        EditText name = list.getChildAt(0).findViewById(R.id.edt_name);
        name.setText("Ann");
        // The name is committed when the field loses focus. clearFocus followed by idle is what
        // saves Ann.
        name.clearFocus();
        idle();
        assertEquals(1, mSettings.mKidsManager.getKidsList().size());
        // Id assigned by the kids manager, checked later against the extra on the profile intent.
        int ann = mSettings.mKidsManager.getKidsList().get(0).getId();
        assertEquals("Ann", mSettings.mKidsManager.getKidModel(ann).getObservableName().get());

        // Storage permission is granted before the avatar tap, which then opens the chooser as a
        // fragment of the parent activity.
        shadowOf(mApp).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list.getChildAt(0).findViewById(R.id.iv_avatar).performClick();
        idle();
        boolean avatarDialog = false;
        for (Fragment fragment : mParent.get().getSupportFragmentManager().getFragments()) {
            // The chooser is a dialog fragment, so it is looked for among the attached fragments
            // rather than through ShadowDialog.
            avatarDialog |= fragment instanceof AvatarChooseDialogFragment;
        }
        assertTrue(avatarDialog);

        list.getChildAt(0).findViewById(R.id.btn_goto_profile).performClick();
        Intent profile = shadowOf(mParent.get()).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(ann, profile.getIntExtra("KID_ID_EXTRA", 0));
        // Back from the profile, the area is still open.
        assertFalse(pauseAndResume().isFinishing());

        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        idle();
        // In the delete confirmation, the negative button is the one that deletes. Afterwards both
        // the manager and the adapter are empty.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(mSettings.mKidsManager.getKidsList().isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void eachToggleIsSaved() {
        // Seven toggles, each paired by index with a getter in the after array below, so the two
        // arrays must keep the same order.
        AppCompatCheckBox[] toggles = {mSettings.mCbLockFun, mSettings.mCbAutoStart, mSettings.mCbAutoFun,
                mSettings.mCbAchievementsNotifications, mSettings.mCbShowStickers,
                mSettings.mCbTrackInactivity, mSettings.mCbAllowTelemetry};
        boolean[] before = new boolean[toggles.length];
        for (int i = 0; i < toggles.length; i++) {
            before[i] = toggles[i].isChecked();
            // performClick flips each box from whatever state it had, so the check holds for any
            // default.
            toggles[i].performClick();
        }
        // What a later start reads back.
        SettingsManager stored = new SettingsManagerMainImpl();
        // after[i] must match toggles[i]: lock fun with isBlockFun, then auto start, auto fun,
        // achievement notifications, stickers, inactivity tracking and telemetry.
        boolean[] after = {stored.isBlockFun(), stored.isAutoStart(), stored.isAutoFun(),
                stored.isEnableAchievementsNotifications(), stored.isShowStickers(),
                stored.isTrackInactivityEnabled(), stored.isAllowTelemetryEnabled()};
        for (int i = 0; i < toggles.length; i++) {
            assertEquals(!before[i], after[i]);
        }
    }

    @Test
    public void emailNeedsConsentAndAWellFormedAddress() {
        SettingsManager settings = mSettings.mSettingsManager;
        EditText email = mSettings.mEdtEmail;
        // Without consent the field is closed, and tapping it shakes the consent box.
        assertFalse(mSettings.mCbStoreEmail.isChecked());
        assertFalse(email.isEnabled());
        // mDummyEmail takes the tap while the field is disabled. An animation set on the consent
        // box is the sign of the shake.
        mSettings.mDummyEmail.performClick();
        assertNotNull(mSettings.mCbStoreEmail.getAnimation());

        mSettings.mCbStoreEmail.performClick();
        assertTrue(email.isEnabled());
        email.requestFocus();
        // An address with nothing after the at sign is refused on focus loss. The field shows the
        // wrong_email error and the stored email stays empty.
        email.setText("parent@");
        email.clearFocus();
        assertEquals(mApp.getString(R.string.wrong_email),
                ((TextInputLayout) mParent.get().findViewById(R.id.til_email)).getError().toString());
        assertEquals("", settings.getParentEmail());

        email.requestFocus();
        email.setText("parent@example.com");
        email.clearFocus();
        // A well-formed address is stored as soon as the field loses focus.
        assertEquals("parent@example.com", settings.getParentEmail());
        // With consent given, turning on news is stored at once.
        mSettings.mCbReceiveNews.performClick();
        assertTrue(settings.isEmailMarketing());

        // Withdrawn consent forgets the email and the news.
        mSettings.mCbStoreEmail.performClick();
        assertEquals("", settings.getParentEmail());
        assertFalse(settings.isEmailMarketing());
        assertFalse(email.isEnabled());
    }

    @Test
    public void preventRemovalMakesTheAppAdminAndBlocksTheSettingsApp() {
        // The component the system is asked to activate as device administrator.
        ComponentName admin = new ComponentName(mApp, AdminReceiver.class);
        DevicePolicyManager policy = (DevicePolicyManager) mApp.getSystemService(Context.DEVICE_POLICY_SERVICE);
        mSettings.mCbBlockRemove.performClick();
        idle();
        // The positive button of the explanation dialog leads on to the system request for
        // administrator rights.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The request is started for result, so the outcome reaches the activity's result
        // handling.
        ShadowActivity.IntentForResult request = shadowOf(mParent.get()).getNextStartedActivityForResult();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.intent.getAction());
        assertEquals(admin, request.intent.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));

        // The system screen makes the app an administrator.
        shadowOf(policy).setActiveAdmin(admin);
        // The result is delivered to the activity, which must pass it on to the fragment. Only
        // then is the box checked and the settings app marked.
        shadowOf(mParent.get()).receiveResult(request.intent, Activity.RESULT_OK, null);
        idle();
        assertTrue(mSettings.mCbBlockRemove.isChecked());
        // The system settings package gets value 3, the same value a blocked app gets on the
        // onboarding apps page.
        assertEquals(Integer.valueOf(3), mSettings.mTrackedAppsManager.getTrackedAppList().get("com.android.settings"));
        assertTrue(mSettings.mSettingsManager.isUninstallBlocked());
        // The area stayed open while the system screen was up.
        assertFalse(pauseAndResume().isFinishing());

        // Unchecking removes administrator rights at once, with no dialog, and sets the settings
        // app back to 0.
        mSettings.mCbBlockRemove.performClick();
        assertFalse(policy.isAdminActive(admin));
        assertEquals(Integer.valueOf(0), mSettings.mTrackedAppsManager.getTrackedAppList().get("com.android.settings"));
        assertFalse(mSettings.mSettingsManager.isUninstallBlocked());
    }
}
