/*
 * Base for result sets whose toString is their JSON; it falls back to "{}" when NXPJsonUtil gives
 * null.
 */
package com.callalin.core.requestpostman.result;

import com.callalin.core_ktx.core.utils.NXPJsonUtil;

/**
 * Base of the result sets inside toy results; it prints itself as JSON.
 */
public class NXClassInfo {
    @Override
    public String toString() {
        String json = NXPJsonUtil.INSTANCE.toJsonString(this);
        return json == null ? "{}" : json;
    }
}
