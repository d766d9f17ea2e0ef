// Stand-in for Android Image Cropper (not served here): crops the picked image at once, as the user accepting the centred crop box: the largest centred part at the fixed aspect ratio, scaled to the requested size, written as a JPEG in the cache; RESULT_OK with its file Uri (data and CROP_IMAGE_EXTRA_RESULT), RESULT_CANCELED when the image cannot be read.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        Uri cropped = null;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                File out = new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg");
                try (OutputStream stream = new FileOutputStream(out)) {
                    scale(crop(bitmap)).compress(Bitmap.CompressFormat.JPEG, 90, stream);
                }
                cropped = Uri.fromFile(out);
            }
        } catch (Exception e) {
            Log.w("CropImageActivity", "cannot crop " + source, e);
        }
        Intent result = new Intent();
        result.setData(cropped);
        result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, cropped);
        setResult(cropped != null ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }

    /** The largest centred part of bitmap at the fixed aspect ratio, or all of it when none is fixed. */
    private Bitmap crop(Bitmap bitmap) {
        int[] aspect = getIntent().getIntArrayExtra(CropImage.EXTRA_ASPECT);
        if (aspect == null || aspect[0] <= 0 || aspect[1] <= 0) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if ((long) w * aspect[1] > (long) h * aspect[0]) {
            w = h * aspect[0] / aspect[1];
        } else {
            h = w * aspect[1] / aspect[0];
        }
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
    }

    /** RESIZE_INSIDE shrinks to fit the requested size, RESIZE_FIT fits it, RESIZE_EXACT takes it; other options keep the size. */
    private Bitmap scale(Bitmap bitmap) {
        int[] size = getIntent().getIntArrayExtra(CropImage.EXTRA_SIZE);
        String option = getIntent().getStringExtra(CropImage.EXTRA_SIZE_OPTION);
        if (size == null || size[0] <= 0 || size[1] <= 0 || option == null) {
            return bitmap;
        }
        float fit = Math.min(size[0] / (float) bitmap.getWidth(), size[1] / (float) bitmap.getHeight());
        switch (CropImageView.RequestSizeOptions.valueOf(option)) {
            case RESIZE_EXACT:
                return Bitmap.createScaledBitmap(bitmap, size[0], size[1], true);
            case RESIZE_INSIDE:
                fit = Math.min(1f, fit);
                // fall through
            case RESIZE_FIT:
                return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * fit)), Math.max(1, Math.round(bitmap.getHeight() * fit)), true);
            default:
                return bitmap;
        }
    }
}
