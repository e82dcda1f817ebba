/*
 * Reads SDK settings from manifest meta-data and falls back to defaults.
 */
package com.callalin.core.util;

import android.content.Context;

/**
 * SDK settings the application declares in its manifest.
 */
public final class NXToyApplicationInfoUtil {
    /** How many accounts the in-app account switcher keeps when the manifest does not say. */
    private static final int DEFAULT_IN_APP_CHANGE_ACCOUNT_COUNT = 3;

    private NXToyApplicationInfoUtil() {
    }

    /**
     * How many signed-in accounts the in-app account switcher may keep (meta-data
     * "InAppChangeAccountCount").
     */
    public static int getInAppChangeAccountCount(Context context) {
        // The string getter returns "" when the key or the whole meta-data block is missing, and
        // "" selects the default.
        String value = NXApplicationUtil.getAppMetaDataTypeString(context, "InAppChangeAccountCount");
        try {
            // Whitespace is trimmed, so " 5 " gives 5 and "five" gives 3. Zero or negative numbers
            // are returned as they are.
            return value.isEmpty() ? DEFAULT_IN_APP_CHANGE_ACCOUNT_COUNT : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return DEFAULT_IN_APP_CHANGE_ACCOUNT_COUNT;
        }
    }
}
