/*
 * Publishes the screen through a videoroom handle. Publishing needs two events, in either order:
 * setStarted(true) from the app, and a "joined" event passed to onPluginData after onAttached's
 * join request. Whichever comes second calls startPublishing, and the publishing flag keeps it
 * from running twice. startPublishing feeds MediaProjection capture into a send-only video
 * transceiver and sends the offer in a configure request. stop() tears this down in reverse and
 * closes the peer connection, and close() is routed to it.
 */
package io.lorralor.sdk.rtc;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.RtpTransceiver;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import java.util.Collections;

import io.lorralor.sdk.rtc.util.RtcLogger;
import okhttp3.WebSocket;

/**
 * A videoroom or textroom plugin handle. A screen publisher (create) joins the room once attached
 * and, when started, publishes the screen captured through MediaProjection.
 */
public class PluginHandle extends JanusHandle {
    /**
     * Frame rate passed to startCapture, in frames per second.
     */
    private static final int CAPTURE_FPS = 15;

    public String room;
    private String screenTextSocketUrl;
    private boolean autoReconnect = true;
    private boolean started;
    private boolean joined;
    private boolean publishing;

    private Intent projectionData;
    private MediaProjection.Callback projectionCallback;
    private ScreenCapturerAndroid capturer;
    private SurfaceTextureHelper surfaceTextureHelper;
    private VideoSource videoSource;
    private VideoTrack videoTrack;

    public PluginHandle(WebSocket socket, String type) {
        super(socket);
        // Only the exact string "screen" selects screen; any other value, null included, gives
        // camera.
        this.type = "screen".equals(type) ? HandleType.screen : HandleType.camera;
    }

    /**
     * A screen publisher for the connected session's main room; it becomes the session's camera
     * plugin, publishing on the main video session.
     */
    public static PluginHandle create(Intent projectionData, MediaProjection.Callback callback) {
        SessionState state = SessionState.getInstance();
        // With no rtcSession the socket is null, and every later send from this handle returns
        // null without sending.
        WebSocket socket = state.rtcSession != null ? state.rtcSession.mainRoomSocket : null;
        // Passes "camera", so type is camera although this handle captures the screen. It sets
        // neither session nor sessionId, so janusSessionId gives 0 until a caller sets one.
        PluginHandle handle = new PluginHandle(socket, "camera");
        handle.projectionData = projectionData;
        handle.projectionCallback = callback;
        // publisherSession becomes the same object as mainVideoHandle, and any earlier
        // cameraPlugin is replaced without being stopped here.
        state.publisherSession = state.mainVideoHandle;
        state.cameraPlugin = handle;
        return handle;
    }

    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    public boolean isAutoReconnect() {
        return autoReconnect;
    }

    /** Starting a joined publisher begins publishing at once. */
    public void setStarted(boolean started) {
        this.started = started;
        // setStarted(false) only clears the flag; a running publish keeps going until stop().
        if (started && joined) startPublishing();
    }

    public void setScreenTextSocketUrl(String url) {
        this.screenTextSocketUrl = url;
    }

    /** Called once the plugin is attached: joins the room as publisher. */
    public void onAttached() {
        SessionState state = SessionState.getInstance();
        try {
            JSONObject body = new JSONObject()
                    .put("request", "join")
                    .put("ptype", "publisher")
                    .put("room", state.roomId)
                    .put("pin", state.roomPin)
                    .put("display", state.userId);
            // Joins with the user id as display; the reply arrives through onPluginData.
            sendMessage(body);
        } catch (JSONException e) {
            RtcLogger.error("join error: " + e);
        }
    }

    /** Videoroom events for this handle; "joined" lets a started publisher publish. */
    public void onPluginData(JSONObject data) {
        if (data == null) return;
        // optString gives "" when the key is missing, so events without "videoroom" and events
        // other than "joined" are ignored.
        String event = data.optString("videoroom");
        if ("joined".equals(event)) {
            joined = true;
            // A numeric room is read back as text; when data has no "room" and roomId is 1234 the
            // field becomes "1234".
            room = data.optString("room", String.valueOf(SessionState.getInstance().roomId));
            if (started) startPublishing();
        }
    }

    private void startPublishing() {
        // The early returns here and below happen before publishing is set, so a later call can
        // still try again.
        if (publishing || projectionData == null) return;
        SessionState state = SessionState.getInstance();
        PeerConnection pc = ensurePeerConnection();
        if (pc == null || state.rtcSession == null) return;
        // Set before the asynchronous offer, so a second call during negotiation returns at the
        // guard.
        publishing = true;

        Context context = state.context;
        // Needs rtcSession's EGL context, which is why a null rtcSession stops the method above.
        surfaceTextureHelper = SurfaceTextureHelper.create("ScreenCaptureThread", state.rtcSession.eglBase.getEglBaseContext());
        capturer = new ScreenCapturerAndroid(projectionData, projectionCallback);
        videoSource = state.peerConnectionFactory.createVideoSource(true);
        // The capturer must be initialized with its helper and observer before startCapture.
        capturer.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Captures at the full display size, e.g. 1080 x 2400 at 15 fps, with no scaling here.
        capturer.startCapture(metrics.widthPixels, metrics.heightPixels, CAPTURE_FPS);
        // The track id includes the local handle id, e.g. handle 3 gives "screen3", so tracks of
        // different handles do not clash.
        videoTrack = state.peerConnectionFactory.createVideoTrack("screen" + handleId, videoSource);
        // Added before createOffer so the offer contains a send-only video section with stream id
        // "screen".
        pc.addTransceiver(videoTrack, new RtpTransceiver.RtpTransceiverInit(
                RtpTransceiver.RtpTransceiverDirection.SEND_ONLY, Collections.singletonList("screen")));

        pc.createOffer(new LoggingSdpObserver("createOffer") {
            @Override
            public void onCreateSuccess(final SessionDescription offer) {
                pc.setLocalDescription(new LoggingSdpObserver("setLocal(offer)") {
                    @Override
                    public void onSetSuccess() {
                        try {
                            // audio false matches the video-only transceiver; record true asks the
                            // videoroom to record the stream.
                            JSONObject body = new JSONObject()
                                    .put("request", "configure")
                                    .put("audio", false)
                                    .put("video", true)
                                    .put("record", true);
                            sendJsep(offer, body);
                        } catch (JSONException e) {
                            RtcLogger.error("configure error: " + e);
                        }
                    }
                }, offer);
            }
        }, new MediaConstraints());
    }

    /** Leaves the room the handle joined. */
    public void leaveRoom() {
        try {
            sendMessage(new JSONObject().put("request", "leave"));
        } catch (JSONException e) {
            RtcLogger.error("leave error: " + e);
        }
        // Cleared even when the leave message could not be sent, so a later setStarted(true) waits
        // for a fresh "joined" event.
        joined = false;
    }

    /** Stops capturing and publishing and closes the peer connection. */
    public void stop() {
        started = false;
        // Capture stops first, so no frame reaches the track, source or helper after they are
        // disposed.
        if (capturer != null) {
            capturer.stopCapture();
            capturer.dispose();
            capturer = null;
        }
        if (videoTrack != null) {
            videoTrack.dispose();
            videoTrack = null;
        }
        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }
        if (surfaceTextureHelper != null) {
            surfaceTextureHelper.dispose();
            surfaceTextureHelper = null;
        }
        // Leaves only if publishing; a handle that joined but never published stays in the room
        // with joined still true.
        if (publishing) {
            leaveRoom();
            publishing = false;
        }
        // Closes and drops the peer connection, so the next startPublishing builds a new one.
        super.close();
    }

    @Override
    public void close() {
        // Routing close to stop makes callers that only know JanusHandle release the capture as
        // well.
        stop();
    }
}
