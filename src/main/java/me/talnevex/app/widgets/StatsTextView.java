/*
 * A text view that styles itself in code. Both constructors apply a wide left padding, small top
 * and bottom padding, and dark grey text.
 */
package me.talnevex.app.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import me.talnevex.app.R;

public class StatsTextView extends AppCompatTextView {

    public StatsTextView(Context context) {
        super(context);
        init();
    }

    public StatsTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // getDimension returns a pixel value as a float, and the cast truncates any fraction.
        int padding = (int) getResources().getDimension(R.dimen.dimen72dp);
        int topPadding = (int) getResources().getDimension(R.dimen.dimen4dp);
        int bottomPadding = (int) getResources().getDimension(R.dimen.dimen4dp);
        // init runs after the superclass constructor, so this padding replaces any padding set in
        // XML attributes, and the right padding is always 0.
        setPadding(padding, topPadding, 0, bottomPadding);
        setTextColor(getContext().getResources().getColor(R.color.dark_grey));
    }
}
