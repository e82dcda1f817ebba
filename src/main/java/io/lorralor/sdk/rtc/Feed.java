/*
 * Tracks one remote subscription: a JanusHandle over the given WebSocket, plus the private id in
 * the room, the role, and a flag for whether media is up.
 */
package io.lorralor.sdk.rtc;

import okhttp3.WebSocket;

/**
 * A remote publisher this session subscribes to. privateId is the subscriber's id in the room and
 * role the remote user's role ("observer" feeds are not shown).
 */
public class Feed extends JanusHandle {
    public long privateId;
    public String role = "";
    private boolean up;

    public Feed(WebSocket socket, long privateId, String role) {
        super(socket);
        this.privateId = privateId;
        // A null role is stored as an empty string, so role is never null after construction.
        this.role = role == null ? "" : role;
    }

    /** The remote media is flowing. */
    public void onWebrtcUp() {
        up = true;
    }

    public boolean isUp() {
        return up;
    }

    /** Stops the subscription's media. */
    public void cleanup() {
        up = false;
        // The flag is cleared before close, so isUp already returns false while close runs.
        close();
    }

    public void dispose() {
        cleanup();
    }
}
