/*
 * Observable holder for a bitmap used by the image binding adapters. set replaces the bitmap and
 * notifies observers through notifyChange; the constructor does not notify.
 */
package me.talnevex.app.binding;

import android.databinding.BaseObservable;
import android.graphics.Bitmap;

public class ObservableBitmap extends BaseObservable {
    private Bitmap mBitmap;

    public ObservableBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public Bitmap get() {
        return mBitmap;
    }

    public void set(Bitmap bitmap) {
        mBitmap = bitmap;
        notifyChange();
    }
}
