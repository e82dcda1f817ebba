package io.lorralor.sdk.rtc;

/**
 * Keeps where the server stores the recording of the current app-test session.
 */
public final class SurveyManager {
    /**
     * One path for the whole process; it is null until set, and each set replaces it.
     */
    private static String recordingPath;

    private SurveyManager() {
    }

    public static void setRecordingPath(String path) {
        recordingPath = path;
    }

    public static String getRecordingPath() {
        return recordingPath;
    }
}
