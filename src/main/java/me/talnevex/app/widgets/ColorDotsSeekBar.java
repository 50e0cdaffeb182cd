/*
 * Draws a seek bar as a row of colored dots in place of a track. The constructors make the
 * background transparent and remove the progress drawable, and onDraw then paints one dot for each
 * step from 0 to the max. Dot colors blend from balance_start to balance_center over the first
 * half of the range and from center to balance_end over the second. The dot at the current
 * progress is drawn twice as large, with its saturation fixed at 0.8.
 */
package me.talnevex.app.widgets;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

import me.talnevex.app.R;
import me.talnevex.app.utils.ImageUtil;

public class ColorDotsSeekBar extends AppCompatSeekBar {

    private static final float DOT_RADIUS_DP = 6f;

    private Paint mPaint;
    private ArgbEvaluator mEvaluator;
    private float[] mHsb;

    public ColorDotsSeekBar(Context context) {
        super(context);
        init();
    }

    public ColorDotsSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColorDotsSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // With the progress drawable removed, super.onDraw draws only the thumb, so the dots stand
        // in for the track.
        setProgressDrawable(null);
        mPaint = new Paint();
        mEvaluator = new ArgbEvaluator();
        // Reused on each onDraw to hold the hue, saturation and value of the selected dot;
        // colorToHSV fills its first three entries.
        mHsb = new float[30];
    }

    private boolean isApi24AndUpper() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setAntiAlias(true);

        int start = getResources().getColor(R.color.balance_start);
        int center = getResources().getColor(R.color.balance_center);
        int end = getResources().getColor(R.color.balance_end);

        int w = getWidth();

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        int contentWidth = w - paddingLeft - paddingRight;

        // The spacing is an integer, so leftover pixels collect at the right: a content width of
        // 410 with max 4 gives 102. The division needs a max above zero.
        int dotsOffset = contentWidth / getMax();
        int progress = getProgress();

        for (int i = 0; i <= getMax(); i++) {
            int color;
            // The fractions run from 0 to 1 in each half. With max 5, max/2 is 2, so i = 0..2
            // gives 0, 0.5 and 1 from start to center, and i = 3..5 gives 1/3, 2/3 and 1 from
            // center to end over 3 steps.
            if (i <= getMax() / 2) {
                color = (Integer) mEvaluator.evaluate(i * (1.0f / (getMax() / 2)), start, center);
            } else {
                color = (Integer) mEvaluator.evaluate((i - getMax() / 2) * (1.0f / (getMax() - getMax() / 2)), center, end);
            }

            mPaint.setColor(color);
            float radius = ImageUtil.convertDpToPixel(DOT_RADIUS_DP);
            if (i != progress) {
                // On API 24 and up each dot sits on its step position; below that each dot is
                // shifted right by half a step.
                if (isApi24AndUpper()) {
                    canvas.drawCircle(paddingLeft + (dotsOffset * i), getHeight() / 2, radius, mPaint);
                } else {
                    canvas.drawCircle(paddingLeft + (dotsOffset * i) + dotsOffset / 2, getHeight() / 2, radius, mPaint);
                }
            } else {
                Color.colorToHSV(color, mHsb);
                // Fixing the saturation keeps the blended hue and brightness but gives the
                // selected dot the same intensity wherever it is.
                mHsb[1] = 0.8f;
                int selectedColor = Color.HSVToColor(mHsb);
                mPaint.setColor(selectedColor);
                if (isApi24AndUpper()) {
                    canvas.drawCircle(paddingLeft + (dotsOffset * i), getHeight() / 2, 2 * radius, mPaint);
                } else {
                    canvas.drawCircle(paddingLeft + (dotsOffset * i) + dotsOffset / 2, getHeight() / 2, 2 * radius, mPaint);
                }
            }
        }
    }
}
