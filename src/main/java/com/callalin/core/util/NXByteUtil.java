/*
 * Two conversions to byte arrays: hex text to bytes, and a char array to UTF-8 bytes.
 */
package com.callalin.core.util;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Byte helpers of the older SDK code.
 */
public final class NXByteUtil {
    private NXByteUtil() {
    }

    /**
     * Hex text to bytes, two digits a byte ("7f00" gives 127, 0); a trailing odd digit is dropped.
     */
    public static byte[] HexStringToBytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            int high = Character.digit(hex.charAt(i), 16);
            int low = Character.digit(hex.charAt(i + 1), 16);
            // Character.digit accepts either letter case and gives -1 for a non-hex digit, which
            // is counted as 0. So "zz" gives 0 and "Az" gives 0xA0.
            bytes[i / 2] = (byte) (((high < 0 ? 0 : high) << 4) | (low < 0 ? 0 : low));
        }
        return bytes;
    }

    /**
     * The characters as UTF-8 bytes, without going through a String.
     */
    public static byte[] charArrayToBytes(char[] chars) {
        ByteBuffer buffer = StandardCharsets.UTF_8.encode(CharBuffer.wrap(chars));
        // The encoder's backing array can be longer than its output, so only the range from
        // position to limit is copied.
        return Arrays.copyOfRange(buffer.array(), buffer.position(), buffer.limit());
    }
}
