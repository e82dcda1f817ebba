/*
 * Passed by name in the dialog's arguments; when that argument is absent, the dialog reads it as
 * LIST.
 */
package kr.co.callalin.toy.android.ui.auth.history

/**
 * How the login history dialog opens: AGREE asks first whether sign-ins may be recorded when the
 * user has not agreed yet; LIST shows the recorded sign-ins at once.
 */
enum class NXPLoginHistoryAlertType {
    AGREE,
    LIST,
}
