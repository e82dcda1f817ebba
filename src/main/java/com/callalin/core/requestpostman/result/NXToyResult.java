/*
 * Carries a toy request's error code, error texts and request tag as public fields, and shows
 * itself as JSON. toMap parses that JSON back into a flat map by top-level key.
 */
package com.callalin.core.requestpostman.result;

import com.callalin.core_ktx.core.utils.NXPJsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Result of a toy request: errorCode 0 means success, errorText and errorDetail tell what went
 * wrong, and requestTag (an NXToyRequestTag value) names the request. Subclasses add a result
 * field that the response JSON fills.
 */
public class NXToyResult {
    public int errorCode;
    public String errorText;
    public String errorDetail;
    public int requestTag;

    public NXToyResult() {
        // Defaults to code 0 with empty texts and tag 0, a tag that no NXToyRequestTag holds.
        this(0, "", "", 0);
    }

    public NXToyResult(int errorCode, String errorText) {
        this(errorCode, errorText, "", 0);
    }

    public NXToyResult(int errorCode, String errorText, String errorDetail) {
        this(errorCode, errorText, errorDetail, 0);
    }

    public NXToyResult(int errorCode, String errorText, String errorDetail, int requestTag) {
        this.errorCode = errorCode;
        this.errorText = errorText;
        this.errorDetail = errorDetail;
        this.requestTag = requestTag;
    }

    /** The fields of toString()'s JSON, by name; nested objects stay JSON objects. */
    public Map<String, Object> toMap() {
        // A HashMap, so the order of the keys is not kept.
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(toString());
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
        } catch (JSONException ignored) {
        }
        // When toString's text doesn't parse as a JSON object, the map comes back empty and no
        // error is thrown.
        return map;
    }

    @Override
    public String toString() {
        String json = NXPJsonUtil.INSTANCE.toJsonString(this);
        // When NXPJsonUtil gives null, the result is "{}", which toMap reads as an empty map.
        return json == null ? "{}" : json;
    }
}
