package me.talnevex.app.widgets.glide;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

class ApplicationIconRequestModel implements ModelLoader<Uri, Drawable> {

    private PackageManager mPackageManager;

    ApplicationIconRequestModel(Context context) {
        mPackageManager = context.getPackageManager();
    }

    @Nullable
    @Override
    public LoadData<Drawable> buildLoadData(@NonNull Uri model,
                                            int width, int height, @NonNull Options options) {
        String packageName = model.getHost();
        if (packageName != null) {
            // The cache key is only the package name; width, height and options are not folded
            // into it.
            return new LoadData<>(new ObjectKey(packageName),
                    new ApplicationIconDataFetcher(mPackageManager, packageName));
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri s) {
        return "icon".equals(s.getScheme());
    }

    private static class ApplicationIconDataFetcher implements DataFetcher<Drawable> {

        private final PackageManager mPackageManager;
        private final String mPackageName;

        ApplicationIconDataFetcher(PackageManager packageManager, String packageName) {
            mPackageManager = packageManager;
            mPackageName = packageName;
        }

        @Override
        public void loadData(@NonNull Priority priority,
                             @NonNull DataCallback<? super Drawable> callback) {
            try {
                // Flags 0 asks for no extra application info; the lookup and icon load run
                // synchronously on whatever thread Glide calls loadData from.
                Drawable icon = mPackageManager.getApplicationInfo(mPackageName, 0)
                        .loadIcon(mPackageManager);
                callback.onDataReady(icon);
            } catch (PackageManager.NameNotFoundException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        @NonNull
        public Class<Drawable> getDataClass() {
            return Drawable.class;
        }

        @Override
        @NonNull
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
