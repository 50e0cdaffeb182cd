/*
 * Binding adapter that sets a LinearLayout's top-bar background from a boolean active state. It
 * matches the ConstraintLayout adapter for the same attribute, so either layout type can bind it.
 */
package me.talnevex.app.binding;

import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.widget.LinearLayout;

import me.talnevex.app.R;

/**
 * Data binding adapter for {@link LinearLayout}
 */
public class LinearLayoutBindingAdapter {

    @BindingAdapter("android:setBackgroundTopBar")
    public static void setBackgroundTopBar(LinearLayout view, ObservableBoolean activate) {
        if (activate.get()) {
            view.setBackgroundResource(R.drawable.bg_top_bar_active);
        } else {
            view.setBackgroundResource(R.drawable.bg_top_bar_inactive);
        }
    }
}
