// Stand-in for com.warkiz.widget.IndicatorSeekBar (IndicatorSeekBar library, not served): a plain SeekBar.
package com.warkiz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.SeekBar;

import me.talnevex.app.R;

/**
 * A SeekBar whose range and start come from isb_min, isb_max and isb_progress (android:max and
 * android:progress work too), and which reports every progress change to an OnSeekChangeListener.
 */
public class IndicatorSeekBar extends SeekBar {

    private OnSeekChangeListener mListener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar);
        setMax(a.getInt(R.styleable.IndicatorSeekBar_isb_max, getMax()));
        // SeekBar gained setMin in API 26, so isb_min is applied only from there and the minimum
        // stays 0 on older devices; the library honours it on every level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setMin(a.getInt(R.styleable.IndicatorSeekBar_isb_min, getMin()));
        }
        setProgress(a.getInt(R.styleable.IndicatorSeekBar_isb_progress, getProgress()));
        a.recycle();

        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mListener != null) {
                    mListener.onSeeking(new SeekParams(IndicatorSeekBar.this, progress, fromUser));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }
}
