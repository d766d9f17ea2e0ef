/*
 * Writes bitmaps to image files and turns drawable resources into bitmaps, drawing non-bitmap
 * drawables onto a new canvas.
 */
package com.bravotor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bravotor.util.log.LogUtil;

import java.io.File;
import java.io.FileOutputStream;

public class ImageUtils {

    /**
     * Writes the bitmap as a JPEG (PNG for a .png path); false on failure.
     */
    public static boolean bitmapToFile(Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // Any path not ending in .png, in any letter case, is written as JPEG.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 only affects JPEG, since PNG is lossless; compress returns false when
            // encoding fails, and try-with-resources closes the stream either way.
            return bitmap.compress(format, 90, out);
        } catch (Exception e) {
            LogUtil.e("ImageUtils", "bitmapToFile ", path, e);
            return false;
        }
    }

    public static Bitmap drawableToBitmap(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId, context.getTheme());
        if (drawable instanceof BitmapDrawable) {
            // This is the drawable's own bitmap, so recycling it also affects the drawable.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Shape and vector drawables can report -1 when they have no intrinsic size; clamping to 1
        // keeps createBitmap from getting a zero or negative size.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, or the drawable draws into empty bounds and the bitmap
        // stays blank.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
