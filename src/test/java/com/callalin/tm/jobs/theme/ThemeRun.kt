/*
 * Helpers shared by the theme tests. post parses a JSON string and passes it to AppRun.api. user
 * parses the JSON kept under "user" in "userPref". query opens "app_database" read-only and turns
 * each cursor row into a "|"-joined string, with null columns as "". Its sequence ends when
 * moveToNext returns false. shown and shownViews walk a view tree and collect only visible views.
 */
package com.callalin.tm.jobs.theme

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.callalin.tm.AppRun
import com.callalin.tm.ui.activity.MainActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** Reaching MainActivity and reading the backend stand-in, for the theme tests. */
object ThemeRun {
    /** The backend stand-in's answer (its "data") to a POST of [body] at /api[path]. */
    fun post(path: String, body: String): JsonObject = AppRun.api(path, JsonParser.parseString(body).asJsonObject)

    /** The signed-in user as the app keeps it (the backend's user JSON). */
    fun user(context: android.content.Context): JsonObject =
        JsonParser.parseString(context.getSharedPreferences("userPref", 0).getString("user", null)!!).asJsonObject

    /** Rows of [sql] on the app's Room database, each row's columns joined by "|". */
    fun query(context: android.content.Context, sql: String): List<String> =
        android.database.sqlite.SQLiteDatabase.openDatabase(context.getDatabasePath("app_database").path, null,
            android.database.sqlite.SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, null).use { c ->
                generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) ?: "" } else null }.toList()
            }
        }

    /** Every view under [root] (itself included) that is of type [T] and shown. */
    inline fun <reified T : View> shown(root: View): List<T> = shownViews(root).filterIsInstance<T>()

    /**
     * Depth-first, with each parent ahead of its children. For example, a visible layout holding a
     * visible button and a gone text view yields the layout and the button.
     */
    fun shownViews(root: View): List<View> {
        // A view that is not VISIBLE drops its whole subtree, because children of a hidden parent
        // cannot be seen even if they are VISIBLE themselves.
        if (root.visibility != View.VISIBLE) return emptyList()
        val out = arrayListOf(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) out.addAll(shownViews(root.getChildAt(i)))
        return out
    }

    /**
     * The window's decor view is the top of the activity's view tree. Views in dialogs live in
     * their own windows and are not under it.
     */
    fun root(a: Activity): View = a.window.decorView
}
