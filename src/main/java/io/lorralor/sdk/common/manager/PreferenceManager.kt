/*
 * Wraps Android SharedPreferences for the SDK: each generic getter and setter opens the named
 * preference file in private mode and reads or writes one key, so callers choose both file and
 * key. A few typed helpers fix the file to the user file for the walkthrough, last login type and
 * rank-order guide flags. Comma-joined string lists and Gson-encoded lists of application
 * timestamps per gig are built on the same store. One shared instance comes from getInstance, and
 * clearAll empties a fixed set of files, while the application-time file is cleared only per gig
 * through removeApplicationTimes.
 */
package io.lorralor.sdk.common.manager

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

class PreferenceManager private constructor(private val appContext: Context) {
    fun hasSeenWalkthrough() : Boolean {
        return getBoolean(USER_PREFS, SEEN_WALKTHROUGH, false)
    }

    /**
     * A null value leaves any stored login type unchanged rather than removing it.
     */
    fun saveLastLoginType(value : String?) {
        if (value != null) {
            this.putString(USER_PREFS, LAST_LOGIN_TYPE, value)
        }
    }

    fun getLastLoginType() : String? {
        return this.getString(USER_PREFS, LAST_LOGIN_TYPE, null)
    }

    fun setWalkthroughSeen() {
        this.putBoolean(USER_PREFS, SEEN_WALKTHROUGH, true)
    }

    fun isRankOrderGuideWatched() : Boolean {
        return getBoolean(USER_PREFS, USER_WATCHED_RANK_ORDER_GUIDE, false)
    }

    fun setRankOrderGuideWatched(value: Boolean) {
        putBoolean(USER_PREFS, USER_WATCHED_RANK_ORDER_GUIDE, value)
    }

    /**
     * Adds value to a comma-joined list stored as one string under key, and skips it if it is
     * already present. Example: stored "a,b" plus "c" gives "a,b,c", while plus "b" writes
     * nothing. getStringList splits on every comma, so a value that holds a comma reads back as
     * several entries.
     */
    fun appendString(prefsName: String?, key: String?, value: String) {
        val editor = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
        val savedReuslt = getStringList(prefsName, key)
        Log.e("Pre", "savedReuslt : $savedReuslt")
        if (savedReuslt == null || savedReuslt.size == 0) {
            editor.putString(key, value)
        } else if (!savedReuslt.contains(value)) {
            // Rebuilds the existing entries with a trailing comma after each, then appends the new
            // value last.
            val sb = StringBuilder()
            for (index in 0 until savedReuslt.size) {
                sb.append(savedReuslt[index]).append(",")
            }
            sb.append(value)
            editor.putString(key, sb.toString())
        }
        // commit writes synchronously on the calling thread, unlike the apply used by the
        // single-key setters. When the value was already present, the editor holds no change.
        editor.commit()
    }

    fun getBoolean(prefsName: String?, key: String?, defaultValue: Boolean): Boolean {
        return appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getBoolean(key, defaultValue)
    }

    fun getFloat(prefsName: String?, key: String?, defaultValue: Float): Float {
        return appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getFloat(key, defaultValue)
    }

    fun getInt(prefsName: String?, key: String?, defaultValue: Int): Int {
        return appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getInt(key, defaultValue)
    }

    fun getLong(prefsName: String?, key: String?, defaultValue: Long): Long {
        return appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getLong(key, defaultValue)
    }

    fun getString(prefsName: String?, key: String?, defaultValue: String?): String? {
        return appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getString(key, defaultValue)
    }

    /**
     * Returns the stored set copied into an array, or null when the key holds no set. The order
     * follows the set's iteration, not the order the values were passed to putStringSet.
     */
    fun getStringArray(prefsName: String?, key: String?): Array<String?>? {
        val strArray = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getStringSet(key, null) ?: return null
        val list = ArrayList(strArray)
        val size = list.size
        val array = arrayOfNulls<String>(size)
        for (i in 0 until size) {
            array[i] = list[i]
        }
        return array
    }

    /**
     * Reads the string written by appendString and splits it on commas. A missing, empty or
     * whitespace-only value gives null, never an empty list. Example: "x,y" gives [x, y].
     */
    fun getStringList(prefsName: String?, key: String?): ArrayList<String>? {
        val value = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getString(key, "") ?: ""
        return if (value.isBlank()) null else ArrayList<String>(value.split(","))
    }

    fun contains(prefsName: String?, key: String?): Boolean {
        return appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .contains(key)
    }

    /**
     * The value must not be null; the non-null assertion throws before anything is written.
     */
    fun putBoolean(prefsName: String?, key: String?, value: Boolean?) {
        val editor = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
        editor.putBoolean(key, value!!).apply()
    }

    fun putFloat(prefsName: String?, key: String?, value: Float) {
        val editor = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
        editor.putFloat(key, value).apply()
    }

    fun putInt(prefsName: String?, key: String?, value: Int) {
        val editor = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
        editor.putInt(key, value).apply()
    }

    fun putLong(prefsName: String?, key: String?, value: Long) {
        val editor = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
        editor.putLong(key, value).apply()
    }

    fun putString(prefsName: String?, key: String?, value: String?) {
        val editor = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
        editor.putString(key, value).apply()
    }

    /**
     * Duplicates in values collapse in the HashSet, so getStringArray can return fewer entries
     * than were passed.
     */
    fun putStringSet(prefsName: String?, key: String?, values: Array<String>) {
        val editor = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
        val s = HashSet(values.asList())
        editor.putStringSet(key, s).apply()
    }

    // Stores the current application time; returns false when more than four times are
    // already stored and the oldest one, at index 0, is less than 30 minutes old.
    fun recordApplicationTime(gigId: String) : Boolean {
        // Once five times are stored the list stays at five. The oldest entry, at index 0, is
        // dropped and the current time is appended, so only that oldest entry is checked.
        var applicationTimes : ArrayList<Long> = loadApplicationTimes(gigId) ?: ArrayList()
        var canApply = true
        // A missing or unreadable list starts empty, so the first five calls for a gig only record
        // a time and return true.
        if (applicationTimes.size > 4) {
            var firstOfFiveTimeStamp = applicationTimes[0]
            applicationTimes.removeAt(0)
            applicationTimes.add(Date().time)
            // The new time is saved even when the call then returns false, so a refused attempt
            // still counts in later checks.
            saveApplicationTimes(list = applicationTimes, gigId = gigId)
            var now = Date().time
            var thirtyMinuteMillis = 1800000
            // Example: if the oldest of five times is 10 minutes old, now is within 1,800,000 ms
            // (30 minutes) of it and the call returns false. If it is 40 minutes old, the call
            // returns true.
            if (now <= firstOfFiveTimeStamp + thirtyMinuteMillis) {
                canApply = false
            }
        } else {
            applicationTimes.add(Date().time)
            saveApplicationTimes(list = applicationTimes, gigId = gigId)
        }

        return canApply
    }

    /**
     * After this, the next recordApplicationTime call for the gig starts from an empty list.
     */
    fun removeApplicationTimes(gigId: String) {
        appContext.getSharedPreferences(GIG_APPLICATION_TIME_TYPE, Context.MODE_PRIVATE).edit()
            .remove(applicationTimeKey(gigId))
            .apply()
    }

    fun removePreference(prefsName: String?, key: String?) {
        val editor = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
        editor.remove(key).apply()
    }

    fun clearPreferenceFile(prefsName: String?) {
        val editor = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
        editor.clear().apply()
    }

    /**
     * Empties these five files with a blocking commit each. The application-time file is left
     * untouched.
     */
    fun clearAll() {
        clearPreferences(USER_PREFS)
        clearPreferences(GIGS_SEEN)
        clearPreferences(CACHE_SURVEY_ANSWER)
        clearPreferences(MOBILE_UX)
        clearPreferences(HAPTIC_FEEDBACK)
    }

    private fun clearPreferences(prefName: String) {
        val editor = appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit()
        editor.clear().commit()
    }

    private fun saveApplicationTimes(list: ArrayList<Long>, gigId: String) {
        val gson = Gson()
        val json = gson.toJson(list)
        val sp = appContext.getSharedPreferences(GIG_APPLICATION_TIME_TYPE, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putString(applicationTimeKey(gigId), json).apply()
    }

    /**
     * Example: gig "42" maps to the key "42_applicationTime".
     */
    private fun applicationTimeKey(gigId: String) : String{
        return "${gigId}_applicationTime"
    }

    /**
     * Returns null when the stored JSON cannot be parsed. For a missing key, the empty default
     * string is passed to Gson. In both cases recordApplicationTime falls back to an empty list.
     */
    private fun loadApplicationTimes(gigId: String) : ArrayList<Long>? {
        val gson = Gson()
        val sp = appContext.getSharedPreferences(GIG_APPLICATION_TIME_TYPE, Context.MODE_PRIVATE)
        val json = sp.getString(applicationTimeKey(gigId), "")
        var list : ArrayList<Long>?
        if (json != null) {
            // The TypeToken keeps the generic element type, so Gson decodes the numbers as Long
            // rather than Double.
            val type = object : TypeToken<ArrayList<Long>>() {}.type
            try {
                list = gson.fromJson<ArrayList<Long>>(json, type)
            } catch (e: Exception) {
                list = null
            }
        } else {
            list = null
        }
        return list
    }

    companion object {
        private var instance: PreferenceManager? = null

        /**
         * Synchronized so that concurrent first calls create only one instance. Later calls ignore
         * the context they pass and return the first instance.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): PreferenceManager {
            if (instance == null) {
                instance = PreferenceManager(context)
            }
            return instance!!
        }

        private const val USER_PREFS = "user"
        private const val LAST_LOGIN_TYPE = "last_login_type"
        private const val SEEN_WALKTHROUGH = "seen_walkthrough"
        private const val USER_WATCHED_RANK_ORDER_GUIDE = "user_watched_rank_order_guide"
        private const val GIG_APPLICATION_TIME_TYPE = "gig_application_time_type"
        /**
         * The public names below are file or key names for callers of the generic accessors. Four
         * of these files are also emptied by clearAll.
         */
        const val MOBILE_UX = "mobile_ux"
        const val MOBILE_UX_SID_ARR = "mobile_ux_sid_arr"
        const val CACHE_SURVEY_ANSWER = "cache_survey_answer"
        const val GIGS_SEEN = "gigs_seen"
        const val SEEN_GIG = "seen_gig"
        const val CACHE_GIG_ID = "cache_gig_id"
        const val USER_TEST_HAVE_DONE_INSTRUCTION = "user_test_have_done_instruction"
        const val USER_TEST_HAVE_DONE_RECORDING_TEST = "user_test_have_done_recording_test"
        const val CALENDAR_INTERVIEW_KEY = "calendar_interview_key"
        const val HAPTIC_FEEDBACK = "haptic_feedback"
    }
}
