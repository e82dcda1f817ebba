/*
 * Turns tm scheme URIs into MainActivity launch intents and builds such URIs. getIntent flattens
 * the URI's query parameters into a Bundle of strings, then adds the full URI and its host under
 * fixed keys, so MainActivity reads every value from that one Bundle. makeSchemeUri builds the
 * opposite form, putting the host right after the scheme and any query after it. The companion
 * constants are the key and host names shared with the code that reads the Bundle.
 */
package com.callalin.tm.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.callalin.tm.ui.activity.MainActivity

import timber.log.Timber

class CheckScheme {
    companion object {
        const val ORIGIN_URI = "ORIGIN_URI"
        const val HOST_GIFT_ITEM = "giftItem"
        const val HOST_GO_TODO = "goToDo"
        const val HOST_GO_ALARM_LIST_ACTIVITY = "goToAlarmListActivity"
        const val HOST_GO_SETTING = "goSetting"
        const val QUERY_URL = "url"
        const val SCHEME = "scheme"
        const val QUERY_SET_ID = "setId"
        const val QUERY_INDEX = "index"
        const val QUERY_SUB_INDEX = "subIndex"
        const val HOST_GO_MAKE_BG = "goMakeBg"
        const val SCHEME_TM = "tm://?"
        const val HOST = "host"
        const val toDoId = "toDoId"
        const val QUERY_ACCOUNT = "account"
        const val GO_SETTING = "goSetting"
        const val HOST_GO_CHALLENGE = "goChallenge"
        const val HOST_GO_TODO_STATISTICS = "goToDoStatistics"
        const val HOST_MOVE_PACKAGE = "movePackage"
        const val HOST_GO_FORTUNE = "goFortune"
        const val HOST_MOVE_WEBVIEW = "moveWebview"
        const val ADD_FRIEND = "addFriend"
        const val MOVE_TO_FRIEND_ROOM = "moveToFriendRoom"
        const val PUBLIC_ID_BUNDLE_KEY = "publicIdBundleKey"
        const val CODI_TOKEN = "coditoken"
        const val HOST_MOVE_WEB_CODI = "moveWebCodi"
        const val HOST_NPC_MOVE_WEBVIEW = "npcMoveWebview"
        const val HOST_MOVE_TAB = "moveTab"
        const val QUERY_PAGE = "page"
        const val QUERY_MOVE = "move"
        const val MOVE_MY_ROOM = "moveMyRoom"
    }
    /**
     * A null uri gives a plain MainActivity intent with no Bundle. Otherwise each query pair
     * becomes a string entry, and a key that repeats keeps its last value.
     */
    fun getIntent(context: Context, uri: Uri?, isNewTask: Boolean = true): Intent {
        Timber.d("CheckScheme uri : ${uri}")
        if (uri == null) {
            return MainActivity.getIntent(context)
        }
        val hashMap: Bundle = Bundle()

        // Splits the encoded query so that an ampersand inside a value arrives as %26 and is not
        // treated as a separator. Only values are decoded later, while keys stay encoded.
        val querys = uri.encodedQuery?.split("&") ?: listOf()
        querys.forEach {
            val query = it.split("=")
            // For "setId=5" this stores setId to "5". For a bare "move" it stores move to "". If a
            // piece has more than one '=', only the text between the first and second '=' is kept.
            if (query.size > 1) {
                hashMap.putString(query[0], Uri.decode(query[1]))
            } else
                hashMap.putString(query[0], "")
        }

        // These entries are written after the query loop, so they replace any query parameter that
        // uses the same key.
        hashMap.putString(ORIGIN_URI, uri.toString())
        hashMap.putString(HOST, uri.host)

        return MainActivity.getIntent(context, hashMap)
    }

    fun makeSchemeUri(host: String, query: String?): Uri {
        return if (query.isNullOrEmpty()) {
            Uri.parse("tm://$host")
        } else Uri.parse("tm://$host?$query")
    }
}
