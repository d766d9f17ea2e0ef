/*
 * Static helpers for recorder files: deleting, copying and writing files, reading audio durations,
 * streaming a WAV file's sample bytes to a callback, and checking whether a file or content Uri
 * exists. copyFileFromPath opens both file streams and hands them to copyStream, which copies and
 * then closes them. Many failures are only printed or logged, so a caller sees them as a return of
 * 0 or false, as the onFail callback, or not at all.
 */
package com.bravotor.vrd.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.hms.common.util.Logger;
import com.bravotor.recorder.utils.WavUtils;
import com.bravotor.vrd.business.VoiceProcessingModule;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Arrays;

public class FileUtils {
    /**
     * A null or empty path or a missing file is ignored, and the result of delete is not checked,
     * so a failed delete goes unnoticed.
     */
    public static void deleteFile(String sPath) {
        if (!TextUtils.isEmpty(sPath)) {
            File file = new File(sPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public static String getCacheFilePath(String tempFileName) {
        String sPath = Constants.RecordCachePath + File.separator + tempFileName;
        File file = new File(sPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return sPath;
    }

    /**
     * The suffix test is case-sensitive, so a name ending in .MP3, any other type and an empty
     * path all give 0.
     */
    public long getAudioFileDuration(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return 0;
        }
        long duration;
        if (filePath.endsWith(".mp3")) {
            duration = getMp3Duration(filePath);
        } else if (filePath.endsWith(".wav")) {
            duration = WavUtils.getWavDuration(filePath);
        } else {
            duration = 0;
        }
        return duration;
    }

    /**
     * Returns 0 if an IOException is caught; the extractor is released whenever it was created.
     */
    public static long getMp3Duration(String filePath) {
        long duration = 0;
        MediaExtractor extractor = null;
        try {
            extractor = new MediaExtractor();
            extractor.setDataSource(filePath);
            // Only the first track is read; KEY_DURATION is in microseconds, so dividing by 1000
            // gives milliseconds, e.g. 3,500,000 becomes 3500.
            MediaFormat format = extractor.getTrackFormat(0);
            duration = format.getLong(MediaFormat.KEY_DURATION) / 1000;
        } catch (IOException e) {
            Logger.e(String.valueOf(e), "FileUtils",e.getMessage());
        } finally {
            if (extractor != null) {
                extractor.release();
            }
        }
        return duration;
    }

    /**
     * Failures such as a missing source or an unwritable destination are only printed, so the
     * caller cannot tell whether the copy happened.
     */
    public static void copyFileFromPath(String filePath, String desPath) {
        InputStream pathIn;
        OutputStream copyOut;
        try {
            pathIn = new FileInputStream(filePath);
            try {
                copyOut = new FileOutputStream(desPath);
            } catch (IOException e) {
                // Closes the already open input before rethrowing, so a failed destination open
                // does not leave the input open.
                pathIn.close();
                throw e;
            }
            copyStream(pathIn, copyOut);
            // copyStream has already closed both streams through its buffered wrappers; these
            // calls close them a second time.
            copyOut.close();
            pathIn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies in 2 KB chunks, returns the total byte count and closes both passed streams, so
     * callers must not reuse them; e.g. a 5000-byte source may arrive as reads of 2048, 2048 and
     * 904 for a count of 5000.
     */
    public static int copyStream(InputStream input, OutputStream output) throws Exception, IOException {

        final int BUFFER_SIZE = 1024 * 2;
        byte[] buffer = new byte[BUFFER_SIZE];
        BufferedInputStream in = new BufferedInputStream(input, BUFFER_SIZE);
        BufferedOutputStream out = new BufferedOutputStream(output, BUFFER_SIZE);
        int count = 0, n = 0;
        try {
            while ((n = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            out.flush();
        } finally {
            // Close errors are printed, not thrown, so they never replace an exception from the
            // copy loop.
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    /**
     * A file Uri exists if its path exists on disk; a content Uri exists if the resolver query
     * yields a cursor with at least one row; a null Uri, a null cursor or any other scheme gives
     * false.
     */
    public static boolean isUriExists(Context context, Uri uri) {
        if (uri == null) return false;
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            return file.exists();
        } else if ("content".equals(uri.getScheme())) {
            final Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    final boolean moveToFirst = cursor.getCount() > 0;
                    return moveToFirst;
                } finally {
                    cursor.close();
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Sends the bytes after the header to onProgress in bufferSize chunks, then calls onFinish:
     * with a 10044-byte file and bufferSize 4096, the chunks are normally 4096, 4096 and a copied
     * 1808-byte array. A null, empty or missing path returns with no callback at all; an exception
     * in reading or inside a callback leads to onFail.
     */
    public static void getFileBytes(String filePath, int bufferSize, VoiceProcessingModule.Callback callback) {
        if (filePath == null || filePath.equals("")) return;
        RandomAccessFile randomFile = null;
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        try {
            randomFile = new RandomAccessFile(file, "r");
            // Skip the 44-byte WAV header
            randomFile.seek(44);
            // The same array goes to every onProgress call and is refilled by the next read, so
            // receivers must copy it to keep the data. A short read hands over only its bytes.
            byte[] bytes = new byte[bufferSize];
            int length;
            while ((length = randomFile.read(bytes)) != -1) {
                callback.onProgress(length == bytes.length ? bytes : Arrays.copyOf(bytes, length));
            }
            // Closed before onFinish so the file is already released while the callback runs.
            randomFile.close();
            callback.onFinish();
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFail();
        } finally {
            if (randomFile != null) {
                try {
                    randomFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * isAppend true adds src after the existing contents, false replaces them; the stream is
     * closed even if write fails, and IOExceptions are only printed.
     */
    public static void writeBytesToFile(byte[] src, String path, boolean isAppend) {
        try {
            FileOutputStream pcmFos = new FileOutputStream(path, isAppend);
            try {
                pcmFos.write(src);
            } finally {
                pcmFos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the path even if the directory could not be created.
     */
    public static String getImageSavePath() {
        String path = Constants.ImageFilePath;
        try {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }
}
