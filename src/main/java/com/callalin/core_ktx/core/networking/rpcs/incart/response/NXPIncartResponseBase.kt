/*
 * Common parent that marks incart replies as NXPResponse types.
 */
package com.callalin.core_ktx.core.networking.rpcs.incart.response

import com.callalin.core_ktx.core.networking.interfaces.NXPResponse

abstract class NXPIncartResponseBase: NXPResponse
