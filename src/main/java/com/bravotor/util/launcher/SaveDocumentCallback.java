package com.bravotor.util.launcher;

import android.content.Context;
import android.net.Uri;

import com.bravotor.util.log.LogUtil;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.Consumer;

/**
 * Result callback of ResultLauncher.forSaveDocumentResult: when a document was created it reports
 * START, copies the file named by the launch extra into it on the launcher's async handler, then
 * reports SUCCESS, or CANCEL when the copy failed, on the main handler. A cancelled pick is passed
 * on as it is.
 */
public class SaveDocumentCallback implements Consumer<ResultDateWrapper<Uri>> {
    public final Consumer<ResultDateWrapper<Uri>> callback;
    public final Context context;

    public SaveDocumentCallback(Consumer<ResultDateWrapper<Uri>> callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void accept(ResultDateWrapper<Uri> wrapper) {
        Uri uri = wrapper.resultData;
        ResultLauncher launcher = wrapper.launcher;
        if (uri == null || launcher == null) {
            callback.accept(wrapper);
            return;
        }
        callback.accept(new ResultDateWrapper<>(launcher, uri, wrapper.resultType, ResultLauncherState.START));
        String sourcePath = (String) launcher.extra;
        launcher.getAsyncHandler().post(() -> {
            boolean success = false;
            try (InputStream in = new FileInputStream(sourcePath);
                 OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                if (out != null) {
                    com.bravotor.util.FileUtils.copyStream(in, out);
                    success = true;
                }
            } catch (Exception e) {
                LogUtil.e("SaveDocumentCallback", "copy ", sourcePath, " to ", uri, e);
            }
            ResultLauncherState state = success ? ResultLauncherState.SUCCESS : ResultLauncherState.CANCEL;
            launcher.getMainHandler().post(() -> callback.accept(new ResultDateWrapper<>(launcher, uri, wrapper.resultType, state)));
        });
    }
}
