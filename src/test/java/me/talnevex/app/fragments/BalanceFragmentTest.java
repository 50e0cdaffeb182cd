/*
 * Drives the Balance tab of the parent area under Robolectric. It checks that the education-to-fun
 * slider updates its label while dragged and writes the ratio to the settings only when released.
 * Each test opens a new parent activity through openBalance, which picks the BalanceFragment out
 * of the fragment manager. slide imitates a drag by calling the listener the slider registered.
 * Reopening the tab checks that each stored ratio maps back to the same slider position.
 */
package me.talnevex.app.fragments;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.talnevex.app.AppHost;
import me.talnevex.app.activities.ParentActivity;
import me.talnevex.app.managers.SettingsManagerMainImpl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BalanceFragmentTest {

    @Before
    public void setUp() {
        // Runs before every test. The tab then starts at slider position 4, which is ratio 1.
        AppHost.prepare();
    }

    /** The parent area opened on its Balance tab. */
    private static BalanceFragment openBalance() {
        // Extra value 1 selects the Balance tab. setup() takes the activity through create, start
        // and resume.
        ParentActivity parent = Robolectric.buildActivity(ParentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ParentActivity.class)
                        .putExtra("SETTINGS_PAGE_EXTRA", 1)).setup().get();
        // Fragment transactions and posted work wait on the paused main looper, so it is drained
        // before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : parent.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BalanceFragment) {
                return (BalanceFragment) fragment;
            }
        }
        // Fails the test rather than returning null when no BalanceFragment is attached.
        throw new AssertionError("no balance tab");
    }

    /** Drags the slider to a position and lets it go. */
    private static void slide(BalanceFragment balance, int position) {
        // The listener comes from the shadow, so the calls below reach the fragment's own handler
        // in the order a real drag gives: start, move, stop.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(balance.mSkBalance).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(balance.mSkBalance);
        // The label follows the new position during the drag. The stop call is where the ratio
        // gets written, as the first test shows.
        balance.mSkBalance.setProgress(position);
        listener.onStopTrackingTouch(balance.mSkBalance);
    }

    @Test
    public void theRatioIsSavedOnRelease() {
        BalanceFragment balance = openBalance();
        // Position 4 is the middle of nine positions and stands for ratio 1.
        assertEquals(4, balance.mSkBalance.getProgress());
        assertEquals("1 minute of education = 1 coin for fun", balance.mTvBalanceValue.getText().toString());

        SeekBar.OnSeekBarChangeListener listener = shadowOf(balance.mSkBalance).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(balance.mSkBalance);
        // Position 1 maps to ratio 1/4, shown as four minutes of education per coin.
        balance.mSkBalance.setProgress(1);
        assertEquals("4 minutes of education = 1 coin for fun", balance.mTvBalanceValue.getText().toString());
        // With the finger still down, only the label has changed. The stored ratio keeps its old
        // value 1.
        assertEquals(1f, balance.mSettingsManager.getEducationBalanceRatio(), 0f);
        listener.onStopTrackingTouch(balance.mSkBalance);
        // The tracking reads it from the settings when educational time earns fun time.
        assertEquals(0.25f, balance.mSettingsManager.getEducationBalanceRatio(), 0f);
        // A separate SettingsManagerMainImpl instance also reads 0.25, so the value is not held
        // only in the fragment's manager.
        assertEquals(0.25f, new SettingsManagerMainImpl().getEducationBalanceRatio(), 0f);
    }

    @Test
    public void eachPositionGivesItsRatioAndComesBackToIt() {
        // The index is the slider position. Positions 0 to 3 give 1/5 to 1/2, position 4 gives 1,
        // and positions 5 to 8 give 2 to 5 coins per minute.
        float[] ratios = {1 / 5f, 1 / 4f, 1 / 3f, 1 / 2f, 1, 2, 3, 4, 5};
        String[] labels = {"5 minutes of education = 1 coin", "4 minutes of education = 1 coin",
                "3 minutes of education = 1 coin", "2 minutes of education = 1 coin",
                "1 minute of education = 1 coin", "1 minute of education = 2 coins",
                "1 minute of education = 3 coins", "1 minute of education = 4 coins",
                "1 minute of education = 5 coins"};
        BalanceFragment balance = openBalance();
        for (int position = 0; position < ratios.length; position++) {
            slide(balance, position);
            // A tolerance of 1e-6 covers fractions such as 1/3, which have no exact float value.
            assertEquals(ratios[position], balance.mSettingsManager.getEducationBalanceRatio(), 1e-6f);
            assertEquals(labels[position] + " for fun", balance.mTvBalanceValue.getText().toString());

            // A second activity opened on the stored settings must put the slider back at the same
            // position, so every entry maps ratio to position and back.
            BalanceFragment reopened = openBalance();
            assertEquals(position, reopened.mSkBalance.getProgress());
            assertEquals(labels[position] + " for fun", reopened.mTvBalanceValue.getText().toString());
        }
    }
}
