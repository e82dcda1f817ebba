package io.lorralor.sdk.sectionsurvey.ui.dialog.video;

/**
 * Recording states of the video dialog.
 */
public enum VideoRecordState {
    /**
     * The constant names are lowercase, so valueOf lookups must match that case.
     */
    ready,
    readyCount,
    recording,
    recorded;
}
