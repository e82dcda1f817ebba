/*
 * Persists local-notification records in private SharedPreferences so the scheduling service can
 * store, read back and clear them by notification ID. One preference file holds a receiver class
 * name under a fixed key. A second file holds one JSON string per notification, keyed by its
 * decimal ID. Every write uses commit, so it reaches disk before the call returns, and the read
 * paths turn parse failures into null instead of throwing.
 */
package com.callalin.platform.ui.localpush

import android.content.Context
import android.content.SharedPreferences
import android.util.SparseArray
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.utils.NXPJsonUtil

internal object GNPersistent {

    fun saveReceiveClassName(context: Context, clsName: String?) {
        val p: SharedPreferences = context.getSharedPreferences(RECV_CLASS_NAME, Context.MODE_PRIVATE)
        val edit = p.edit()
        // Writing null removes the key, so the next load returns the empty default.
        edit.putString(RECV_CLASS_NAME, clsName)
        edit.commit()
    }

    fun loadReceiveClassName(context: Context): String {
        val p: SharedPreferences = context.getSharedPreferences(RECV_CLASS_NAME, Context.MODE_PRIVATE)
        return p.getString(RECV_CLASS_NAME, "")!!
    }

    fun safe(context: Context, data: NUINotificationData) {
        val p = context.getSharedPreferences(NOTIFICATION_DATA_PREF_NAME, Context.MODE_PRIVATE)
        val edit = p.edit()
        // Saving again with the same ID overwrites the earlier record; for example, ID 7 is always
        // stored under key "7".
        edit.putString("" + data.notificationID, NXPJsonUtil.toJsonString(data) )
        edit.commit()
    }

    fun delete(context: Context, id: Int) {
        val p = context.getSharedPreferences(NOTIFICATION_DATA_PREF_NAME, Context.MODE_PRIVATE)
        val edit = p.edit()
        edit.remove("" + id)
        edit.commit()
    }

    fun deleteAll(context: Context) {
        val p = context.getSharedPreferences(NOTIFICATION_DATA_PREF_NAME, Context.MODE_PRIVATE)
        val edit = p.edit()
        edit.clear()
        edit.commit()
    }

    operator fun get(context: Context, Id: String): NUINotificationData? {
        val p = context.getSharedPreferences(NOTIFICATION_DATA_PREF_NAME, Context.MODE_PRIVATE)

        return try {
            ToyLog.dd("get NUINotificationData. ID:${Id}, alarmSettings: ${p.getString(Id, "{}")}")
            // A missing ID is parsed from the "{}" default, and any parse exception yields null.
            NXPJsonUtil.fromObject(p.getString(Id, "{}"), NUINotificationData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getAll(context: Context): SparseArray<NUINotificationData?> {
        val p = context.getSharedPreferences(NOTIFICATION_DATA_PREF_NAME, Context.MODE_PRIVATE)
        val result = SparseArray<NUINotificationData?>()
        val s: MutableSet<*> = p.all.keys
        for (key in s) {

            var data: NUINotificationData?
            try {
                data = NXPJsonUtil.fromObject(p.getString("$key", "{}"), NUINotificationData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                data = null
            }
            // Keys are the decimal IDs written by safe, so they convert back to the SparseArray's
            // int keys; a record that fails to parse is kept as a null entry.
            result.put((key as String).toInt(), data)
        }
        return result
    }

    private const val RECV_CLASS_NAME = "RECV_CLASS_NAME"
    private const val NOTIFICATION_DATA_PREF_NAME = "NotificationData"
}
