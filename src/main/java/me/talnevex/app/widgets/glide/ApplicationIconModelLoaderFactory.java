/*
 * Supplies Glide with the loader that turns a Uri into an application icon Drawable; each build
 * call creates a new loader from the Context held since construction, and teardown has nothing to
 * release.
 */
package me.talnevex.app.widgets.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class ApplicationIconModelLoaderFactory implements ModelLoaderFactory<Uri, Drawable> {

    private final Context mContext;

    ApplicationIconModelLoaderFactory(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, Drawable> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new ApplicationIconRequestModel(mContext);
    }

    @Override
    public void teardown() {}
}
