/*
 * Keeps a checked flag on an image view, flips it on each click and exposes it as the checked
 * drawable state so state-list drawables can show it. It also remembers the last resource id
 * passed to setImageResource.
 */
package me.talnevex.app.widgets;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

public class CheckableImageView extends AppCompatImageView implements Checkable, View.OnClickListener {

    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };
    private boolean mChecked;
    @DrawableRes
    private int mImageResourceId;

    public CheckableImageView(final Context context) {
        super(context);
        init();
    }

    public CheckableImageView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The view listens to its own clicks. A parent that later sets a click listener on it, as
        // the checkable layouts here do in onViewAdded, replaces this one, and clicks then no
        // longer toggle here.
        setOnClickListener(this);
    }

    public int getImageResourceId() {
        return mImageResourceId;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void onClick(final View view) {
        toggle();
    }

    @Override
    public int[] onCreateDrawableState(final int extraSpace) {
        // One extra slot is requested so mergeDrawableStates has room for state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void setChecked(final boolean checked) {
        // Returns early on no change, so the drawable state is refreshed only when the flag flips.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        refreshDrawableState();
    }

    @Override
    public void setImageResource(@DrawableRes final int resId) {
        super.setImageResource(resId);
        mImageResourceId = resId;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
