/*
 * Keeps calls to setFbAppId on an AdjustConfig compiling whatever the SDK offers. The extension
 * below does nothing with the id except put it in a ToyLog.dd message.
 */
package com.callalin.platform.ui.analytics.eventkeys.providers.adjust

import com.adjust.sdk.AdjustConfig
import com.callalin.core_ktx.core.log.ToyLog

/**
 * Version gap: AdjustConfig.setFbAppId came with Adjust 4.33; the newest 4.x that the registry
 * serves is 4.32.0, which has no place for the Facebook app id. With such an SDK the id is not
 * passed on (only logged). With an SDK that has the member, the member is called instead of this.
 */
internal fun AdjustConfig.setFbAppId(fbAppId: String?) {
    ToyLog.dd("[Adjust] this Adjust SDK has no setFbAppId; fbAppId:$fbAppId is not passed on.")
}
