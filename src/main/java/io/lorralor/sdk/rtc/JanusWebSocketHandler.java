/*
 * Builds, per channel name, an OkHttp WebSocketListener that runs the Janus signalling for one
 * socket and keeps its progress in the shared SessionState singleton. On open a listener sends a
 * create request and stores its transaction id in a handle; the create reply gives the session id,
 * starts a JanusKeepAlive registered under the channel name and, for the text rooms, calls the
 * session's attach step. Attach replies record plugin or feed ids, and later events that carry a
 * sender are routed through HandleRegistry to ICE, SDP, hangup and leave handling. Results reach
 * the app through rtcSession listeners, some posted to the main looper.
 */
package io.lorralor.sdk.rtc;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONObject;
import org.webrtc.IceCandidate;

import io.lorralor.sdk.rtc.util.RtcError;
import io.lorralor.sdk.rtc.util.RtcLogger;

public class JanusWebSocketHandler {

    /**
     * Used both to choose the listener and as the "[channel]" prefix in log lines.
     */
    private String channel;
    private WebSocketListener listener;
    /**
     * Any channel name other than the four compared below leaves listener null.
     */
    JanusWebSocketHandler(String channel) {

        this.channel = channel;

        if(channel.equals("camera_video"))
            this.listener = createVideoListener();
        else if(channel.equals("camera_text")) {
            this.listener = createTextRoomListener();
        }
        else if(channel.equals("screen_video")) {
            // the screen video channel gets no listener of its own
        }
        else if(channel.equals("screen_text"))
            this.listener = createScreenTextListener();

    }

    /**
     * Listener for the camera text room socket: it opens a session, starts the "camera_text"
     * keep-alive, attaches the plugin and watches for offers and leave notices from that plugin.
     */
    private WebSocketListener createTextRoomListener() {
        return new WebSocketListener() {

            // Runs on the socket's callback thread, so the disconnected state is reported off the
            // main thread.
            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                SessionState.getInstance().rtcSession.coreListener.onConnectionStateChanged(RtcSession.ConnectionState.disconnected);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {

                if(response != null)
                    RtcLogger.error("[" + channel + "] onFailure() : " + response.toString());

                // The error is reported only when a session object exists; the response, when
                // present, is only logged.
                if(SessionState.getInstance().rtcSession!= null) {
                    RtcError rtcError = new RtcError(RtcError.ErrorCode.SessionUnexpectedGetSessionInfoResponse.getCode(), "Could not open session");
                    SessionState.getInstance().rtcSession.coreListener.onSessionError(rtcError);
                }

            }

            @Override
            public void onMessage(WebSocket webSocket, final String response) {
                // Locks on the anonymous listener itself, so it serialises messages on this socket
                // only, not across the other channels.
                synchronized (this) {
                    try {
                        JSONObject message = new JSONObject(response);

                        // Janus "ack" messages are logged at verbose level and every other message
                        // at debug, pretty-printed with an indent of 4.
                        if (message.has("janus") && message.getString("janus").equals("ack"))
                            RtcLogger.verbose("[" + channel + "] websocket protocol receive : " + message.toString(4));
                        else
                            RtcLogger.debug("[" + channel + "] websocket protocol receive : " + message.toString(4));

                        // Left null when the message has no "data"; a create or attach reply
                        // without it then throws inside the try and is dropped by the catch at the
                        // end.
                        JSONObject data = message.has("data") ? message.getJSONObject("data") : null;
                        String janus = message.getString("janus");
                        // Only replies whose transaction is still in JanusMessenger's table are
                        // handled here; the stored request's "janus" field tells which request
                        // this reply answers.
                        if (message.has("transaction")) {
                            String transactionId = message.getString("transaction");
                            JSONObject txn = JanusMessenger.getTransaction(transactionId);
                            if (txn != null) {
                                String txnMessage = txn.getString("janus");
                                // txnMessage was read before this removal, so an ack still goes
                                // through the branches below; a later reply reusing the same
                                // transaction id is then no longer found.
                                if (janus.equals(JanusMessageType.ack.name())) {
                                    JanusMessenger.removeTransaction(transactionId);
                                }

                                // Any reply to a create request, whatever its "janus" value, posts
                                // connected to the main thread before the transaction is checked
                                // against the handle.
                                if (txnMessage.equals(JanusMessageType.create.name())) {
                                    final Handler mainHandler = new Handler(Looper.getMainLooper());
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            SessionState.getInstance().rtcSession.coreListener.onConnectionStateChanged(RtcSession.ConnectionState.connected);
                                        }
                                    });

                                    // onOpen stored the create transaction id in pluginHandleId,
                                    // so this match ties the reply to the text room. The session
                                    // id from data.id is kept both as the handle's roomNumber and
                                    // as the plugin's sessionId, which the keep-alive sends.
                                    if (SessionState.getInstance().cameraTextHandle != null && SessionState.getInstance().cameraTextHandle.pluginHandleId.equals(transactionId)) {
                                        SessionState.getInstance().cameraTextPlugin = new PluginHandle(SessionState.getInstance().rtcSession.textRoomSocket, "camera");
                                        SessionState.getInstance().cameraTextHandle.roomNumber = data.getLong("id");
                                        SessionState.getInstance().cameraTextPlugin.sessionId = data.getLong("id");

                                        // The tag does not end in "video", so the keep-alive uses
                                        // the PluginHandle constructor and sends
                                        // cameraTextPlugin.sessionId; the "camera_text" key is the
                                        // one the leave handling below uses to stop it.
                                        SessionState.getInstance().keepAlives.put("camera_text", new JanusKeepAlive(SessionState.getInstance().rtcSession.textRoomSocket, SessionState.getInstance().cameraTextPlugin, "camera_text"));
                                        SessionState.getInstance().keepAlives.get("camera_text").start();

                                        // The attach branch below compares the attach reply's
                                        // transaction with cameraTextPlugin.transaction, so that
                                        // field must hold the attach transaction before its reply
                                        // arrives.
                                        SessionState.getInstance().rtcSession.attachTextRoom();

                                    } else {
                                        RtcLogger.error("[" + channel + "] textroom session create transaction is wrong");
                                    }
                                } else if (txnMessage.equals(JanusMessageType.attach.name())) {
                                    // On attach success data.id is the new plugin handle id; it is
                                    // stored as feedId and used in a further attachPlugin call,
                                    // whose returned transaction replaces the stored one.
                                    if (janus.equals(JanusMessageType.success.name())) {
                                        if (SessionState.getInstance().cameraTextPlugin.transaction.equals(transactionId)) {

                                            SessionState.getInstance().cameraTextPlugin.feedId = data.getLong("id");
                                            SessionState.getInstance().cameraTextPlugin.transaction = JanusMessenger.attachPlugin(SessionState.getInstance().rtcSession.textRoomSocket, SessionState.getInstance().cameraTextHandle, SessionState.getInstance().cameraTextPlugin.feedId);

                                        } else {
                                            RtcLogger.error("[" + channel + "] textRoom attach transaction Id is different.");
                                        }
                                    }
                                } else if (txnMessage.equals(JanusMessageType.message.name())) {

                                    // For a textroom join, the "display" field holds a JSON
                                    // string; it is parsed and only logged.
                                    if (message.has("textroom") && message.getString("textroom").equals("join")) {
                                        JSONObject textroomData = new JSONObject(message.getString("display"));
                                        RtcLogger.debug("[" + channel + "] received textroom data: " + textroomData);
                                    }


                                }
                            }
                        }

                        // Events from the plugin carry its handle id as "sender"; offers are
                        // accepted only when it equals the feedId stored on attach success.
                        if (message.has("sender")) {
                            long sender = message.getLong("sender");
                            PluginHandle plugin = HandleRegistry.getCameraTextPluginById(sender);
                            if (message.has("jsep")) {
                                JSONObject jsep = message.getJSONObject("jsep");
                                if (jsep.getString("type").equals("offer") && SessionState.getInstance().cameraTextPlugin.feedId == sender) {
                                    plugin.handleOffer(jsep.getString("sdp"), "janus.plugin.textroom");
                                }
                            }

                            if (message.has("plugindata") && message.getJSONObject("plugindata") != null) {
                                JSONObject pluginData = message.getJSONObject("plugindata").has("data") ? message.getJSONObject("plugindata").getJSONObject("data") : null;

                                // A leaving notice stops the "camera_text" keep-alive; stop() also
                                // removes it from keepAlives.
                                if (pluginData.has("leaving")) {

                                    SessionState.getInstance().keepAlives.get("camera_text").stop();

                                    // Only a leave with reason "kicked" is reported to the app, as
                                    // a PublisherUnableToPublish error posted to the main thread.
                                    if (pluginData.has("reason") && pluginData.getString("reason").equals("kicked")) {
                                        final Handler mainHandler = new Handler(Looper.getMainLooper());
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                RtcError rtcError = new RtcError(RtcError.ErrorCode.PublisherUnableToPublish.getCode(), "Publish is kicked");
                                                SessionState.getInstance().rtcSession.coreListener.onSessionError(rtcError);
                                            }
                                        });

                                    }
                                }
                            }
                        }

                        if (janus.equals("webrtcup")) {
                        }
                    } catch (Exception e) {
                        // Any exception here, from parsing, a missing field or a null object, is
                        // printed and the message is dropped; the listener keeps receiving.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {


                // The create request goes out on rtcSession.textRoomSocket, and its returned
                // transaction id is kept in pluginHandleId for the create reply to match. If a
                // handle already exists no request is sent; an exception is built and caught only
                // to print its stack trace.
                if(SessionState.getInstance().cameraTextHandle == null) {
                    SessionState.getInstance().cameraTextHandle = new VideoRoomHandle();
                    SessionState.getInstance().cameraTextHandle.pluginHandleId = JanusMessenger.createSession(SessionState.getInstance().rtcSession.textRoomSocket);
                }else
                    try {
                        throw new IllegalAccessException("TextRoom session already exists.");
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }

            }

        };
    }

    /**
     * Listener for the screen text room socket; it follows the camera text flow but uses
     * screenTextHandle, screenTextPlugin, screenTextSocket and the "screen_text" keep-alive key.
     */
    private WebSocketListener createScreenTextListener() {
        return new WebSocketListener() {

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                SessionState.getInstance().rtcSession.coreListener.onConnectionStateChanged(RtcSession.ConnectionState.disconnected);
            }

            // Unlike the camera text listener, the error is always reported, without first
            // checking that the session exists.
            @Override
            public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {

                RtcLogger.error("[" + channel + "] onFailure() : " + t.getMessage());

                if(response!= null)
                    RtcLogger.error("[failure reaion]: " + response.toString());

                RtcError rtcError = new RtcError(RtcError.ErrorCode.SessionUnexpectedGetSessionInfoResponse.getCode(), "Could not open session");
                SessionState.getInstance().rtcSession.coreListener.onSessionError(rtcError);
            }

            @Override
            public void onMessage(WebSocket webSocket, final String response) {
                synchronized (this) {
                    try {
                        JSONObject message = new JSONObject(response);

                        // Logs the raw received string, not a re-indented copy.
                        if (message.has("janus") && message.getString("janus").equals("ack"))
                            RtcLogger.verbose("[" + channel + "] websocket protocol receive : " + response);
                        else
                            RtcLogger.debug("[" + channel + "] websocket protocol receive : " + response);

                        JSONObject data = message.has("data") ? message.getJSONObject("data") : null;
                        String janus = message.getString("janus");
                        if (message.has("transaction")) {
                            String transactionId = message.getString("transaction");
                            JSONObject txn = JanusMessenger.getTransaction(transactionId);
                            if (txn != null) {
                                String txnMessage = txn.getString("janus");
                                if (janus.equals(JanusMessageType.ack.name())) {
                                    JanusMessenger.removeTransaction(transactionId);
                                }

                                if (txnMessage.equals(JanusMessageType.create.name())) {
                                    final Handler mainHandler = new Handler(Looper.getMainLooper());
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            SessionState.getInstance().rtcSession.coreListener.onConnectionStateChanged(RtcSession.ConnectionState.connected);
                                        }
                                    });

                                    // The session id from data.id is stored as the handle's
                                    // roomNumber and the plugin's sessionId; the "screen_text" tag
                                    // makes the keep-alive send sessionId.
                                    if (SessionState.getInstance().screenTextHandle != null && SessionState.getInstance().screenTextHandle.pluginHandleId.equals(transactionId)) {
                                        SessionState.getInstance().screenTextPlugin = new PluginHandle(SessionState.getInstance().rtcSession.screenTextSocket, "screen");
                                        SessionState.getInstance().screenTextHandle.roomNumber = data.getLong("id");
                                        SessionState.getInstance().screenTextPlugin.sessionId = data.getLong("id");

                                        SessionState.getInstance().keepAlives.put("screen_text", new JanusKeepAlive(SessionState.getInstance().rtcSession.screenTextSocket, SessionState.getInstance().screenTextPlugin, "screen_text"));
                                        SessionState.getInstance().keepAlives.get("screen_text").start();

                                        SessionState.getInstance().rtcSession.attachScreenTextRoom();

                                    } else {
                                        RtcLogger.error("[" + channel + "] textroom session create transaction is wrong");
                                    }
                                } else if (txnMessage.equals(JanusMessageType.attach.name())) {
                                    // data.id becomes feedId and is passed to a further
                                    // attachPlugin call, whose returned transaction replaces the
                                    // stored one.
                                    if (janus.equals(JanusMessageType.success.name())) {
                                        if (SessionState.getInstance().screenTextPlugin.transaction.equals(transactionId)) {

                                            SessionState.getInstance().screenTextPlugin.feedId = data.getLong("id");
                                            SessionState.getInstance().screenTextPlugin.transaction = JanusMessenger.attachPlugin(SessionState.getInstance().rtcSession.screenTextSocket, SessionState.getInstance().screenTextHandle, SessionState.getInstance().screenTextPlugin.feedId);

                                        } else {
                                            RtcLogger.error("[" + channel + "] textRoom attach transaction Id is different.");
                                        }
                                    }
                                } else if (txnMessage.equals(JanusMessageType.message.name())) {
                                }
                            }
                        }

                        // Offers are handled only when the sender equals the feedId stored on
                        // attach success.
                        if (message.has("sender")) {
                            long sender = message.getLong("sender");
                            PluginHandle plugin =HandleRegistry.getScreenTextPluginById(sender);
                            if (message.has("jsep")) {
                                JSONObject jsep = message.getJSONObject("jsep");
                                if (jsep.getString("type").equals("offer") && SessionState.getInstance().screenTextPlugin.feedId == sender) {
                                    plugin.handleOffer(jsep.getString("sdp"), "janus.plugin.textroom");
                                }
                            }

                            if (message.has("plugindata") && message.getJSONObject("plugindata") != null) {
                                JSONObject pluginData = message.getJSONObject("plugindata").has("data") ? message.getJSONObject("plugindata").getJSONObject("data") : null;

                                // A leaving notice stops and unregisters the "screen_text"
                                // keep-alive; a "kicked" reason is also reported as an error on
                                // the main thread.
                                if (pluginData.has("leaving")) {

                                    SessionState.getInstance().keepAlives.get("screen_text").stop();

                                    if (pluginData.has("reason") && pluginData.getString("reason").equals("kicked")) {
                                        final Handler mainHandler = new Handler(Looper.getMainLooper());
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                RtcError rtcError = new RtcError(RtcError.ErrorCode.PublisherUnableToPublish.getCode(), "Publish is kicked");
                                                SessionState.getInstance().rtcSession.coreListener.onSessionError(rtcError);
                                            }
                                        });

                                    }
                                }
                            }
                        }


                    } catch (Exception e) {
                        // Failures of any kind are printed and the message dropped.
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // Unlike the camera text listener, any existing handle is replaced and a new
                // create request is always sent.
                SessionState.getInstance().screenTextHandle = new VideoRoomHandle();
                SessionState.getInstance().screenTextHandle.pluginHandleId = JanusMessenger.createSession(SessionState.getInstance().rtcSession.screenTextSocket);
            }


        };
    }

    /**
     * Listener for the main room socket, which carries both the camera and the screen video
     * sessions: both keep-alives send over mainRoomSocket, and attach replies are told apart by
     * transaction.
     */
    private WebSocketListener createVideoListener() {
        return new WebSocketListener() {

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                SessionState.getInstance().rtcSession.coreListener.onConnectionStateChanged(RtcSession.ConnectionState.disconnected);
            }

            // Failures here are only logged; no error or state change reaches the app.
            @Override
            public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {

                RtcLogger.error("[" + channel + "] onFailure() Vid : " + t.getMessage());

                if(response!= null)
                    RtcLogger.error("[failure reaion]: " + response.toString());

            }



            @Override
            public void onMessage(WebSocket webSocket, final String response) {
                synchronized (this) {
                    try {
                        JSONObject message = new JSONObject(response);
                        if (message.has("janus") && message.getString("janus").equals("ack"))
                            RtcLogger.verbose("websocket protocol receive : " + response);
                        else
                            RtcLogger.debug("websocket protocol receive : " + response);

                        // Missing "data" leaves null; a reply that then needs data.id throws and
                        // is dropped by the catch.
                        JSONObject data = message.has("data") ? message.getJSONObject("data") : null;
                        String janus = message.getString("janus");
                        if (message.has("transaction")) {
                            String transactionId = message.getString("transaction");
                            JSONObject txn = JanusMessenger.getTransaction(transactionId);
                            if (txn != null) {
                                String txnMessage = txn.getString("janus");
                                if (janus.equals(JanusMessageType.ack.name())) {
                                    JanusMessenger.removeTransaction(transactionId);
                                }

                                if (txnMessage.equals(JanusMessageType.create.name())) {
                                    final Handler mainHandler = new Handler(Looper.getMainLooper());
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            SessionState.getInstance().rtcSession.coreListener.onConnectionStateChanged(RtcSession.ConnectionState.connected);
                                        }
                                    });

                                    // The create reply is matched first against the camera handle
                                    // and then against the screen handle by the transaction stored
                                    // in pluginHandleId; a reply matching neither only posts
                                    // connected. data.id is stored as roomNumber, which these
                                    // keep-alives send because their tags end in "video".
                                    if (SessionState.getInstance().mainVideoHandle != null && SessionState.getInstance().mainVideoHandle.pluginHandleId.equals(transactionId)) {
                                        SessionState.getInstance().mainVideoHandle.roomNumber = data.getLong("id");

                                        SessionState.getInstance().keepAlives.put("camera_video", new JanusKeepAlive(SessionState.getInstance().rtcSession.mainRoomSocket, SessionState.getInstance().mainVideoHandle, "camera_video"));
                                        SessionState.getInstance().keepAlives.get("camera_video").start();
                                        RtcLogger.debug("set main session id : " + SessionState.getInstance().mainVideoHandle.roomNumber);
                                    } else if (SessionState.getInstance().screenVideoHandle != null && SessionState.getInstance().screenVideoHandle.pluginHandleId.equals(transactionId)) {
                                        SessionState.getInstance().screenVideoHandle.roomNumber = data.getLong("id");

                                        SessionState.getInstance().keepAlives.put("screen_video", new JanusKeepAlive(SessionState.getInstance().rtcSession.mainRoomSocket, SessionState.getInstance().screenVideoHandle, "screen_video"));
                                        SessionState.getInstance().keepAlives.get("screen_video").start();
                                        RtcLogger.debug("set sub session id : " +SessionState.getInstance().screenVideoHandle.roomNumber);
                                    }
                                } else if (txnMessage.equals(JanusMessageType.attach.name())) {
                                    if (janus.equals(JanusMessageType.success.name())) {

                                        // Transactions known to HandleRegistry as plugin
                                        // transactions belong to this client's own camera or
                                        // screen plugin; any other attach success is taken to be a
                                        // subscriber Feed.
                                        if (HandleRegistry.isPluginTransaction(transactionId)) {

                                            // After the camera plugin is attached, the text room
                                            // socket is connected, so the camera text flow starts
                                            // only once this attach succeeds.
                                            if (SessionState.getInstance().cameraPlugin.transaction.equals(transactionId)) {
                                                SessionState.getInstance().cameraPlugin.feedId = data.getLong("id");
                                                SessionState.getInstance().cameraPlugin.onAttached();

                                                SessionState.getInstance().rtcSession.connectTextRoomSocket();
                                            } else if (SessionState.getInstance().screenPlugin.transaction.equals(transactionId)) {
                                                SessionState.getInstance().screenPlugin.feedId = data.getLong("id");
                                                SessionState.getInstance().screenPlugin.onAttached();
                                            }

                                        } else {
                                            // For a subscriber, data.id is the handle id; it is
                                            // stored on the Feed and used with the Feed's
                                            // privateId to send the join.
                                            Feed feed = HandleRegistry.getFeedByTransaction(transactionId);
                                            feed.feedId = data.getLong("id");
                                            JanusMessenger.joinFeed(SessionState.getInstance().rtcSession.mainRoomSocket, feed.privateId, feed.feedId);
                                        }
                                    }
                                }
                            }
                        }

                        // The sender is looked up as one of this client's plugins first and
                        // otherwise as a Feed; everything below acts on the handle found.
                        if (message.has("sender")) {
                            JanusHandle handle;
                            long sender = message.getLong("sender");
                            if (HandleRegistry.isPluginSender(sender)) {
                                handle = HandleRegistry.getPluginById(sender);
                            } else {
                                handle = HandleRegistry.getFeedById(sender);
                            }

                            // A trickle event carries the candidate as JSON with sdpMid,
                            // sdpMLineIndex and candidate, which become a WebRTC IceCandidate for
                            // that handle.
                            if (janus.equals("trickle")) {
                                JSONObject candidateJson = message.getJSONObject("candidate");
                                handle.addIceCandidate(new IceCandidate(candidateJson.getString("sdpMid"), candidateJson.getInt("sdpMLineIndex"), candidateJson.getString("candidate")));
                            } else if (janus.equals("hangup")) {

                                // An "ICE failed" hangup is reported directly on the socket
                                // thread, and the return skips the jsep and plugindata handling
                                // for this message.
                                if ( message.has( "reason" ) && message.getString( "reason" ).equals( "ICE failed" ) ) {
                                    SessionState.getInstance().rtcSession.coreListener.onSessionError( new RtcError( RtcError.ErrorCode.IceFailed ) );
                                    return;
                                }

                                // Other hangups remove only Feeds; for a plugin sender the lookup
                                // gives null and nothing is removed. Removal is posted to the main
                                // thread.
                                final Feed feed = HandleRegistry.getFeedById(sender);

                                if (feed != null) {
                                    final Handler mainHandler = new Handler(Looper.getMainLooper());
                                    mainHandler.post(()-> removeFeed(feed));
                                }

                            } else if (janus.equals("webrtcup")) {

                                // webrtcup from the screen plugin starts screen sharing; a camera
                                // Feed is told its connection is up.
                                if(SessionState.getInstance().screenPlugin != null && SessionState.getInstance().screenPlugin.feedId == sender)
                                    SessionState.getInstance().rtcSession.shareScreen();

                                // getClass().equals matches only the exact Feed class, not a
                                // subclass.
                                if(handle.getClass().equals(Feed.class)) {
                                    if(handle.type == JanusHandle.HandleType.camera)
                                        ((Feed)handle).onWebrtcUp();
                                }

                            }

                            if (message.has("jsep")) {

                                JSONObject jsep = message.getJSONObject("jsep");
                                // For an offer the plugin name comes from plugindata.plugin; every
                                // other jsep type is passed on as an answer.
                                if (jsep.getString("type").equals("offer")) {

                                    String plugin = message.getJSONObject("plugindata").getString("plugin");
                                    handle.handleOffer(jsep.getString("sdp"), plugin);
                                } else {
                                    handle.handleAnswer(jsep.getString("sdp"));
                                }
                            }

                            if (message.has("plugindata")) {
                                JSONObject plugindata = message.getJSONObject("plugindata");
                                if (plugindata != null) {
                                    JSONObject pluginData = plugindata.has("data") ? plugindata.getJSONObject("data") : null;

                                    // Own plugins receive the data block first, before the leave
                                    // and destroyed checks below.
                                    if (HandleRegistry.isPluginSender(sender)) {
                                        PluginHandle plugin = HandleRegistry.getPluginById(sender);
                                        plugin.onPluginData(pluginData);
                                    }

                                    // A "kicked" leave and a "destroyed" videoroom event both end
                                    // as PublisherUnableToPublish errors on the main thread, told
                                    // apart only by their message.
                                    if (pluginData.has("leaving")) {

                                        if (pluginData.has("reason") && pluginData.getString("reason").equals("kicked")) {
                                            final Handler mainHandler = new Handler(Looper.getMainLooper());
                                            mainHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    RtcError rtcError = new RtcError(RtcError.ErrorCode.PublisherUnableToPublish.getCode(), "Publish is kicked");
                                                    SessionState.getInstance().rtcSession.coreListener.onSessionError(rtcError);
                                                }
                                            });

                                        }
                                    } else if (pluginData.has("videoroom") && pluginData.getString("videoroom").equals("destroyed")) {
                                        final Handler mainHandler = new Handler(Looper.getMainLooper());
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                RtcError rtcError = new RtcError(RtcError.ErrorCode.PublisherUnableToPublish.getCode(), "Interview is canceled");
                                                SessionState.getInstance().rtcSession.coreListener.onSessionError(rtcError);
                                            }
                                        });

                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {

                // The create request goes out on mainRoomSocket, and its transaction id is kept in
                // pluginHandleId for the create reply to match; an existing handle means no
                // request is sent and a caught exception is only printed.
                if(SessionState.getInstance().mainVideoHandle == null) {
                    SessionState.getInstance().mainVideoHandle = new VideoRoomHandle();
                    SessionState.getInstance().mainVideoHandle.pluginHandleId = JanusMessenger.createSession(SessionState.getInstance().rtcSession.mainRoomSocket);
                }else
                    try {
                        throw new IllegalAccessException("Main session already exists.");
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }

            }

            // Runs on the main thread and does nothing once the session is gone. Observers are
            // removed without notifying optionalListener.
            private void removeFeed(Feed feed) {
                if (SessionState.getInstance().rtcSession != null) {

                    if (!feed.role.equals("observer"))
                        SessionState.getInstance().rtcSession.optionalListener.onFeedRemoved(feed);

                    feed.cleanup();
                    SessionState.getInstance().feeds.remove(feed);

                    if(SessionState.getInstance().feeds != null) {
                        // The leave branch runs when HandleRegistry.hasFeeds() returns true. For
                        // "thinker_app" it needs the session, its socket, the camera plugin and
                        // its room; for "apptest_sdk" it calls leaveRoom directly; other app types
                        // do not leave.
                        if(HandleRegistry.hasFeeds()) {
                            if(SessionState.getInstance().appType.equals("thinker_app")) {
                                if (SessionState.getInstance().rtcSession != null && SessionState.getInstance().rtcSession.mainRoomSocket != null && SessionState.getInstance().cameraPlugin != null && SessionState.getInstance().cameraPlugin.room != null) {
                                    SessionState.getInstance().cameraPlugin.leaveRoom();
                                }
                            }else if(SessionState.getInstance().appType.equals("apptest_sdk")) {
                                SessionState.getInstance().cameraPlugin.leaveRoom();
                            }
                        }
                    }

                }
            }

        };
    }

    /**
     * Returns the listener chosen in the constructor, or null for channels given none.
     */
    public WebSocketListener getListener() {
        return listener;
    }
}
