/*
 * Builds a media-room session on top of Janus WebSocket signalling, copying all configuration into
 * the shared SessionState singleton that every method here reads. A caller fills SessionBuilder
 * and calls build, then connect. connect reports connecting, opens the main video-room socket,
 * sets up the WebRTC peer connection factory on a background executor and, for interview rooms,
 * estimates the server clock offset. Publisher, subscriber and text-room handles are attached
 * later over the opened sockets, and attachPublisher and attachSubscriber do nothing until a
 * publisher session exists. disconnect tears down handles, sessions, feeds, the Janus client and
 * then the three sockets, in that order.
 */
package io.lorralor.sdk.rtc;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import io.lorralor.sdk.rtc.util.RtcError;
import io.lorralor.sdk.rtc.util.RtcLogger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

public class RtcSession {

    /**
     * Main video-room, camera text-room and screen text-room sockets. Each stays null until its
     * connect method runs, and disconnect closes it and resets it to null.
     */
    protected WebSocket mainRoomSocket, textRoomSocket, screenTextSocket;
    
    /**
     * Each listener comes from its own JanusWebSocketHandler, built with a label naming the socket
     * it serves. All three are created with the session, before any socket opens.
     */
    protected WebSocketListener cameraVideoListener = new JanusWebSocketHandler("camera_video").getListener();
    protected WebSocketListener cameraTextListener = new JanusWebSocketHandler("camera_text").getListener();
    protected WebSocketListener screenTextListener = new JanusWebSocketHandler("screen_text").getListener();
    
    /**
     * Static, so one worker thread is shared by every RtcSession in the process, and its tasks run
     * one after another in submission order.
     */
    protected static final ExecutorService executor = Executors.newSingleThreadExecutor();
    
    /**
     * Stays null when connect skips it for apptest or screenrecording rooms without the feature
     * flag; disconnect releases it and clears it again.
     */
    protected JanusClient janusClient;
    protected OptionalListener optionalListener;
    protected CoreListener coreListener;
    
    /**
     * Reported to CoreListener; within this class only connecting is sent, from connect.
     */
    public enum ConnectionState {
        connecting, connected, disconnected
    }
    
    /**
     * Resets the singleton state first, so building a second session wipes every value left by the
     * previous one and repoints rtcSession at the new instance.
     */
    private RtcSession(SessionBuilder builder) {
        final SessionState state = SessionState.getInstance();
        
        state.reset();
        state.context = builder.context;
        state.bucket = builder.bucket;
        state.secret = builder.secret;
        state.userId = builder.userId;
        state.userName = builder.userName;
        state.profilePicUrl = builder.profilePicUrl;
        state.userType = "customer";
    
        state.projectId = builder.projectId;
    
        state.roomId = builder.roomId;
        state.roomPin = builder.roomPin;
        state.roomToken = builder.roomToken;
        state.apiToken = builder.apiToken;
        state.roomName = builder.roomName;
            
        state.targetServer = builder.targetServer;
        state.roomType = builder.roomType;

        state.janusAdminKey = builder.janusAdminKey;
        
        state.rtcSession = this;
    
        state.useExtensionForWebSharing = builder.useExtensionForWebSharing;
        
        state.socketUrl = builder.socketUrl;
        state.baseFeature = builder.baseFeature;
        
        // The text-room id and pin are filled from the builder's sessionDuration and apiEndpoint
        // values; sendTextRoomMessage later sends these as room and pin.
        state.textRoomId = builder.sessionDuration;
        state.textRoomPin = builder.apiEndpoint;
        state.textRoomSocketUrl = builder.textRoomSocketUrl;
        state.screenTextSocketUrl = builder.screenTextSocketUrl;
        
        state.mediaServerUrl = builder.mediaServerUrl;
        // timeServerUrl is taken from the builder's recordingPath, and it is the address
        // syncServerTime requests.
        state.timeServerUrl = builder.recordingPath;
    
        state.featureFlag = builder.featureFlag;
    
        // Listeners are kept on the instance, not in the shared state. connect, notifyRoomStopped
        // and shareScreen call them without null checks, so both must be set before those calls.
        this.optionalListener = builder.optionalListener;
        this.coreListener = builder.coreListener;
    
        // Fresh collections are made on each build; disconnect disposes every Feed held in feeds.
        state.feeds = new ArrayList<>();
        state.extraList = new ArrayList<>();
        state.extraMap = new HashMap<>();
    
        // One EGL context is created per session and shared by the video encoder and decoder
        // factories.
        eglBase = EglBase.create();
    }
    
    /**
     * Used by initPeerConnectionFactory for the codec factories, and by disconnect, which releases
     * its surface.
     */
    EglBase eglBase;

    /**
     * Fluent builder: each setter stores one value and returns the builder. Fields left unset stay
     * at Java defaults (null, 0 or false) and are copied into the state as such.
     */
    public static final class SessionBuilder {
        private Context context;
        private String bucket;
        
        private String userId;
        private String userName;
        private String profilePicUrl;
        
        private String projectId;           // Project ID
        private String secret;              // Project Secret
        private String socketUrl;           // Signaling Server Websocket Address - Main Rooms
        private long roomId;                // Current Room ID
        private String roomPin;
        private String apiToken;
        private String roomToken;
        private String roomName;
        private long roomStartDate;         // Room Start Time
        private long roomEndDate;           // Room End Time
        private String targetServer;
        private String roomType;            // Room Type
        private OptionalListener optionalListener;   // Optional Listeners
        private CoreListener coreListener;       // Mandatory Listeners
        private boolean useExtensionForWebSharing;
        private String janusAdminKey;
    
        private String baseFeature;
        private long sessionDuration;
        private String apiEndpoint;
        private String textRoomSocketUrl;
        
        private String screenTextSocketUrl;
        private String mediaServerUrl;
        
        private String recordingPath;
        private boolean featureFlag;

        public SessionBuilder() {

        }

        public SessionBuilder setApiToken(String apiToken) {
            this.apiToken = apiToken;
            return this;
        }
    
        public SessionBuilder setBaseFeature(String baseFeature) {
            this.baseFeature = baseFeature;
            return this;
        }
    
        public SessionBuilder setBucket(String bucket) {
            this.bucket = bucket;
            return this;
        }
    
        /**
         * Copies the builder's values into SessionState through the constructor. Calling it twice
         * yields two sessions, but the state then describes only the second.
         */
        public RtcSession build() {
            return new RtcSession(this);
        }
    
        public SessionBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public SessionBuilder setCoreListener(CoreListener coreListener) {
            this.coreListener = coreListener;
            return this;
        }
        
        /**
         * Takes a boxed Boolean and unboxes it into the primitive field, so passing null throws
         * NullPointerException.
         */
        public SessionBuilder setFeatureFlag(Boolean featureFlag){
            this.featureFlag = featureFlag;
            return this;

        }

        public SessionBuilder setScreenTextSocketUrl(String screenTextSocketUrl) {
            this.screenTextSocketUrl = screenTextSocketUrl;
            return this;
        }
    
        public SessionBuilder setOptionalListener(OptionalListener optionalListener) {
            this.optionalListener = optionalListener;
            return this;
        }
        
        public SessionBuilder setProfilePicUrl(String profilePicUrl){
            this.profilePicUrl = profilePicUrl;
            return this;
        }
        
        public SessionBuilder setProjectId(String projectId) {
            this.projectId = projectId;
            
            return this;
        }
        
        public SessionBuilder setMediaServerUrl(String mediaServerUrl) {
            this.mediaServerUrl = mediaServerUrl;
            return this;
        }
        
        public SessionBuilder setRecordingPath(String recordingPath) {
            this.recordingPath = recordingPath;
            return this;
        }
    
        public SessionBuilder setRoomEndDate(long roomEndDate) {
            this.roomEndDate = roomEndDate;
            return this;
        }
        
        public SessionBuilder setRoomId(long roomId) {
            this.roomId = roomId;
            return this;
        }
    
        public SessionBuilder setRoomPin(String roomPin) {
            this.roomPin = roomPin;
            return this;
        }

        public SessionBuilder setRoomStartDate(long roomStartDate) {
            this.roomStartDate = roomStartDate;
            return this;
        }
    
        public SessionBuilder setRoomToken(String roomToken) {
            this.roomToken = roomToken;
            return this;
        }
    
        public SessionBuilder setRoomType(String roomType) {
            this.roomType = roomType;
            return this;
        }
    
        public SessionBuilder setJanusAdminKey(String janusAdminKey) {
            this.janusAdminKey = janusAdminKey;
            return this;
        }
    
        public SessionBuilder setSecret(String secret) {
            this.secret = secret;
            return this;
        }
        
        public SessionBuilder setSocketUrl(String socketUrl) {
            this.socketUrl = socketUrl;
            return this;
        }

        public SessionBuilder setRoomName(String roomName) {
            this.roomName = roomName;
            return this;
        }
        
        public SessionBuilder setTargetServer(String targetServer) {
            this.targetServer = targetServer;
            return this;
        }

        public SessionBuilder setSessionDuration(long sessionDuration) {
            this.sessionDuration = sessionDuration;
            return this;
        }
        
        public SessionBuilder setApiEndpoint(String apiEndpoint) {
            this.apiEndpoint = apiEndpoint;
            
            return this;
        }
        
        public SessionBuilder setTextRoomSocketUrl(String textRoomSocketUrl) {
            this.textRoomSocketUrl = textRoomSocketUrl;
            
            return this;
        }
    
        public SessionBuilder setUseExtensionForWebSharing(boolean useExtensionForWebSharing){
            this.useExtensionForWebSharing = useExtensionForWebSharing;
            return this;
        }

        public SessionBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    
        public SessionBuilder setUserName(String userName) {
            this.userName = userName;
            return this;
        }
        
        @Override
        public String toString() {
            return "Builder{" +
                    "context=" + context +
                    ", bucket='" + bucket + '\'' +
                    ", userId='" + userId + '\'' +
                    ", userName='" + userName + '\'' +
                    ", profilePicURL='" + profilePicUrl + '\'' +
                    ", projectId='" + projectId + '\'' +
                    ", secret='" + secret + '\'' +
                    ", socketURL='" + socketUrl + '\'' +
                    ", roomId=" + roomId +
                    ", roomPin='" + roomPin + '\'' +
                    ", apiToken='" + apiToken + '\'' +
                    ", roomToken='" + roomToken + '\'' +
                    ", roomStartDate=" + roomStartDate +
                    ", roomEndDate=" + roomEndDate +
                    ", targetServer='" + targetServer + '\'' +
                    ", roomType='" + roomType + '\'' +
                    ", optionalListener=" + optionalListener +
                    ", coreListener=" + coreListener +
                    ", baseFeature='" + baseFeature + '\'' +
                    ", useExtensionForWebSharing=" + useExtensionForWebSharing +
                    '}';
        }
    }
    
    // Estimates the offset between the server clock (Date header) and the local clock
    private void syncServerTime() {
        // Captured before the request so the round trip can be measured. The call is asynchronous,
        // so serverTimeOffset keeps its old value until the response arrives, and a failure only
        // logs.
        final long startTime = new Date().getTime();
        OkHttpClient client = new OkHttpClient();
    
        String url = SessionState.getInstance().timeServerUrl;
        Request request = new Request.Builder().url(url)
                .build();
        Call webSocket = client.newCall(request);
    
        webSocket.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call webSocket, @NonNull IOException t) {
                RtcLogger.error("findTimeDiff Error: " + t);
            }
        
            @Override
            public void onResponse(@NonNull Call webSocket, @NonNull Response response) {
                // Reads the HTTP Date header. OkHttp's getDate returns null when the header is
                // absent, and then this line throws.
                long serverTime = response.headers().getDate("Date").getTime();
                long newTime = new Date().getTime();
                // Half the round trip is taken as the one-way delay, which assumes the network
                // paths are symmetric.
                long serverLatency = (newTime - startTime) / 2;
            
                // Example: start at 1,000 ms and response at 1,200 ms give a latency of 100; with
                // a Date of 5,000 the offset is 5,000 - 1,200 + 100 = 3,900, the amount added to
                // local time to approximate server time. The Date header has whole-second
                // resolution, so the result can be off by up to a second.
                SessionState.getInstance().serverTimeOffset  = Math.round(((serverTime - newTime)+ serverLatency));
            
            }
        });
        
    }

    /**
     * Runs on the shared executor after connect. It reads context and baseFeature from
     * SessionState, and baseFeature must be non-null because equals is called on it.
     */
    private void initPeerConnectionFactory() {

    	PeerConnectionFactory.InitializationOptions initializationOptions =
			PeerConnectionFactory.InitializationOptions.builder( SessionState.getInstance().context)
					.createInitializationOptions();
    	PeerConnectionFactory.initialize(initializationOptions);
    
    	PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        // The two booleans turn on the Intel VP8 encoder and leave H.264 High profile off.
        DefaultVideoEncoderFactory defaultVideoEncoderFactory =
        		new DefaultVideoEncoderFactory(
        				eglBase.getEglBaseContext(), true, false);
        DefaultVideoDecoderFactory defaultVideoDecoderFactory =
                new DefaultVideoDecoderFactory(eglBase.getEglBaseContext());
	
	    // Only the thinker_app feature gets the custom audio module from createAudioDeviceModule;
	    // every other value uses the library's default audio handling.
	    if (SessionState.getInstance().baseFeature.equals("thinker_app")) {
		    SessionState.getInstance().peerConnectionFactory = PeerConnectionFactory.builder()
				    .setVideoEncoderFactory(defaultVideoEncoderFactory)
				    .setVideoDecoderFactory(defaultVideoDecoderFactory)
				    .setOptions(options)
				    .setAudioDeviceModule(createAudioDeviceModule())
				    .createPeerConnectionFactory();
	    } else {
		    SessionState.getInstance().peerConnectionFactory = PeerConnectionFactory.builder()
				    .setVideoEncoderFactory(defaultVideoEncoderFactory)
				    .setVideoDecoderFactory(defaultVideoDecoderFactory)
				    .setOptions(options)
				    .createPeerConnectionFactory();
	    }
    }
    
    /**
     * Required listener, marked mandatory in the builder; connect reports connecting through it
     * with no null check.
     */
    public interface CoreListener {
        void onConnectionStateChanged(ConnectionState connectionState);
        void onSessionError(RtcError error);
    }
    
    /**
     * Receives room, feed and data events; notifyRoomStopped and shareScreen forward to it
     * directly.
     */
    public interface OptionalListener {
        void onFeedAdded(Feed feed);
        void onFeedRemoved(Feed feed);
        void onFeedUpdated(Feed feed);
        void onError(String error);
        void onDataReceived(JSONObject data);
        
        void onRoomInfo(String roomName,
                               String roomPin,
                               long roomNumber,
                               JSONArray feeds,
                               long serverTime,
                               String roomType);
    
        void onRoomJoined(String roomType, String bucket, String streamType,
                          String mediaServerUrl);
        
        void onRoomStopped();
    }
    
    private static void handleJanusEvent(JanusClient.JanusEvent event, Set set) {
    }

    // Busy-waits until the subscriber session has its id, then attaches the videoroom plugin
    private void attachVideoRoomHandle(boolean[] looper, PluginHandle mHandle) {
        // Spins on its thread without sleeping until both conditions hold. The one-element array
        // lets the caller share the flag with this loop. Example: while subscriberSession is set
        // but roomNumber is still 0, the loop keeps spinning; once roomNumber is nonzero it
        // attaches once and stops.
        while(looper[0]){
            if (SessionState.getInstance().subscriberSession != null && SessionState.getInstance().subscriberSession.roomNumber != 0){
                mHandle.session  = SessionState.getInstance().subscriberSession;
                // The attach request goes over the main socket, and the returned transaction is
                // stored on the handle.
                mHandle.transaction = JanusMessenger.attachPlugin(mainRoomSocket, SessionState.getInstance().subscriberSession, "janus.plugin.videoroom");
            
                looper[0] = false;
            }
        }
    }

    // Connect to Janus
    public void connect(){
        // Reported before any socket work starts.
        coreListener.onConnectionStateChanged(ConnectionState.connecting);
    	
        // The factory is built asynchronously on the executor, so it may not exist yet when
        // connectMainSocket returns.
        executor.execute(this::initPeerConnectionFactory);
        connectMainSocket();
        // The Janus client is created unless the room type is apptest or screenrecording, and the
        // feature flag forces it on for those too. Example: roomType apptest with featureFlag
        // false skips it, while featureFlag true creates it.
        if (!Arrays.asList("apptest", "screenrecording").contains(SessionState.getInstance()
                .roomType) || SessionState.getInstance().featureFlag) {
            janusClient = JanusClient.getInstance(SessionState.getInstance().context);
            janusClient.setListener((event, data) -> {
                handleJanusEvent(event, data);
            });
        }
        // roomType must be non-null here because equals is called on it; only interview rooms sync
        // the server clock.
        if (SessionState.getInstance().roomType.equals("interview")) {
            syncServerTime();
        }
    }

    /**
     * Builds a Java audio module with hardware echo cancellation and noise suppression turned off.
     * Its record and playback error callbacks only log the message and error code.
     */
    AudioDeviceModule createAudioDeviceModule() {
	    final JavaAudioDeviceModule.AudioRecordErrorCallback audioRecordErrorCallback
			    = new JavaAudioDeviceModule.AudioRecordErrorCallback() {
		    @Override
		    public void onWebRtcAudioRecordError(String errorMessage) {
			    RtcLogger.error("onWebRtcAudioRecordError: " + errorMessage);
		    }
		
		    @Override
		    public void onWebRtcAudioRecordInitError(String errorMessage) {
			    RtcLogger.error("onWebRtcAudioRecordInitError: " + errorMessage);
		    }
		
		    @Override
		    public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String errorMessage) {
			    RtcLogger.error("onWebRtcAudioRecordStartError: " + errorCode + ". " + errorMessage);
		    }
	    };
    
	    final JavaAudioDeviceModule.AudioTrackErrorCallback audioTrackErrorCallback =
			    new JavaAudioDeviceModule.AudioTrackErrorCallback() {
				    @Override
				    public void onWebRtcAudioTrackError(String errorMessage) {
					    RtcLogger.error("onWebRtcAudioTrackError: " + errorMessage);
				    }
				
				    @Override
				    public void onWebRtcAudioTrackInitError(String errorMessage) {
					    RtcLogger.error("onWebRtcAudioTrackInitError: " + errorMessage);
				    }
				
				    @Override
				    public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String errorMessage) {
					    RtcLogger.error("onWebRtcAudioTrackStartError: " + errorCode + ". " + errorMessage);
				    }
			    };
    
	    final AudioDeviceModule adm =
			    JavaAudioDeviceModule.builder(SessionState.getInstance().context)
					    .setUseHardwareAcousticEchoCanceler(false)
					    .setUseHardwareNoiseSuppressor(false)
					    .setAudioRecordErrorCallback(audioRecordErrorCallback)
					    .setAudioTrackErrorCallback(audioTrackErrorCallback)
					    .createAudioDeviceModule();
	    return adm;
    }
    
    // Disconnect from Janus
    public void disconnect(){
    	// All teardown shares one try block, so the first exception skips every later step,
    	// including socket closing, and is only logged.
    	try {
            // The handle is closed before its session is destroyed. Both happen before
            // mainRoomSocket is closed below, because destroySession sends over that socket.
            if (SessionState.getInstance().publisherHandle != null) {
                SessionState.getInstance().publisherHandle.close();
                JanusMessenger.destroySession(mainRoomSocket, SessionState.getInstance().publisherSession);
            }
            if (SessionState.getInstance().subscriberHandle != null) {
                SessionState.getInstance().subscriberHandle.close();
                JanusMessenger.destroySession(mainRoomSocket, SessionState.getInstance().subscriberSession);
            }

            if (SessionState.getInstance().feeds != null && SessionState.getInstance().feeds.size() > 0) {
                for (final Feed existingFeed : SessionState.getInstance().feeds) {
                    existingFeed.dispose();
                }
            }
            
            if (janusClient != null) {
                janusClient.release();
                janusClient = null;
            }
        
            
            eglBase.releaseSurface();
            RtcLogger.error("Disconnecting pcFactory");
            // stopAecDump is called only when a factory was built.
            if(SessionState.getInstance().peerConnectionFactory!= null)
            SessionState.getInstance().peerConnectionFactory.stopAecDump();
	        
            // Each socket closes with its own code: 4999 for main, 4998 for text and 4997 for
            // screen text. These fall in the 4000 to 4999 range that WebSocket reserves for
            // application use, and each socket is nulled so a repeated disconnect skips it.
            if (mainRoomSocket != null) {
                mainRoomSocket.close(4999, "End of session(main videoroom)");
                mainRoomSocket = null;
            }
	        if (textRoomSocket != null) {
		        textRoomSocket.close(4998, "End of session(main textroom)");
		        textRoomSocket = null;
	        }
	
	        if (screenTextSocket != null) {
		        screenTextSocket.close(4997, "End of session(ss_textroom");
		        screenTextSocket = null;
	        }
            
        } catch (Exception e) {
            e.printStackTrace();
	        RtcLogger.error("Disconnect Error: " + e.toString());
        }
    }
    
    /**
     * Forwards to the optional listener, which must be set.
     */
    public void notifyRoomStopped() {
        optionalListener.onRoomStopped();
    }

    /**
     * Only the first call made after a publisher session exists takes effect. Later calls, and
     * calls made before that session exists, return without change.
     */
    public void attachPublisher(PluginHandle handle) {
        if (SessionState.getInstance().publisherSession  == null) return;
        if (SessionState.getInstance().publisherHandle  != null) return;
        SessionState.getInstance().publisherHandle  = handle;
        // Interview rooms also give the publisher handle the screen text socket URL before the
        // attach request is sent.
        if (SessionState.getInstance().roomType.equals("interview")){
            SessionState.getInstance().publisherHandle.setScreenTextSocketUrl(SessionState.getInstance().screenTextSocketUrl);
        }
        handle.transaction = JanusMessenger.attachPlugin(mainRoomSocket, SessionState.getInstance().publisherSession, "janus.plugin.videoroom");
        handle.session  = SessionState.getInstance().publisherSession ;
    }
    
    /**
     * Guarded by the publisher session, not a subscriber one: nothing happens until a publisher
     * session exists, or while a subscriber handle is already set.
     */
    public void attachSubscriber(PluginHandle handle) {
        if (SessionState.getInstance().publisherSession  == null) return;
        if (SessionState.getInstance().subscriberHandle  != null) return;
    
        // A fresh subscriber session replaces any earlier one. Its pluginHandleId takes the value
        // that createSession returns on the main socket.
        SessionState.getInstance().subscriberSession = new VideoRoomHandle();
        SessionState.getInstance().subscriberSession.pluginHandleId = JanusMessenger.createSession(mainRoomSocket);
    
        SessionState.getInstance().subscriberHandle = handle;
        handle.session  = SessionState.getInstance().subscriberSession;
        // The plugin attach waits on a new thread until the subscriber session has a nonzero
        // roomNumber, so this method returns before the attach is sent.
        boolean[] looper = {true};
        new Thread(() -> attachVideoRoomHandle(looper, handle)).start();
    }
    
    /**
     * Reads subscriberHandle without a null check, so a current subscriber handle must exist. A
     * handle with a different handleId is ignored, and a failed destroy is logged while the handle
     * is still cleared.
     */
    public void detachSubscriber(PluginHandle handle) {
        if (handle.handleId == SessionState.getInstance().subscriberHandle.handleId) {
            try {
                JanusMessenger.destroySession(mainRoomSocket, SessionState.getInstance().subscriberSession);
            } catch (Exception e) {
                e.printStackTrace();
	            RtcLogger.error("Disconnect Error: " + e.toString());
            }
            SessionState.getInstance().subscriberHandle = null;
        }
    }
    
    /**
     * Wraps the caller's JSON as a string in the text field of a textroom message, addressed with
     * the stored room id and pin. It is sent through textRoomHandle, which must be set, and a
     * JSONException prints its stack trace and drops the message.
     */
    public void sendTextRoomMessage(JSONObject message) {
        try {
            JSONObject m = new JSONObject();
            m.put("janus", JanusMessageType.message.name());
            m.put("textroom", JanusMessageType.message.name());
            m.put("room", SessionState.getInstance().textRoomId);
            m.put("pin", SessionState.getInstance().textRoomPin);

            m.put("text", message.toString());

            SessionState.getInstance().textRoomHandle.sendMessage( m );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    protected void shareScreen() {
        SessionState s = SessionState.getInstance();
        // Reports the join with stream type screen, passing bucket as the second argument.
        optionalListener.onRoomJoined(s.roomType, s.bucket, "screen", s.mediaServerUrl);
    }

    /**
     * Does nothing without a text-room session. Otherwise textRoomHandle must also be set, and the
     * attach goes over textRoomSocket, relying on connectTextRoomSocket having opened it.
     */
    public void attachTextRoom() {
        if (SessionState.getInstance().textRoomSession != null) {
            SessionState.getInstance().textRoomHandle.transaction = JanusMessenger.attachPlugin(textRoomSocket, SessionState.getInstance().textRoomSession, "janus.plugin.textroom");
	        RtcLogger.debug("textroom Transaction: " + SessionState.getInstance().textRoomHandle.transaction);
        }
    }

    /**
     * Follows the same pattern as attachTextRoom for the screen text room, using the socket opened
     * by connectScreenTextSocket.
     */
    public void attachScreenTextRoom() {
        if (SessionState.getInstance().screenTextRoomSession != null) {
            SessionState.getInstance().screenTextRoomHandle.transaction = JanusMessenger.attachPlugin(screenTextSocket, SessionState.getInstance().screenTextRoomSession, "janus.plugin.textroom");
	        RtcLogger.debug("textroom Transaction: " + SessionState.getInstance().screenTextRoomHandle.transaction);
        }
    }
    
    /**
     * Opens the camera text socket only for interview rooms; other room types leave textRoomSocket
     * null.
     */
    public void connectTextRoomSocket() {
	    RtcLogger.debug("textroom execution check: " + SessionState.getInstance().roomType + SessionState.getInstance().textRoomSocketUrl);
        if (SessionState.getInstance().roomType.equals("interview")){
            // OkHttp sends a ping every 3 seconds and fails the socket if no pong comes back in
            // time.
            OkHttpClient client = new OkHttpClient.Builder()
                    .pingInterval(3, TimeUnit.SECONDS)
                    .build();
        
            // Janus's WebSocket transport expects the janus-protocol subprotocol; events on this
            // socket arrive at cameraTextListener.
            Request request = new Request.Builder()
                    .addHeader("Sec-Websocket-Protocol", "janus-protocol")
                    .url(SessionState.getInstance().textRoomSocketUrl)
                    .build();

	        RtcLogger.debug("textroom socket url: " + SessionState.getInstance().textRoomSocketUrl);
            textRoomSocket = client.newWebSocket(request, cameraTextListener);
        }
    }

    /**
     * Unlike the camera text socket, this opens for every room type. It connects to
     * screenTextSocketUrl and routes events to screenTextListener.
     */
    public void connectScreenTextSocket() {
	    RtcLogger.debug("textroom execution check: " + SessionState.getInstance().roomType + SessionState.getInstance().screenTextSocketUrl);
        OkHttpClient client = new OkHttpClient.Builder()
                .pingInterval(3, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .addHeader("Sec-Websocket-Protocol", "janus-protocol")
                .url(SessionState.getInstance().screenTextSocketUrl)
                .build();

	    RtcLogger.debug("textroom socket url: " + SessionState.getInstance().screenTextSocketUrl);
        screenTextSocket = client.newWebSocket(request, screenTextListener);
    }

    /**
     * Called from connect. Each call builds a new client and replaces mainRoomSocket with a socket
     * to socketUrl, whose events go to cameraVideoListener, using the same 3-second ping and
     * janus-protocol header as the text sockets.
     */
    public void connectMainSocket() {

    	OkHttpClient client = new OkHttpClient.Builder()
				.pingInterval(3, TimeUnit.SECONDS)
				.build();

    	Request request = new Request.Builder()
				.addHeader("Sec-Websocket-Protocol", "janus-protocol")
				.url( SessionState.getInstance().socketUrl )
				.build();

	    RtcLogger.debug("url : " +  SessionState.getInstance().socketUrl  );

    	mainRoomSocket = client.newWebSocket(request, cameraVideoListener);
    	}

}
