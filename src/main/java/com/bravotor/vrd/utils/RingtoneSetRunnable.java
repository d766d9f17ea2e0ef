/*
 * Sets a recording as the device's default sound of a given type and is meant to run off the UI
 * thread. run() first checks its inputs. On Android Q and later it registers the file in
 * MediaStore's external audio collection, copies the file's bytes into the new entry and uses that
 * content URI. On older versions it uses a plain file URI. Any exception is printed and the
 * default sound is left unchanged.
 */
package com.bravotor.vrd.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

public final class RingtoneSetRunnable implements Runnable {
    public final Activity activity;
    public final VoiceInfo voiceInfo;
    /**
     * Passed as-is to RingtoneManager.setActualDefaultRingtoneUri, so it selects which default
     * (ringtone, notification or alarm) is replaced.
     */
    public final int ringtoneType;

    public RingtoneSetRunnable(Activity activity, VoiceInfo voiceInfo, int ringtoneType) {
        this.activity = activity;
        this.voiceInfo = voiceInfo;
        this.ringtoneType = ringtoneType;
    }

    @Override
    public final void run() {
        int type = ringtoneType;
        Context context = activity;
        if (context == null || voiceInfo == null) {
            LogUtil.i("SystemSettingUtils", "activity==null" + "or voiceInfo==null");
            return;
        }

        try {
            File sdfile = new File(voiceInfo.getFilePath());
            Uri fromFile = null;
            // The file URI is kept only below Q; from Q on it is replaced by the URI that the
            // MediaStore insert returns.
            fromFile = Uri.fromFile(sdfile);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.TITLE, voiceInfo.getTitle());
                values.put(MediaStore.MediaColumns.MIME_TYPE, SystemSettingUtils.getMIMEType(voiceInfo.getFilePath()));
                values.put(MediaStore.MediaColumns.SIZE, sdfile.length());
                values.put(MediaStore.MediaColumns.ARTIST, context.getString(R.string.app_name));
                // The entry is flagged as ringtone, notification and alarm at once, so the same
                // insert serves whichever type is passed in.
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
                values.put(MediaStore.Audio.Media.IS_MUSIC, false);
                //Insert it into the database
                fromFile = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream os = context.getContentResolver().openOutputStream(fromFile);
                     BufferedInputStream bis = new BufferedInputStream(new FileInputStream(sdfile))) {
                    // The whole file is held in memory in one buffer whose size comes from
                    // sdfile.length(), then written to the MediaStore entry in a single call.
                    byte[] bytes = new byte[(int) sdfile.length()];
                    bis.read(bytes, 0, bytes.length);
                    os.write(bytes);
                    os.flush();
                }
            }
            LogUtil.i("SystemSettingUtils", "uri==" + fromFile);
            RingtoneManager.setActualDefaultRingtoneUri(context, type, fromFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
