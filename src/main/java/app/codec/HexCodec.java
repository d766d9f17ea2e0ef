/*
 * Converts between single hexadecimal digits and their numeric values for URL-style percent
 * encoding.
 */
package app.codec;

import org.apache.commons.codec.DecoderException;

public final class HexCodec {
    public static int digitValue(byte value) throws DecoderException {
        int digit = Character.digit((char) value, 16);
        // Character.digit returns -1 for anything outside 0-9, a-f and A-F.
        if (digit == -1) {
            throw new DecoderException("Invalid URL encoding: not a valid digit (radix 16): " + value);
        } else {
            return digit;
        }
    }

    public static char toHexChar(int value) {
        // Only the low four bits are used, so 26 gives 'A'.
        return Character.toUpperCase(Character.forDigit(value & 15, 16));
    }
}
