package com.bravotor.vrd.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.util.log.LogUtil;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the watch which of its recordings were deleted here: recordings that came from the watch
 * keep its file id in alternate5, and those ids go out as a data item at "/delete".
 */
public class DeleteWearFileUtil {
    public static final String DELETE_PATH = "/delete";
    public static final String FILE_IDS_KEY = "fileIds";

    public static void deleteFileList(List<VoiceInfo> list, Context context) {
        if (list == null || context == null) {
            return;
        }
        ArrayList<String> fileIds = new ArrayList<>();
        for (VoiceInfo voiceInfo : list) {
            if (voiceInfo != null && !TextUtils.isEmpty(voiceInfo.getAlternate5())) {
                fileIds.add(voiceInfo.getAlternate5());
            }
        }
        if (fileIds.isEmpty()) {
            return;
        }
        try {
            PutDataMapRequest request = PutDataMapRequest.create(DELETE_PATH);
            request.getDataMap().putStringArrayList(FILE_IDS_KEY, fileIds);
            request.getDataMap().putLong("time", System.currentTimeMillis());
            Wearable.getDataClient(context).putDataItem(request.asPutDataRequest().setUrgent());
        } catch (Exception e) {
            LogUtil.e("DeleteWearFileUtil", "deleteFileList ", e);
        }
    }
}
