/*
 * Holds what a toy request needs to be sent: the server type, a path built up by appends, headers
 * kept as text, an optional body, the method (POST unless set) and the result class (NXToyResult
 * unless set). getURL joins the server address with the path on each call. The crypto getters
 * default to no encryption and key 0, and subclasses override them.
 */
package com.callalin.core.requestpostman.request;

import com.callalin.core.android.NXPApplicationConfigInterface;
import com.callalin.core.android.NXPApplicationConfigManager;
import com.callalin.core.requestpostman.constants.NXToyCryptoType;
import com.callalin.core.requestpostman.constants.NXToyRequestMethod;
import com.callalin.core.requestpostman.result.NXToyResult;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to one of the SDK's servers, sent by NXToyRequestPostman. Subclasses set the path,
 * method, body and the class the response JSON is read into.
 */
public abstract class NXToyRequest {
    private final NXPApplicationConfigInterface.ServerType serverType;
    private final StringBuilder path = new StringBuilder();
    private final Map<String, String> messageHeader = new LinkedHashMap<>();
    private NXToyRequestMethod method = NXToyRequestMethod.POST;
    private Map<String, Object> messageBody;
    private Class<? extends NXToyResult> resultClass = NXToyResult.class;

    protected NXToyRequest(NXPApplicationConfigInterface.ServerType serverType) {
        this.serverType = serverType;
    }

    /**
     * Appends a path to the server's address, e.g. "/sdk/linkMembership.nx".
     */
    public void addPathToHttpURL(String path) {
        // Appends with no separator, so calls with "/a" and then "/b" give "/a/b"; nothing here
        // clears the path.
        this.path.append(path);
    }

    public void setMessageBody(Map<String, ?> body) {
        // This is a shallow copy: later changes to the caller's map don't reach the request, but
        // the values themselves are shared.
        messageBody = body == null ? null : new LinkedHashMap<>(body);
    }

    /**
     * Adds headers; each value is sent as its text.
     */
    public void putMessageHeader(Map<String, ?> headers) {
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : headers.entrySet()) {
            // String.valueOf turns a null value into the text "null"; a key already present is
            // overwritten.
            messageHeader.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    public void setMethod(NXToyRequestMethod method) {
        this.method = method;
    }

    public void setResultClass(Class<? extends NXToyResult> resultClass) {
        this.resultClass = resultClass;
    }

    public NXToyRequestMethod getMethod() {
        return method;
    }

    public Map<String, Object> getMessageBody() {
        return messageBody;
    }

    public Map<String, String> getMessageHeader() {
        // A read-only view, not a copy, so it also shows headers put after it was taken.
        return Collections.unmodifiableMap(messageHeader);
    }

    public Class<? extends NXToyResult> getResultClass() {
        return resultClass;
    }

    /**
     * The full address: the server's base address joined with the path.
     */
    public String getURL() {
        String base = NXPApplicationConfigManager.getInstance().getServerURL(serverType);
        String relative = path.toString();
        // Drops one slash where both sides have one, so a base ending in "/" plus "/sdk/x.nx"
        // gives a single slash. When neither side has a slash, the two are joined with none.
        if (base.endsWith("/") && relative.startsWith("/")) {
            relative = relative.substring(1);
        }
        return base + relative;
    }

    /**
     * How the body is encrypted before it is sent.
     */
    public NXToyCryptoType getRequestCryptoType() {
        return NXToyCryptoType.NONE;
    }

    /**
     * How the response body is decrypted before it is read.
     */
    public NXToyCryptoType getResponseCryptoType() {
        return NXToyCryptoType.NONE;
    }

    /**
     * The key a PRIVATE crypto type uses: the user's npsn.
     */
    public long getCryptoKey() {
        return 0L;
    }
}
