/*
 * Immutable pair of a user's guid and toy token that requests are sent with. getNpsn reads the
 * guid as a number, and copyWith swaps only the token.
 */
package com.callalin.core.requestpostman.request;

/**
 * Who a request is sent for: the user's guid (the numeric npsn as text) and toy token. An empty
 * credential (no user) has a null guid and token and npsn 0.
 */
public class NXPAuthRequestCredential {
    private final String guid;
    private final String npToken;

    public NXPAuthRequestCredential() {
        this(null, null);
    }

    public NXPAuthRequestCredential(String guid, String npToken) {
        this.guid = guid;
        this.npToken = npToken;
    }

    public String getGuid() {
        return guid;
    }

    public String getNpToken() {
        return npToken;
    }

    /**
     * The guid read as a number; 0 when there is none or it is not numeric.
     */
    public long getNpsn() {
        if (guid == null || guid.isEmpty()) {
            return 0L;
        }
        try {
            // "123" gives 123; text that is not digits, or a number beyond the long range, throws
            // here and falls back to 0.
            return Long.parseLong(guid);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * The same user with another token.
     */
    public NXPAuthRequestCredential copyWith(String npToken) {
        return new NXPAuthRequestCredential(guid, npToken);
    }

    @Override
    public String toString() {
        // The token is printed only when it is null or empty; any real token shows as a
        // placeholder.
        return "NXPAuthRequestCredential{guid=" + guid + ", npToken=" + (npToken == null || npToken.isEmpty() ? npToken : "<hidden>") + "}";
    }
}
