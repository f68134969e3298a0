/*
 * Glide bitmap transformation that crops an image to a centered square, draws it as a circle and,
 * when the border width is positive, strokes a colored ring on its edge. equals, hashCode and
 * updateDiskCacheKey all derive from the border width and color. Glide therefore treats two
 * instances with equal settings as the same transformation when caching.
 */
package com.lantemex.wajm.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 圆形头像，带边框
 */
public class GlideCircleTransform extends BitmapTransformation {

    private static final String ID = "com.lantemex.wajm.utils.GlideCircleTransform";

    private final int borderWidth;
    private final int borderColor;

    public GlideCircleTransform(Context context, int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Crops to the shorter side: a 300x200 bitmap gives size 200 and an x offset of (300 -
        // 200) / 2 = 50, keeping the middle.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        Bitmap squared = Bitmap.createBitmap(toTransform, (toTransform.getWidth() - size) / 2,
                (toTransform.getHeight() - size) / 2, size, size);
        // The output is always size by size; outWidth and outHeight are not used.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader fills the circle with the square's pixels, and the circle never reaches past
        // the bitmap's edge.
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(borderColor);
            // A stroke is centered on its path, so shrinking the radius by half the width keeps
            // the ring inside the bitmap: size 200 and width 3 give radius 98.5, a ring from 97 to
            // 100.
            canvas.drawCircle(r, r, r - borderWidth / 2f, border);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text has to change whenever the drawing settings change, or the disk cache would
        // return circles drawn with other settings.
        messageDigest.update((ID + borderWidth + "," + borderColor).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform && ((GlideCircleTransform) o).borderWidth == borderWidth
                && ((GlideCircleTransform) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return (ID + borderWidth + "," + borderColor).hashCode();
    }
}
