package com.callalin.tm.jobs.theme

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.callalin.tm.AppRun
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.ui.viewmodel.tutorial.TutorialFragmentType
import com.callalin.tm.ui.viewmodel.tutorial.TutorialViewModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL

/** Reaching MainActivity and reading the backend stand-in, for the theme jobs. */
object ThemeRun {
    /**
     * A new guest at MainActivity: signs in through the tutorial, then marks the tutorial END and
     * starts MainActivity the way the tutorial's complete step does (the steps between are not
     * these jobs').
     */
    fun toMain(): MainActivity {
        val tutorial = AppRun.signInAsGuest()
        ViewModelProvider(tutorial)[TutorialViewModel::class.java].setTutorialState(TutorialFragmentType.END)
        MainActivity.startActivity(tutorial)
        val main = AppRun.follow(tutorial) as MainActivity
        AppRun.idle(1000)
        return main
    }

    /** The backend stand-in's answer (its "data") to a POST of [body] at /api[path]. */
    fun post(path: String, body: String): JsonObject {
        val c = URL(AppRun.backend.url() + "/api" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }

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

    fun shownViews(root: View): List<View> {
        if (root.visibility != View.VISIBLE) return emptyList()
        val out = arrayListOf(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) out.addAll(shownViews(root.getChildAt(i)))
        return out
    }

    fun root(a: Activity): View = a.window.decorView
}
