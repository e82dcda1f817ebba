/*
 * Janus session that also carries a room number and plugin handle id.
 */
package io.lorralor.sdk.rtc;

public class VideoRoomHandle extends JanusSession {
    
    protected long roomNumber;
    protected String pluginHandleId;
    
}
