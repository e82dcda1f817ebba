/*
 * Persists one User as JSON in app-private SharedPreferences and reads it back. setUser serializes
 * the user with Gson under a single key, overwriting any earlier entry. getUser reads that key and
 * spots the older camelCase layout by its "linkedAccounts" key. It rewrites that layout through
 * mapToNewUserForm before deserializing. Each call creates a fresh Gson instance.
 */
package com.callalin.tm.data.pref

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.callalin.tm.data.model.User
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

/**
 * Injected with the application context, so the preferences file is not tied to an activity's
 * lifetime.
 */
class UserPref @Inject constructor(@ApplicationContext context: Context) {
    companion object {
        private const val PREFERENCES_NAME = "userPref"
        private const val USER_KEY = "user"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Passing null stores the JSON text null, which getUser later parses back into a null User.
     */
    fun setUser(user: User?) {
        Timber.d("devtest setUser  $user")
        val editor = sharedPreferences.edit()
        editor.putString(USER_KEY, Gson().toJson(user))
        // apply() updates the in-memory value at once and writes to disk in the background.
        editor.apply()
    }

    fun getUser(): User? {
        // A missing key yields the empty string, which skips parsing and returns null.
        val result = sharedPreferences.getString(USER_KEY, "")
        var user: User? = null
        if (result != "") {
            // Only the quoted key name marks JSON saved in the older layout; anything else is
            // parsed as is.
            user = if (result?.contains("\"linkedAccounts\"") == true)
                Gson().fromJson(mapToNewUserForm(result), User::class.java)
            else
                Gson().fromJson(result, User::class.java)
            Timber.d("devtest getUser  $user")
        }
        return user
    }


    // Rewrites the keys and values of a stored legacy user JSON into the current format.
    private fun mapToNewUserForm(tempJsonData: String?): String? {
        var result = tempJsonData
        // A null input returns null; otherwise each replacement below is a plain substring replace
        // over the whole text, applied in order.
        if (result == null) {
            return null
        }
        result = result.replace("tmSeqId", "tmseqid")
        result = result.replace("tmUid", "tmuid")
        result = result.replace("publicId", "publicid")
        result = result.replace("themenick", "themenick")
        result = result.replace("linkedAccounts", "linkedaccounts")
        // Runs after the plural form has already been lowercased, so only singular occurrences
        // still match here.
        result = result.replace("linkedAccount", "linkedaccount")
        result = result.replace("linkType", "linktype")
        result = result.replace("linkUid", "linkuid")
        result = result.replace("extend", "extend")
        result = result.replace("accounts", "accounts")
        result = result.replace("selectedLink", "selectedlink")
        result = result.replace("codiStyle", "codistyle")
        result = result.replace("texts", "texts")
        result = result.replace("textcolor", "textcolor")
        result = result.replace("fontsize", "fontsize")
        result = result.replace("equipments", "equipments")
        result = result.replace("widgetLayout", "widgetlayout")
        result = result.replace("charMotion", "charmotion")
        result = result.replace("charFaceMotion", "charfacemotion")
        result = result.replace("textBalloon", "textballoon")
        result = result.replace("nexonSn", "nexonsn")
        result = result.replace("maskedNexonId", "maskednexonid")
        result = result.replace("balloonLayout", "balloonlayout")
        result = result.replace("balloonType", "balloontype")
        result = result.replace("background", "background")
        result = result.replace("balloonUrl", "balloonurl")
        result = result.replace("backgroundUrl", "backgroundurl")
        // Turns stored names into numbers; for example "myroompublic":"FRIEND" becomes
        // "myroompublic":2. The match needs no space after the colon, which is how Gson writes it.
        result = result.replace("\"myroompublic\":\"ALL\"", "\"myroompublic\":0")
        result = result.replace("\"myroompublic\":\"FRIEND\"", "\"myroompublic\":2")
        result = result.replace("\"myroompublic\":\"NO\"", "\"myroompublic\":1")
        result = result.replace("mapleImageKey", "mapleimagekey")
        result = result.replace("mapleId", "mapleid")
        result = result.replace("accountId", "accountid")
        result = result.replace("characters", "characters")
        result = result.replace("skin", "skin")
        result = result.replace("hair", "hair")
        result = result.replace("cap", "cap")
        result = result.replace("face", "face")
        result = result.replace("accessoryFace", "accessoryface")
        result = result.replace("accessoryEyes", "accessoryeyes")
        result = result.replace("shoes", "shoes")
        result = result.replace("longCoat", "longcoat")
        result = result.replace("motion", "motion")
        result = result.replace("emotion", "emotion")
        result = result.replace("imageChecked", "imagechecked")
        // Renames the key instead of only lowercasing it, so characterImageUrl becomes imageurl.
        result = result.replace("characterImageUrl", "imageurl")
        return result
    }
}
