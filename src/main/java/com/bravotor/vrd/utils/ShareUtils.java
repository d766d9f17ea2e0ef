package com.bravotor.vrd.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.utils.data.ShareContentBean;

import java.io.File;

public class ShareUtils {
    public static void shareContent(Context context, ShareContentBean shareContentBean) {
        LogUtil.d("ShareUtils", "shareContent: enter" + shareContentBean);
        //启动app
        Intent intent = getAppIntent(context, shareContentBean);
        // On API 28 and above, NEW_TASK is added so the intent can be started from a non-Activity
        // context. The null check stops this line from throwing when getAppIntent returned null.
        if (28 <= Build.VERSION.SDK_INT && intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A null intent or a missing target app makes startActivity throw; the catch logs it, and
        // no share happens.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("ShareUtils", "openWithWhatsApp: resolveActivity is null");
        }
    }

    public static Intent getAppIntent(Context context, ShareContentBean shareContentBean) {
        String social = shareContentBean.social;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // A null social name returns null. An unknown name falls out of the switch and returns an
        // intent with no package, type or extras.
        if (social == null)
            return null;

        switch (social) {
            case "Gmail":
                shareIntent.setPackage("com.google.android.gm");
                if (!TextUtils.isEmpty(shareContentBean.content)) {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareContentBean.content);
                }
                if (!TextUtils.isEmpty(shareContentBean.path)) {
                    File file = new File(shareContentBean.path);
                    // Gmail builds its authority from the package name plus .dev.fileprovider,
                    // while the other three cases use the package name plus .provider. The
                    // authority must match a provider declared for the app, and the file must lie
                    // under a path that provider exposes.
                    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".dev.fileprovider", file);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                }
                // Here the audio type is set even without a path; the other cases set it only when
                // a file is attached.
                shareIntent.setType("audio/*");
                break;
            case "DropBox":
                shareIntent.setPackage("com.dropbox.android");
                if (!TextUtils.isEmpty(shareContentBean.path)) {
                    File file1 = new File(shareContentBean.path);
                    Uri uri1 = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file1);
                    shareIntent.setType("audio/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri1);
                }
                break;
            case "GoogleDrive":
                shareIntent.setPackage("com.google.android.apps.docs");
                if (!TextUtils.isEmpty(shareContentBean.path)) {
                    File file2 = new File(shareContentBean.path);
                    Uri uri2 = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file2);
                    shareIntent.setType("audio/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri2);
                }
                break;
            case "OneBox":
                shareIntent.setPackage("com.microsoft.skydrive");
                if (!TextUtils.isEmpty(shareContentBean.path)) {
                    File file3 = new File(shareContentBean.path);
                    Uri uri3 = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file3);
                    shareIntent.setType("audio/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri3);
                }
                break;
        }
        return shareIntent;
    }
}
