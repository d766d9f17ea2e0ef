/*
 * Builds, reads and repairs PCM WAV headers. A fixed 44-byte header is generated from format
 * values, while reading walks the chunks of any RIFF/WAVE file to find the format and where the
 * samples start and how long they are. The rewrite paths combine both to give a file correct
 * sizes, prepending a header to raw PCM when the file has none, and duration is derived from the
 * parsed header. Multi-byte fields are little-endian and pass through the put and get helpers.
 */
package com.bravotor.recorder.utils;

import com.bravotor.util.log.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * PCM WAV headers: the 44-byte RIFF/WAVE header this app writes, and reading the fmt and data
 * chunks of any PCM WAV.
 */
public class WavUtils {
    public static final String TAG = "WavUtils";
    /**
     * 12 bytes of RIFF descriptor, 8 + 16 of fmt chunk and 8 of data chunk header; samples follow
     * at this offset.
     */
    public static final int HEADER_SIZE = 44;

    public static class WavHeader {
        public int sampleBits;
        public int sampleRate;
        public int channels;
        /** Offset of the first sample and size of the data chunk, in bytes. */
        public long dataOffset;
        public long dataSize;

        public int getByteRate() {
            // Bytes per second, e.g. 44100 Hz, 2 channels, 16 bits: 44100 * 2 * 16 / 8 = 176400.
            return sampleRate * channels * sampleBits / 8;
        }
    }

    /**
     * A 44-byte PCM header for dataLength bytes of samples.
     */
    public static byte[] generateWavFileHeader(int dataLength, int sampleRate, int channels, int sampleBits) {
        byte[] header = new byte[HEADER_SIZE];
        int byteRate = sampleRate * channels * sampleBits / 8;
        putAscii(header, 0, "RIFF");
        // The RIFF size counts everything after its own 8 bytes: 44 - 8 = 36 header bytes plus the
        // data.
        putInt(header, 4, dataLength + 36);
        putAscii(header, 8, "WAVE");
        putAscii(header, 12, "fmt ");
        // 16 is the fmt body length and the format code 1 marks PCM.
        putInt(header, 16, 16);
        putShort(header, 20, 1);
        putShort(header, 22, channels);
        putInt(header, 24, sampleRate);
        putInt(header, 28, byteRate);
        // Block align is bytes per sample frame: 2 channels of 16 bits give 4.
        putShort(header, 32, channels * sampleBits / 8);
        putShort(header, 34, sampleBits);
        putAscii(header, 36, "data");
        putInt(header, 40, dataLength);
        return header;
    }

    /**
     * Writes header over the start of the file, keeping the rest.
     */
    public static void writeHeader(File file, byte[] header) {
        // Mode rw creates a missing file; only the first header.length bytes are replaced, and an
        // I/O error is only logged.
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.seek(0);
            raf.write(header);
        } catch (IOException e) {
            LogUtil.e(TAG, "writeHeader ", file, e);
        }
    }

    public static boolean isWavFile(File file) {
        if (file == null || !file.isFile() || file.length() < 12) {
            return false;
        }
        byte[] head = new byte[12];
        try (InputStream in = new FileInputStream(file)) {
            // A short read yields false; the RIFF size in bytes 4 to 7 is not checked.
            return in.read(head) == 12 && "RIFF".equals(new String(head, 0, 4, "US-ASCII"))
                    && "WAVE".equals(new String(head, 8, 4, "US-ASCII"));
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The parsed header; all fields stay 0 when the file is no readable WAV.
     */
    public static WavHeader getWavHeader(File file) {
        WavHeader header = new WavHeader();
        if (!isWavFile(file)) {
            return header;
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            // Chunks start after the 12-byte RIFF descriptor; each begins with a 4-byte id and a
            // 4-byte size, read as unsigned.
            long pos = 12;
            byte[] chunk = new byte[8];
            while (pos + 8 <= raf.length()) {
                raf.seek(pos);
                raf.readFully(chunk);
                String id = new String(chunk, 0, 4, "US-ASCII");
                long size = getInt(chunk, 4) & 0xFFFFFFFFL;
                if ("fmt ".equals(id)) {
                    byte[] fmt = new byte[16];
                    // Only the first 16 bytes of fmt are read, and a longer fmt body is passed
                    // over by the step below; channels sit at offset 2, sample rate at 4 and bits
                    // per sample at 14.
                    raf.readFully(fmt);
                    header.channels = getShort(fmt, 2);
                    header.sampleRate = getInt(fmt, 4);
                    header.sampleBits = getShort(fmt, 14);
                } else if ("data".equals(id)) {
                    // Samples start right after the data chunk's 8-byte header; the walk stops
                    // here, so chunks after data are never read, and without a data chunk
                    // dataOffset stays 0.
                    header.dataOffset = pos + 8;
                    long available = raf.length() - header.dataOffset;
                    // A header written before the samples may still say 0 (or too much).
                    header.dataSize = size == 0 || size > available ? available : size;
                    break;
                }
                // Odd-sized chunks carry one pad byte; e.g. fmt at 12 with size 16 moves pos to 12
                // + 8 + 16 = 36, where a data chunk gives dataOffset 44.
                pos += 8 + size + (size & 1);
            }
        } catch (IOException e) {
            // A truncated chunk throws EOFException here; fields filled before it are kept.
            LogUtil.e(TAG, "getWavHeader ", file, e);
        }
        return header;
    }

    /**
     * Sets the RIFF and data sizes of an existing WAV to its real length; null when the file is
     * no WAV.
     */
    public static WavHeader writeWavHeader(String path) {
        File file = new File(path);
        WavHeader header = getWavHeader(file);
        // 0 means no data chunk was found, which includes any file that is no WAV.
        if (header.dataOffset <= 0) {
            return null;
        }
        header.dataSize = file.length() - header.dataOffset;
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            byte[] size = new byte[4];
            // Both sizes come from the real length: a 1044-byte file with data at 44 gets RIFF
            // size 1036 and data size 1000, the latter written into the size field 4 bytes before
            // the samples.
            putInt(size, 0, (int) (file.length() - 8));
            raf.seek(4);
            raf.write(size);
            putInt(size, 0, (int) header.dataSize);
            raf.seek(header.dataOffset - 4);
            raf.write(size);
        } catch (IOException e) {
            LogUtil.e(TAG, "writeWavHeader ", path, e);
            return null;
        }
        return header;
    }

    /**
     * Gives a file of raw PCM samples a 44-byte header in front; a file that already is a WAV
     * gets its header rewritten with the given format and its real size.
     */
    public static WavHeader writeWavHeader(File file, int sampleRate, int channelCount, int sampleBit) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            if (isWavFile(file)) {
                // Samples that do not start at byte 44 mean another layout, so only the sizes are
                // fixed and the format arguments are ignored.
                if (getWavHeader(file).dataOffset != HEADER_SIZE) {
                    return writeWavHeader(file.getPath());
                }
                try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                    raf.seek(0);
                    // With the standard layout the whole header is replaced, so the given format
                    // overrides what the file said.
                    raf.write(generateWavFileHeader((int) (file.length() - HEADER_SIZE), sampleRate, channelCount, sampleBit));
                }
                return getWavHeader(file);
            }
            File temp = new File(file.getPath() + ".tmp");
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(temp)) {
                // The data length is the raw file's size, taken before the copy.
                out.write(generateWavFileHeader((int) file.length(), sampleRate, channelCount, sampleBit));
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // The original is deleted before the rename; if either step fails, null is returned.
            if (!file.delete() || !temp.renameTo(file)) {
                LogUtil.e(TAG, "writeWavHeader: cannot replace ", file);
                return null;
            }
            return getWavHeader(file);
        } catch (IOException e) {
            LogUtil.e(TAG, "writeWavHeader ", file, e);
            return null;
        }
    }

    /**
     * Duration in milliseconds; 0 when the file is no WAV.
     */
    public static long getWavDuration(String path) {
        WavHeader header = getWavHeader(new File(path));
        int byteRate = header.getByteRate();
        // Integer division truncates: 176400 data bytes at 176400 bytes per second give 1000 ms,
        // and a zero byte rate, as for a non-WAV, gives 0.
        return byteRate <= 0 ? 0 : header.dataSize * 1000 / byteRate;
    }

    public static void putAscii(byte[] bytes, int offset, String text) {
        for (int i = 0; i < text.length(); i++) {
            // Each char becomes one byte, so only ASCII text keeps its meaning.
            bytes[offset + i] = (byte) text.charAt(i);
        }
    }

    public static void putInt(byte[] bytes, int offset, int value) {
        // Lowest byte first: 36 becomes the bytes 0x24 0x00 0x00 0x00.
        bytes[offset] = (byte) value;
        bytes[offset + 1] = (byte) (value >> 8);
        bytes[offset + 2] = (byte) (value >> 16);
        bytes[offset + 3] = (byte) (value >> 24);
    }

    public static void putShort(byte[] bytes, int offset, int value) {
        bytes[offset] = (byte) value;
        bytes[offset + 1] = (byte) (value >> 8);
    }

    public static int getInt(byte[] bytes, int offset) {
        // The & 0xFF masks stop a negative byte from sign-extending over the higher bits.
        return (bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8
                | (bytes[offset + 2] & 0xFF) << 16 | (bytes[offset + 3] & 0xFF) << 24;
    }

    public static int getShort(byte[] bytes, int offset) {
        // The result is unsigned, from 0 to 65535.
        return (bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8;
    }
}
