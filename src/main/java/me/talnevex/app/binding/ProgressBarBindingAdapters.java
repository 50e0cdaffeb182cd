/*
 * Binding adapter for android:progressSmooth that sets a ProgressBar's progress from an
 * ObservableInt, animating the change where the platform allows it.
 */
package me.talnevex.app.binding;

import android.annotation.SuppressLint;
import android.databinding.BindingAdapter;
import android.databinding.ObservableInt;
import android.os.Build;
import android.widget.ProgressBar;

public final class ProgressBarBindingAdapters {
    private ProgressBarBindingAdapters() {
        throw new AssertionError();
    }

    /**
     * The lint warning is suppressed because the two-argument setProgress is only reached behind
     * the API 24 (N) check. On older devices the bar jumps straight to the value.
     */
    @SuppressLint("NewApi")
    @BindingAdapter("android:progressSmooth")
    public static void setText(ProgressBar progressBar, ObservableInt value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(value.get(), true);
        } else {
            progressBar.setProgress(value.get());
        }
    }
}
