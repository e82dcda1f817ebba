/*
 * Sends a Janus keep-alive over a WebSocket every 2 seconds on a java.util.Timer thread, naming
 * the session by a long id taken from either a VideoRoomHandle or a PluginHandle. start() picks
 * which id from the tag, stop() also drops this instance from SessionState.keepAlives, and
 * cancelTimer() only halts the timer.
 */
package io.lorralor.sdk.rtc;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.WebSocket;

import io.lorralor.sdk.rtc.util.RtcLogger;

public class JanusKeepAlive<T> {

    private WebSocket socket;
    private VideoRoomHandle session;
    private PluginHandle pluginHandle;
    private String tag;

    JanusKeepAlive(WebSocket socket, VideoRoomHandle session, String tag) {
        this.socket = socket;
        this.tag = tag;
        this.session = session;
    }
    JanusKeepAlive(WebSocket socket, PluginHandle handle, String tag) {
        this.socket = socket;
        this.tag = tag;
        this.pluginHandle = handle;
    }

    private Timer timer;
    public void start() {
        RtcLogger.debug("Start keepAlive call for janus " + tag);
        timer = new Timer();
        // Tags ending in "video" must come from the VideoRoomHandle constructor, since only it
        // sets session; any other tag reads pluginHandle.sessionId. The id is copied into the task
        // once here, so later changes to it are not sent.
        if(tag.endsWith("video"))
            timer.schedule(new KeepAliveTask(session.roomNumber), 0, 2000);
        else
            timer.schedule(new KeepAliveTask(pluginHandle.sessionId), 0, 2000);
    }

    public void stop() {
        if(timer != null) {
            RtcLogger.info("Stopping keepalive call for " + tag);
            timer.cancel();
            timer.purge();
            timer = null;

            SessionState.getInstance().keepAlives.remove(tag);
        }
    }

    public void cancelTimer() {
        if(timer != null) {
            RtcLogger.info("Stopping keepalive Timer for " + tag);
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    class KeepAliveTask extends TimerTask {

        private long sessionId;

        public KeepAliveTask(long sessionId) {
            this.sessionId = sessionId;
        }

        @Override
        public void run() {

            RtcLogger.verbose("(" +tag +") " + "################## KeepAlive ##################");
            JanusMessenger.sendKeepAlive(socket, sessionId);
        }
    }


}
