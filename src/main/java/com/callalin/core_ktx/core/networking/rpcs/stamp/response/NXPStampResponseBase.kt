/*
 * Common parent that marks every stamp reply as an NXPResponse.
 */
package com.callalin.core_ktx.core.networking.rpcs.stamp.response

import com.callalin.core_ktx.core.networking.interfaces.NXPResponse

abstract class NXPStampResponseBase : NXPResponse
