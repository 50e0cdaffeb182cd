/*
 * Covers an activity's content frame either with a Blurry blur overlay or, when the device is
 * low-RAM, no ActivityManager is available, or blurring throws, with a tagged semi-transparent
 * grey view added on top. delete undoes either form by clearing the blur overlay and removing the
 * tagged view, so each blur is meant to be paired with a delete.
 */
package me.talnevex.app.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.support.v4.app.ActivityManagerCompat;
import android.view.View;
import android.view.ViewGroup;

import jp.wasabeef.blurry.Blurry;

import me.talnevex.app.R;

public class ActivityBlur {

    /**
     * Marks the fallback overlay so delete can find it with findViewWithTag inside the content
     * frame.
     */
    private static final String SHADOWED_VIEW_TAG = "SHADOWED_VIEW_TAG";

    /**
     * Hide content of the activity under a blur, or under a shadowed view on low ram devices
     *
     * @param activity
     * @param isTransparent - use the active blur color instead of the inactive one
     */
    public static void blur(Activity activity, boolean isTransparent) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ViewGroup contentFrame = activity.findViewById(android.R.id.content);
        if (am != null && !ActivityManagerCompat.isLowRamDevice(am)) { // if not low ram device
            try {
                Blurry.with(activity)
                        .radius(50)
                        .color(isTransparent ? activity.getResources().getColor(R.color.blur_active_color) :
                                activity.getResources().getColor(R.color.blur_inactive_color))
                        .sampling(2)
                        .onto(contentFrame);
            } catch (Throwable e) {
                // Catching Throwable also covers Errors raised while blurring, so any failure
                // falls back to the grey overlay.
                showShadowedView(activity, contentFrame);
            }
        } else {
            showShadowedView(activity, contentFrame);
        }
    }

    public static void delete(Activity activity) {
        View contentView =  activity.findViewById(android.R.id.content);
        // Runs whichever form blur used, so delete needs no record of which path was taken.
        Blurry.delete((ViewGroup) contentView);
        View shadowView = activity.findViewById(android.R.id.content).
                findViewWithTag(SHADOWED_VIEW_TAG);
        if (shadowView != null) {
            ViewGroup contentFrame = activity.findViewById(android.R.id.content);
            contentFrame.removeView(shadowView);
        }
    }

    private static void showShadowedView(Activity activity, ViewGroup contentFrame) {
        View shadowedContentView = new View(activity);
        shadowedContentView.setBackgroundColor(activity.getResources().
                getColor(R.color.shadowed_grey_transparent));
        shadowedContentView.setTag(SHADOWED_VIEW_TAG);
        // Added as the last child, the view is drawn over the existing content.
        contentFrame.addView(shadowedContentView);
    }
}
