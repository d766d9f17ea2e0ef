/*
 * Hands work to other apps: mail with optional image or audio attachments, the store page for
 * rating, and saving a file to a document the user picks. Mail intents go first to the package in
 * SystemInteroperabilityUtils.GMAIL_PACKAGE and otherwise to a chooser, with attachments shared as
 * URIs from getShareUri and read access granted. The save flow copies bytes on the async handler
 * and reports start and finish on the main handler.
 */
package com.bravotor.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bravotor.util.callback.ProcessTaskCallback;
import com.bravotor.util.log.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;

public class CommonUtils {
    public static final String TAG = "CommonUtils";

    public static String getUUID() {
        // A random type 4 UUID, 36 characters with hyphens.
        return UUID.randomUUID().toString();
    }

    /**
     * A mail in Gmail (or, without Gmail, in any mail app) to email, if given.
     */
    public static void openGmail(Context context, String subject, String body, String email) {
        // SENDTO with a bare mailto: Uri matches only apps that handle mail.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        putMailExtras(intent, subject, body, email);
        startMail(context, intent);
    }

    /** As openGmail, with the images attached as JPEG files. */
    public static void openGmailImage(Context context, String subject, String body, String email, ArrayList<Bitmap> images) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (images != null) {
            // Images go to cache/feedback as image_0.jpg, image_1.jpg and so on; one that fails to
            // write is left out, so fewer attachments than images can be sent.
            File dir = new File(context.getCacheDir(), "feedback");
            for (int i = 0; i < images.size(); i++) {
                String path = new File(dir, "image_" + i + ".jpg").getPath();
                if (ImageUtils.bitmapToFile(images.get(i), path)) {
                    uris.add(SystemInteroperabilityUtils.getShareUri(context, path, null));
                }
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/jpeg");
        putMailExtras(intent, subject, body, email);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Lets the receiving app read the content URIs of the attachments.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startMail(context, intent);
    }

    /** As openGmail, with the recording attached under fileName. */
    public static void openGmailAudio(Context context, String subject, String body, String path, String fileName) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("audio/*");
            // No recipient is set for audio mails.
            putMailExtras(intent, subject, body, null);
            intent.putExtra(Intent.EXTRA_STREAM, SystemInteroperabilityUtils.getShareUri(context, path, fileName));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startMail(context, intent);
        } catch (Exception e) {
            LogUtil.e(TAG, "openGmailAudio ", path, e);
        }
    }

    public static void putMailExtras(Intent intent, String subject, String body, String email) {
        // A null or empty email leaves the recipient unset; EXTRA_EMAIL takes an array of
        // addresses.
        if (!TextUtils.isEmpty(email)) {
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
    }

    public static void startMail(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is no Activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setPackage(SystemInteroperabilityUtils.GMAIL_PACKAGE);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Clearing the package lets any matching app be offered when the preferred one is not
            // installed.
            intent.setPackage(null);
            SystemInteroperabilityUtils.startChooser(context, intent);
        }
    }

    /** The app's page in Google Play (the store app, else the web page). */
    public static void openGooglePlayForRating(Context context) {
        String packageName = context.getPackageName();
        // The market: scheme is handled by the store app; when none is installed,
        // ActivityNotFoundException leads to the web page instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            WebUtils.openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /**
     * Registers a "create document" launcher (launch it with the file name): the file from
     * callback.provideFilePath() is copied into the picked document on asyncHandler, and the
     * callback hears onTaskStart / onTaskFinish on mainHandler. activity must be an
     * ActivityResultCaller and call this before it starts.
     */
    public static ActivityResultLauncher<String> saveFileToDevice(Activity activity, Handler asyncHandler, Handler mainHandler, ProcessTaskCallback callback) {
        // registerForActivityResult must run before the activity reaches STARTED, and the cast
        // fails for an activity that is no ActivityResultCaller; the launcher's input is the
        // suggested document name.
        return ((ActivityResultCaller) activity).registerForActivityResult(new ActivityResultContracts.CreateDocument(), uri -> {
            // The Uri is null when the user cancels the picker, and then no callback is heard.
            if (uri == null) {
                return;
            }
            // Both callbacks are posted to mainHandler in order, so onTaskStart runs before
            // onTaskFinish.
            mainHandler.post(callback::onTaskStart);
            asyncHandler.post(() -> {
                boolean success = false;
                try (InputStream in = new FileInputStream(callback.provideFilePath());
                     OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                    // openOutputStream can return null; the copy is then skipped and false is
                    // reported.
                    if (out != null) {
                        FileUtils.copyStream(in, out);
                        success = true;
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "saveFileToDevice ", uri, e);
                }
                // A final copy of success is needed for the lambda to capture it.
                boolean result = success;
                mainHandler.post(() -> callback.onTaskFinish(result));
            });
        });
    }
}
