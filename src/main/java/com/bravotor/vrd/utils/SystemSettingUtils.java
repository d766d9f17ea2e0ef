/*
 * Static helpers that hand recordings to other apps and to system settings. Sharing and opening go
 * through FileProvider content URIs under the package name plus ".owen.fileprovider". Setting a
 * ringtone goes through checkAllPermToSetPhoneRingtone, which requires the write-settings
 * permission and otherwise opens the system screen that grants it; the ringtone work itself runs
 * on a background thread. Failures are printed or logged rather than thrown.
 */
package com.bravotor.vrd.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.huawei.hms.audioeditor.common.utils.PackageUtils;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;

import java.io.File;

public class SystemSettingUtils {

    /**
     * Serializes shareToSystem calls across threads; no other method here takes this lock.
     */
    public static final Object shareLock = new Object();

    //使用系统分享
    public static void shareToSystem(Context context, VoiceInfo voiceInfo) {
        synchronized (shareLock) {
            if (context == null || voiceInfo == null) {
                LogUtil.i("SystemSettingUtils", "context is null");
                return;
            }
            try {
                File contentFile = new File(voiceInfo.getFilePath());
                String authority = context.getPackageName() + ".owen.fileprovider";
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                String title = voiceInfo.getTitle()+"."+voiceInfo.getFormatString();
                // This getUriForFile overload gives the file the display name title plus "." plus
                // format string, so receiving apps see the recording's title instead of the stored
                // file name.
                Uri contentUri = FileProvider.getUriForFile(context, authority, contentFile, title);
                LogUtil.i("SystemSettingUtils", "contentUri==", contentUri);
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                // Lets the chosen app read the content URI without holding storage permission
                // itself.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("audio/*");
                //由于没有在Activity环境下启动Activity,设置下面的标签
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.txt_share_title)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the recording by content URI with a fixed "audio/mpeg" type. Failures are only
     * printed.
     */
    public static void callingSystemMethods(Context context, VoiceInfo voiceInfo) {
        if (context == null || voiceInfo == null) {
            LogUtil.i("SystemSettingUtils", "context is null");
            return;
        }

        try {
            File file = new File(voiceInfo.getFilePath());
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".owen.fileprovider", file);
            intent.setDataAndType(contentUri, "audio/mpeg");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Unlike shareToSystem and openWithSystem, no FLAG_ACTIVITY_NEW_TASK is added before
            // starting the chooser.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.open_mode)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置手机铃声
     *
     * @param activity  activity
     * @param voiceInfo 要设置铃声的录音
     */
    public static void setPhoneRingtone(Activity activity, VoiceInfo voiceInfo, int type) {
        // Returns immediately; the outcome of the ringtone work is only logged or printed on the
        // new thread.
        new Thread(new RingtoneSetRunnable(activity, voiceInfo, type)).start();
    }

    /**
     * 获取音频文件的ContentType（content type用于指定传递信息的类型）
     *
     * @param fileUrl
     * @return
     */
    public static String getMIMEType(String fileUrl) {
        // Returns null when the path yields no usable extension or the extension has no registered
        // MIME type; otherwise the type mapped to the extension, which is taken from the path's
        // last dot segment.
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileUrl);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }

    // 点击铃声按钮时，先判断权限
    public static boolean checkAllPermToSetPhoneRingtone(Activity activity, VoiceInfo voiceInfo, int code, int type) {
        if (activity == null || activity.isFinishing() || voiceInfo == null) {
            LogUtil.i("SystemSettingUtils", "activtiy==null" + "or voiceInfo==null");
            return false;
        }
        // The method returns true only when the permission is already held and the ringtone thread
        // has started. False means either bad input or that the write-settings screen was started
        // with code as the request code.
        boolean ringtoneFlag = true;
        if (!Settings.System.canWrite(activity)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            // The package URI comes from PackageUtils.getPackageName(), not from the activity.
            intent.setData(Uri.parse("package:" + PackageUtils.getPackageName()));
            LogUtil.i("SystemSettingUtils", "activity==" + activity);
            activity.startActivityForResult(intent, code);
            ringtoneFlag = false;
        }
        // 返回true没有跳转设置页面，可以设置铃声
        if (ringtoneFlag) {
            setPhoneRingtone(activity, voiceInfo, type);
            return true;
        } else {
            LogUtil.i("SystemSettingUtils", "go to setting");
            return false;
        }
    }

    public static void openWithSystem(Context context, VoiceInfo voiceInfo) {
        if (context == null || voiceInfo == null) {
            LogUtil.i("SystemSettingUtils", "context is null");
            return;
        }
        try {
            File contentFile = new File(voiceInfo.getFilePath());
            Intent openIntent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.fromFile(contentFile);
            String authority = context.getPackageName() + ".owen.fileprovider";
            String title = voiceInfo.getTitle() + "." + voiceInfo.getFormatString();
            // Uses the same authority and display-name scheme as shareToSystem, with a generic
            // audio type for the view intent.
            Uri contentUri = FileProvider.getUriForFile(context, authority, contentFile, title);
            LogUtil.i("SystemSettingUtils", "contentUri==", contentUri);
            openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            openIntent.setDataAndType(contentUri, "audio/*");
            // 设置打开模式为新任务模式
            openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(openIntent, context.getString(R.string.dialog_main_open_with)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
