/*
 * Shows an error dialog whose two buttons both report failure through the shared result callback.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.utils.KmmStrings
import io.lorralor.sharedmodule.utils.KmmUtility

internal fun errorDialogCoroutine(
    context: Any?,
    errorMessage: String,
    stringForShowError: String,
) {
    KmmUtility.showDialog(
        context,
        title = null,
        message = errorMessage,
        cancelButtonText = KmmStrings.getCancelText(context),
        confirmButtonText = stringForShowError,
        neutralButtonText = null,
        cancelButtonAction = { KmmBYOUManager.onResultCallback?.invoke(false, false, null) },
        confirmButtonAction = { KmmBYOUManager.onResultCallback?.invoke(false, true, null) },
        dismissAction = {}
    )
}
