/*
 * One eagerly created instance holds what the RTC classes read during a call. JanusHandle takes
 * the peer connection factory, roomName and roomId from it. JanusMessenger takes the text room
 * settings and the subscriber session. PluginHandle takes the context, rtcSession and main video
 * handle. All fields are public and written directly, and reset() is the only method that clears
 * them.
 */
package io.lorralor.sdk.rtc;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.webrtc.PeerConnectionFactory;

/**
 * State of the one RTC call in progress: the builder settings RtcSession copies in, the Janus
 * sessions and handles created while connecting, and the running keepalives.
 */
public final class SessionState {
    private static final SessionState instance = new SessionState();

    public static SessionState getInstance() {
        return instance;
    }

    private SessionState() {
    }

    public Context context;
    public RtcSession rtcSession;

    // settings copied from RtcSession.SessionBuilder
    public String bucket;
    public String secret;
    public String userId;
    public String userName;
    public String profilePicUrl;
    public String userType;
    public String projectId;
    /**
     * Sent as "room" in the publisher join, the subscriber join and the start request; 0 after
     * reset.
     */
    public long roomId;
    public String roomPin;
    public String roomToken;
    public String apiToken;
    /**
     * JanusHandle.iceServers also uses this as the ICE server URL when it starts with "stun:" or
     * "turn:".
     */
    public String roomName;
    public String targetServer;
    public String roomType;
    public String janusAdminKey;
    public boolean useExtensionForWebSharing;
    public String socketUrl;
    public String baseFeature;
    public String appType;
    public long textRoomId;
    public String textRoomPin;
    public String textRoomSocketUrl;
    public String screenTextSocketUrl;
    public String mediaServerUrl;
    public String timeServerUrl;
    public boolean featureFlag;
    public long serverTimeOffset;

    /**
     * While null, ensurePeerConnection logs and returns null, so no handle can negotiate.
     */
    public PeerConnectionFactory peerConnectionFactory;

    // Janus sessions (by socket) and plugin handles
    public VideoRoomHandle mainVideoHandle;
    public VideoRoomHandle screenVideoHandle;
    public VideoRoomHandle cameraTextHandle;
    public VideoRoomHandle screenTextHandle;
    /**
     * PluginHandle.create sets this to the same object as mainVideoHandle.
     */
    public VideoRoomHandle publisherSession;
    /**
     * joinFeed needs this; its roomNumber is the session id the subscriber join is sent on.
     */
    public VideoRoomHandle subscriberSession;
    public VideoRoomHandle textRoomSession;
    public VideoRoomHandle screenTextRoomSession;

    public PluginHandle cameraPlugin;
    public PluginHandle screenPlugin;
    public PluginHandle cameraTextPlugin;
    public PluginHandle screenTextPlugin;
    public PluginHandle publisherHandle;
    public PluginHandle subscriberHandle;
    public PluginHandle textRoomHandle;
    public PluginHandle screenTextRoomHandle;

    public ArrayList<Feed> feeds = new ArrayList<>();
    public ArrayList<Object> extraList = new ArrayList<>();
    public HashMap<String, Object> extraMap = new HashMap<>();
    /**
     * Final and concurrent; reset clears it in place rather than replacing it.
     */
    public final Map<String, JanusKeepAlive> keepAlives = new ConcurrentHashMap<>();

    /**
     * Stops every keepalive and forgets all settings, sessions and handles of the previous call.
     */
    public void reset() {
        // Timers are cancelled before the map is cleared, so none keeps running without an entry.
        for (JanusKeepAlive keepAlive : keepAlives.values()) keepAlive.cancelTimer();
        keepAlives.clear();
        context = null;
        rtcSession = null;
        bucket = secret = userId = userName = profilePicUrl = userType = projectId = null;
        roomId = 0;
        roomPin = roomToken = apiToken = roomName = targetServer = roomType = janusAdminKey = null;
        useExtensionForWebSharing = false;
        socketUrl = baseFeature = null;
        // After reset appType is "apptest_sdk", not null; before the first reset it is null, since
        // the field has no initializer.
        appType = "apptest_sdk";
        textRoomId = 0;
        textRoomPin = textRoomSocketUrl = screenTextSocketUrl = mediaServerUrl = timeServerUrl = null;
        featureFlag = false;
        serverTimeOffset = 0;
        peerConnectionFactory = null;
        mainVideoHandle = screenVideoHandle = cameraTextHandle = screenTextHandle = null;
        publisherSession = subscriberSession = textRoomSession = screenTextRoomSession = null;
        cameraPlugin = screenPlugin = cameraTextPlugin = screenTextPlugin = null;
        publisherHandle = subscriberHandle = textRoomHandle = screenTextRoomHandle = null;
        // New lists rather than clear(), so code still holding the old feeds list keeps its
        // contents.
        feeds = new ArrayList<>();
        extraList = new ArrayList<>();
        extraMap = new HashMap<>();
    }
}
