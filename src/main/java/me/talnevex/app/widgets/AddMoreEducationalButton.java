/*
 * Draws a fixed logo drawable in the lower-left corner of a compat button, on top of its normal
 * content. The logo is loaded and scaled once when the view is built, and each draw pass only
 * positions it.
 */
package me.talnevex.app.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import me.talnevex.app.R;
import me.talnevex.app.utils.ImageUtil;

public class AddMoreEducationalButton extends AppCompatButton {
    private Paint mPaint;
    private Bitmap mLogo;

    public AddMoreEducationalButton(final Context context) {
        super(context);
        init();
    }

    public AddMoreEducationalButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AddMoreEducationalButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Scales to the width from the add_more_logo_width dimension and keeps the aspect ratio, with
     * filtering off. For example, a 400x300 source at width 120 becomes 120x90.
     */
    private Bitmap getResizedBitmap(final Bitmap bitmap) {
        final int width = (int) getResources().getDimension(R.dimen.add_more_logo_width);
        final int height = (int) (width * ((float) bitmap.getHeight() / (float) bitmap.getWidth()));

        return Bitmap.createScaledBitmap(bitmap, width, height, false);
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        mLogo = getResizedBitmap(ImageUtil.getBitmapFromDrawable(getContext(), R.drawable.vec_feank_reading));
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // The superclass draws first so the logo sits over the background and text. top lines up
        // the logo's bottom edge with the canvas bottom.
        super.onDraw(canvas);

        final int left = (int) getResources().getDimension(R.dimen.add_more_logo_margin_left);
        final int top = canvas.getHeight() - mLogo.getHeight();
        canvas.drawBitmap(mLogo, left, top, mPaint);
    }
}
