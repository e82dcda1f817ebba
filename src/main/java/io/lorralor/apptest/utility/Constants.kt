/*
 * Holds shared integer request codes for activity results, including the screen-capture consent
 * request, plus a folder and log file name.
 */
package io.lorralor.apptest.utility

class Constants {
    companion object {
        const val RECORD_REQUEST_CODE = 1111
        const val SESSION_REQUEST_CODE = 2222
        const val THIRD_REQUEST_CODE = 3333
        const val FOURTH_REQUEST_CODE = 4444

        const val APP_FOLDER = "apptester"
        const val SESSION_LOG_NAME = "session_log"
    }
}
