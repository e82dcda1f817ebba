/*
 * Keeps widget and room settings in SharedPreferences. Flags and timestamps are stored as
 * primitives, and widget models are stored as Gson JSON strings that the getters turn back into
 * objects, with fallbacks when the string is empty. The friend widget list is handled as a set of
 * slots: setFriendWidget and deleteFriendWidget read the whole list through friendWidgets, change
 * one slot and write the whole list back, so the slot count stays the same. Background image
 * entries go to a second file under keys suffixed with a save type, which saveUrl writes and load
 * reads back. Per-app-widget text is kept in a third file opened through the caller's context.
 */
package com.callalin.tm.data.pref

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.callalin.tm.data.db.entity.BackgroundCache
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.model.widget.MyWidgetRoomContainer
import com.callalin.tm.data.model.widget.UserEventData
import com.callalin.tm.data.model.widget.WidgetPositionType
import com.callalin.tm.data.type.FriendType

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import timber.log.Timber

class WidgetPref @Inject constructor(@ApplicationContext context: Context) {
    /**
     * Main file for flags, timestamps and the JSON-encoded widget models.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Separate file used only by saveUrl and load for background cache entries.
     */
    private val bgsharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME2, Context.MODE_PRIVATE)

    /**
     * Returns true when the key was never written, so animation starts enabled.
     */
    fun isEnabledMyRoomAnimation(): Boolean = sharedPreferences.getBoolean(IS_MY_ROOM_ANIMATION, true)

    fun isEnabledMyRoomAnimation(isEnabled: Boolean) {
        sharedPreferences.edit {
            putBoolean(IS_MY_ROOM_ANIMATION, isEnabled)
        }
    }

    /**
     * Returns false until a value is stored, so the widget starts disabled.
     */
    fun isEnabledMyWidget(): Boolean = sharedPreferences.getBoolean(IS_ENABLED_MY_WIDGET, false)

    fun isEnabledMyWidget(isEnabled: Boolean) {
        sharedPreferences.edit {
            putBoolean(IS_ENABLED_MY_WIDGET, isEnabled)
        }
    }

    fun isEnabledWidgetAnimation(): Boolean = sharedPreferences.getBoolean(IS_WIDGET_ANIMATION, true)

    fun isEnabledWidgetAnimation(isEnabled: Boolean) {
        sharedPreferences.edit {
            putBoolean(IS_WIDGET_ANIMATION, isEnabled)
        }
    }

    /**
     * Matching defaults to on, and its time defaults to 0, until first written.
     */
    var matchingOnOff: Boolean
        get() = sharedPreferences.getBoolean(MY_ROOM_MATCHING_ON_OFF, true)
        set(onOff) {
            sharedPreferences.edit {
                putBoolean(MY_ROOM_MATCHING_ON_OFF, onOff)
            }
        }
    var matchingOnOffTime: Long
        get() = sharedPreferences.getLong(MY_ROOM_MATCHING_ON_OFF_SETTING_TIME, 0)
        set(time) {
            sharedPreferences.edit {
                putLong(MY_ROOM_MATCHING_ON_OFF_SETTING_TIME, time)
            }
        }

    /**
     * Both animation flags are reset to true in one edit, so they are committed together.
     */
    fun initWidgetAnimation() {
        sharedPreferences.edit {
            putBoolean(IS_MY_ROOM_ANIMATION, true)
            putBoolean(IS_WIDGET_ANIMATION, true)
        }
    }

    /**
     * The key is overwritten with an empty string rather than removed, and the myWidget getter
     * treats that as absent and returns a default MyWidget.
     */
    fun clearMyWidget() {
        sharedPreferences.edit {
            putString(MY_WIDGET_KEY, "")
        }
    }

    /**
     * An empty string makes the friendWidgets getter fall back to its four empty slots.
     */
    fun clearFriendWidgets() {
        sharedPreferences.edit {
            putString(FRIEND_WIDGET_KEY, "")
        }
    }

    /**
     * An empty string makes the matchWidget getter return null.
     */
    fun clearMatchWidget() {
        sharedPreferences.edit {
            putString(MY_ROOM_MATCHING, "")
        }
    }

    /**
     * Never returns null: a missing or empty value yields a new default MyWidget. Each read parses
     * a new object, so changes to it are only kept once it is assigned back here.
     */
    var myWidget: MyWidget
        get() {
            val myWidgetJson = sharedPreferences.getString(MY_WIDGET_KEY, "")
            return if (myWidgetJson.isNullOrEmpty()) {
                MyWidget()
            } else {
                Gson().fromJson(myWidgetJson, MyWidget::class.java)
            }
        }
        set(myWidget) {
            sharedPreferences.edit {
                putString(MY_WIDGET_KEY, Gson().toJson(myWidget))
            }
        }

    /**
     * A null assignment is stored as an empty string, which the getter maps back to null.
     */
    var matchWidget: MyWidget?
        get() {
            val myWidgetJson = sharedPreferences.getString(MY_ROOM_MATCHING, "")
            return if (myWidgetJson.isNullOrEmpty()) {
                null
            } else {
                Gson().fromJson(myWidgetJson, MyWidget::class.java)
            }
        }
        set(match) {
            sharedPreferences.edit {
                if (null == match) {
                    putString(MY_ROOM_MATCHING, "")
                } else {
                    putString(MY_ROOM_MATCHING, Gson().toJson(match))
                }
            }
        }

    /**
     * The fallback is null rather than an empty string, so nothing stored gives null without
     * parsing. Values are written only through setMyWidgetRoomContainer.
     */
    val myWidgetRoomContainer: MyWidgetRoomContainer?
        get() {
            val myWidgetRoomContainer =
                sharedPreferences.getString(MyWidgetRoomContainerKey, null)?.let {
                    Gson().fromJson<MyWidgetRoomContainer?>(
                        it,
                        object : TypeToken<MyWidgetRoomContainer?>() {}.type
                    )
                }

            return myWidgetRoomContainer

        }

    fun setMyWidgetRoomContainer(myWidgetRoomContainer: MyWidgetRoomContainer) {
        sharedPreferences.edit {
            putString(MyWidgetRoomContainerKey, Gson().toJson(myWidgetRoomContainer))
        }
    }

    /**
     * Uses the same convention as matchWidget: null is stored as an empty string and read back as
     * null.
     */
    var myWidgetUserEvent: UserEventData?
        get() {
            val userEvent = sharedPreferences.getString(MY_ROOM_USER_EVENT, "")
            return if (userEvent.isNullOrEmpty()) {
                null
            } else {
                Gson().fromJson(userEvent, UserEventData::class.java)
            }
        }
        set(userEvent) {
            sharedPreferences.edit {
                if (null == userEvent) {
                    putString(MY_ROOM_USER_EVENT, "")
                } else {
                    putString(MY_ROOM_USER_EVENT, Gson().toJson(userEvent))
                }
            }
        }
    var friendWidgets: List<Friend>
        get() {
            val friendWidgetsJson = sharedPreferences.getString(FRIEND_WIDGET_KEY, "")


            // Only an exact empty string or "[]" triggers the default. Any other content is parsed
            // as-is, whatever its length.
            val friendList = if (friendWidgetsJson == "" || friendWidgetsJson == "[]") {
                // Four empty widget slots by default
                listOf(
                    Friend(isEmpty = true),
                    Friend(isEmpty = true),
                    Friend(isEmpty = true),
                    Friend(isEmpty = true)
                )
            } else {
                // Fields absent from the stored JSON can come back null from Gson. Each loaded
                // friend is therefore patched in place with defaults: General type, RIGHT position
                // and an empty image duration list.
                Gson().fromJson<List<Friend>>(
                    friendWidgetsJson,
                    object : TypeToken<ArrayList<Friend>>() {}.type
                ).apply {
                    forEach {
                        if (it.friendType == null) {
                            it.friendType = FriendType.General
                        }
                        if (it.widgetPositionType == null) {
                            it.widgetPositionType = WidgetPositionType.RIGHT
                        }
                        if (it._imageDuration == null) {
                            it._imageDuration = arrayListOf()
                        }

                    }
                }
            }

            return friendList
        }
        set(friendWidgets) {
            sharedPreferences.edit {
                putString(FRIEND_WIDGET_KEY, Gson().toJson(friendWidgets))
            }
        }

    /**
     * Defaults to 0 when never written.
     */
    var widgetInstasllationGuideTime: Long
        get() = sharedPreferences.getLong(WIDGET_INSTALLATION_GUIDE_TIME, 0)
        set(time) {
            sharedPreferences.edit { putLong(WIDGET_INSTALLATION_GUIDE_TIME, time) }
        }

    /**
     * position must index an existing slot, or the list access throws. The new friend takes over
     * the replaced slot's isLeft value, so the slot keeps its side. For example, replacing slot 2
     * whose isLeft is true sets isLeft true on the passed friendWidget object itself, because the
     * list holds that same reference.
     */
    fun setFriendWidget(friendWidget: Friend, position: Int) {

        val friendList = friendWidgets.toMutableList()
        val tempFriend = friendList[position]

        friendList[position] = friendWidget
        friendList[position].isLeft = tempFriend.isLeft
        friendWidgets = friendList
    }


    /**
     * Matches on friendNo and clears only the first match. The list keeps its length, so other
     * friends stay in their slots.
     */
    fun deleteFriendWidget(friend: Friend) {

        val friendList = friendWidgets.toMutableList()
        val index = friendList.indexOfFirst { it.friendNo == friend.friendNo }
        // An unknown friend is logged and nothing is written.
        if (index == -1) {
            Timber.e("deleteFriendWidget: friend not found")
            return
        }

        // The removed friend's slot becomes an empty widget
        friendList[index] = Friend(isEmpty = true)
        friendWidgets = friendList
    }

    fun saveUrl(url: String, pose: String, pose2: String, saveType: String) {
        // Minutes and smaller are cut off, so the saved time has hour precision. A save at 14:37
        // and one at 14:59 record the same hour value.
        val now = LocalDateTime.now().withMinute(0).withSecond(0).withNano(0)
        val savedTime = now.format(DateTimeFormatter.ofPattern("yyyyMMddHH"))
        Timber.d("devtest bgsharedPreferences saveUrl : $url")
        // Every key gets the saveType suffix, so entries of different save types do not overwrite
        // each other. apply() writes in the background.
        bgsharedPreferences.edit()
            .putString(KEY_BACKGROUND_URL + saveType, url)
            .putString(KEY_BACKGROUND_SAVED_KEY + saveType, savedTime)
            .putString(KEY_BACKGROUND_POSE + saveType, pose)
            .putString(KEY_BACKGROUND_POSE2 + saveType, pose2)
            .apply()

    }

    /**
     * Any value never saved for this saveType comes back as null in the BackgroundCache rather
     * than causing an error.
     */
    fun load(saveType: String): BackgroundCache {
        val url = bgsharedPreferences.getString(KEY_BACKGROUND_URL + saveType, null)
        val time = bgsharedPreferences.getString(KEY_BACKGROUND_SAVED_KEY + saveType, null)
        val pose = bgsharedPreferences.getString(KEY_BACKGROUND_POSE + saveType, null)
        val pose2 = bgsharedPreferences.getString(KEY_BACKGROUND_POSE2 + saveType, null)
        return BackgroundCache(url, time, pose, pose2)
    }

    /**
     * Uses the passed context, not the one given to the constructor. Mode 0 equals MODE_PRIVATE,
     * and each app widget id gets its own key.
     */
    fun saveWidgetPref(context: Context, appWidgetId: Int, text: String) {
        val prefs = context.getSharedPreferences(PREFS_NAME, 0).edit()
        prefs.putString(PREF_PREFIX_KEY + appWidgetId, text)
        prefs.apply()
    }

    fun loadWidgetPref(context: Context, appWidgetId: Int): String {
        val prefs = context.getSharedPreferences(PREFS_NAME, 0)
        val titleValue = prefs.getString(PREF_PREFIX_KEY + appWidgetId, null)
        // A missing entry is returned as an empty string, never null.
        return titleValue ?: ""
    }

    /**
     * These key strings identify data already on the device, so renaming one leaves earlier values
     * unread under the new key.
     */
    companion object {
        private const val PREFERENCES_NAME = "friendWidgetPref"
        private const val PREFERENCES_NAME2 = "BackgroundImagePref"
        private const val FRIEND_WIDGET_KEY = "friendWidget"
        private const val IS_ENABLED_MY_WIDGET = "IS_ENABLED_MY_WIDGET"
        private const val MY_WIDGET_KEY = "myWidget"
        private const val MY_ROOM_MATCHING = "MY_ROOM_MATCHING"
        private const val MY_ROOM_MATCHING_ON_OFF = "MY_ROOM_MATCHING_ON_OFF"
        private const val MY_ROOM_MATCHING_ON_OFF_SETTING_TIME =
            "MY_ROOM_MATCHING_ON_OFF_SETTING_TIME"
        private const val MY_ROOM_USER_EVENT = "MY_ROOM_USER_EVENT"
        const val MyWidgetRoomContainerKey = "myWidgetRoomContainerKey"
        const val IS_WIDGET_ANIMATION = "IS_WIDGET_ANIMATION"
        const val IS_MY_ROOM_ANIMATION = "IS_MY_ROOM_ANIMATION"
        private const val WIDGET_INSTALLATION_GUIDE_TIME = "WIDGET_INSTALLATION_GUIDE_TIME"
        private const val KEY_BACKGROUND_URL = "current_background_url"
        private const val KEY_BACKGROUND_SAVED_KEY = "saved_at_background_time"
        private const val KEY_BACKGROUND_POSE = "saved_at_background_pose"
        private const val KEY_BACKGROUND_POSE2 = "saved_at_background_pose2"
        private val PREFS_NAME = "com.example.webviewtest.GameWidget"
        private val PREF_PREFIX_KEY = "appwidget_"

    }
}
