/*
 * Bolt v2 requests build their path by placing each subclass's endPoint under the /toy/sdk/
 * prefix.
 */
package com.callalin.core_ktx.core.networking.rpcs.bolt

import com.callalin.core.requestpostman.request.NXPAuthRequestCredential

abstract class NXPBoltV2RequestBase(authRequestCredential: NXPAuthRequestCredential):
    NXPBoltRequestBase(authRequestCredential) {
    abstract val endPoint: String
    override val path: String get() = "/toy/sdk/${endPoint}"
}
