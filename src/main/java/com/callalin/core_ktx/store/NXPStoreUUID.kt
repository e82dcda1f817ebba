/*
 * Supplies one store UUID per process, computed when the companion object is first initialized. It
 * reuses the UUID saved through NXPStorePreference or generates a random one, then saves the
 * result. If NXPStorePreference has not been initialized by then, the lookup returns empty, a
 * fresh UUID is generated and the save returns false, so the next process gets a different value.
 */
package com.callalin.core_ktx.store

import com.callalin.core_ktx.core.log.ToyLog
import java.util.UUID

class NXPStoreUUID {

    companion object {
        val uuid: String

        init {
            val storeUUID = NXPStoreUUID().getNexonStoreUUID().apply {
                ToyLog.dd("storeUUID:$this")
            }
            uuid = storeUUID
        }
    }

    private fun getNexonStoreUUID(): String {
        // A UUID found in preferences is written back as well, which stores the same string again.
        val uuid = (getPreferenceUUID()?.also { save(it) }
            ?: getRandomUUID().apply { save(this) })

        return uuid
    }

    private fun getPreferenceUUID(): String? {
        val uuid = NXPStorePreference.getUuid()

        if (uuid.isEmpty()) {
            return null
        }

        ToyLog.dd("get storeUUID form Preference.")
        return uuid
    }

    private fun getRandomUUID(): String {
        ToyLog.dd("create storeUUID.")
        return UUID.randomUUID().toString()
    }

    private fun save(uuid: String) {
        if (uuid.isNotEmpty()) {
            val result = setValue(uuid)
            ToyLog.dd("Save StoreUUID for Preference. result:$result")
        }
    }

    private fun setValue(value: String): Boolean {
        return NXPStorePreference.setUUID(value)
    }

}
