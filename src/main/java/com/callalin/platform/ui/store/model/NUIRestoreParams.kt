/*
 * Holds a user id and store system type for a restore request; the nested Builder sets the
 * optional extras after construction and stores JSON as base64EncodeStr text.
 */
package com.callalin.platform.ui.store.model

import com.callalin.core_ktx.core.extensions.base64EncodeStr
import org.json.JSONObject

data class NUIRestoreParams private constructor(

    val userId: String,

    val systemType: NUIStoreSystemType
) {

    /**
     * Body properties sit outside the data class equals, hashCode, toString and copy, so copy()
     * resets all four to their defaults.
     */
    var characterId: String? = null
        private set

    var meta: String = JSONObject().base64EncodeStr()
        private set

    var servicePayload: String = JSONObject().base64EncodeStr()
        private set

    var showProgressIndicator: Boolean = false
        private set

    class Builder(

        private val userId: String,

        private var systemType: NUIStoreSystemType?,


        private val characterId: String? = null,

        private val meta: JSONObject? = null,


        private val servicePayload: JSONObject? = null,

        private val showProgressIndicator: Boolean = false
    ) {

        fun build(): NUIRestoreParams {
            return NUIRestoreParams(
                userId = userId,
                systemType = systemType ?: NUIStoreSystemType.Universal,
            ).also {
                it.characterId = characterId
                // A null meta or servicePayload falls back to an encoded empty JSONObject, so
                // neither is left unset.
                it.meta = meta?.base64EncodeStr() ?: JSONObject().base64EncodeStr()
                it.servicePayload = servicePayload?.base64EncodeStr() ?: JSONObject().base64EncodeStr()
                it.showProgressIndicator = showProgressIndicator
            }
        }
    }
}
