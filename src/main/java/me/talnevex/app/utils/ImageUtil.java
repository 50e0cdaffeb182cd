package me.talnevex.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.content.res.AppCompatResources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    private static final String AVATAR_FILE_PREFIX = "avatar_";
    private static final String TMP_FILE_NAME = "tmp_picture.png";

    /**
     * Works for bitmap and vector resources alike.
     */
    public static Bitmap getBitmapFromDrawable(Context context, @DrawableRes int resId) {
        Drawable drawable = AppCompatResources.getDrawable(context, resId);
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return getBitmapFromVectorDrawable(drawable);
    }

    /**
     * Draws the drawable at its intrinsic size, or 1 px where it has none.
     */
    public static Bitmap getBitmapFromVectorDrawable(Drawable drawable) {
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Uses the system display density, so no context is needed.
     */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Null when the path is null or the file cannot be decoded.
     */
    public static Bitmap loadPicture(String path) {
        if (path == null) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Stores a kid's avatar as a PNG in the app's private files, one file per kid. Returns its
     * path, or null when it could not be written.
     */
    public static String savePicture(Bitmap bitmap, int kidId, Context context) {
        return saveBitmap(bitmap, new File(context.getFilesDir(), AVATAR_FILE_PREFIX + kidId + ".png"));
    }

    /**
     * Stores a picture in the cache folder, replacing the previous one. Returns its path, or null
     * when it could not be written.
     */
    public static String saveTmpBitmap(Bitmap bitmap, Context context) {
        return saveBitmap(bitmap, new File(context.getCacheDir(), TMP_FILE_NAME));
    }

    private static String saveBitmap(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return null;
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
