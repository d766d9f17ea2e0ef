/*
 * Converts between byte arrays and shorts, ints, longs, hex and text. The short and int helpers
 * use little-endian order (low byte first), while the long helpers use ByteBuffer's default
 * big-endian order, so bytes from one family should not be read back with the other.
 */
package com.bravotor.util;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ByteUtils {

    public static String encodeHexString(byte[] array) {
        if (array == null) return "";
        StringBuilder hex = new StringBuilder();
        for (byte b : array) {
            // Each byte gives two hex digits, e.g. byte -1 gives ff, which is then uppercased to
            // FF; a null array yields an empty string.
            hex.append(String.format("%02x", b));
        }
        return hex.toString().toUpperCase();
    }

    public static byte[] toBytes(short s) {
        return new byte[]{(byte) s, (byte) (s >> 8)};
    }

    public static byte[] fromShorts(short[] shorts) {
        int length = shorts.length << 1;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            // Even indexes take the low byte and odd indexes the high byte, so the short 0x1234
            // becomes 34 12.
            bytes[i] = (i % 2 == 0) ? (byte) (shorts[i / 2]) : (byte) (shorts[i / 2] >> 8);
        }
        return bytes;
    }

    public static byte[] merger(byte[] bytes_1, byte[] bytes_2) {
        byte[] bytes_3 = new byte[bytes_1.length + bytes_2.length];
        System.arraycopy(bytes_1, 0, bytes_3, 0, bytes_1.length);
        System.arraycopy(bytes_2, 0, bytes_3, bytes_1.length, bytes_2.length);
        return bytes_3;
    }

    public static int toInt(byte[] bArr, int offset) {
        // Masking with 0xff stops sign extension, so bytes 01 00 00 80 give 0x80000001. The array
        // must hold four bytes starting at offset.
        return (bArr[offset] & 0xff) | ((bArr[offset + 1] & 0xff) << 8)
                | ((bArr[offset + 2] & 0xff) << 16)
                | ((bArr[offset + 3] & 0xff) << 24);
    }

    public static long toLong(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        // Fewer than 8 bytes fill only the high end, so {1} yields 1L<<56; more than 8 bytes throw
        // BufferOverflowException.
        buffer.put(bytes, 0, bytes.length);
        return buffer.getLong(0);
    }

    public static short[] toShorts(byte[] bytes) {
        // An odd trailing byte is dropped.
        short[] shorts = new short[bytes.length >> 1];
        for (int i = 0; i < shorts.length; i++) {
            shorts[i] = (short) ((bytes[i * 2] & 0xff) | (bytes[(i * 2) + 1] & 0xff) << 8);
        }
        return shorts;
    }

    public static byte[] toBytes(short[] shorts) {
        byte[] bytes = new byte[shorts.length << 1];
        for (int i = 0; i < shorts.length; i++) {
            bytes[i * 2] = (byte) shorts[i];
            bytes[(i * 2) + 1] = (byte) (shorts[i] >> 8);
        }
        return bytes;
    }

    public static byte[] toBytes(long value) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putLong(0, value);
        return buffer.array();
    }

    public static int toInt(byte[] bArr) {
        return toInt(bArr, 0);
    }

    public static String toString(byte[] bytes) {
        return Arrays.toString(bytes);
    }

    public static byte[] toBytes(String s) {
        // Uses the platform default charset.
        return s.getBytes();
    }
}
