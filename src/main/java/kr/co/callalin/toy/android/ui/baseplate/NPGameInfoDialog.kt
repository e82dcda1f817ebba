/*
 * Builds the rating dialog in code. newInstance stores the theme and the JSON string in arguments.
 * createView then parses that string, turns each top-level field into a text line, and stacks the
 * lines above a confirm button inside a scroll view.
 */
package kr.co.callalin.toy.android.ui.baseplate

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.callalin.core.util.NXJsonUtil
import com.callalin.platform.ui.R
import com.callalin.platform.ui.util.NUILocaleManager
import kr.co.callalin.toy.android.ui.NPDialogBase

/**
 * Shows the game's rating information, one "name: value" line per field of the JSON it is given.
 */
class NPGameInfoDialog : NPDialogBase() {

    override fun getDialogName(): String = "NPGameInfoDialog"

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = inflater.context
        // A missing or empty argument is parsed as "{}", which gives no lines; a null parse result
        // also gives empty text through the safe calls.
        val info = NXJsonUtil.fromJsonString(arguments?.getString(KEY_GAME_INFO).orEmpty().ifEmpty { "{}" })
        // Primitives print through asString, without quotes, while objects and arrays print as
        // JSON text: {"age":12,"tags":["a"]} gives "age: 12" and "tags: ["a"]".
        val lines = info?.entrySet()?.joinToString("\n") { (key, value) ->
            "$key: ${if (value.isJsonPrimitive) value.asString else value.toString()}"
        }.orEmpty()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = lines })
            addView(Button(context).apply {
                text = NUILocaleManager.localizedContext(context).getString(R.string.confirm)
                setOnClickListener { dismiss() }
            })
        }
        // A ScrollView takes only one child, hence the wrapping LinearLayout.
        return ScrollView(context).apply { addView(content) }
    }

    companion object {
        private const val KEY_GAME_INFO = "game_info"

        @JvmStatic
        fun newInstance(activity: Activity, gameInfoJson: String): NPGameInfoDialog = NPGameInfoDialog().apply {
            arguments = Bundle().apply {
                putInt(KEY_THEME, getToyDefaultTheme(activity))
                putString(KEY_GAME_INFO, gameInfoJson)
            }
        }
    }
}
