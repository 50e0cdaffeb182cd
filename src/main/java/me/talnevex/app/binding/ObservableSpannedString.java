/*
 * Observable wrapper for styled text that never starts out null. Its binding conversion lets
 * layouts bind it wherever a String is expected.
 */
package me.talnevex.app.binding;

import android.databinding.BaseObservable;
import android.databinding.BindingConversion;
import android.support.annotation.NonNull;
import android.text.SpannedString;

public class ObservableSpannedString extends BaseObservable {
    private SpannedString value;

    public ObservableSpannedString(SpannedString value) {
        // A null argument becomes an empty SpannedString, so get returns non-null until set is
        // called.
        if (value == null) {
            this.value = new SpannedString("");
        } else {
            this.value = value;
        }
    }

    /**
     * Data binding applies this conversion automatically. A null wrapper or value becomes "", and
     * toString drops the spans.
     */
    @BindingConversion
    public static String convertToString(ObservableSpannedString string) {
        if (string == null || string.get() == null)
            return "";
        return string.get().toString();
    }

    public SpannedString get() {
        return value;
    }

    public void set(@NonNull SpannedString value) {
        this.value = value;
        notifyChange();
    }
}
