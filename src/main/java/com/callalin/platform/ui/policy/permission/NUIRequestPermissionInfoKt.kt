@file:JvmName("NUIRequestPermissionInfoKt")

package com.callalin.platform.ui.policy.permission

import android.annotation.SuppressLint

/**
 * @return Array of int values obtained from int value grantResults of [NUIPermission]
 * contained in requestPermissionsHashMap.
 */
@SuppressLint("InlinedApi")
fun NUIRequestPermissionInfo.toArrayRequestPermissionResults(): IntArray {
    if (requestPermissionsHashMap.isEmpty()) {
        return intArrayOf()
    }
    // Values follow the map's insertion order, so index i here matches the i-th name from
    // toArrayRequestPermissions.
    val requestPermissionResults = IntArray(requestPermissionsHashMap.size)
    requestPermissionsHashMap.values.forEachIndexed { index, NXPPermission ->
        run {
            requestPermissionResults[index] = NXPPermission.grantResult
        }
    }
    return requestPermissionResults
}

/**
 * @return Array of String types of permission name obtained from key value of
 * requestPermissionsHashMap.
 */
@SuppressLint("InlinedApi")
fun NUIRequestPermissionInfo.toArrayRequestPermissions(): Array<String> {
    if (requestPermissionsHashMap.isEmpty()) {
        return arrayOf<String>()
    }
    // Keys iterate in insertion order, pairing index for index with
    // toArrayRequestPermissionResults.
    return requestPermissionsHashMap.keys.toTypedArray()
}
