/*
 * A LinearLayout with no behaviour of its own; its two constructors let it be inflated from XML or
 * created in code.
 */
package me.talnevex.app.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class StatsCalendarView extends LinearLayout {

    public StatsCalendarView(Context context) {
        super(context);
    }

    public StatsCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
