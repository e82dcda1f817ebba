/*
 * Gives each handle its own WebRTC peer connection and talks to the gateway through JanusMessenger
 * over the handle's websocket. A remote offer runs a chain in handleOffer: set the remote
 * description, create an answer, set it as local. Only the last success sends the answer, while a
 * remote answer is simply applied. Local ICE candidates found by the Observer go out as trickle
 * messages. Every outgoing message is addressed by janusSessionId() and feedId. The connection is
 * built lazily from SessionState's factory and roomName, and close() drops it so the next use
 * builds a new one.
 */
package io.lorralor.sdk.rtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import io.lorralor.sdk.rtc.util.RtcLogger;
import okhttp3.WebSocket;

/**
 * A Janus plugin handle with its WebRTC peer connection: it answers offers, applies answers and
 * trickles its ICE candidates to the gateway.
 */
public abstract class JanusHandle {
    public enum HandleType {
        camera, screen
    }

    /**
     * Incremented under the class lock so handles made on different threads never share an id; ids
     * start at 1, count per process and are not ids the gateway assigned.
     */
    private static long nextHandleId = 1;

    public final long handleId;
    public HandleType type = HandleType.camera;
    public VideoRoomHandle session;
    public long sessionId;
    /**
     * Sent as handle_id by sendMessage, sendJsep and trickle alike, so while it is 0 all of them
     * go out with handle_id 0.
     */
    public long feedId;
    public String transaction;

    protected WebSocket socket;
    protected PeerConnection peerConnection;

    protected JanusHandle(WebSocket socket) {
        synchronized (JanusHandle.class) {
            this.handleId = nextHandleId++;
        }
        this.socket = socket;
    }

    /** The Janus session id the handle lives in. */
    protected long janusSessionId() {
        // session wins whenever it is set, even if sessionId is set too; with neither set the
        // result is 0.
        return session != null ? session.roomNumber : sessionId;
    }

    protected List<PeerConnection.IceServer> iceServers() {
        // roomName becomes the only ICE server when it starts with "stun:" or "turn:", e.g.
        // "stun:example:3478" yields one server; null or any other value yields an empty list, so
        // only host candidates are gathered.
        String stun = SessionState.getInstance().roomName;
        if (stun != null && (stun.startsWith("stun:") || stun.startsWith("turn:"))) {
            return Collections.singletonList(PeerConnection.IceServer.builder(stun).createIceServer());
        }
        return new ArrayList<>();
    }

    /** Builds the peer connection once; null while the factory is not ready. */
    protected PeerConnection ensurePeerConnection() {
        // Reuses an existing connection, so changes to roomName or the factory take effect only
        // after close() clears it.
        if (peerConnection != null) return peerConnection;
        if (SessionState.getInstance().peerConnectionFactory == null) {
            RtcLogger.error("PeerConnectionFactory is not ready");
            // Callers treat null as nothing to do: handleOffer and startPublishing return at once
            // and nothing retries later.
            return null;
        }
        PeerConnection.RTCConfiguration config = new PeerConnection.RTCConfiguration(iceServers());
        // Unified Plan is what lets PluginHandle call addTransceiver on this connection.
        config.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
        peerConnection = SessionState.getInstance().peerConnectionFactory.createPeerConnection(config, new Observer());
        return peerConnection;
    }

    public void addIceCandidate(IceCandidate candidate) {
        // Candidates that arrive before the peer connection exists are dropped, not queued.
        if (peerConnection != null) peerConnection.addIceCandidate(candidate);
    }

    /** Sets the remote offer, answers it and sends the answer with a "start" request. */
    public void handleOffer(String sdp, String plugin) {
        final PeerConnection pc = ensurePeerConnection();
        if (pc == null) return;
        // Each step starts only from the previous step's success callback; a failure just logs
        // through LoggingSdpObserver and ends the chain, so no answer is sent.
        pc.setRemoteDescription(new LoggingSdpObserver("setRemote(offer)") {
            @Override
            public void onSetSuccess() {
                pc.createAnswer(new LoggingSdpObserver("createAnswer") {
                    @Override
                    public void onCreateSuccess(final SessionDescription answer) {
                        pc.setLocalDescription(new LoggingSdpObserver("setLocal(answer)") {
                            @Override
                            public void onSetSuccess() {
                                // The body depends on plugin: "janus.plugin.textroom" gives
                                // {"request":"ack"}, anything else gives
                                // {"request":"start","room":roomId}.
                                sendJsep(answer, startBody(plugin));
                            }
                        }, answer);
                    }
                }, new MediaConstraints());
            }
        }, new SessionDescription(SessionDescription.Type.OFFER, sdp));
    }

    public void handleAnswer(String sdp) {
        // An answer that arrives while no peer connection exists is ignored.
        if (peerConnection == null) return;
        peerConnection.setRemoteDescription(new LoggingSdpObserver("setRemote(answer)"),
                new SessionDescription(SessionDescription.Type.ANSWER, sdp));
    }

    protected JSONObject startBody(String plugin) {
        JSONObject body = new JSONObject();
        try {
            if ("janus.plugin.textroom".equals(plugin)) {
                body.put("request", "ack");
            } else {
                body.put("request", "start").put("room", SessionState.getInstance().roomId);
            }
        } catch (JSONException ignored) {
        }
        return body;
    }

    protected void sendJsep(SessionDescription description, JSONObject body) {
        try {
            // canonicalForm gives the lowercase "offer" or "answer" that goes into the jsep type.
            JSONObject jsep = new JSONObject()
                    .put("type", description.type.canonicalForm())
                    .put("sdp", description.description);
            JanusMessenger.sendPluginMessage(socket, janusSessionId(), feedId, body, jsep);
        } catch (JSONException e) {
            RtcLogger.error("jsep error: " + e);
        }
    }

    /** Sends a plugin request without jsep on this handle. */
    public void sendMessage(JSONObject body) {
        JanusMessenger.sendPluginMessage(socket, janusSessionId(), feedId, body, null);
    }

    public void close() {
        if (peerConnection != null) {
            // Nulled after closing, so addIceCandidate and handleAnswer become no-ops and
            // ensurePeerConnection builds a fresh connection on next use.
            peerConnection.close();
            peerConnection = null;
        }
    }

    protected void onIceCandidateFound(IceCandidate candidate) {
        try {
            JSONObject json = new JSONObject()
                    .put("candidate", candidate.sdp)
                    .put("sdpMid", candidate.sdpMid)
                    .put("sdpMLineIndex", candidate.sdpMLineIndex);
            JanusMessenger.sendTrickle(socket, janusSessionId(), feedId, json);
        } catch (JSONException e) {
            RtcLogger.error("trickle error: " + e);
        }
    }

    protected void onIceFailed() {
        RtcLogger.error("ICE failed on handle " + handleId);
    }

    private class Observer implements PeerConnection.Observer {
        @Override public void onSignalingChange(PeerConnection.SignalingState state) { }
        @Override public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
            RtcLogger.debug("ICE state (" + handleId + "): " + state);
            // Only FAILED reaches onIceFailed, which subclasses may override; every other state is
            // only logged.
            if (state == PeerConnection.IceConnectionState.FAILED) onIceFailed();
        }
        @Override public void onIceConnectionReceivingChange(boolean receiving) { }
        @Override public void onIceGatheringChange(PeerConnection.IceGatheringState state) { }
        @Override public void onIceCandidate(IceCandidate candidate) { onIceCandidateFound(candidate); }
        @Override public void onIceCandidatesRemoved(IceCandidate[] candidates) { }
        @Override public void onAddStream(MediaStream stream) { }
        @Override public void onRemoveStream(MediaStream stream) { }
        @Override public void onDataChannel(DataChannel channel) { }
        @Override public void onRenegotiationNeeded() { }
        @Override public void onAddTrack(RtpReceiver receiver, MediaStream[] streams) { }
    }

    /**
     * Both success callbacks are empty so each anonymous subclass overrides just the step it
     * chains from; failures log with the step label, e.g. "createAnswer failed: ...".
     */
    static class LoggingSdpObserver implements SdpObserver {
        private final String step;

        LoggingSdpObserver(String step) {
            this.step = step;
        }

        @Override public void onCreateSuccess(SessionDescription description) { }
        @Override public void onSetSuccess() { }
        @Override public void onCreateFailure(String error) { RtcLogger.error(step + " failed: " + error); }
        @Override public void onSetFailure(String error) { RtcLogger.error(step + " failed: " + error); }
    }
}
