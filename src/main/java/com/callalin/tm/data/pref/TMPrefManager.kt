/*
 * Wraps the app-private TM_PREF SharedPreferences file behind typed getters and one indexed
 * setter, keyed by the constants in Key. Every getter goes through a reified get that picks the
 * SharedPreferences reader from the requested type. set picks the writer from the value's runtime
 * type and queues it with apply without waiting. The file is opened lazily on first use, not when
 * the class is injected.
 */
package com.callalin.tm.data.pref

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class TMPrefManager @Inject constructor(@ApplicationContext private val context: Context) {
    private val pref: SharedPreferences by lazy {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Each call opens its own editor and applies it, so two consecutive set calls are two separate
     * apply operations, not one batch.
     */
    private inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = edit()
        operation(editor)
        editor.apply()
    }

    /**
     * The branch comes from the reified type argument, not from the default's type. For example,
     * get<Int>("k") with no default reads with -1, and a default of the wrong type is dropped by
     * the safe cast and replaced by that same fallback. Any other type throws
     * UnsupportedOperationException.
     */
    private inline operator fun <reified T> get(key: String, defaultValue: T? = null): T? {
        return when (T::class) {
            String::class -> pref.getString(key, defaultValue as? String) as T?
            Int::class -> pref.getInt(key, defaultValue as? Int ?: -1) as T?
            Boolean::class -> pref.getBoolean(key, defaultValue as? Boolean ?: false) as T?
            Float::class -> pref.getFloat(key, defaultValue as? Float ?: -1f) as T?
            Long::class -> pref.getLong(key, defaultValue as? Long ?: -1) as T?
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    fun getBoolean(key: String, value: Boolean): Boolean {
        return get<Boolean>(key, value) ?: value
    }

    fun getFloat(key: String, value: Float): Float {
        return get<Float>(key, value) ?: value
    }

    fun getInt(key: String, value: Int): Int {
        return get<Int>(key, value) ?: value
    }

    fun getLong(key: String, value: Long): Long {
        return get<Long>(key, value) ?: value
    }

    fun getString(key: String, value: String?): String? {
        // When the key is absent, getString already returns value, so the elvis only repeats it,
        // and a null value comes back as null.
        return get<String>(key, value) ?: value
    }

    operator fun set(key: String, value: Any?) {
        // Null shares the String branch, so set(key, null) is written through putString with a
        // null string. Unsupported types such as Double throw instead of being stored.
        when (value) {
            null,
            is String -> {
                pref.edit {
                    it.putString(key, value as String?)
                }
            }
            is Int -> {
                pref.edit {
                    it.putInt(key, value)
                }
            }
            is Boolean -> {
                pref.edit {
                    it.putBoolean(key, value)
                }
            }
            is Float -> {
                pref.edit {
                    it.putFloat(key, value)
                }
            }
            is Long -> {
                pref.edit {
                    it.putLong(key, value)
                }
            }
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    class Key {
        companion object {
            const val ACCOUNTNO = "accountno"  // 유저 accountno 넣을 곳
            const val DEFAULT_ID = ""

            const val STANDBY_LEFT = "standByLeft" // 스탠바이모드 왼쪽에 보일 아이콘
            const val STANDBY_RIGHT = "standByRight" // 스탠바이모드 오른쪽에 보일 아이콘
            const val IS_STANDBY_ONOFF = "isStandByOnOff" // 스탠바이모드 온오프
            const val PREF_UPDATE_TIME = "Pref_UpdateTime" // 최근 업데이트 날자


            const val IS_LOCKSCREEN_ONOFF = "isLockScreenOnOff" // 락스크린모드 온오프
            const val IS_WIDGET_SIZE = "isWidgetSize" // 락스크린 위젯 사이즈

            const val ADID = "adid" //  AdId

            const val NOTIFICATION_DENIED_COUNT = "notification_Denied_count"
            const val PREF_SHOW_TODO_GUIDE = "PREF_SHOW_TODAY_GUIDE"
        }
    }

    companion object {
        private const val PREF_NAME = "TM_PREF"
    }
}
