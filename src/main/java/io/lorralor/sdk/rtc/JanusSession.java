package io.lorralor.sdk.rtc;

/**
 * A session on the Janus gateway.
 */
public class JanusSession {
}
