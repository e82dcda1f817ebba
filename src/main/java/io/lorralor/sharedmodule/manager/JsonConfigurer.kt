/*
 * Sets builder options so that decoding skips unknown keys and accepts lenient, non-strict JSON
 * syntax.
 */
package io.lorralor.sharedmodule.manager

import kotlinx.serialization.json.JsonBuilder

object JsonConfigurer : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.apply {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }
}
