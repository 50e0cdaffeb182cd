/*
 * Runs a repeating task that alternates the switch between on and off, with clicks turned off.
 * Each attach to a window creates and starts a new RepeatHandler, and detaching interrupts it.
 * onDetachedFromWindow therefore relies on an earlier attach having set the handler.
 */
package me.talnevex.app.widgets;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

import me.talnevex.app.utils.RepeatHandler;

/**
 * A switch the user cannot tap that flips its own state every 1500 ms while attached to a window.
 */
public class InfinityCheckSwitch extends SwitchCompat {

    private static final int SWITCH_INTERVAL_MILLISECONDS = 1500;

    private RepeatHandler mRepeatHandler;

    public InfinityCheckSwitch(Context context) {
        super(context);
    }

    public InfinityCheckSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InfinityCheckSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void startSwitching() {
        mRepeatHandler = new RepeatHandler(new Runnable() {
            @Override
            public void run() {
                // Calling jumpDrawablesToCurrentState right after setChecked(false) brings the
                // drawables straight to the unchecked state, whereas the change to checked goes
                // through toggle alone.
                if (isChecked()) {
                    InfinityCheckSwitch.this.setChecked(false);
                    InfinityCheckSwitch.this.jumpDrawablesToCurrentState();
                } else {
                    InfinityCheckSwitch.this.toggle();
                }
            }
        }, SWITCH_INTERVAL_MILLISECONDS);
        mRepeatHandler.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clicks are turned off on every attach so user taps cannot interfere with the timed
        // flipping.
        setClickable(false);
        startSwitching();
    }

    @Override
    protected void onDetachedFromWindow() {
        mRepeatHandler.interrupt();
        super.onDetachedFromWindow();
    }
}
