/*
 * Shows a popup with the title and body the caller passes, possibly null, and returns the result
 * of showPopup cast to Boolean.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.utils.KmmUtility

private suspend fun KmmBYOUManager.screenerResultPopupContinuation(
    platformContext: Any?,
    title: String?,
    body: String?,
): Boolean {
    return KmmUtility.showPopup(
        context = platformContext,
        title = title,
        body = body,
    ) as Boolean
}
