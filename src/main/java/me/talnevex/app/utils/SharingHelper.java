/*
 * Builds a plain-text send intent with the app name and its store page, then starts the system
 * share chooser.
 */
package me.talnevex.app.utils;

import android.content.Context;
import android.content.Intent;

import me.talnevex.app.R;

public class SharingHelper {

    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";

    /**
     * Opens the share chooser with the app name and its store link.
     */
    public static void shareAppInfo(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        // The text is the app name, a space, then the store address ending in this app's package
        // name.
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name) + " "
                + STORE_LINK + context.getPackageName());
        Intent chooser = Intent.createChooser(intent, null);
        // Lets the chooser start from a context that is not an activity, which requires a new
        // task.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
