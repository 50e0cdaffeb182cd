// Stand-in for me.toptas.fancyshowcase.FancyShowCaseView (FancyShowCaseView library, not served).
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A full-window overlay: show() adds it over the activity's decor view, dimming everything but a
 * rounded rectangle around the focused view, with the custom layout on top; a tap or hide()
 * removes it.
 */
public class FancyShowCaseView extends FrameLayout {

    private final Activity mActivity;
    private final View mFocusView;
    private final Paint mDimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] mLocation = new int[2];

    private FancyShowCaseView(Activity activity, View focusView, boolean fitSystemWindows,
            int customViewRes, OnViewInflateListener inflateListener) {
        super(activity);
        mActivity = activity;
        mFocusView = focusView;
        mDimPaint.setColor(Color.argb(0xB3, 0, 0, 0));
        setWillNotDraw(false);
        setFitsSystemWindows(fitSystemWindows);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        if (customViewRes != 0) {
            View custom = LayoutInflater.from(activity).inflate(customViewRes, this, false);
            addView(custom);
            if (inflateListener != null) {
                inflateListener.onViewInflated(custom);
            }
        }
    }

    public void show() {
        if (getParent() == null) {
            ((ViewGroup) mActivity.getWindow().getDecorView()).addView(this,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path dim = new Path();
        dim.setFillType(Path.FillType.EVEN_ODD);
        dim.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (mFocusView != null && mFocusView.isAttachedToWindow()) {
            int[] own = new int[2];
            getLocationInWindow(own);
            mFocusView.getLocationInWindow(mLocation);
            float left = mLocation[0] - own[0];
            float top = mLocation[1] - own[1];
            float radius = 8 * getResources().getDisplayMetrics().density;
            dim.addRoundRect(new RectF(left, top, left + mFocusView.getWidth(), top + mFocusView.getHeight()),
                    radius, radius, Path.Direction.CW);
        }
        canvas.drawPath(dim, mDimPaint);
    }

    public static class Builder {

        private final Activity mActivity;
        private View mFocusView;
        private FocusShape mFocusShape = FocusShape.ROUNDED_RECTANGLE;
        private boolean mFitSystemWindows;
        private int mCustomViewRes;
        private OnViewInflateListener mInflateListener;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder focusOn(View view) {
            mFocusView = view;
            return this;
        }

        /**
         * The shape is kept but never passed to the view, so this stub always cuts a rounded
         * rectangle, unlike the library, which can also cut a circle.
         */
        public Builder focusShape(FocusShape focusShape) {
            mFocusShape = focusShape;
            return this;
        }

        public Builder fitSystemWindows(boolean fitSystemWindows) {
            mFitSystemWindows = fitSystemWindows;
            return this;
        }

        public Builder customView(int layoutResource, OnViewInflateListener listener) {
            mCustomViewRes = layoutResource;
            mInflateListener = listener;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(mActivity, mFocusView, mFitSystemWindows, mCustomViewRes, mInflateListener);
        }
    }
}
