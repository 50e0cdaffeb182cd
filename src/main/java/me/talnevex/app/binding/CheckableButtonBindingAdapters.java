/*
 * Binding adapters that set a CheckableButton's label from the value bound to android:text. Data
 * binding picks the overload by the type of the bound expression: a boolean gives the
 * active/activate toggle, and an int gives a counted label for each button. Both methods read
 * their strings from the view's own context.
 */
package me.talnevex.app.binding;

import android.content.Context;
import android.databinding.BindingAdapter;

import com.dunst.check.CheckableButton;

import me.talnevex.app.R;

public class CheckableButtonBindingAdapters {

    /**
     * Static-only holder; creating an instance throws.
     */
    public CheckableButtonBindingAdapters() {
        throw new AssertionError();
    }

    @BindingAdapter("android:text")
    public static void setActivatedText(CheckableButton view, boolean active) {
        Context context = view.getContext();
        if (active) {
            view.setText(context.getString(R.string.active));
            view.setChecked(true);
        } else {
            view.setText(context.getString(R.string.activate));
            view.setChecked(false);
        }
    }

    /**
     * The label is chosen by the button's view id, and ids outside the five cases keep the empty
     * text. The plural form is picked by count, and count is also formatted into it.
     */
    @BindingAdapter("android:text")
    public static void setText(CheckableButton view, int count) {
        Context context = view.getContext();
        String text = "";
        switch (view.getId()) {
            case R.id.btn_fun_apps:
                text = context.getResources().getQuantityString(R.plurals.fun, count, count);
                break;
            case R.id.btn_educ_apps:
                text = context.getResources().getQuantityString(R.plurals.educational, count, count);
                break;
            case R.id.btn_locked_apps:
                text = context.getResources().getQuantityString(R.plurals.blocked, count, count);
                break;
            case R.id.btn_neutral_apps:
                text = context.getResources().getQuantityString(R.plurals.neutral, count, count);
                break;
            case R.id.btn_all_apps:
                // The all-apps text is built by concatenation with no plural form; for example,
                // count 5 gives "5 " followed by the all string.
                text = count + " " + context.getString(R.string.all);
                break;
        }
        view.setText(text);
        // A zero count disables the button whatever its label, so an empty category can't be
        // clicked.
        view.setEnabled(count != 0);
    }
}
