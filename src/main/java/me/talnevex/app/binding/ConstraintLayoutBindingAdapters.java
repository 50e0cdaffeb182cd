/*
 * Binding adapters that choose a ConstraintLayout's background. One maps an int card-background
 * constant to a spaceship drawable. The other two map a boolean active state to an active or
 * inactive drawable resource. Each call reads its value once and replaces the whole background.
 */
package me.talnevex.app.binding;

import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.support.constraint.ConstraintLayout;
import android.support.v7.content.res.AppCompatResources;

import me.talnevex.app.Constants;
import me.talnevex.app.R;

public class ConstraintLayoutBindingAdapters {
    public ConstraintLayoutBindingAdapters() {
        throw new AssertionError();
    }

    @BindingAdapter("android:background")
    public static void setBackground(ConstraintLayout view, int type) {
        switch (type) {
            // default sits above the first case and falls through into it, so any unrecognised
            // type gets the first spaceship drawable.
            default:
            case Constants.KID_CARD_BACKGROUND_SPACESHIP1:
                // AppCompatResources resolves the drawable, which also handles vector drawables on
                // older API levels.
                view.setBackground(AppCompatResources.getDrawable(view.getContext(), R.drawable.bg_spaceship_1));
                break;
            case Constants.KID_CARD_BACKGROUND_SPACESHIP2:
                view.setBackground(AppCompatResources.getDrawable(view.getContext(), R.drawable.bg_spaceship_2));
                break;
        }
    }

    /**
     * The active state selects the highlighted card-top drawable, and the inactive state selects
     * the plain one.
     */
    @BindingAdapter("android:setCardBackground")
    public static void setCardBackground(ConstraintLayout view, ObservableBoolean activate) {
        if (activate.get()) {
            view.setBackgroundResource(R.drawable.bg_kid_card_top_active);
        } else {
            view.setBackgroundResource(R.drawable.bg_kid_card_top_inactive);
        }
    }

    @BindingAdapter("android:setBackgroundTopBar")
    public static void setBackgroundTopBar(ConstraintLayout view, ObservableBoolean activate) {
        if (activate.get()) {
            view.setBackgroundResource(R.drawable.bg_top_bar_active);
        } else {
            view.setBackgroundResource(R.drawable.bg_top_bar_inactive);
        }
    }
}
