/*
 * Reads MPEG audio frame headers from a file on disk to find frames by byte offset and by playback
 * time, and uses those offsets to cut or split a recording into new files beside it. cutFile and
 * splitFile first change the original in place. removeID3Header strips a leading ID3v2 tag, and a
 * leading Xing/Info frame has its body zeroed. Frame lookups then walk headers from offset 0,
 * adding up the lengths that getMp3FrameFromHeader computes from bitrate, sample rate and padding.
 * getFrameOnMilles maps a time to a frame index through the fixed per-frame duration, and it may
 * truncate the source file. Output files are named from the current time to the second and copied
 * in 64-byte chunks.
 */
package com.bravotor.recorder.utils;

import android.text.TextUtils;

import com.bravotor.recorder.bean.Mp3Frame;
import com.bravotor.util.ByteUtils;
import com.bravotor.util.DataUtils;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.log.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * All members are static and the class keeps no state between calls, so each call re-reads the
 * file from disk.
 */
public class MP3Utils {

    public static final String TAG = "MP3Utils";

    private static final int MILLIS_PER_SECOND = 1000;

    private static final int BITS_PER_BYTE = 8;

    /**
     * Samples in one MPEG-1 Layer III frame; the length and duration formulas halve this for
     * sample rates below 32000, which are MPEG-2 and 2.5.
     */
    public static final int SAMPLE_COUNT_PER_FRAME = 1152;

    /**
     * Times are in milliseconds and are turned into frame start offsets. With isDelete true, the
     * new file holds the original minus the bytes from the start offset up to the end offset;
     * otherwise it holds only those bytes. It returns the new file's path, or null on an empty
     * path, a missing or non-MP3 file, a missing frame, equal offsets, no parent directory or an
     * IOException.
     */
    public static String cutFile(String filePath, int startTime, int endTime, boolean isDelete) {
        LogUtil.d(TAG, "cutFile：" +
                " startTime = " + startTime +
                ", endTime = " + endTime +
                ", isDelete = " + isDelete +
                ", path = " + filePath);
        //声明部分
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File originalFile = new File(filePath);
        if (!originalFile.exists()) {
            return null;
        }
        if (!isMp3File(originalFile)) {
            return null;
        }
        RandomAccessFile raf = null;
        FileOutputStream cacheFos = null;

        // The preprocessing steps rewrite the original file itself, so it is changed even when the
        // cut later returns null.
        try {
            //1、预处理
            //1.1 删除mp3文件头部的id3信息
            removeID3Header(originalFile);

            //1.2 获取原始文件大小
            long originalFileLength = originalFile.length();
            LogUtil.d(TAG, "originalFileLength = " + originalFileLength);

            //1.3 获取并打印第一个MP3 Frame信息
            Mp3Frame firstFrame = getFirstFrame(originalFile);
            // getFirstFrame returns null when the file is shorter than 4 bytes or its first header
            // cannot be read; that case is caught by the combined null check further down.
            if (firstFrame != null) {
                LogUtil.d(TAG, "firstFrame = " + JsonUtil.getInstance().toJson(firstFrame));
            }

            //1.4 如果是VBR帧，删除该帧
            if (isVBRFrame(firstFrame)) {
                // The VBR frame's body is overwritten with zeros rather than cut out, so the file
                // length and every later frame offset stay the same for the lookups that follow.
                boolean removeResult = removeVBRFrame(firstFrame);
                LogUtil.d(TAG, "removeVBRFrame = " + removeResult);
            }

            //1.5 获取并打印最后一个MP3 Frame信息
            Mp3Frame lastFrame = getLastFrame(originalFile);
            if (lastFrame != null) {
                LogUtil.d(TAG, "lastFrame = " + JsonUtil.getInstance().toJson(lastFrame));
            }

            //2、开始截取

            //2.1 获取开始位置截取的帧
            Mp3Frame cutStartFrame = getFrameOnMilles(originalFile, startTime);
            // getFrameOnMilles returns a zero-length placeholder frame when the time lies past the
            // last frame, so a non-null result is not always a real frame.
            if (cutStartFrame != null) {
                LogUtil.d(TAG, "cutStartFrame = " + JsonUtil.getInstance().toJson(cutStartFrame));
            }

            //2.2 获取结束位置截取的帧
            Mp3Frame cutEndFrame = getFrameOnMilles(originalFile, endTime);
            if (cutEndFrame != null) {
                LogUtil.d(TAG, "cutEndFrame = " + JsonUtil.getInstance().toJson(cutEndFrame));
            }

            //如果第一帧、开始位置截取的帧、结束位置截取的帧、最后一帧 为空，则返回null
            if (firstFrame == null || cutStartFrame == null || cutEndFrame == null || lastFrame == null) {
                return null;
            }
            //获取需要截取的二进制的 起始 和 结束 位置
            long cutStartPosition = cutStartFrame.getStartPosition();
            // Both offsets are frame starts, so the removed or kept range begins on a frame
            // boundary and stops just before the end frame. For example, with 417-byte frames (128
            // kbps, 44.1 kHz, unpadded) and 26 ms per frame, startTime 52 gives frame 2 at offset
            // 834.
            long cutEndPosition = cutEndFrame.getStartPosition();
            // Swapping the offsets when the times were given in reverse order keeps start <= end
            // for the copy loops below.
            if (cutStartPosition > cutEndPosition) {
                //声明临时变量，实现cutStartPosition与cutEndPosition交换
                long temp;
                temp = cutStartPosition;
                cutStartPosition = cutEndPosition;
                cutEndPosition = temp;
            }

            // Frame ids count up from 0 in both walks. When the end time lands in the last frame,
            // the range is stretched to the end of the file so that frame's bytes are included
            // too.
            if (cutEndFrame.getId() == lastFrame.getId()) {
                //end帧是文件最后一帧，就按照文件最大值处理
                cutEndPosition = originalFileLength;
            }
            // The clamps keep both offsets within the file so the copy arithmetic below stays
            // within its bytes.
            if (cutStartPosition > originalFileLength) {
                cutStartPosition = originalFileLength;
            }
            if (cutEndPosition > originalFileLength) {
                cutEndPosition = originalFileLength;
            }

            //cutStartPosition、cutEndPosition 校验操作
            LogUtil.d(TAG, "cutStartPosition = " + cutStartPosition + "，" +
                    " cutEndPosition = " + cutEndPosition + ", 预计file长度 = " + (originalFileLength - cutEndPosition + cutStartPosition));
            // Equal offsets would give an empty clip, or a copy identical to the source, so null
            // is returned instead.
            if (cutStartPosition == cutEndPosition) {
                return null;
            }

            //正式开始截取mp3文件
            raf = new RandomAccessFile(filePath, "rw");
            File parent = originalFile.getParentFile();
            // raf is already open at this point; the finally block closes it on this early return
            // as well.
            if (parent == null) {
                return null;
            }
            //2.3 声明二进制临时存放的cacheFile
            String cacheFileName = DataUtils.convertDateTimeToYMD(System.currentTimeMillis(), "yyyyMMddHHmmss") + ".mp3";
            // The cache file sits in the source's directory. Two calls in the same second produce
            // the same name, and FileOutputStream then replaces the earlier file.
            String cachePath = parent.getAbsolutePath() + File.separator + cacheFileName;
            File cacheFile = new File(cachePath);
            // Counts the bytes written to the cache file; the copy loops compare it with the
            // target offset.
            long readSize = 0;//被拷贝的字节数量
            cacheFos = new FileOutputStream(cacheFile);
            //删除 start 到 end之间的内容
            if (isDelete) {
                //初始化弹出二进制存放空间
                byte[] buf = new byte[64];
                int len;
                raf.seek(0);
                // Whole chunks are written while a full 64-byte chunk still ends before
                // cutStartPosition. The first chunk that would reach it adds only cutStartPosition
                // - readSize bytes. With cutStartPosition 834, thirteen chunks bring readSize to
                // 832, then 832 + 64 >= 834, so 2 more bytes are written. With cutStartPosition 0,
                // the first chunk contributes 0 bytes.
                while ((len = raf.read(buf)) > 0) {
                    if ((readSize + buf.length) < cutStartPosition) {
                        //readSize + buf.length(64) 小于 cutStartPosition 往文件里面写一段数据
                        cacheFos.write(buf, 0, len);
                        readSize += len;
                    } else {
                        //readSize + buf.length(64) 大于 cutStartPosition 写入最后一段数据
                        LogUtil.i(TAG, "最后一次写入数据之前：" +
                                " readSize = " + readSize +
                                ", cacheFile.length() = " + cacheFile.length());
                        int lastData = (int) (cutStartPosition - readSize);
                        cacheFos.write(buf, 0, lastData);
                        LogUtil.i(TAG, "最后一次写入数据：" +
                                " readSize - cutStartPosition = " + lastData);
                        //读取次数加
                        readSize += lastData;
                        break;
                    }
                }
                LogUtil.e(TAG, "写入start之前的数据：" +
                        " readSize = " + readSize +
                        ", cacheFile.length() = " + cacheFile.length());
                //跳过[startPosition, endPosition]区间的字节
                raf.seek(cutEndPosition);
                // Everything from cutEndPosition to the end of the file is appended unchanged, so
                // the output length is cutStartPosition + originalFileLength - cutEndPosition, the
                // figure logged earlier.
                int len1;
                while ((len1 = raf.read(buf)) > 0) {
                    cacheFos.write(buf, 0, len1);
                    readSize += len1;
                }
                LogUtil.e(TAG, "写入end之后的数据：" +
                        " readSize = " + readSize +
                        ", cacheFile.length() = " + cacheFile.length());

            } else {//截取mp3文件start到end之间的内容

                // The number of bytes to keep. The loop below starts reading at cutStartPosition
                // and uses the same whole-chunk-then-remainder rule against clipLength; for
                // example, offsets 417 and 1251 give 834 bytes.
                long clipLength = cutEndPosition - cutStartPosition;
                //初始化弹出二进制存放空间
                byte[] buf = new byte[64];
                int len;
                raf.seek(cutStartPosition);
                while ((len = raf.read(buf)) > 0) {
                    if ((readSize + buf.length) < clipLength) {
                        //readSize + buf.length(64) 小于 clipLength 往文件里面写一段数据
                        cacheFos.write(buf, 0, len);
                        readSize += len;
                    } else {
                        //readSize + buf.length(64) 大于 clipLength 写入最后一段数据
                        int lastData = (int) (clipLength - readSize);
                        cacheFos.write(buf, 0, lastData);
                        //读取次数加
                        readSize += lastData;
                        break;
                    }
                }
                LogUtil.e(TAG, "写入start、end之间的数据：" +
                        " readSize = " + readSize);
            }
            // The path is evaluated before the finally block runs, which then closes raf and
            // cacheFos.
            return cacheFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (raf != null) {
                    raf.close();
                }
                if (cacheFos != null) {
                    cacheFos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 裁剪音频文件
     *
     * @param filePath  文件路径
     * @param splitTime 裁剪位置（毫秒）
     * @return 裁剪出来的两个文件路径
     */
    public static List<String> splitFile(String filePath, int splitTime) {
        LogUtil.d(TAG, "splitTime = " + splitTime + "， path = " + filePath);
        //声明部分
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File originalFile = new File(filePath);
        if (!originalFile.exists()) {
            return null;
        }
        if (!isMp3File(originalFile)) {
            return null;
        }
        RandomAccessFile raf = null;
        FileOutputStream cache1fos = null;
        FileOutputStream cache2fos = null;

        try {
            //1、预处理
            //1.1 删除mp3文件头部的id3信息
            removeID3Header(originalFile);

            //1.2 获取原始文件大小
            int originalFileLength = (int) originalFile.length();
            LogUtil.d(TAG, "originalFileLength = " + originalFileLength);

            //1.3 获取并打印第一个MP3 Frame信息
            Mp3Frame firstFrame = getFirstFrame(originalFile);
            if (firstFrame != null) {
                LogUtil.d(TAG, "firstFrame = " + JsonUtil.getInstance().toJson(firstFrame));
            }

            //1.4 如果是VBR帧，删除该帧
            if (isVBRFrame(firstFrame)) {
                boolean removeResult = removeVBRFrame(firstFrame);
                LogUtil.d(TAG, "removeVBRFrame = " + removeResult);
            }

            //1.5 获取并打印最后一个MP3 Frame信息
            Mp3Frame lastFrame = getLastFrame(originalFile);
            if (lastFrame != null) {
                LogUtil.d(TAG, "lastFrame = " + JsonUtil.getInstance().toJson(lastFrame));
            }

            //1.5 获取并打印裁剪Frame信息
            Mp3Frame trimFrame = getFrameOnMilles(originalFile, splitTime);
            if (trimFrame != null) {
                LogUtil.d(TAG, "trimFrame = " + JsonUtil.getInstance().toJson(trimFrame));
            }
            //2、开始裁剪

            //2.1 校验裁剪所需的帧
            if (firstFrame == null || trimFrame == null || lastFrame == null) {
                return null;
            }
            // Only a split at the last frame's own start is rejected here; a time past the end
            // yields a placeholder frame, whose offset is checked only against the file length
            // below.
            if (trimFrame.getStartPosition() == lastFrame.getStartPosition()) {
                return null;
            }

            int trimPosition = (int) trimFrame.getStartPosition();
            //trimPosition长度超过文件的长度
            if (trimPosition > originalFileLength) {
                return null;
            }
            LogUtil.d(TAG, "trimPosition = " + trimPosition);
            //2.2 声明二进制临时存放的cacheFile
            File parent = originalFile.getParentFile();
            if (parent == null) {
                return null;
            }
            // The two names are built from separate clock reads, but the _0 and _1 suffixes keep
            // them distinct even if the second changes between the reads.
            String fileName1 = DataUtils.convertDateTimeToYMD(System.currentTimeMillis(), "yyyyMMddHHmmss") + "_0.mp3";
            String fileName2 = DataUtils.convertDateTimeToYMD(System.currentTimeMillis(), "yyyyMMddHHmmss") + "_1.mp3";
            String cache1Path = parent.getAbsolutePath() + File.separator + fileName1;
            String cache2Path = parent.getAbsolutePath() + File.separator + fileName2;
            File cacheFile1 = new File(cache1Path);
            File cacheFile2 = new File(cache2Path);
            //正式开始截取mp3文件
            raf = new RandomAccessFile(filePath, "rw");
            //初始化弹出二进制存放空间
            byte[] buf = new byte[64];
            int len;
            int readSize = 0;

            cache1fos = new FileOutputStream(cacheFile1);
            cache2fos = new FileOutputStream(cacheFile2);

            raf.seek(0);
            // Same chunk rule as cutFile: full 64-byte chunks go out while readSize + 64 <
            // trimPosition, then the remainder trimPosition - readSize, which is 0 when the split
            // is at offset 0.
            while ((len = raf.read(buf)) > 0) {
                if ((readSize + buf.length) < trimPosition) {
                    //readSize + buf.length(64) 小于 trimPosition 往文件里面写一段数据
                    cache1fos.write(buf, 0, len);
                    readSize += len;
                } else {
                    //readSize + buf.length(64) 大于 trimPosition 写入最后一段数据
                    int lastData = (int) (trimPosition - readSize);
                    cache1fos.write(buf, 0, lastData);
                    readSize += lastData;
                    break;
                }
            }

            LogUtil.e(TAG, "写入firstFile数据：" +
                    " readSize = " + readSize +
                    ", firstFile.length() = " + cacheFile1.length());

            //从trimPosition开始的字节写入第二个文件
            raf.seek(trimPosition);
            int len1;
            // A separate counter is used because the second file starts from zero bytes, at file
            // offset trimPosition.
            int readSize1 = 0;
            while ((len1 = raf.read(buf)) > 0) {
                cache2fos.write(buf, 0, len1);
                readSize1 += len1;
            }
            LogUtil.e(TAG, "写入secondFile数据：" +
                    " readSize = " + readSize1 +
                    ", secondFile.length() = " + cacheFile2.length());

            List<String> strings = new ArrayList<>();
            strings.add(cacheFile1.getAbsolutePath());
            strings.add(cacheFile2.getAbsolutePath());
            return strings;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (raf != null) {
                    raf.close();
                }
                if (cache1fos != null) {
                    cache1fos.close();
                }
                if (cache2fos != null) {
                    cache2fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除文件可能包含的头部VBR帧
     *
     * @param file 文件
     * @return 是否删除了VBR帧
     */
    public static boolean removeVBRFrame(File file) {
        // The File overload rejects non-MP3 files, builds the first frame with getFirstFrame and
        // passes it to the Mp3Frame overload only when it carries a Xing or Info tag.
        if (!isMp3File(file)) {
            return false;
        }
        Mp3Frame firstFrame = getFirstFrame(file);
        if (firstFrame == null) {
            return false;
        }
        return isVBRFrame(firstFrame) && removeVBRFrame(firstFrame);
    }

    /**
     * 删除VBR帧
     *
     * @param vbrFrame VBR帧
     * @return 是否成功删除VBR帧
     */
    public static boolean removeVBRFrame(Mp3Frame vbrFrame) {
        // The write starts at absolute file offset 4, not at the frame's start position. It
        // therefore suits a frame at offset 0, which is how getFirstFrame and cutFile's
        // preprocessing report the first frame. The 4 header bytes stay, the remaining length - 4
        // bytes become zero, and the file length is unchanged.
        LogUtil.d(TAG, "removeVBRFram");
        if (vbrFrame == null || vbrFrame.getFile() == null) {
            return false;
        }
        if (!isVBRFrame(vbrFrame)) {
            return false;
        }
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(vbrFrame.getFile(), "rw");
            raf.seek(4); // skip mp3 header
            byte[] emptyBuf = new byte[vbrFrame.getLength() - 4];
            raf.write(emptyBuf);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (raf != null) {
                    raf.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * A file counts as MP3 when its first bytes are the ASCII text "ID3" or the frame sync
     * pattern: 0xFF followed by a byte with its top three bits set. Bytes the read does not fill
     * stay zero, so an empty file fails both tests. A missing file raises FileNotFoundException,
     * an IOException, and the method returns false.
     */
    public static boolean isMp3File(File file) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] headerByte = new byte[4];
            byte[] id3Byte = new byte[3];
            byte[] mp3Byte = new byte[2];

            fis.read(headerByte, 0, headerByte.length);
            System.arraycopy(headerByte, 0, id3Byte, 0, id3Byte.length);
            System.arraycopy(headerByte, 0, mp3Byte, 0, mp3Byte.length);
            if ("ID3".equals(new String(id3Byte))) {
                return true;
            }

            if ((mp3Byte[0] & 0xFF) == 0xFF && (mp3Byte[1] & 0xE0) == 0xE0) {
                return true;
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 判断帧是否为VBR帧
     *
     * @param frame 帧
     * @return 是否为VBR帧
     */
    public static boolean isVBRFrame(Mp3Frame frame) {
        // Reads the first 40 bytes of the frame's file from offset 0, not from the frame's start
        // position, and looks for the "Xing" or "Info" tag text that marks a Xing-style VBR header
        // frame. The frame's own header is only checked for null.
        if (frame == null || frame.getHeader() == null) {
            return false;
        }
        FileInputStream fis = null;
        boolean isVBRFrame = false;
        try {
            fis = new FileInputStream(frame.getFile());
            byte[] buf = new byte[40];
            String s = "";
            if (fis.read(buf) >= 0) {
                s = new String(buf);
            }
            if (s.contains("Info") || s.contains("Xing")) {
                isVBRFrame = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isVBRFrame;
    }

    /**
     * 获取第一帧
     *
     * @param file 文件
     * @return 默认第一帧
     */
    public static Mp3Frame getFirstFrame(File file) {
        // The header is read after any ID3 tag, but the frame is still given id 0, start position
        // 0 and end position equal to its computed length.
        if (!file.exists() || file.length() < 4) {
            return null;
        }
        byte[] header = getFirstHeader(file);
        if (header == null) {
            return null;
        }
        Mp3Frame firstFrame = new Mp3Frame();
        getMp3FrameFromHeader(firstFrame, header);
        firstFrame.setId(0);
        firstFrame.setStartPosition(0);
        firstFrame.setEndPosition(firstFrame.getLength());
        firstFrame.setFile(file);
        return firstFrame;
    }

    /**
     * 获取歌曲包含的帧数，该方法读取整个歌曲文件，慎用！
     *
     * @param file 文件
     * @return 帧数
     * @throws IOException IO异常
     */
    public static int getFileFrameCount(File file) throws IOException {
        // Steps from offset 0 by each computed frame length and counts the headers that lie wholly
        // before the end of the file. Three 417-byte frames in a 1251-byte file are counted at 0,
        // 417 and 834; 1251 > 1255 fails, so the result is 3.
        if (!file.exists() || file.length() < 4) {
            return 0;
        }
        Mp3Frame frame = new Mp3Frame();
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        try {
            byte[] header = new byte[4];
            int headerId = 0;
            int position = 0;
            while (file.length() > position + header.length) {
                raf.seek(position);
                raf.read(header, 0, 4);

                // A header that cannot be parsed anywhere in the walk, or one of zero length,
                // makes the whole count 0, not the number of frames seen so far.
                if (!getMp3FrameFromHeader(frame, header) || frame.getLength() <= 0) {
                    return 0;
                }

                frame.setId(headerId);
                frame.setStartPosition(position);
                frame.setEndPosition(position + frame.getLength());
                frame.setFile(file);

                headerId++;
                position += frame.getLength();
            }
            return headerId;
        } finally {
            raf.close();
        }
    }

    /**
     * 删除歌曲可能包含的ID3头
     *
     * @param file 文件
     */
    public static void removeID3Header(File file) {
        // The ID3v2 size is four synchsafe bytes at offsets 6 to 9, seven bits each. Size bytes 00
        // 00 02 01 give 2 * 128 + 1 = 257, so audio starts at 10 + 257 = 267. Bytes from there to
        // the end are copied to "<path>.cache", the original is deleted, and the copy is renamed
        // into its place.
        RandomAccessFile raf = null;
        FileOutputStream cacheFos = null;
        try {
            raf = new RandomAccessFile(file, "rw");
            byte[] id3Head = new byte[10];
            byte[] idHex = new byte[3];
            byte[] sizeHex = new byte[4];

            raf.read(id3Head, 0, 10);

            System.arraycopy(id3Head, 0, idHex, 0, 3);
            System.arraycopy(id3Head, 6, sizeHex, 0, 4);

            String id3Hex = new String(idHex);
            if ("ID3".equals(id3Hex)) {
                //header和extension共计10个字节
                int id3TagSize = (sizeHex[0] & 0x0ff & 0x7f) << 21;
                id3TagSize = ((sizeHex[1] & 0x0ff & 0x7f) << 14) + id3TagSize;
                id3TagSize = ((sizeHex[2] & 0x0ff & 0x7f) << 7) + id3TagSize;
                id3TagSize = (sizeHex[3] & 0x0ff & 0x7f) + id3TagSize;
                LogUtil.d(TAG, "removeID3Header: getID3Header = " + ByteUtils.encodeHexString(getID3Header(file)));

                File cacheFile = new File(file.getAbsolutePath() + ".cache");
                cacheFos = new FileOutputStream(cacheFile);
                raf.seek(10 + id3TagSize);

                byte[] buf = new byte[64];
                int len;
                while ((len = raf.read(buf, 0, buf.length)) > 0) {
                    cacheFos.write(buf, 0, len);
                }
                // Both handles are closed and set to null before the delete and rename so the file
                // is no longer open while it is replaced, and the finally block does not close
                // them a second time.
                raf.close();
                raf = null;
                cacheFos.close();
                cacheFos = null;
                file.delete();
                cacheFile.renameTo(file);
                LogUtil.d(TAG, "removeID3Header: getFirstFrame = " + MP3Utils.getFirstFrame(file));
            } else {
                LogUtil.d(TAG, "removeID3Header: 没有ID3文件头");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (raf != null) {
                    raf.close();
                }
                if (cacheFos != null) {
                    cacheFos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取ID3头信息
     *
     * @param file 文件
     * @return ID3头信息
     */
    public static byte[] getID3Header(File file) {
        // Returns the whole ID3v2 tag, 10 header bytes plus the synchsafe size, read from offset
        // 0. It returns null when the file does not start with "ID3" or an IOException occurs.
        // getFirstHeader uses the length as its skip offset.
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "rw");
            byte[] id3Head = new byte[10];
            byte[] idHex = new byte[3];
            byte[] sizeHex = new byte[4];

            raf.read(id3Head, 0, 10);

            System.arraycopy(id3Head, 0, idHex, 0, 3);
            System.arraycopy(id3Head, 6, sizeHex, 0, 4);

            String id3Hex = new String(idHex);
            if ("ID3".equals(id3Hex)) {
                //header和extension共计10个字节
                int id3TagSize = (sizeHex[0] & 0x0ff & 0x7f) << 21;
                id3TagSize = ((sizeHex[1] & 0x0ff & 0x7f) << 14) + id3TagSize;
                id3TagSize = ((sizeHex[2] & 0x0ff & 0x7f) << 7) + id3TagSize;
                id3TagSize = (sizeHex[3] & 0x0ff & 0x7f) + id3TagSize;
                raf.seek(0);
                byte[] id3Header = new byte[10 + id3TagSize];
                raf.read(id3Header, 0, id3Header.length);
                return id3Header;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (raf != null) {
                    raf.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取最后一帧
     *
     * @param file 文件
     * @return 最后一帧
     * @throws IOException IO异常
     */
    public static Mp3Frame getLastFrame(File file) throws IOException {
        // Reads the file as a stream: each 4-byte header is parsed, then its body is read past,
        // and the last frame parsed is returned.
        if (!file.exists() || file.length() < 4) {
            return null;
        }
        Mp3Frame frame = new Mp3Frame();
        FileInputStream fis = new FileInputStream(file);
        try {
            byte[] header = new byte[4];
            int headerId = 0;
            int position = 0;

            while (fis.read(header, 0, 4) == 4) {
                if (!getMp3FrameFromHeader(frame, header)) {
                    // A failed parse leaves the frame object unchanged, so this returns the
                    // previous frame's values, without the file set, or an empty Mp3Frame when the
                    // first header fails.
                    return frame;
                }
                frame.setStartPosition(position);
                if (frame.getLength() < 4) {
                    frame.setId(headerId);
                    frame.setEndPosition(frame.getStartPosition() + frame.getLength());
                    return frame;
                }
                // The body read can return fewer bytes at the end of the file. The stored length
                // and the next position use the bytes actually read, so a truncated final frame is
                // reported at its real size.
                int skipped = fis.read(new byte[frame.getLength() - 4], 0, frame.getLength() - 4);
                frame.setId(headerId);
                frame.setLength(skipped + 4);
                frame.setEndPosition(frame.getStartPosition() + frame.getLength());
                position += skipped + 4;
                headerId++;
            }
            frame.setFile(file);
            return frame;
        } finally {
            fis.close();
        }
    }

    /**
     * 获取第一帧的帧头
     *
     * @param file 文件
     * @return 第一帧的帧头
     */
    public static byte[] getFirstHeader(File file) {
        // The offset skips any ID3 tag so the 4 bytes read are the first audio frame's header.
        // Bytes past the end of the file stay zero in the returned array.
        if (!isMp3File(file)) {
            return null;
        }
        RandomAccessFile raf = null;

        //避免因为ID3导致始帧寻找不正确
        int offset = 0;
        byte[] id3Header = getID3Header(file);
        if (id3Header != null) {
            offset = id3Header.length;
        }
        try {
            raf = new RandomAccessFile(file, "rw");
            raf.seek(offset);
            byte[] header = new byte[4];
            raf.read(header, 0, 4);
            return header;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != raf) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 获取指定时间毫秒帧
     *
     * @param file    文件
     * @param millies 指定时间毫秒
     * @return 帧
     * @throws IOException IO异常
     */
    public static Mp3Frame getFrameOnMilles(File file, long millies) throws IOException {
        // Steps through frames from offset 0 and returns the first frame N whose span [N * d, (N +
        // 1) * d) contains millies, where d is getFrameDuration of that frame's sample rate. At
        // 44.1 kHz d is 26, so millies 60 lands in frame 2, [52, 78). The file is opened "rw"
        // because the walk may truncate it.
        if (!file.exists() || file.length() < 4) {
            return null;
        }
        Mp3Frame frame = new Mp3Frame();
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        try {
            byte[] header = new byte[4];
            int headerId = 0;
            int position = 0;

            while (file.length() > position + header.length) {
                raf.seek(position);
                raf.read(header, 0, 4);
                if ((header[0] & 0x0ff) != 0x0ff) {
                    // A first byte other than 0xFF ends the walk and truncates the file on disk to the
                    // end of the last parsed frame, dropping any trailing bytes that are not frames.
                    // The frame returned is that last parsed frame; with none parsed, null is returned.
                    if (headerId == 0) {
                        return null;
                    }
                    raf.setLength(frame.getEndPosition());
                    return frame;
                }
                if (!getMp3FrameFromHeader(frame, header) || frame.getLength() <= 0) {
                    // A header that starts with 0xFF but yields length 0, for example from a zero
                    // bitrate or sample rate, stops the search with null, since the walk cannot
                    // advance past it.
                    return null;
                }

                frame.setId(headerId);
                frame.setStartPosition(position);
                frame.setEndPosition(position + frame.getLength());
                frame.setFile(file);
                position += frame.getLength();
                headerId++;
                // The ids are widened to long before the multiplication. A negative millies, or a
                // frame duration of 0, never matches, so the walk then runs to the end of the
                // data.
                if (millies >= (long) frame.getId() * getFrameDuration(frame.getSampleRate()) && millies < (long) (frame.getId() + 1) * getFrameDuration(frame.getSampleRate())) {
                    return frame;
                }
            }

            // 超出文件末尾时返回一个空帧
            frame.setHeader(null);
            frame.setId(frame.getId() + 1);
            frame.setStartPosition(frame.getStartPosition() + frame.getLength());
            frame.setLength(0);
            frame.setEndPosition(frame.getStartPosition());
            frame.setFile(file);

            return frame;
        } finally {
            raf.close();
        }
    }

    /**
     * Fills the frame with header, length, bitrate, sample rate and channel count, and returns
     * true. It returns false and leaves the frame untouched for a null or short header, a first
     * byte other than 0xFF, or a null frame. Only the first sync byte is checked here, and the
     * length may come out 0 or 1 for reserved indices.
     */
    public static boolean getMp3FrameFromHeader(Mp3Frame frame, byte[] header) {
        if (header == null || header.length < 4) {
            return false;
        }
        if ((header[0] & 0x0ff) != 0x0ff) {
            return false;
        }
        if (frame == null) {
            return false;
        }
        int frameBitRate = getFrameBitRate(header);
        int frameSampleRate = getFrameSampleRate(header);
        // Bitrate and sample rate must be worked out first because the frame length is derived
        // from both.
        int frameLength = getFrameLength(header, frameBitRate, frameSampleRate);
        int channelCount = getChannelCount(header);

        frame.setHeader(header);
        frame.setLength(frameLength);
        frame.setBitRate(frameBitRate);
        frame.setSampleRate(frameSampleRate);
        frame.setChannelCount(channelCount);
        return true;
    }

    /**
     * 获取帧比特率
     *
     * @param header 帧头
     * @return 帧比特率
     */
    public static int getFrameBitRate(byte[] header) {
        if (header == null || header.length < 4) {
            return 0;
        }
        int frameBitRate = 0;
        // The high nibble of byte 2 selects a value from the Layer III bitrate column of the
        // version (bits 3 and 4 of byte 1): 8 to 160 kbps for MPEG-2 and 2.5, the switch below
        // for MPEG-1; 0x0 and 0xF map to 0. The layer bits are not consulted.
        if ((header[1] >> 3 & 3) != 3) {
            int index = (header[2] & 0xf0) >> 4;
            return index == 0 || index == 15 ? 0 : new int[]{8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}[index - 1] * 1000;
        }
        // MPEG-1 path (version bits 11): the high nibble 1 to 14 maps to 32 to 320 kbps. For
        // example, 0x90 gives 128000; 0x00 and 0xF0 fall to the default and keep 0. On the MPEG-2
        // path above, index 8 gives 64 * 1000 = 64000.
        switch (header[2] & 0xf0) {
            case 0x10:
                frameBitRate = 32000;
                break;
            case 0x20:
                frameBitRate = 40000;
                break;
            case 0x30:
                frameBitRate = 48000;
                break;
            case 0x40:
                frameBitRate = 56000;
                break;
            case 0x50:
                frameBitRate = 64000;
                break;
            case 0x60:
                frameBitRate = 80000;
                break;
            case 0x70:
                frameBitRate = 96000;
                break;
            case 0x80:
                frameBitRate = 112000;
                break;
            case 0x90:
                frameBitRate = 128000;
                break;
            case 0xa0:
                frameBitRate = 160000;
                break;
            case 0xb0:
                frameBitRate = 192000;
                break;
            case 0xc0:
                frameBitRate = 224000;
                break;
            case 0xd0:
                frameBitRate = 256000;
                break;
            case 0xe0:
                frameBitRate = 320000;
                break;

            default:
        }
        return frameBitRate;
    }

    /**
     * 获取帧采样率
     *
     * @param header 帧头
     * @return 帧采样率
     */
    public static int getFrameSampleRate(byte[] header) {
        if (header == null || header.length < 4) {
            return 0;
        }
        int sampleRate = 0;
        // Bits 2 and 3 of byte 2 select the MPEG-1 rate, which MPEG-2 (version bits 10 of byte
        // 1) halves and MPEG-2.5 (00) quarters. The value 0x0C gives 0, which makes the frame
        // length and duration 0 further on.
        switch (header[2] & 0xc) {
            case 0x00:
                sampleRate = 44100;
                break;
            case 0x04:
                sampleRate = 48000;
                break;
            case 0x08:
                sampleRate = 32000;
                break;
            default:
                break;
        }
        // Shifting the signed byte sign-extends it, but & 3 keeps only the version bits. Byte 0xFB
        // gives 3 (MPEG-1, rate unchanged), 0xF3 gives 2 (44100 / 2 = 22050) and 0xE3 gives 0
        // (44100 / 4 = 11025). Any other value, including 01, also divides by 4.
        int version = header[1] >> 3 & 3;
        return version == 3 ? sampleRate : sampleRate / (version == 2 ? 2 : 4);
    }

    /**
     * 获取帧持续时长
     *
     * @param sampleRate 帧采样率
     * @return 帧持续时长
     */
    public static int getFrameDuration(int sampleRate) {
        // getFrameOnMilles is the only caller in this class, and it uses the result as the width
        // of each frame's time slot.
        try {
            // Integer division drops the fraction. At 44100 this gives 1152000 / 44100 = 26 ms
            // rather than 26.12; 48000 gives 24 and 32000 gives 36. Frame N is therefore treated
            // as covering [N * 26, (N + 1) * 26) ms at 44.1 kHz. MPEG-2 and 2.5 (the rates below
            // 32000) have half as many samples a frame, so 22050 gives 576000 / 22050 = 26. A
            // zero rate returns 0.
            return MILLIS_PER_SECOND * (sampleRate < 32000 ? SAMPLE_COUNT_PER_FRAME / 2 : SAMPLE_COUNT_PER_FRAME) / sampleRate;
        } catch (ArithmeticException e) {
            return 0;
        }
    }

    /**
     * 获取帧长度
     *
     * @param header     帧头
     * @param bitRate    帧比特率
     * @param sampleRate 帧采样率
     * @return 帧长度
     */
    public static int getFrameLength(byte[] header, int bitRate, int sampleRate) {
        // A zero bitrate with a nonzero sample rate gives 0 plus the padding bit. A padded frame
        // therefore gets length 1, which passes the length > 0 checks in the frame walks.
        try {
            // Frame bytes = 1152 / 8 * bitRate / sampleRate (576 samples for MPEG-2 and 2.5, the
            // rates below 32000), plus one when the padding bit (0x02 of byte 2) is set. Dividing
            // by 8 first keeps the product in int range: 144 * 320000 = 46,080,000. For example,
            // 128000 at 44100 gives 18,432,000 / 44100 = 417, or 418 when padded. A zero sample
            // rate yields 0.
            return (sampleRate < 32000 ? SAMPLE_COUNT_PER_FRAME / 2 : SAMPLE_COUNT_PER_FRAME)
                    / BITS_PER_BYTE
                    * bitRate
                    / sampleRate
                    + (header != null && header.length >= 4 && (header[2] & 2) == 2 ? 1 : 0);
        } catch (ArithmeticException e) {
            return 0;
        }
    }

    /**
     * 获取声道数
     *
     * @param header 帧头字节数组
     * @return 声道数
     */
    public static int getChannelCount(byte[] header) {
        // A null or short header is reported as one channel.
        if (header == null || header.length < 4) {
            return 1;
        }
        // The channel mode is the top two bits of byte 3; & 0x03 removes the sign extension of the
        // shift. Byte 0x44 gives mode 1, which is 2 channels, and 0xC4 gives mode 3, which is 1
        // channel.
        int channelMode = header[3] >> 6 & 0x03;
        // 00：立体声 / stereo
        // 01：联合立体声 / joint stereo (stereo)
        // 10：双声道（两个互相独立的单声道） / dual channel (two mono channels)
        // 11：单声道 / single channel (mono)
        if (channelMode == 0 || channelMode == 1 || channelMode == 2) {
            return 2;
        }
        return 1;
    }
}
