// Stand-in for me.toptas.fancyshowcase.OnViewInflateListener (FancyShowCaseView library, not served).
package me.toptas.fancyshowcase;

import android.view.View;

/** Hears the custom view once it is inflated. */
public interface OnViewInflateListener {

    void onViewInflated(View view);
}
