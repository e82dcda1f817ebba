package com.callalin.core.requestpostman.result;

import com.callalin.core_ktx.core.utils.NXPJsonUtil;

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
        this(0, "", "", 0);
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

    @Override
    public String toString() {
        String json = NXPJsonUtil.INSTANCE.toJsonString(this);
        return json == null ? "{}" : json;
    }
}
