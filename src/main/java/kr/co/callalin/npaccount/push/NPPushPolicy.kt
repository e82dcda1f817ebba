package kr.co.callalin.npaccount.push

import com.callalin.core.push.result.v2.NXToyGetPolicyResult
import com.callalin.core_ktx.core.utils.NXPJsonUtil

/**
 @param key policy key
 @param enable true when push message reception is activated
 @param name message type
 */
data class NPPushPolicy @JvmOverloads constructor(
    val key: String = "",
    var enable: Boolean = false,
    val name: String? = "",
    val category: NXToyGetPolicyResult.Category = NXToyGetPolicyResult.Category()
){
    /**
     * Prints JSON instead of the data-class default, or "{}" when serialization yields null.
     */
    override fun toString(): String {
        return NXPJsonUtil.toJsonString(this)?: "{}"
    }
}
