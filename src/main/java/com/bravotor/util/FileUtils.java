package com.bravotor.util;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.bravotor.recorder.bean.Mp3Frame;
import com.bravotor.recorder.utils.MP3Utils;
import com.bravotor.recorder.utils.WavUtils;
import com.bravotor.util.log.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * File helpers on plain paths (not to be confused with com.bravotor.vrd.utils.FileUtils).
 */
public class FileUtils {
    public static final String TAG = "FileUtils";

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isFile(File file) {
        return file != null && file.isFile();
    }

    /**
     * Deletes a file, or a directory with everything in it; true when nothing is left.
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return deleteRecursively(new File(path));
    }

    public static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete() || !file.exists();
    }

    public static boolean createOrExistsDir(File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    /**
     * Creates the file and its folders; true when the file exists afterwards.
     */
    public static boolean createNewFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try {
            return file.createNewFile() || file.isFile();
        } catch (IOException e) {
            LogUtil.e(TAG, "createNewFile ", file, e);
            return false;
        }
    }

    public static boolean saveStringToFile(String path, String content) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            LogUtil.e(TAG, "saveStringToFile ", path, e);
            return false;
        }
    }

    /**
     * The file's text (UTF-8); null when it cannot be read.
     */
    public static String getStringFromFile(String path) {
        if (!isFileExists(path)) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtil.e(TAG, "getStringFromFile ", path, e);
            return null;
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        copyStream(in, out);
        return out.toByteArray();
    }

    public static long copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            total += n;
        }
        out.flush();
        return total;
    }

    /**
     * Bytes [start, end) of the file; null when they cannot be read.
     */
    public static byte[] getFilePart(String path, long start, long end) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            int length = (int) (Math.min(end, file.length()) - start);
            byte[] bytes = new byte[Math.max(length, 0)];
            file.seek(start);
            file.readFully(bytes);
            return bytes;
        } catch (IOException e) {
            LogUtil.e(TAG, "getFilePart ", path, e);
            return null;
        }
    }

    public static boolean copy(File src, File dst) {
        if (src == null || dst == null || !src.isFile()) {
            return false;
        }
        if (dst.getParentFile() != null) {
            dst.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            copyStream(in, out);
            return true;
        } catch (IOException e) {
            LogUtil.e(TAG, "copy ", src, " to ", dst, e);
            return false;
        }
    }

    /**
     * Moves src to dst (a rename, or a copy and delete across file systems).
     */
    public static boolean moveData(File src, File dst) {
        if (src == null || dst == null || !src.exists()) {
            return false;
        }
        if (dst.getParentFile() != null) {
            dst.getParentFile().mkdirs();
        }
        if (dst.exists()) {
            dst.delete();
        }
        if (src.renameTo(dst)) {
            return true;
        }
        return copy(src, dst) && src.delete();
    }

    public static boolean copyFileFromMusicDir(Context context, String oldPath, String savePath) {
        return copy(new File(oldPath), new File(savePath));
    }

    /**
     * Copies the content behind uri into path (appended when append is true).
     */
    public static boolean copyFileFromUri(Context context, Uri uri, String path, boolean append) {
        File dst = new File(path);
        if (dst.getParentFile() != null) {
            dst.getParentFile().mkdirs();
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(dst, append)) {
            if (in == null) {
                return false;
            }
            copyStream(in, out);
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, "copyFileFromUri ", uri, e);
            return false;
        }
    }

    public static String getFileNameFromUri(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            } catch (Exception e) {
                LogUtil.w(TAG, "getFileNameFromUri ", uri, e);
            }
        }
        return uri.getLastPathSegment();
    }

    /**
     * The file type of the content as an extension in lower case ("mp3", "wav", "mp4", ...),
     * from its MIME type or else from its name; "" when unknown.
     */
    public static String getMimeType(Context context, Uri uri) {
        String extension = null;
        if ("content".equals(uri.getScheme())) {
            String mime = context.getContentResolver().getType(uri);
            if (mime != null) {
                extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
            }
        }
        if (TextUtils.isEmpty(extension)) {
            extension = getFileSuffix(getFileNameFromUri(context, uri));
        }
        return extension == null ? "" : extension.toLowerCase(Locale.US);
    }

    public static long getFileSize(Context context, String path) {
        return TextUtils.isEmpty(path) ? 0 : new File(path).length();
    }

    /** A byte count as KB, or MB from 1 MB on, e.g. "1.50 MB". */
    public static String bytes2kb(long bytes) {
        if (bytes >= 1024 * 1024) {
            return String.format(Locale.US, "%.2f MB", bytes / 1024f / 1024f);
        }
        return String.format(Locale.US, "%.2f KB", bytes / 1024f);
    }

    /** The extension without the dot ("" when there is none). */
    public static String getFileSuffix(String path) {
        String name = getOrgName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** The extension in lower case, e.g. "pdf". */
    public static String getFileType(String path) {
        return getFileSuffix(path).toLowerCase(Locale.US);
    }

    /** The file name with its extension. */
    public static String getOrgName(String path) {
        return path == null ? "" : new File(path).getName();
    }

    /**
     * Duration of an audio file in milliseconds; 0 when unknown.
     */
    public static long getDuration(String path) {
        if (!isFileExists(path)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!TextUtils.isEmpty(duration)) {
                return Long.parseLong(duration);
            }
        } catch (Exception e) {
            LogUtil.w(TAG, "getDuration ", path, e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // The platform could not read it: a WAV's length follows from its header, a (constant
        // bit rate) MP3's from its size and the bit rate of its first frame.
        File file = new File(path);
        if (WavUtils.isWavFile(file)) {
            return WavUtils.getWavDuration(path);
        }
        Mp3Frame frame = MP3Utils.getFirstFrame(file);
        return frame != null && frame.getBitRate() > 0 ? file.length() * 8000 / frame.getBitRate() : 0;
    }
}
