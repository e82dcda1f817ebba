/*
 * Describes a restore of past purchases by optional character id, meta and service payload, and
 * builds NUIRestoreParams from it.
 */
package kr.co.callalin.npaccount.billing

import com.callalin.platform.ui.store.model.NUIRestoreParams
import com.callalin.platform.ui.store.model.NUIStoreSystemType
import org.json.JSONObject

/**
 * What to restore past purchases for. Every field may stay unset.
 */
class NXPRestoreInfo {
    var characterId: String? = null
    var meta: Map<String, Any>? = null
    var servicePayload: Map<String, Any>? = null

    /**
     * Builds params even with every field unset; the maps turn into JSONObjects only when set, and
     * showProgressIndicator goes in last.
     */
    fun createRestoreParams(
        userId: String,
        showProgressIndicator: Boolean,
        systemType: NUIStoreSystemType
    ): NUIRestoreParams? = NUIRestoreParams.Builder(
        userId,
        systemType,
        characterId,
        meta?.let { JSONObject(it) },
        servicePayload?.let { JSONObject(it) },
        showProgressIndicator,
    ).build()
}
