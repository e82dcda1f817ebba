/*
 * Callback pair for a user's toy token, keyed by guid, fired when the token changes or is removed.
 */
package com.callalin.core.requestpostman.interfaces;

/**
 * Told when the toy token of a user (guid) is refreshed or deleted.
 */
public interface NXPToyTokenUpdateEvent {
    void onDeleteToken(String guid, String npToken);

    void onUpdateToken(String guid, String npToken);
}
