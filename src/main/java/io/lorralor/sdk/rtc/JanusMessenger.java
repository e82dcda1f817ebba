/*
 * Requests go through send(), which stamps a transaction id onto the caller's JSONObject, keeps
 * that same object in a process-wide table and writes its text to the socket. An entry leaves the
 * table only through removeTransaction, so reply handling looks a request up with getTransaction
 * and then removes it. Keepalives bypass both send() and the table. A null socket, a null session
 * or a JSON error makes a method send nothing and return null.
 */
package io.lorralor.sdk.rtc;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import io.lorralor.sdk.rtc.util.RtcLogger;
import okhttp3.WebSocket;

/**
 * Builds and sends Janus gateway requests over a websocket. Every request carries a fresh
 * transaction id and stays in the pending table until its reply is handled.
 */
public final class JanusMessenger {
    private static final SecureRandom random = new SecureRandom();
    private static final ConcurrentHashMap<String, JSONObject> transactions = new ConcurrentHashMap<>();

    private JanusMessenger() {
    }

    static String newTransactionId() {
        // 130 random bits printed in base 32 give at most 26 digits (130 / 5), fewer when the top
        // bits happen to be zero.
        return new BigInteger(130, random).toString(32);
    }

    public static JSONObject getTransaction(String transactionId) {
        // The null check is needed because ConcurrentHashMap.get throws NullPointerException for a
        // null key.
        return transactionId == null ? null : transactions.get(transactionId);
    }

    public static void removeTransaction(String transactionId) {
        // Same guard as getTransaction, since ConcurrentHashMap.remove rejects a null key.
        if (transactionId != null) transactions.remove(transactionId);
    }

    /**
     * Sends the message with a new transaction id and remembers it; returns the id, or null when
     * there is no socket.
     */
    static String send(WebSocket socket, JSONObject message) {
        if (socket == null) return null;
        try {
            String transaction = newTransactionId();
            // Writes into the caller's object; the same instance is then stored, so later changes
            // to it also show in the table entry.
            message.put("transaction", transaction);
            // Stored before the socket write, so a reply that comes back at once still finds its
            // request.
            transactions.put(transaction, message);
            RtcLogger.debug("websocket protocol send : " + message);
            socket.send(message.toString());
            return transaction;
        } catch (JSONException e) {
            RtcLogger.error("Janus message error: " + e);
            return null;
        }
    }

    /** Asks for a new gateway session; the reply's data.id is the session id. */
    public static String createSession(WebSocket socket) {
        try {
            // The only request here without a session_id, since none exists yet.
            return send(socket, new JSONObject().put("janus", JanusMessageType.create.name()));
        } catch (JSONException e) {
            return null;
        }
    }

    public static String destroySession(WebSocket socket, VideoRoomHandle session) {
        if (session == null) return null;
        try {
            // The session id comes from session.roomNumber, the same field
            // JanusHandle.janusSessionId reads.
            return send(socket, new JSONObject()
                    .put("janus", JanusMessageType.destroy.name())
                    .put("session_id", session.roomNumber));
        } catch (JSONException e) {
            return null;
        }
    }

    /** Attaches the named plugin to the session; the reply's data.id is the handle id. */
    public static String attachPlugin(WebSocket socket, VideoRoomHandle session, String plugin) {
        if (session == null) return null;
        try {
            // Carries no handle_id; the handle id comes back in the reply.
            return send(socket, new JSONObject()
                    .put("janus", JanusMessageType.attach.name())
                    .put("plugin", plugin)
                    .put("session_id", session.roomNumber));
        } catch (JSONException e) {
            return null;
        }
    }

    /** Joins the text room of the session through the attached handle. */
    public static String attachPlugin(WebSocket socket, VideoRoomHandle session, long handleId) {
        if (session == null) return null;
        SessionState state = SessionState.getInstance();
        try {
            // display is a JSON object turned into a string, so {"userType":"x"} travels inside
            // body as the string "{\"userType\":\"x\"}". Although it shares its name with the
            // plugin attach, this overload is picked by a long third argument and sends a
            // "message" on an already attached handle.
            JSONObject body = new JSONObject()
                    .put("textroom", "join")
                    .put("room", state.textRoomId)
                    .put("pin", state.textRoomPin)
                    .put("username", state.userId)
                    .put("display", new JSONObject().put("userType", state.userType).toString());
            return send(socket, new JSONObject()
                    .put("janus", JanusMessageType.message.name())
                    .put("session_id", session.roomNumber)
                    .put("handle_id", handleId)
                    .put("body", body));
        } catch (JSONException e) {
            return null;
        }
    }

    /** Sends a plugin request (body, and jsep when not null) on the handle. */
    static String sendPluginMessage(WebSocket socket, long sessionId, long handleId, JSONObject body, JSONObject jsep) {
        try {
            JSONObject message = new JSONObject()
                    .put("janus", JanusMessageType.message.name())
                    .put("session_id", sessionId)
                    .put("handle_id", handleId)
                    .put("body", body);
            // When jsep is null the key is left out entirely, not sent as null.
            if (jsep != null) message.put("jsep", jsep);
            return send(socket, message);
        } catch (JSONException e) {
            return null;
        }
    }

    static String sendTrickle(WebSocket socket, long sessionId, long handleId, JSONObject candidate) {
        try {
            return send(socket, new JSONObject()
                    .put("janus", JanusMessageType.trickle.name())
                    .put("session_id", sessionId)
                    .put("handle_id", handleId)
                    .put("candidate", candidate));
        } catch (JSONException e) {
            return null;
        }
    }

    /** Subscribes the feed's handle to the publisher feedId. */
    public static String joinFeed(WebSocket socket, long privateId, long feedId) {
        SessionState state = SessionState.getInstance();
        if (state.subscriberSession == null) return null;
        try {
            JSONObject body = new JSONObject()
                    .put("request", "join")
                    .put("ptype", "subscriber")
                    .put("room", state.roomId)
                    .put("pin", state.roomPin)
                    .put("feed", feedId)
                    .put("private_id", privateId);
            // feedId serves both as the body's feed and as handle_id; e.g. feedId 42 sends
            // handle_id 42 on subscriberSession.roomNumber. Without a subscriber session nothing
            // is sent and null is returned.
            return sendPluginMessage(socket, state.subscriberSession.roomNumber, feedId, body, null);
        } catch (JSONException e) {
            return null;
        }
    }

    public static void sendKeepAlive(WebSocket socket, long sessionId) {
        // The keepalive gets a transaction id but is never stored, so getTransaction finds nothing
        // for its reply; it also skips send()'s debug log.
        if (socket == null) return;
        try {
            JSONObject message = new JSONObject()
                    .put("janus", JanusMessageType.keepalive.name())
                    .put("session_id", sessionId)
                    .put("transaction", newTransactionId());
            socket.send(message.toString());
        } catch (JSONException e) {
            RtcLogger.error("Janus keepalive error: " + e);
        }
    }
}
