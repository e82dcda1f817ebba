/*
 * Decides whether the installed app must or may be updated by reading two Firebase Realtime
 * Database nodes and comparing their "version" field with the app's versionName. Each node read is
 * a callback-based get() bridged into a suspend function through suspendCancellableCoroutine.
 * isUpdateRequired checks the force node first and returns FORCE_UPDATE if it applies. Only
 * otherwise does it consult the optional node, which also checks a saved update time from
 * TMPrefManager against today's date. A failed read or a missing node resolves to NONE.
 */
package com.callalin.tm.data.datasource.remote

import android.content.Context
import com.google.firebase.database.ktx.database
import com.google.firebase.Firebase
import com.callalin.tm.data.pref.TMPrefManager
import com.callalin.tm.data.type.AppUpdateType
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.json.JSONObject

/**
 * Uses the application Context only to read the installed versionName from the package manager.
 */
class VersionCheckRemoteDataSource @Inject constructor(
    private val tmPrefManager: TMPrefManager,
    @ApplicationContext private val context: Context
) {

    // 강제 업데이트
    private suspend fun isForceUpdateRequired(): AppUpdateType =
        suspendCancellableCoroutine { continuation ->
            val dbRef = Firebase.database.getReference("force_update_android_live")
            // get() performs a single read, and the listener runs once with either success or
            // failure; a failed read is treated as no update.
            dbRef.get().addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // The isActive check avoids resuming a continuation that is already cancelled
                    // or resumed, since resuming twice throws.
                    if (continuation.isActive) {
                        continuation.resume(AppUpdateType.NONE)
                    }

                    return@addOnCompleteListener
                }

                // A missing node gives a null value, whose toString() is the text "null", so that
                // text is excluded along with the empty string.
                val resultStr = task.result.value.toString()
                val forceUpdateRequired =
                    if (resultStr.isNotEmpty() && resultStr != "null") {
                        // The node is expected to hold a JSON object; for example,
                        // {"version":"2.1.0"} yields "2.1.0".
                        val serverVersion = JSONObject(resultStr).getString("version")
                        isSupportedVersion(serverVersion)
                    } else {
                        false
                    }

                if (continuation.isActive) {
                    if (forceUpdateRequired) {
                        continuation.resume(AppUpdateType.FORCE_UPDATE)
                    } else {
                        continuation.resume(AppUpdateType.NONE)
                    }
                }
            }
        }

    // 선택적 업데이트
    private suspend fun isOptionalUpdateRequired(): AppUpdateType =
        suspendCancellableCoroutine { continuation ->
            // 저장된 시각이 오늘과 같은 날이면 NONE 으로 재개
            val lastUpdateTime = tmPrefManager.getLong(TMPrefManager.Key.PREF_UPDATE_TIME, 0L)

            if (isSameDate(System.currentTimeMillis(), lastUpdateTime)) {
                if (continuation.isActive) {
                    continuation.resume(AppUpdateType.NONE)
                }
            }

            val dbRef = Firebase.database.getReference("option_update_android_live")
            dbRef.get().addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    if (continuation.isActive) {
                        continuation.resume(AppUpdateType.NONE)
                    }
                    return@addOnCompleteListener
                }

                val resultStr = task.result.value.toString()
                val optionalUpdateText =
                    if (resultStr.isNotEmpty() && resultStr != "null") {
                        val jsonObject = JSONObject(resultStr)
                        val serverVersion = jsonObject.getString("version")

                        // An optional update is signalled only when the server version is newer
                        // and the node's "text" is non-empty; the text itself is only tested for
                        // emptiness.
                        if (isSupportedVersion(serverVersion)) {
                            jsonObject.getString("text")
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }

                if (continuation.isActive) {
                    if (optionalUpdateText.isNotEmpty()) {
                        continuation.resume(AppUpdateType.OPTIONAL_UPDATE)
                    } else {
                        continuation.resume(AppUpdateType.NONE)
                    }
                }
            }
        }

    /**
     * Truncates each timestamp to 00:00:00.000 in the default time zone and compares the results,
     * so 09:00 and 23:59 of one day are equal, while 23:59 and 00:01 of the next day are not.
     */
    private fun isSameDate(time1: Long, time2: Long): Boolean {
        val cal1 = Calendar.getInstance().apply {
            timeInMillis = time1
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        val cal2 = Calendar.getInstance().apply {
            timeInMillis = time2
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        return cal1 == cal2
    }

    /**
     * Returns true only when the installed version is lower than serverVersion, comparing
     * dot-separated parts numerically from the left. Installed "1.2.3" against server "1.3.0" ties
     * at 1, then 2 < 3 gives true; equal versions give false.
     */
    private fun isSupportedVersion(serverVersion: String): Boolean {
        try {
            val currentVersionName: String =
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            val currentVersionCodeList: List<String> = currentVersionName.split(".")
            val serverVersionList: List<String> = serverVersion.split(".")

            // Iteration follows the installed version's parts. A server string with fewer parts
            // throws IndexOutOfBoundsException and a non-numeric part throws
            // NumberFormatException; both are caught below and end as false.
            for ((index, versionCode: String) in currentVersionCodeList.withIndex()) {
                val serverVersionCode = serverVersionList[index].toInt()
                val currentVersionCode = versionCode.toInt()

                if (currentVersionCode < serverVersionCode) {
                    return true
                } else if (currentVersionCode > serverVersionCode) {
                    return false
                }
            }
        } catch (e: Exception) {}

        return false
    }

    /**
     * Runs the checks in sequence, so the optional node is read only after the force read
     * completes without FORCE_UPDATE.
     */
    suspend fun isUpdateRequired(): AppUpdateType {
        // Force Update가 필요한지 먼저 검사
        val forceUpdateResult = isForceUpdateRequired()

        // 강제 업데이트가 필요하다면 즉시 반환
        if (forceUpdateResult == AppUpdateType.FORCE_UPDATE) {
            return forceUpdateResult
        }

        // 강제 업데이트가 필요 없다면, 선택적 업데이트 상태를 반환
        return isOptionalUpdateRequired()
    }
}
