/*
 * Mutable community settings entry with no defaults, so all nine values, nulls included, must be
 * passed to construct it.
 */
package com.callalin.platform.ui.community.models

data class NUIRegionChange(
    var communityId: Long,
    var userTitle: String?,
    var communityType: String?,
    var countryCodes: List<String>?,
    var alias: String?,
    var languageCode: String?,
    var gaCode: String?,
    var stickerUseYn: String?,
    var sdkFooterYn: String?
)
