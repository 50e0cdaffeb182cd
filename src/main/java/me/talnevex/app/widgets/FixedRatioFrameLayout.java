/*
 * Keeps a layout at a height of 0.84 times its width, with the width capped by the
 * landing_bubble_max_width dimension. After the first layout pass, a one-shot global layout
 * listener writes the capped width and derived height into the layout params and measures with
 * exact specs. onSizeChanged repeats the same calculation on every later size change before
 * handing the result to the superclass.
 */
package me.talnevex.app.widgets;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import me.talnevex.app.R;

public class FixedRatioFrameLayout extends LinearLayout {

    private final static float KID_CARD_HEIGHT_RATIO = 0.84f;

    public FixedRatioFrameLayout(@NonNull Context context) {
        super(context);
        initSize();
    }

    public FixedRatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initSize();
    }

    public FixedRatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSize();
    }

    private void initSize() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The listener removes itself first because setLayoutParams below requests another
                // layout, which would otherwise fire it again on every pass.
                FixedRatioFrameLayout.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                ViewGroup.LayoutParams params = getLayoutParams();
                int maxWidth = (int) getResources().getDimension(R.dimen.landing_bubble_max_width);
                int currentWidth = FixedRatioFrameLayout.this.getWidth();

                // A width of 500 px against a 400 px cap gives 400 wide and 336 high (400 × 0.84,
                // truncated); a width of 300 px stays 300 with a height of 252.
                int newWidth = currentWidth <= maxWidth ? currentWidth : maxWidth;
                int newHeight = (int) (newWidth * KID_CARD_HEIGHT_RATIO);

                params.width = newWidth;
                params.height = newHeight;
                FixedRatioFrameLayout.this.setLayoutParams(params);
                FixedRatioFrameLayout.super.measure(View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.EXACTLY));

            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int maxWidth = (int) getResources().getDimension(R.dimen.landing_bubble_max_width);
        int currentWidth = FixedRatioFrameLayout.this.getWidth();

        int newWidth = currentWidth <= maxWidth ? currentWidth : maxWidth;
        int newHeight = (int) (newWidth * KID_CARD_HEIGHT_RATIO);

        // The incoming w and h are replaced by the capped size computed from getWidth(), so the
        // superclass receives the ratio-kept dimensions.
        super.onSizeChanged(newWidth, newHeight, oldw, oldh);
    }
}
