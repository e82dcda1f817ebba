/*
 * Callback that NXToySessionManager.onUpdateUser runs on its calling thread, after the session is
 * stored.
 */
package com.callalin.core.session;

/**
 * onChange gets the new session when the logged-in user changes (null after logout); onUpdate gets
 * the same user's session after its data changed.
 */
public interface NXPToySessionObserver {
    void onChange(NXToySession session);

    void onUpdate(NXToySession session);
}
