/*
 * Stores app data tables as Gson JSON strings in the private "dataTablePref" preferences: a BGM
 * container, the widget background and speech-bubble tables, and the NPC friend entries. Each
 * region pairs a getter that parses its stored string with a setter that replaces that string
 * whole through apply. The list getters return an empty list when nothing or "[]" is stored, while
 * the BGM getter returns null. The NPC friend getter also fills in null fields after parsing.
 */
package com.callalin.tm.data.pref

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.callalin.tm.data.model.bgm.BGMContainer
import com.callalin.tm.data.model.datatable.CommonDataTable
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.model.widget.WidgetPositionType
import com.callalin.tm.data.type.FriendType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DataTablePref @Inject constructor(
    @ApplicationContext context: Context,
) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

//region BGM
    fun getBGMContainer(): BGMContainer? {
        // A null default separates a container that was never saved from a saved one; only a
        // non-null string is parsed.
        val bgmContainer = sharedPreferences.getString(BGM_CONTAINER_KEY, null)

        if (bgmContainer != null) {
            val gson = Gson()
            return gson.fromJson(bgmContainer, object : TypeToken<BGMContainer>() {}.type)
        }
        return null
    }

    fun saveBGMContainer(bGMContainer: BGMContainer) {
        val editor = sharedPreferences.edit()
        val gson = Gson()

        editor.putString(BGM_CONTAINER_KEY, gson.toJson(bGMContainer))
        editor.apply()
    }
//endregion

//region widgetBackground
    fun getWidgetBackgrounds(): List<CommonDataTable> {
        val json = sharedPreferences.getString(WIDGET_BACKGROUND_KEY, "")

        // An empty string means nothing has been stored; "[]" is what saving an empty list writes.
        // Both skip the parse and return emptyList().
        return if (json == "" || json == "[]") {
            emptyList()
        } else {
            Gson().fromJson(json, object : TypeToken<ArrayList<CommonDataTable>>() {}.type)
        }
    }

    /**
     * Replaces the whole stored background table with the serialized list, which is written under
     * WIDGET_BACKGROUND_KEY.
     */
    fun setWidgetBackgrounds(widgetSpeechBubbles: List<CommonDataTable>) {
        val editor = sharedPreferences.edit()
        editor.putString(WIDGET_BACKGROUND_KEY, Gson().toJson(widgetSpeechBubbles))
        editor.apply()
    }
//endregion

//region widgetSpeechBubble
    fun getWidgetSpeechBubbles(): List<CommonDataTable> {
        val json = sharedPreferences.getString(WIDGET_SPEECH_BUBBLE_KEY, "")

        // Follows the same empty rules as the background table, but reads its own key.
        return if (json == "" || json == "[]") {
            emptyList()
        } else {
            Gson().fromJson(json, object : TypeToken<ArrayList<CommonDataTable>>() {}.type)
        }
    }

    /**
     * Replaces the whole stored speech-bubble table; there is no merge with what was saved before.
     */
    fun setWidgetSpeechBubbles(widgetSpeechBubbles: List<CommonDataTable>) {
        val editor = sharedPreferences.edit()
        editor.putString(WIDGET_SPEECH_BUBBLE_KEY, Gson().toJson(widgetSpeechBubbles))
        editor.apply()
    }
//endregion

//region widgetNpcFriends
    fun getWidgetNpcFriends(): List<Friend> {
        val json = sharedPreferences.getString(WIDGET_NPC_FRIEND_KEY, "")

        return if (json == "" || json == "[]") {
            emptyList()
        } else {
            // Gson can leave fields that are missing from the stored JSON as null, because it does
            // not run Kotlin default values, so the loop below has to patch them on each read.
            val friends = Gson().fromJson<ArrayList<Friend>>(json, object : TypeToken<ArrayList<Friend>>() {}.type)

            // Fill in defaults for fields missing from older stored data
            for (item in friends) {
                if (item.friendType == null) {
                    item.friendType = FriendType.General
                }

                if (item.widgetPositionType == null) {
                    item.widgetPositionType = WidgetPositionType.LEFT
                }

                if (item._imageDuration == null) {
                    item._imageDuration = ArrayList()
                }
            }
            // The patched items are returned but not written back, so the stored JSON keeps its
            // null fields until setWidgetNpcFriends saves the list again.
            friends
        }
    }

    fun setWidgetNpcFriends(npcFriends: List<Friend>) {
        val editor = sharedPreferences.edit()
        // Serializes the list as it is, so any defaults filled in by the getter are stored from
        // then on.
        editor.putString(WIDGET_NPC_FRIEND_KEY, Gson().toJson(npcFriends))
        editor.apply()
    }
//endregion

    companion object {
        private const val PREFERENCES_NAME = "dataTablePref"
        private const val BGM_CONTAINER_KEY = "bgmContainerKey"
        private const val WIDGET_BACKGROUND_KEY = "widgetBackgroundKey"
        private const val WIDGET_SPEECH_BUBBLE_KEY = "widgetSpeechBubbleKey"
        private const val WIDGET_NPC_FRIEND_KEY = "widgetNpcFriendKey"
    }
}
