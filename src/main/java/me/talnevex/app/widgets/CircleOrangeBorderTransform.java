/*
 * Crops an image to a centred circle and surrounds it with a coloured ring as a Glide bitmap
 * transformation. All instances compare equal and share a cache key built from the class name, so
 * Glide treats them as one transformation whatever context they hold. The work is done in the
 * static transform, which the Glide override calls with the stored context.
 */
package me.talnevex.app.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import me.talnevex.app.R;

public class CircleOrangeBorderTransform extends BitmapTransformation {

    private static final String ID = CircleOrangeBorderTransform.class.getCanonicalName();
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));
    private static final int BORDER_WIDTH_COEF = 18;
    private Context mContext;

    public CircleOrangeBorderTransform(Context context) {
        mContext = context;
    }

    public static Bitmap transform(Context context, @NonNull Bitmap source) {
        // For example, a 400x300 source gives size 300, radius 150 and border 150/18 = 8 by
        // integer division, with crop offsets 50 and 0.
        final int size = Math.min(source.getWidth(), source.getHeight());
        final int radius = size / 2;
        final int borderWidth = radius / BORDER_WIDTH_COEF;
        final int color;
        // Without a context, a fixed fallback color is used instead of the resource color.
        if (context != null)
            color = context.getResources().getColor(R.color.color_orange_alert);
        else
            color = 0xffff00ff;

        final int cropX = (source.getWidth() - size) / 2;
        final int cropY = (source.getHeight() - size) / 2;

        Bitmap squaredBitmap = Bitmap.createBitmap(source, cropX, cropY, size, size);
        Paint paint = new Paint();

        paint.setAntiAlias(true);

        BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        paint.setShader(shader);

        Bitmap result = Bitmap.createBitmap(squaredBitmap.getWidth(), squaredBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        final float cx = (result.getWidth() + 0) / 2;
        final float cy = (result.getHeight() + 0) / 2;
        // The image circle stops at the inner edge of the ring, 142 in the example.
        final float imageRadius = radius - borderWidth;

        canvas.drawCircle(cx, cy, imageRadius, paint);

        // the border is drawn as a stroked circle
        Paint borderPaint = new Paint();
        borderPaint.setColor(color);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(borderWidth); //border width

        // A stroke is centred on its path, so this radius puts the ring between 142 and 150 in the
        // example, touching the square's edges.
        canvas.drawCircle(cx, cy, radius - (borderWidth / 2), borderPaint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleOrangeBorderTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output size comes only from the source; the pool and the target size are not used.
        return transform(mContext, toTransform);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
