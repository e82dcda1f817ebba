/*
 * Undoes backslash escaping in a char array in one left-to-right pass. It builds the result in a
 * StringBuilder and copies it into a new array.
 */
package com.callalin.core.util;

/**
 * Character helpers of the older SDK code.
 */
public final class NXCharUtil {
    private NXCharUtil() {
    }

    /**
     * Turns backslash escapes (\n, \t, \r, \", \', \\, \/ and \\uXXXX) into the characters they
     * stand for; any other backslash is kept.
     */
    public static char[] unescape(char[] chars) {
        StringBuilder out = new StringBuilder(chars.length);
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c != '\\' || i + 1 >= chars.length) {
                out.append(c);
                continue;
            }
            char next = chars[i + 1];
            switch (next) {
                // Each known escape consumes the backslash and its letter together. So an escaped
                // backslash followed by n gives one backslash and a plain n, not a newline.
                case 'n': out.append('\n'); i++; break;
                case 't': out.append('\t'); i++; break;
                case 'r': out.append('\r'); i++; break;
                case '"': out.append('"'); i++; break;
                case '\'': out.append('\''); i++; break;
                case '\\': out.append('\\'); i++; break;
                case '/': out.append('/'); i++; break;
                case 'u':
                    // i + 5 < length means all four hex digits exist. i += 5, plus the loop's i++,
                    // skips all six chars of the escape.
                    if (i + 5 < chars.length) {
                        try {
                            out.append((char) Integer.parseInt(new String(chars, i + 2, 4), 16));
                            i += 5;
                            break;
                        } catch (NumberFormatException e) {
                            // not a unicode escape: keep the backslash
                        }
                    }
                    out.append(c);
                    break;
                default:
                    out.append(c);
            }
        }
        char[] result = new char[out.length()];
        out.getChars(0, out.length(), result, 0);
        return result;
    }
}
