/*
 * Constant names go out verbatim through name(), so renaming one changes the wire value.
 */
package io.lorralor.sdk.rtc;

/**
 * Values of the "janus" field of Janus gateway messages.
 */
public enum JanusMessageType {
    create, attach, message, trickle, keepalive, destroy, detach, ack, success, error, event
}
