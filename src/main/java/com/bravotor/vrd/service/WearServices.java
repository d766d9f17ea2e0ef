/*
 * Receives MP3 recordings from a paired wearable by two routes and files them like local
 * recordings. When the watch opens a channel, its stream goes into a new timestamp-named file in
 * the recorder's save folder, and the file is registered once input closes normally. A data item
 * at path "/mp3" instead carries the audio as an asset, which is fetched through the data client,
 * copied into such a file and registered if the copy succeeded. Both routes then raise the
 * recording success count and broadcast an audio list update.
 */
package com.bravotor.vrd.service;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.ChannelClient;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;
import com.bravotor.recorder.service.RecorderHelper;
import com.bravotor.recorder.utils.BroadcastUtils;
import com.bravotor.recorder.utils.SaveFileUtils;
import com.bravotor.util.DataUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.vrd.utils.StarRatingHelpUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class WearServices extends WearableListenerService {

    public static final String TAG = WearServices.class.getSimpleName();


    /**
     * DataMap keys of the "/mp3" item: the asset holding the audio, and a numeric id that is
     * passed as text when the file is saved.
     */
    public static final String FILE_KEY = "profileMp3";
    public static final String FILE_ID_KEY = "fileId";

    @Override
    public void onChannelOpened(ChannelClient.Channel channel) {
        super.onChannelOpened(channel);
        LogUtil.d(TAG, "onChannelOpened: WearServices");


        final String savePath;
        // Names are timestamps to the second, so two transfers in the same second map to the same
        // path.
        String fileName = DataUtils.getCurrentTimeStamp("yyyy_MM_dd_HHmmss");
        String filePath = RecorderHelper.getInstance().getRecordSavePath();
        savePath = filePath + File.separator + fileName + ".mp3";

        File file = new File(savePath);
        // The file is created first so receiveFile has a target; if creation fails, the exception
        // is rethrown unchecked and receiveFile is never called.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        Uri uri = Uri.fromFile(new File(savePath));
        ChannelClient channelClient = Wearable.getChannelClient(this);
        // Registered before receiveFile so the close callbacks are in place during the transfer;
        // only onInputClosed acts, and the other overrides just call the base class or log.
        channelClient.registerChannelCallback(channel, new ChannelClient.ChannelCallback() {
            @Override
            public void onChannelClosed(@NonNull ChannelClient.Channel channel, int closeReason, int appSpecificErrorCode) {
                super.onChannelClosed(channel, closeReason, appSpecificErrorCode);

            }

            @Override
            public void onChannelOpened(@NonNull ChannelClient.Channel channel) {
                super.onChannelOpened(channel);

            }

            @Override
            public void onInputClosed(@NonNull ChannelClient.Channel channel, int closeReason, int appSpecificErrorCode) {
                // Runs once the stream has closed. Only a normal close means the file is complete;
                // only then is it registered, the success counter raised and the audio list update
                // broadcast.
                super.onInputClosed(channel, closeReason, appSpecificErrorCode);
                LogUtil.d(TAG, "onChannelOpened:onInputClosed" + new File(savePath).length());
                if (closeReason == ChannelClient.CLOSE_REASON_NORMAL) {
                    SaveFileUtils.saveAudioInfoByFilePath(savePath, "mp3", null, "3", null, null);
                    StarRatingHelpUtils.increaseRecordSuccessTimes();
                    BroadcastUtils.updateAudioInfo();
                }

            }

            @Override
            public void onOutputClosed(@NonNull ChannelClient.Channel channel, int closeReason, int appSpecificErrorCode) {
                super.onOutputClosed(channel, closeReason, appSpecificErrorCode);
                LogUtil.d(TAG, "onChannelOpened:onOutputClosed" + new File(savePath).length());
            }
        });
        // With append set to false the stream is written from the start of the file; the call
        // returns at once, and completion is reported through onInputClosed.
        channelClient.receiveFile(channel, uri, false);

        LogUtil.d(TAG, "onChannelOpened: WearServices" + savePath);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d(TAG, "onCreate: WearServices");

    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        LogUtil.d(TAG, "onDataChanged: WearServices" + dataEvents.toString());

        for (DataEvent dataEvent : dataEvents) {
            LogUtil.d(TAG, "DataEvent" + dataEvent.toString());

            // Only changed items at path "/mp3" are handled; deletions and items at other paths
            // are ignored.
            if (dataEvent.getType() == DataEvent.TYPE_CHANGED) {
                if (TextUtils.equals(dataEvent.getDataItem().getUri().getPath(), "/mp3")) {
                    DataMapItem dataMapItem = DataMapItem.fromDataItem(dataEvent.getDataItem());
                    Asset profileAsset = dataMapItem.getDataMap().getAsset(FILE_KEY);
                    // A missing id reads as 0, and a missing asset reaches the helper as null,
                    // which throws.
                    long fileId = dataMapItem.getDataMap().getLong(FILE_ID_KEY);
                    String fileName = DataUtils.getCurrentTimeStamp("yyyy_MM_dd_HHmmss");
                    String filePath = RecorderHelper.getInstance().getRecordSavePath();
                    // Uses the same timestamp naming as the channel route, so an existing file of
                    // that name is overwritten by the copy.
                    String savePath = filePath + File.separator + fileName + ".mp3";

                    boolean written = getAssetDataAndWriteToFile(profileAsset, savePath);
                    LogUtil.d(TAG, "onDataChanged: WearServices" + savePath + String.valueOf(fileId));
                    // Skipped when the fetch or the copy above failed.
                    if (written) {
                        // The item's id goes where the channel route passes "3".
                        SaveFileUtils.saveAudioInfoByFilePath(savePath, "mp3", null, String.valueOf(fileId), null, null);
                        StarRatingHelpUtils.increaseRecordSuccessTimes();
                        BroadcastUtils.updateAudioInfo();
                    }


                }
            }
        }

    }

    /**
     * Waits for the asset's file descriptor, then copies its stream into path in 1 KB chunks.
     * Returns true only when the whole copy finished, and false if the descriptor could not be
     * fetched or a read or write failed; a null asset throws instead.
     */
    private boolean getAssetDataAndWriteToFile(Asset asset,String path) {
        LogUtil.d(TAG, "getAssetDataAndWriteToFile: WearServices");
        LogUtil.d(TAG, "getAssetDataAndWriteToFile:savePath WearServices"+path);
        // Convert asset into a file descriptor and block until it's ready.
        if (asset == null) {
            throw new IllegalArgumentException("Asset must be non-null");
        }
        InputStream inputStream = null;
        try {
            // Tasks.await blocks the calling thread and may not run on the main thread; any
            // failure, including an interrupted wait, leaves inputStream null.
            inputStream = Tasks.await(Wearable.getDataClient(this).getFdForAsset(asset)).getInputStream();
        } catch (Exception exception) {
            LogUtil.d(TAG, "getAssetDataAndWriteToFile: WearServices"+exception.getMessage());

        }

        if (inputStream == null) {
            LogUtil.d(TAG, "Requested an unknown Asset.");
            return false;
        } else {
            FileOutputStream fos = null;
            try {
                LogUtil.d(TAG, "getAssetDataAndWriteToFile: WearServices"+path);
                File file = new File(path);
                // An existing file is reused, and FileOutputStream truncates it before writing.
                if (!file.exists()) {
                    file.createNewFile();
                }
                fos = new FileOutputStream(file);
                byte[] b = new byte[1024];
                int len = 0;
                // read returns -1 at end of stream, and each pass writes only the len bytes
                // actually read.
                while ((len = inputStream.read(b)) != -1){
                    fos.write(b,0,len);
                }
                fos.flush();
                fos.close();
                LogUtil.d(TAG, "getAssetDataAndWriteToFile: WearServices"+file.getAbsolutePath());
                return true;
            } catch (Exception e) {
                LogUtil.d(TAG, "getAssetDataAndWriteToFile: WearServices"+e.getMessage());
                return false;
            } finally {
                // Both streams are closed on every exit path, including after an exception part
                // way through the copy.
                closeQuietly(fos);
                closeQuietly(inputStream);
            }
        }
    }

    /**
     * Closes a stream and ignores null; an IOException is logged rather than rethrown, so one
     * failed close cannot skip the next.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            LogUtil.d(TAG, "closeQuietly: WearServices" + e.getMessage());
        }
    }

}
