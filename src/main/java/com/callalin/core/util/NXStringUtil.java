/*
 * Null-tolerant string helpers: emptiness checks, formatting that does not throw, and e-mail
 * masking.
 */
package com.callalin.core.util;

/**
 * String helpers of the older SDK code.
 */
public final class NXStringUtil {
    private NXStringUtil() {
    }

    /**
     * True for null, for an empty or blank text and for the text "null".
     */
    public static boolean isNull(Object value) {
        if (value == null) {
            return true;
        }
        String text = value.toString().trim();
        // The text is trimmed first, so " NULL " and "   " both count as null.
        return text.isEmpty() || "null".equalsIgnoreCase(text);
    }

    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    /**
     * Fills the text's placeholders (%s, %1$s, ...) with the arguments in order; a text whose
     * placeholders do not fit the arguments is returned as it is.
     */
    public static String formatString(String text, Object... args) {
        if (text == null) {
            return "";
        }
        try {
            // Missing arguments raise an IllegalFormatException subclass, so formatString("%s-%s",
            // "a") returns "%s-%s". Extra arguments are ignored.
            return String.format(text, args);
        } catch (java.util.IllegalFormatException e) {
            return text;
        }
    }

    /**
     * Hides the middle of an e-mail's local part, e.g. "abcdef@x.com" gives "ab**ef@x.com"; parts of
     * two characters or fewer are hidden whole. A text without '@' is returned as it is.
     */
    public static String getMaskedEmail(String email) {
        if (email == null) {
            return "";
        }
        int at = email.indexOf('@');
        // at <= 0 also covers a leading '@', so "@x.com" is returned as it is. Only the first '@'
        // splits the text.
        if (at <= 0) {
            return email;
        }
        String local = email.substring(0, at);
        StringBuilder masked = new StringBuilder();
        if (local.length() <= 2) {
            for (int i = 0; i < local.length(); i++) masked.append('*');
        } else {
            // Local parts of 3 or 4 chars show one char at each end, and longer ones show two. So
            // "abc" gives "a*c", "abcd" gives "a**d" and "abcde" gives "ab*de".
            int shown = local.length() <= 4 ? 1 : 2;
            masked.append(local, 0, shown);
            for (int i = shown; i < local.length() - shown; i++) masked.append('*');
            masked.append(local.substring(local.length() - shown));
        }
        return masked + email.substring(at);
    }
}
