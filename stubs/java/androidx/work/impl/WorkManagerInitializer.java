// Stand-in for WorkManager's startup provider: initializes WorkManager with the application context.
package androidx.work.impl;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.work.WorkManager;

/**
 * Declared in the manifest (authority "${applicationId}.workmanager-init", not exported), so it
 * runs before Application.onCreate.
 */
public class WorkManagerInitializer extends ContentProvider {

    @Override
    public boolean onCreate() {
        WorkManager.initialize(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
