/*
 * Styles a CheckableButton as a compact, wrap-content button and remembers the string resource
 * last set through setTextResource. init runs from both constructors. It removes the text
 * transformation, applies the selector background and text appearance, and sets LinearLayout
 * params with margins from dimensions. It then lowers the minimum sizes so that text and padding
 * alone set the size.
 */
package me.talnevex.app.widgets;

import android.content.Context;
import android.os.Build;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dunst.check.CheckableButton;

import me.talnevex.app.R;

public class RecommendedCheckableButton extends CheckableButton {

    private int mTextResourceId = 0;

    public RecommendedCheckableButton(Context context) {
        super(context);
        init(context);
    }

    public RecommendedCheckableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setTransformationMethod(null);
        setBackgroundResource(R.drawable.selector_wb);

        // setTextAppearance(int) exists only from API 23; earlier versions need the overload that
        // takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(R.style.CheckableButtonTextAppearanceWb);
        } else {
            setTextAppearance(context, R.style.CheckableButtonTextAppearanceWb);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int verticalMargin = (int) getResources().getDimension(R.dimen.checkable_margin_vertical);
        int horizontalMargin = (int) getResources().getDimension(R.dimen.checkable_margin_horizontal);
        int verticalPadding = (int) getResources().getDimension(R.dimen.checkable_padding_vertical);
        int horizontalPadding = (int) getResources().getDimension(R.dimen.checkable_padding_horizontal);
        params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        setLayoutParams(params);
        // The TextView and View minimums are kept separately, so both are set to 1; either one
        // could otherwise hold the button above its content size.
        setMinHeight(1);
        setMinimumHeight(1);
        setMinWidth(1);
        setMinimumWidth(1);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    /**
     * Returns 0 until setTextResource is called; text set by other means does not change it.
     */
    public int getTextResourceId() {
        return mTextResourceId;
    }

    public void setTextResource(@StringRes int resource) {
        super.setText(resource);
        mTextResourceId = resource;
    }
}
