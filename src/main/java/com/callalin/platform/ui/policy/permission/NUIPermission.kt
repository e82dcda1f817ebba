package com.callalin.platform.ui.policy.permission

import android.content.pm.PackageManager

import com.callalin.core_ktx.core.utils.NXPJsonUtil

/**
 * Data class containing information about a permission.
 *
 * @property name Name of the permission.
 * @property description Explanation of why the permission is needed.
 * @property groupName Name of group.
 * @property grantResult Value indicating whether the permission is granted.
 */
data class NUIPermission @JvmOverloads constructor(
    var name: String,
    var description: String? = null,
    var groupName: String? = null,
    var grantResult: Int = PackageManager.PERMISSION_DENIED
) {

    override fun toString(): String {
        // Falls back to "{}" when the JSON utility returns null, so toString never returns null.
        return NXPJsonUtil.toJsonString(this) ?: "{}"
    }
}
