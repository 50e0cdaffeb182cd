/*
 * An image button whose setEnabled always passes true to the framework while keeping the requested
 * value in a private field.
 */
package me.talnevex.app.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

public class ImageButtonWithStateControl extends AppCompatImageButton {

    /**
     * Holds the last value passed to setEnabled; starts as true.
     */
    private boolean isEnabled = true;

    public ImageButtonWithStateControl(Context context) {
        super(context);
    }

    public ImageButtonWithStateControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageButtonWithStateControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(true);
        isEnabled = enabled;
    }
}
