/*
 * Open, mutable holder for npsn, npToken and sessionToken, each null until set.
 */
package com.callalin.core_ktx.auth

import com.callalin.core_ktx.core.utils.ExcludeFromDocs

@ExcludeFromDocs
open class NXPAuthCredentials(
    var npsn: String? = null,
    var npToken: String? = null,
    var sessionToken: String? = null
)
