/*
 * Validates theme IDs and nicknames against anchored regular expressions and shows the result in a
 * TextView. The check methods run the matching rule function. On failure they write a string
 * resource warning into the given TextView; on success they clear it. They return the match result
 * so callers can accept or reject the input. Each rule compiles its pattern on every call and
 * needs the whole string to match; since every pattern ends in +, an empty string never passes.
 */
package com.callalin.tm.util

import android.content.Context
import android.widget.TextView
import com.callalin.tm.R
import java.util.regex.Pattern

object IdUtils {

    private val THEMEID_RULE        : String = "^[a-zA-Z0-9]+$"   // 영문 , 숫자만
    /**
     * Differs from THEMEID_RULE only by also allowing underscore, so "abc_1" passes this rule but
     * fails themeIdRule.
     */
    private val THEMEID_SEARCH_RULE : String = "^[a-zA-Z0-9_]+$"   // 영문 , 숫자, _ 만
    private val THEMENICK_RULE      : String = "^[A-Za-z0-9,\\.!@#$%^&*()_=+`~?/;:{}\\[\"\\]\\-\uAC00-\uD7A3\u3131-\u314E\u314F-\u3163\u3041-\u3096\u30A0-\u30FF\u30FC\u3005\u3006\u3024\u3400-\u4DBF\u4E00-\u9FA5\uf900-\ufad9\uFF01-\uFFEF]+$"   // 한글, 가나, 한자, 특수문자, 영문 , 숫자

    fun checkThemeIdRule(context : Context, textView : TextView, text : String): Boolean {

        if (!themeIdRule(text)) {
            val strWarning = context.getString(R.string.themeid_change_warning03)
            showWarningMsg(textView, strWarning)
            return false
        }

        // Clearing on success removes a warning left in the same TextView by an earlier failed
        // check.
        showWarningMsg(textView, "")
        return true
    }

    fun checkThemeNickRule(context : Context, textView : TextView, text : String): Boolean {

        if (!themeNickRule(text)) {
            val strWarning = context.getString(R.string.themenick_change_warning01)
            showWarningMsg(textView, strWarning)
            return false
        }

        showWarningMsg(textView, "")
        return true
    }


    fun showWarningMsg(textView : TextView, warningMsg : String) {
        textView.text = warningMsg
    }

    fun themeIdRule(text : String) : Boolean {
        val pattern = Pattern.compile(THEMEID_RULE)
        val matcher = pattern.matcher(text)
        return matcher.matches()
    }

    fun themeIdSearchRule(text : String) : Boolean {
        val pattern = Pattern.compile(THEMEID_SEARCH_RULE)
        val matcher = pattern.matcher(text)
        return matcher.matches()
    }

    fun themeNickRule(text : String) : Boolean {
        val pattern = Pattern.compile(THEMENICK_RULE)
        val matcher = pattern.matcher(text)
        return matcher.matches()
    }

}
