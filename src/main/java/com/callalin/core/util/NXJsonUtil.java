/*
 * Static wrappers that let Java code call the NXPJsonUtil Kotlin object.
 */
package com.callalin.core.util;

import com.callalin.core_ktx.core.utils.NXPJsonUtil;
import com.google.gson.JsonObject;

/**
 * JSON helpers of the older SDK code; they use the same Gson set-up as NXPJsonUtil.
 */
public final class NXJsonUtil {
    private NXJsonUtil() {
    }

    /**
     * The object as JSON, null fields included.
     */
    public static String toJsonString(Object object) {
        return NXPJsonUtil.INSTANCE.toJsonString(object);
    }

    /**
     * The text as a JSON object; null when it is not one.
     */
    public static JsonObject fromJsonString(String jsonString) {
        return NXPJsonUtil.INSTANCE.fromJsonString(jsonString);
    }

    public static <T> T fromObject(String jsonString, Class<T> classOfT) {
        // Gson gives null for empty text and throws JsonSyntaxException for malformed text.
        // Nothing here catches that exception.
        return NXPJsonUtil.INSTANCE.getSerializeNullsGson().fromJson(jsonString, classOfT);
    }
}
