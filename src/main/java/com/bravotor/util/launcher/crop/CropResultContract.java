/*
 * Launches an image crop activity and returns the Uri of the cropped image. createIntent either
 * passes through an Intent the caller supplied, or builds a generic crop Intent that writes to a
 * new output Uri. That Uri is a MediaStore row under DCIM on API 29 and up, and a file in a cache
 * crop folder below that. createIntent stores pendingCropIntent, outputUri and resolver on the
 * instance, and parseResult reads them. So for each launch, createIntent must run on the same
 * contract instance before parseResult handles the result.
 */
package com.bravotor.util.launcher.crop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public class CropResultContract extends ActivityResultContract<CropResult, Uri> {
    public static final String CROP_INTENT_RESULT_KEY = "crop_result_key";
    /**
     * Output target of the last crop Intent this class built. It is reset to null at the start of
     * each default-path createIntent and returned by parseResult on success.
     */
    public Uri outputUri;
    /**
     * Non-null only when the last input supplied its own cropIntent; parseResult uses it to choose
     * its branch.
     */
    public Intent pendingCropIntent;
    private ContentResolver resolver;

    @Override
    public Intent createIntent(@NonNull Context context, CropResult input) {
        // A supplied Intent overrides every other CropResult field: no output Uri is made and no
        // permission is granted for it.
        if (input.cropIntent != null) {
            pendingCropIntent = input.cropIntent;
            return pendingCropIntent;
        }

        pendingCropIntent = null;
        outputUri = null;
        Intent intent = new Intent("com.android.camera.action.CROP");

        // Without a source Uri the bare action is returned with no extras. outputUri stays null,
        // so parseResult returns null whatever the result code.
        if (input.uri == null) {
            return intent;
        }
        String type = context.getContentResolver().getType(input.uri);
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        String suffix = singleton.getExtensionFromMimeType(type);
        // The file name is the current time in milliseconds plus the MIME extension. For example,
        // image/png gives suffix png, a name ending in .png and outputFormat PNG below; image/jpeg
        // gives jpg and JPEG.
        String name = System.currentTimeMillis() + "." + suffix;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, type);
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            resolver = context.getContentResolver();
            // The insert creates an empty DCIM entry up front. resolver is kept so parseResult can
            // delete that entry if the crop does not succeed.
            outputUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            // Below API 29 the output is a file Uri in a crop subfolder of the external app cache,
            // which the crop app can write; the internal cache only when there is none.
            if (context.getExternalCacheDir() != null) {
                outputUri = Uri.fromFile(new File(context.getExternalCacheDir().getAbsolutePath() + File.separator + "crop", name));
            } else {
                outputUri = Uri.fromFile(new File(context.getCacheDir().getAbsolutePath() + File.separator + "crop", name));
            }
            // Creates the crop folder so the crop app can create the file inside it.
            new File(outputUri.getPath()).getParentFile().mkdirs();
        }
        context.grantUriPermission(context.getPackageName(), outputUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("noFaceDetection", true);
        // Data and type are set before the query below, so only activities that accept this image
        // type are matched.
        intent.setDataAndType(input.uri, type);
        // Each matching package gets read and write access to outputUri, because whichever one the
        // user picks writes the result there.
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            context.grantUriPermission(resolveInfo.activityInfo.packageName, outputUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra("crop", "true");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", "png".equals(suffix) ? "PNG" : "JPEG");
        intent.putExtra("return-data", false);
        // Size extras are sent only when both values are nonzero; 500 by 0 sends neither and
        // leaves sizing to the crop app.
        if (input.outputX != 0 && input.outputY != 0) {
            intent.putExtra("outputX", input.outputX);
            intent.putExtra("outputY", input.outputY);
        }
        // A zero on either side falls back to 1:1; for example, aspect 16 by 0 is sent as 1 by 1.
        if (input.aspectX != 0 && input.aspectY != 0) {
            intent.putExtra("aspectX", input.aspectX);
            intent.putExtra("aspectY", input.aspectY);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        return intent;
    }

    @Override
    public Uri parseResult(int resultCode, @Nullable Intent intent) {
        // The extra name is taken from the caller intent's CROP_INTENT_RESULT_KEY. A null intent
        // or any lookup failure gives null. The default path returns outputUri only when
        // resultCode is RESULT_OK.
        if (pendingCropIntent != null) {
            if (intent == null) {
                return null;
            }
            try {
                return intent.getParcelableExtra(pendingCropIntent.getStringExtra(CROP_INTENT_RESULT_KEY));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            // Only content Uris, which are the API 29+ MediaStore rows, are deleted; a cache file
            // Uri is left in place.
            if (resultCode != Activity.RESULT_OK && outputUri != null && resolver != null
                    && ContentResolver.SCHEME_CONTENT.equals(outputUri.getScheme())) {
                try {
                    // drop the empty entry made for this crop
                    resolver.delete(outputUri, null, null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            return resultCode == Activity.RESULT_OK ? outputUri : null;
        }
    }
}
