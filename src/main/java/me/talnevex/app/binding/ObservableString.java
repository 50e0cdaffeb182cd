package me.talnevex.app.binding;

import android.databinding.BaseObservable;
import android.databinding.BindingConversion;

/**
 * String twin of ObservableSpannedString. Unlike it, a null value is kept as null.
 */
public class ObservableString extends BaseObservable {
    private String value;

    public ObservableString(String value) {
        this.value = value;
    }

    /**
     * Lets a binding use this where a String is expected. A null holder or a null value gives "".
     */
    @BindingConversion
    public static String convertToString(ObservableString string) {
        if (string == null || string.get() == null)
            return "";
        return string.get();
    }

    public String get() {
        return value;
    }

    public void set(String value) {
        this.value = value;
        notifyChange();
    }
}
