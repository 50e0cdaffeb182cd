/*
 * Lazily created single instance that caches a light-filtered copy of each avatar bitmap, keyed by
 * the source bitmap. Repeat requests for the same avatar return the stored copy, so the filter
 * runs only once for that bitmap.
 */
package me.talnevex.app.notification;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

import me.talnevex.app.Constants;
import me.talnevex.app.utils.ColorFilterTransform;

class MainNotificationAvatarHolder {

    private Map<Bitmap, Bitmap> mCachedBitmapsList = new HashMap<>();

    private static MainNotificationAvatarHolder ourInstance;

    public static MainNotificationAvatarHolder getInstance() {
        if (ourInstance == null) ourInstance = new MainNotificationAvatarHolder();
        return ourInstance;
    }

    private boolean alreadyCashed(Bitmap avatar) {
        return mCachedBitmapsList.containsKey(avatar);
    }

    private MainNotificationAvatarHolder() { }

    /**
     * On a miss the bitmap is filtered with AVATARS_NOT_TRACKING_FILTER and stored. A later call
     * with the same key returns that stored result.
     */
    Bitmap getLightBitmap(Bitmap bitmap) {
        if (alreadyCashed(bitmap)) {
            return mCachedBitmapsList.get(bitmap);
        }

        Bitmap lightBitmap = ColorFilterTransform.transform(bitmap, Constants.AVATARS_NOT_TRACKING_FILTER);

        mCachedBitmapsList.put(bitmap, lightBitmap);

        return lightBitmap;
    }
}
