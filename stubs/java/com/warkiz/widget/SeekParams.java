// Stand-in for com.warkiz.widget.SeekParams (IndicatorSeekBar library, not served).
package com.warkiz.widget;

/** What changed on an IndicatorSeekBar. */
public class SeekParams {

    public final IndicatorSeekBar seekBar;
    public final int progress;
    public final boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
