/*
 * Uploads a local file in chunks and then asks the chat server to merge them, keeping a JSON
 * record of chunk state so an interrupted upload can resume. startUpload reloads that record or
 * splits the file into 8388608-byte chunks; startUploadTask then runs uploadChunk for every
 * unfinished chunk on a two-thread pool, waits on their futures and posts the merge request. Each
 * finished chunk is marked and written to the record through saveRecord. The singleton's fields
 * hold one upload's state, shared by the caller, pool threads and callbacks, and shutdown cancels
 * requests and tasks and drops the listener and uploadInfo.
 */
package com.bravotor.plat.communication.util;

import android.text.TextUtils;

import com.bravotor.plat.communication.entity.RspLoadURL;
import com.bravotor.plat.communication.entity.UploadChunkInfo;
import com.bravotor.plat.communication.entity.UploadChunkPosInfo;
import com.bravotor.plat.communication.entity.UploadIdInfo;
import com.bravotor.plat.communication.entity.UploadURLInfo;
import com.bravotor.plat.communication.http.HttpManager;
import com.bravotor.plat.communication.http.core.HiRequest;
import com.bravotor.plat.communication.http.core.HiResponse;
import com.bravotor.plat.communication.http.core.HttpException;
import com.bravotor.plat.communication.http.core.ICallback;
import com.bravotor.plat.communication.request.NetWorkApi;
import com.bravotor.plat.communication.request.ProgressByteRequestBody;
import com.bravotor.util.FileUtils;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.log.LogUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**  分块上传工具类
 *
 */
public class ChunkUploadUtils {

    public final static String TAG = "ChunkUploadUtils";

    /**
     * Created lazily by getInstance; every caller shares this object, so starting a second upload
     * overwrites the first one's fields.
     */
    public static ChunkUploadUtils instance;

    // 文件长度
    public long fileLength;

    /**
     * A new two-thread pool is made on each startUploadTask run and shut down once that run's
     * futures have been waited on.
     */
    public ExecutorService executor;

    /**
     * Volatile because pool threads, merge callbacks and shutdown all read it; shutdown sets it to
     * null, which startUploadTask checks before merging.
     */
    public volatile UploadIdInfo uploadInfo;

    /**
     * Checked by uploadChunk before any network work and on each progress event; only startUpload
     * sets it back to false.
     */
    public volatile boolean cancelled = false;

    public String chatKey;
    public String filePath;
    public String fileSuffix;
    public String recordPath;

    /**
     * Futures of the chunk tasks from the current run, kept so shutdown can cancel any that are
     * not done.
     */
    public ArrayList futures;

    /**
     * Weak so the upload does not keep the listener alive; most callbacks go through get() and are
     * skipped when it returns null, and shutdown clears it so later results are dropped.
     */
    public WeakReference<UploadListener> listenerRef;

    public interface UploadListener{
        void onGetUploadUrl(boolean success);
        void onuploadProgress(int progress);
        void onUploadSuccess(String fileName,long fileSize);
        void onUploadFailed(Exception e);
    }

    public static synchronized ChunkUploadUtils getInstance(){
        if(null == instance){
            instance = new ChunkUploadUtils();
        }
        return instance;
    }

    /**
     * Merge errorCode handled as lost parts: the first listed part is reset for re-upload, or the
     * record is deleted if none is listed.
     */
    public final static int HTTP_MERGE_ERROR_CODE = 5004;



    /**
     * Without the record, the next startUpload splits the file afresh instead of resuming.
     */
    public final void deleteRecordFile(){
        File file = new File(recordPath);
        if(file.exists()){
            file.delete();
        }
    }

    /**
     * Runs on the caller's thread and blocks while waiting on the chunk futures; only the merge
     * result arrives later, through the enqueue callback.
     */
    public final void startUploadTask(){
        // With no chunks there is nothing to resume, so the stale record is deleted and the
        // listener gets a failure with an empty message.
        if(null == uploadInfo ||
                null == uploadInfo.chunkList || uploadInfo.chunkList.isEmpty()){
            deleteRecordFile();
            if(null != listenerRef.get()){
                listenerRef.get().onUploadFailed(new Exception(""));
            }
            return;
        }
        LogUtil.d(TAG, "------------开始任务---------");

        // At most two chunk PUTs run at once; a fresh pool is needed because the previous run's
        // pool was shut down.
        executor = Executors.newFixedThreadPool(2);

        futures = new ArrayList();
        try{
            for(int i = 0;i<uploadInfo.chunkList.size();i++){
                final UploadChunkInfo chunk = uploadInfo.chunkList.get(i);
                // Chunks already marked successful in a reloaded record are not sent again.
                if(chunk.isUploadSuccess){
                    continue;
                }
                Future future = executor.submit(() -> uploadChunk(this, chunk));
                futures.add(future);
            }

            for(int i = 0;i<futures.size();i++){
                Future future = (Future) futures.get(i);
                // Future.get also makes each isUploadSuccess write from a pool thread visible here
                // before the checks below.
                future.get();
            }
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            executor.shutdown();
        }
        LogUtil.d(TAG, "------------执行完成-----------------");

        // Read once into a local because shutdown may null the field; after a shutdown this is
        // null and the method ends with no callback.
        final UploadIdInfo uploadInfo = this.uploadInfo;
        if(null != uploadInfo){

            if(TextUtils.isEmpty(uploadInfo.mergeName)){
                if(null != listenerRef.get()){
                    listenerRef.get().onUploadFailed(new Exception("mergeName is null"));
                }
                return;
            }

            String mergeName = uploadInfo.mergeName;
            // Keeps the merge name up to its first dot, e.g. "abc.mp4" gives "abc", which is the
            // name reported on success.
            mergeName = mergeName.substring(0, mergeName.indexOf('.'));
            final String fileStem = mergeName;



            // Upload ids of all chunks, in list order, form the part_list sent to the merge.
            List<String> partList = new ArrayList<>();
            boolean hasFailedChunk =false;
            for(UploadChunkInfo chunk: uploadInfo.chunkList){
                if(!chunk.isUploadSuccess){
                    hasFailedChunk =true;
                }
                partList.add(chunk.uploadId);
            }

            // A failed chunk stays unmarked in the saved record, so a later startUpload retries
            // just the unmarked chunks.
            if(hasFailedChunk == true){
                if(null != listenerRef.get()){
                    listenerRef.get().onUploadFailed(new Exception("has fail chunk"));
                }
                return;
            }

            String jsonArray = JsonUtil.getInstance().toJson(partList);
            LogUtil.d(TAG, "merge start: json" + jsonArray);
            try {
                HttpManager.getHttpApi()
                        .postForm()
                        .header("token", "YOUR_API_TOKEN")
                        .contentType("application/x-www-form-urlencoded")
                        .url(NetWorkApi.CHAT_SERVER_URL + "api/vertex/upload_merge")
                        .addParams("chat_key", chatKey)
                        .addParams("merge_name", uploadInfo.mergeName)
                        .addParams("part_list", jsonArray)
                        .enqueue(new ICallback() {
                            @Override
                            public void failure(HiRequest request, HiResponse.Trace trace, Exception e) {
                                if(null != listenerRef.get()){
                                    listenerRef.get().onUploadFailed(new Exception(e.getMessage()));
                                }
                                LogUtil.d(TAG, "merge fail");
                            }

                            @Override
                            public void response(HiResponse response) throws HttpException {
                                // On a non-success HTTP status the record is kept for a later
                                // resume.
                                if(!response.isSuccessful()){
                                    if(null != listenerRef.get()){
                                        listenerRef.get().onUploadFailed(new Exception(response.getMessage()));
                                    }
                                    return;
                                }
                                String result = response.getBody().string();

                                LogUtil.d(TAG, "merge result:" + result);
                                RspLoadURL rspBase = JsonUtil.getInstance().fromJson(result, RspLoadURL.class);
                                if(null == rspBase){
                                    return;
                                }

                                // merge 任一part无效
                                if(rspBase.getErrorCode() == HTTP_MERGE_ERROR_CODE){
                                    // With no lost part listed, the record is dropped so the next
                                    // attempt starts from a fresh split.
                                    if(null == rspBase.getData() ||
                                            null == rspBase.getData().lost_parts ||
                                            rspBase.getData().lost_parts.length <= 0){
                                        deleteRecordFile();
                                    } else{
                                        // Only the first lost part is reset. A chunk matches by
                                        // its uploadId, or when the id ends with mergeName, an
                                        // underscore and its part number, e.g. "abc.mp4_3" for
                                        // part 3.
                                        String lostPartID = rspBase.getData().lost_parts[0];
                                        for(int i = 0;i<uploadInfo.chunkList.size();i++){
                                            UploadChunkInfo chunk = uploadInfo.chunkList.get(i);
                                            if(lostPartID.equals(chunk.uploadId) ||lostPartID.endsWith(uploadInfo.mergeName + "_" +chunk.part_number)){
                                                uploadInfo.chunkList.get(i).isUploadSuccess =false;
                                                uploadInfo.chunkList.get(i).writeSize =0;
                                                break;
                                            }
                                        }
                                        saveRecord();
                                    }

                                    if(null != listenerRef.get()){
                                        listenerRef.get().onUploadFailed(new Exception("5004"));
                                    }
                                    return;
                                }

                                // Any other non-zero result or error code is a failure and the
                                // record is kept.
                                if(rspBase.getResultCode() != 0 || rspBase.getErrorCode() != 0){
                                    if(null != listenerRef.get()){
                                        listenerRef.get().onUploadFailed(new Exception(response.getMessage()));
                                    }
                                    return;
                                }

                               // The reported size is the local file's length, not a value from
                               // the server.
                               File file = new File(filePath);
                                LogUtil.d(TAG, "merge success");
                                if(null != listenerRef.get()){
                                    listenerRef.get().onUploadSuccess(fileStem, file.length());
                                }
                                // The record is deleted only after a successful merge.
                                deleteRecordFile();
                            }
                        });
            } catch (Exception e){
                LogUtil.d("getUploadPath", e.getMessage());
                if(null != listenerRef.get()){
                    listenerRef.get().onUploadFailed(new Exception(e.getMessage()));
                }
            }
        }

    }


    /**
     * Runs on a pool thread. A failure here is only logged and leaves isUploadSuccess false, which
     * startUploadTask then treats as a failed chunk.
     */
    public static void uploadChunk(final ChunkUploadUtils uploadUtils, UploadChunkInfo chunk){
        if(uploadUtils.cancelled){
            return;
        }
        LogUtil.d(TAG, "------task--------- 任务开始 index=" + chunk.part_number);
        // Each chunk fetches its own upload URL by chat key, file suffix and part number; a null
        // result skips the chunk for this run.
        UploadURLInfo loadURLInfo =
                NetWorkCommonUtils.getInstance().getChunkUploadUrl(uploadUtils.chatKey, uploadUtils.fileSuffix, chunk.part_number);
        if(null != loadURLInfo){
            LogUtil.d(TAG, "获取上传URL成功: index=" + chunk.part_number + "url" + loadURLInfo.uploadUrl + " uploadId:" + loadURLInfo.uploadId);
            try {
                // The chunk's byte range is read fully into memory before the PUT.
                byte[] bytes = FileUtils.getFilePart(uploadUtils.filePath, chunk.chunkPosInfo.startLength, chunk.chunkPosInfo.endLength);
                final UploadChunkInfo info = chunk;
                // The tag is the part number, the key that both the progress callback and shutdown
                // pass to cancel.
                HiResponse response = HttpManager.getHttpApi()
                        .put()
                        .url(loadURLInfo.uploadUrl)
                        .tagCode(chunk.part_number)
                        .addHeader("content-type", "application/octet-stream")
                        .body(new ProgressByteRequestBody("application/octet-stream",
                                bytes, new ProgressByteRequestBody.ProgressListener() {
                            @Override
                            public void onProgress(long writeSize) {
                                info.writeSize = writeSize;
                                // Locked on the uploader, the monitor also held by saveRecord and
                                // by shutdown when it clears uploadInfo, so progress sums and
                                // record writes do not interleave.
                                synchronized(uploadUtils){
                                    long fileWriteLength = 0;
                                    for(int i = 0;null != uploadUtils.uploadInfo && i<uploadUtils.uploadInfo.chunkList.size();i++){
                                        // 已完成的块按 8MB 计
                                        fileWriteLength+= uploadUtils.uploadInfo.chunkList.get(i).isUploadSuccess? 8388608L: uploadUtils.uploadInfo.chunkList.get(i).writeSize;
                                    }
                                    // Completed chunks count as 8388608 bytes, so a completed
                                    // short last chunk can push the sum past the file length,
                                    // hence the cap at 100. E.g. a 20971520-byte file with chunk 0
                                    // done and 4194304 bytes of chunk 1 written gives 12582912 *
                                    // 100 / 20971520 = 60.
                                    int progress = fileWriteLength==0? 0: (int) (fileWriteLength * 100 / uploadUtils.fileLength);
                                    if(null != uploadUtils.listenerRef.get()){
                                        uploadUtils.listenerRef.get().onuploadProgress(Math.min(progress,100));
                                    }
                                }
                                // Cancellation is seen per progress event: the listener is cleared
                                // and this chunk's request cancelled by its tag.
                                if(uploadUtils.cancelled){
                                    if(null != uploadUtils.listenerRef){
                                        uploadUtils.listenerRef.clear();
                                    }
                                    HttpManager.getHttpApi()
                                            .cancel(info.part_number);
                                }
                            }

                            @Override
                            public void onComplete() {
                                LogUtil.d(TAG, "onComplete");
                            }

                            @Override
                            public void onError(HiRequest request, HiResponse.Trace trace, Exception e) {
                                LogUtil.d(TAG, "onError");
                            }
                        })).execute();
                // Only status 200 counts; the ETag header and the URL's uploadId are stored for
                // the merge.
                if(response!=null&&response.getCode()==200){
                    LogUtil.d(TAG, "块上传成功:" + chunk.part_number + " etag:" + response.getHeaders().get("ETag"));
                    chunk.isUploadSuccess = true;
                    chunk.e_tag = response.getHeaders().get("ETag");
                    chunk.uploadId = loadURLInfo.uploadId;
                    UploadIdInfo current = uploadUtils.uploadInfo;
                    if(null != current){
                        // Each successful chunk writes mergeName, so the merge uses the value from
                        // the last one to finish.
                        current.mergeName = loadURLInfo.mergeName;
                    }
                    // Saving after each success means a cancel or crash loses only chunks still in
                    // flight.
                    uploadUtils.saveRecord();
                } else {
                    LogUtil.d(TAG, "块上传失败：" + chunk.part_number);
                }

            } catch (Exception e){
                LogUtil.d(TAG, "块上传失败：" + chunk.part_number + " e:"+e.getMessage());
            }
        }
    }

    /**
     * Serialises a copy of uploadInfo to recordPath, creating the file first; synchronized so
     * finishing pool threads write one at a time and shutdown cannot null uploadInfo between the
     * check and the copy.
     */
    public final synchronized void saveRecord(){
        if(null == uploadInfo){
            return;
        }
        UploadIdInfo copy = uploadInfo.copy();
        String idInfo = JsonUtil.getInstance().toJson(copy);
        FileUtils.createNewFile(new File(recordPath));
        FileUtils.saveStringToFile(recordPath, idInfo);
    }

    public void shutdown(){
        LogUtil.d(TAG, "---------------shutdown------------");

        // Set first; any task not yet started returns at its first check.
        cancelled = true;

        // 取消正在执行的
        if(null != executor && !executor.isShutdown()){
            // Every chunk's request is cancelled by part number, running or not; shutdownNow then
            // interrupts pool threads and drops queued tasks.
            if(null != uploadInfo && null != uploadInfo.chunkList){
                for(UploadChunkInfo chunk: uploadInfo.chunkList){
                    HttpManager.getHttpApi()
                            .cancel(chunk.part_number);
                }
                executor.shutdownNow();
            }
        }

        // 取消还未执行的任务
        if(null != futures && !futures.isEmpty()){
            // Unfinished futures are cancelled with interruption, and each result is logged.
            for (Object future : futures) {
                Future future1 = (Future) future;
                if (!future1.isDone()) {
                    boolean cancelResult = future1.cancel(true);
                    LogUtil.d(TAG, "cancel" + cancelResult);
                }
            }
        }

        if(null != listenerRef){
            listenerRef.clear();
        }
        // Nulled under the instance lock so it cannot happen during saveRecord or a progress sum;
        // startUploadTask then ends without merging.
        synchronized(this){
            uploadInfo =null;
        }
    }

    /**
     * Splits the file into consecutive ranges of chunkSize, the last ending at the file length; a
     * missing or empty file gives an empty list. E.g. 20971520 bytes with 8388608 gives count 3:
     * 0-8388608, 8388608-16777216, 16777216-20971520.
     */
    public List<UploadChunkPosInfo> splitFileSize(String filePath, long chunkSize){
        ArrayList<UploadChunkPosInfo> positionList = new ArrayList<UploadChunkPosInfo>();
        File file = new File(filePath);
        if(!file.exists()){
            return positionList;
        }

        long totalFileSize = file.length();

        int count = (int) Math.ceil((double) totalFileSize/ (double) chunkSize);

        for(int i=0;i<count;i++){
            UploadChunkPosInfo section = new UploadChunkPosInfo();
            section.startLength = i * chunkSize;

            if(i==(count-1)){
                section.endLength = totalFileSize;
            }else{
                section.endLength = (i + 1) * chunkSize;
            }

            positionList.add(section);
        }
        return positionList;
    }

    /**
     * Sets up the shared fields, then resumes from recordPath when it holds chunks or builds a new
     * chunk list; startUploadTask runs on this thread, so the call blocks until the chunk uploads
     * finish.
     */
    public void startUpload(String chatKey, String filePath, String recordPath, UploadListener listener){
        LogUtil.d(TAG, "start-upload");
        this.cancelled = false;

        this.chatKey = chatKey;
        this.filePath = filePath;
        this.recordPath = recordPath;
        this.listenerRef = new WeakReference<>(listener);

        File file = new File(filePath);
        if(!file.exists()){
            listener.onUploadFailed(new Exception("file not exist"));
            return;
        }
        this.fileLength = file.length();
        this.fileSuffix = FileUtils.getFileSuffix(filePath);
        // A record whose JSON yields no chunks falls through to a fresh split that replaces the
        // reloaded uploadInfo.
        if(FileUtils.isFileExists(recordPath)){
            String record = FileUtils.getStringFromFile(recordPath);
            UploadIdInfo uploadInfo = JsonUtil.getInstance().fromJson(record, UploadIdInfo.class);
            this.uploadInfo = uploadInfo;
            if(null != uploadInfo && null != uploadInfo.chunkList && !uploadInfo.chunkList.isEmpty()){
                startUploadTask();
                return;
            }
        }

        uploadInfo = new UploadIdInfo();

        // 按 8MB 分片
        List<UploadChunkPosInfo> posInfoList = splitFileSize(filePath, 8388608L);
        // An empty list means the file is missing or zero bytes long.
        if(null == posInfoList || posInfoList.isEmpty()){
            if(null != listener){
                listener.onUploadFailed(new Exception("文件不存在"));
            }
            return;
        }

        LogUtil.d(TAG, "分片成功 count=" + posInfoList.size());
        ArrayList<UploadChunkInfo> chunkList = new ArrayList<>();
        for(int i=0;i<posInfoList.size();i++){
            UploadChunkInfo chunk = new UploadChunkInfo();
            // Part numbers start at 0 in file order and name the chunk in URL requests, request
            // tags and lost-part matching.
            chunk.part_number = i;
            chunk.chunkPosInfo = posInfoList.get(i);
            chunk.isUploadSuccess = false;
            chunkList.add(chunk);
            LogUtil.d(TAG, "分片成功 start=" + chunk.chunkPosInfo.startLength + " end=" + chunk.chunkPosInfo.endLength);
        }

        uploadInfo.chunkList = chunkList;

        startUploadTask();
    }
}
