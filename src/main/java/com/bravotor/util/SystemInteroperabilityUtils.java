/*
 * Builds send and pick intents and starts them, either aimed at one package through startInPackage
 * or offered to the user through startChooser. Files are never handed over as paths: getShareUri
 * turns each into a FileProvider content Uri, and every file-sending intent adds the read-grant
 * flag so the receiver can open it. Most failures are logged or, when the target app is missing,
 * shown as a toast instead of reaching the caller.
 */
package com.bravotor.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.bravotor.util.log.LogUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Hands files and text to other apps (share sheet, a given app, Gmail, camera, gallery).
 */
public class SystemInteroperabilityUtils {
    public static final String TAG = "SystemInteroperability";
    /**
     * Package of the Gmail app, which shareToGmail targets.
     */
    public static final String GMAIL_PACKAGE = "com.google.android.gm";

    /** A content Uri for the file, shown to the receiver under name when name is given. */
    public static Uri getShareUri(Context context, String path, String name) {
        // The authority must match a FileProvider declared in the manifest whose paths cover the
        // file, or getUriForFile throws IllegalArgumentException; the senders below catch it.
        String authority = context.getPackageName() + ".owen.fileprovider";
        File file = new File(path);
        // The four-argument form gives the receiver name as the display name instead of the file's
        // own name.
        return TextUtils.isEmpty(name) ? FileProvider.getUriForFile(context, authority, file)
                : FileProvider.getUriForFile(context, authority, file, name);
    }

    /**
     * Starts the intent in packageName's app; toasts "install the app first" when there is none.
     */
    public static boolean startInPackage(Context context, Intent intent, String packageName) {
        // Fixing the package skips any chooser; if that app is missing or cannot handle the
        // intent, startActivity throws ActivityNotFoundException.
        intent.setPackage(packageName);
        if (!(context instanceof Activity)) {
            // A start from a non-Activity context, such as the application, needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // Only the missing-activity case is handled here; false tells the caller nothing was
            // started.
            ToastUtils.showShort(context, R.string.please_install_app_first);
            return false;
        }
    }

    public static void startChooser(Context context, Intent intent) {
        // The flag goes on the chooser, the intent that is actually started, not on the intent
        // inside it.
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.txt_share_title));
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            // With no app to share with, the user sees nothing; the case is only logged.
            LogUtil.e(TAG, "no app to share with");
        }
    }

    /**
     * Sends the file (and text, if any) to the app packageName, e.g. Drive or Dropbox.
     */
    public static void saveToSystemApp(Context context, String packageName, String path, String text, String mimeType, String name) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(mimeType);
            // EXTRA_STREAM carries the content Uri; the grant flag below lets the receiving app
            // read it without storage permission.
            intent.putExtra(Intent.EXTRA_STREAM, getShareUri(context, path, name));
            // Empty text adds no extra.
            if (!TextUtils.isEmpty(text)) {
                intent.putExtra(Intent.EXTRA_TEXT, text);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startInPackage(context, intent, packageName);
        } catch (Exception e) {
            LogUtil.e(TAG, "saveToSystemApp ", path, e);
        }
    }

    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startChooser(activity, intent);
    }

    /**
     * A Gmail draft with the recording and the file attached and body as its text.
     */
    public static void shareToGmail(Context context, String audioPath, String filePath, String title, String body, String mimeType, String email) {
        try {
            ArrayList<Uri> uris = new ArrayList<>();
            // Each attachment is added only when its file exists, so the draft may carry two, one
            // or no files.
            if (FileUtils.isFileExists(audioPath)) {
                uris.add(getShareUri(context, audioPath, null));
            }
            if (FileUtils.isFileExists(filePath)) {
                uris.add(getShareUri(context, filePath, null));
            }
            // ACTION_SEND_MULTIPLE with a list of Uris, even when the list holds one file.
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setType(mimeType);
            if (!TextUtils.isEmpty(email)) {
                // EXTRA_EMAIL takes an array of addresses.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
            }
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, body);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startInPackage(context, intent, GMAIL_PACKAGE);
        } catch (Exception e) {
            LogUtil.e(TAG, "shareToGmail ", filePath, e);
        }
    }

    public static void shareToSystem(Context context, String path, String mimeType, String name) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(mimeType);
            intent.putExtra(Intent.EXTRA_STREAM, getShareUri(context, path, name));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Unlike saveToSystemApp, the user picks the target app.
            startChooser(context, intent);
        } catch (Exception e) {
            LogUtil.e(TAG, "shareToSystem ", path, e);
        }
    }

    /** The camera returns a thumbnail in the "data" extra of onActivityResult. */
    public static void startSystemCamera(Activity activity, int requestCode) {
        try {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
        } catch (ActivityNotFoundException e) {
            LogUtil.e(TAG, "no camera app");
        }
    }

    public static void startSystemGallery(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Data and type are set in one call because setType alone clears any data set before it.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            // The picked image comes back as a content Uri in the result intent's data.
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            LogUtil.e(TAG, "no gallery app");
        }
    }
}
