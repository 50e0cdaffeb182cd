// Stand-in for com.andrognito.pinlockview.PinLockView (PinLockView library, not served): a 3-column keypad of buttons.
package com.andrognito.pinlockview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import me.talnevex.app.R;

/**
 * Keys 1-9, an empty cell, 0 and a delete key. Each digit tap adds to the PIN up to the length
 * set by plv_pinLength; the listener hears every change, the full PIN, and the PIN becoming empty.
 */
public class PinLockView extends RecyclerView {

    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "Delete"};
    private static final int DELETE_POSITION = 11;

    private int mPinLength;
    private String mPin = "";
    private PinLockListener mPinLockListener;
    private IndicatorDots mIndicatorDots;

    public PinLockView(Context context) {
        this(context, null);
    }

    public PinLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinLockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PinLockView);
        // Only the PIN length is read here, while the library also styles the keypad from
        // attributes, such as text colour, text size, button size and the delete button.
        mPinLength = a.getInt(R.styleable.PinLockView_plv_pinLength, 4);
        a.recycle();
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(new KeyAdapter());
    }

    public void attachIndicatorDots(IndicatorDots indicatorDots) {
        mIndicatorDots = indicatorDots;
        mIndicatorDots.setPinLength(mPinLength);
        mIndicatorDots.updateDot(mPin.length());
    }

    public void setPinLockListener(PinLockListener pinLockListener) {
        mPinLockListener = pinLockListener;
    }

    public void resetPinLockView() {
        mPin = "";
        if (mIndicatorDots != null) {
            mIndicatorDots.updateDot(0);
        }
    }

    private void onKey(int position) {
        if (position == DELETE_POSITION) {
            if (mPin.isEmpty()) {
                return;
            }
            mPin = mPin.substring(0, mPin.length() - 1);
        } else if (mPin.length() < mPinLength) {
            mPin = mPin + KEYS[position];
        } else {
            return;
        }
        if (mIndicatorDots != null) {
            mIndicatorDots.updateDot(mPin.length());
        }
        if (mPinLockListener == null) {
            return;
        }
        if (mPin.isEmpty()) {
            mPinLockListener.onEmpty();
        } else if (mPin.length() == mPinLength) {
            mPinLockListener.onComplete(mPin);
        } else {
            mPinLockListener.onPinChange(mPin.length(), mPin);
        }
    }

    private class KeyAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Button button = new Button(parent.getContext());
            button.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(button) { };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            Button button = (Button) holder.itemView;
            button.setText(KEYS[position]);
            button.setVisibility(KEYS[position].isEmpty() ? View.INVISIBLE : View.VISIBLE);
            // Only clicks are handled here, so a long press on the delete key does nothing, while
            // the library clears the whole PIN.
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != NO_POSITION) {
                        onKey(adapterPosition);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return KEYS.length;
        }
    }
}
