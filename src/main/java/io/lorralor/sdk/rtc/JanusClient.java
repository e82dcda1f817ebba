/*
 * Holds one instance, made lazily under the class lock by the first getInstance call; the Context
 * passed to later calls is ignored. dispatch passes every event and its data unchanged to the
 * current listener. It drops the event when no listener is set, so events sent before setListener
 * or after release are lost.
 */
package io.lorralor.sdk.rtc;

import android.content.Context;

import java.util.Set;

/**
 * Delivers Janus events of rooms other than app-test recordings to one listener. Only one client
 * exists; release drops the listener.
 */
public final class JanusClient {
    public enum JanusEvent {
        connected, disconnected, roomJoined, roomLeft
    }

    public interface Listener {
        void onEvent(JanusEvent event, Set data);
    }

    private static JanusClient instance;
    private final Context context;
    private Listener listener;

    private JanusClient(Context context) {
        this.context = context;
    }

    public static synchronized JanusClient getInstance(Context context) {
        if (instance == null) instance = new JanusClient(context);
        return instance;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void dispatch(JanusEvent event, Set data) {
        if (listener != null) listener.onEvent(event, data);
    }

    public void release() {
        listener = null;
    }
}
