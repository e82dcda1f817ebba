package com.callalin.platform.ui.policy.permission

import com.callalin.core_ktx.core.utils.NXPJsonUtil

import java.util.LinkedHashMap

/**
 * Data class containing requested permission information
 *
 * @property title Title displayed on the permission consent popup
 */
data class NUIRequestPermissionInfo(
    var title: String? = null,
    val requestPermissionsHashMap: LinkedHashMap<String, NUIPermission> = linkedMapOf()
) {
    /**
     * Add permission of type [NUIPermission] to NUIRequestPermissionInfo.
     *
     * @param name permission name as String type
     * @param description description of permission to explain to user in permission consent popup
     */
    @JvmOverloads
    fun addPermission(name: String, description: String? = null) {
        // Keyed by name: adding an existing name replaces its description and resets grantResult
        // to denied, but keeps the name's original position in the order.
        requestPermissionsHashMap[name] = NUIPermission(name, description)
    }

    /**
     * @return size of requestPermissionsHashMap
     */
    fun getSize(): Int {
        return requestPermissionsHashMap.size
    }

    override fun toString(): String {
        return NXPJsonUtil.toJsonString(this) ?: "{}"
    }

    companion object {
        /**
         * Returns NUIRequestPermissionInfo object whose JSON string was passed as arguments.
         *
         * @param npRequestPermissionInfoString JSON string representation of NUIRequestPermissionInfo instance
         */
        @JvmStatic
        fun from(npRequestPermissionInfoString: String): NUIRequestPermissionInfo {
            // A null result from the parser yields an empty instance, so callers never receive
            // null.
            return NXPJsonUtil.fromObject(
                npRequestPermissionInfoString,
                NUIRequestPermissionInfo::class.java
            ) ?: NUIRequestPermissionInfo()
        }
    }
}
