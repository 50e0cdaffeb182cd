/*
 * Binding adapter that labels a SwitchCompat with a grey tracking line, then on a second line the
 * activated or deactivated word, where only the activated word is tinted in the educational colour
 * through a span.
 */
package me.talnevex.app.binding;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.v7.widget.SwitchCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import me.talnevex.app.R;

public class SwitchBindingAdapters {

    /**
     * The constructor is public, but it throws, so any attempt to create an instance fails.
     */
    public SwitchBindingAdapters() {
        throw new AssertionError();
    }

    @BindingAdapter("android:text")
    public static void setText(SwitchCompat switchCompat, boolean status) {
        Context context = switchCompat.getContext();
        SpannableString spannableString = new SpannableString(status ? context.getString(R.string.activated) : context.getString(R.string.deactivated));
        if (status) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_educational));
            spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Grey is the base colour. The span set above overrides it for the activated word only, so
        // the deactivated word stays grey.
        switchCompat.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
        // The text is cleared first because the appends below add to whatever text the switch
        // already holds.
        switchCompat.setText("");
        switchCompat.append(context.getString(R.string.tracking));
        switchCompat.append("\n ");
        switchCompat.append(spannableString);
    }
}
