// Stand-in for com.andrognito.pinlockview.IndicatorDots (PinLockView library, not served): one dot per PIN digit.
package com.andrognito.pinlockview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import me.talnevex.app.R;

/**
 * Draws a row of pin-length dots: filled for each digit entered, outlined for the rest.
 */
public class IndicatorDots extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDiameter;
    private final float mSpacing;
    private int mPinLength = 4;
    private int mFilled;

    public IndicatorDots(Context context) {
        this(context, null);
    }

    public IndicatorDots(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorDots(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorDots);
        mPaint.setColor(a.getColor(R.styleable.IndicatorDots_plv_dotColor, Color.GRAY));
        a.recycle();
        float density = getResources().getDisplayMetrics().density;
        // Fixed at 12 and 8 dp here, while the library reads its dotDiameter and dotSpacing
        // attributes.
        mDiameter = 12 * density;
        mSpacing = 8 * density;
        mPaint.setStrokeWidth(density);
    }

    void setPinLength(int pinLength) {
        mPinLength = pinLength;
        requestLayout();
        invalidate();
    }

    void updateDot(int filled) {
        mFilled = filled;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (mPinLength * mDiameter + (mPinLength - 1) * mSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) mDiameter + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowWidth = mPinLength * mDiameter + (mPinLength - 1) * mSpacing;
        float radius = mDiameter / 2;
        float x = (getWidth() - rowWidth) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mPinLength; i++) {
            // Filled and empty dots share one colour here, while the library draws them with
            // separate filled and empty drawables.
            mPaint.setStyle(i < mFilled ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x, y, radius - mPaint.getStrokeWidth(), mPaint);
            x += mDiameter + mSpacing;
        }
    }
}
