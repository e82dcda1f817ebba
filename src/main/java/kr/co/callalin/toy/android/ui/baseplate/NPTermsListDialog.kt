/*
 * Builds the terms dialog in code. newInstance puts the theme and the heading into arguments,
 * setTermsList supplies the terms, and createView adds the heading, one title row per term, and a
 * confirm button that dismisses. Only rows whose contents is an http or https address get a click
 * handler, which passes that address and the term's title to NXBoardManager's web view.
 */
package kr.co.callalin.toy.android.ui.baseplate

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.callalin.core.session.model.NXToyTerm
import com.callalin.platform.ui.R
import com.callalin.platform.ui.util.NUILocaleManager
import kr.co.callalin.mdev.android.web.NXPWebInfo
import kr.co.callalin.npaccount.board.NXBoardManager
import kr.co.callalin.toy.android.ui.NPDialogBase

/**
 * Lists the service's terms by title. A term whose contents is a link opens it in the web dialog.
 */
class NPTermsListDialog : NPDialogBase() {

    /**
     * The list is held only in this field, not in arguments, so setTermsList must run before the
     * view is built. createView reads the list once, so later calls don't change rows already
     * shown.
     */
    private var termsList: List<NXToyTerm> = listOf()

    fun setTermsList(termsList: List<NXToyTerm>) {
        this.termsList = termsList
    }

    override fun getDialogName(): String = "NPTermsListDialog"

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = inflater.context
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = arguments?.getString(KEY_TITLE).orEmpty() })
            termsList.forEach { term ->
                addView(TextView(context).apply {
                    text = term.title.orEmpty()
                    val contents = term.contents.orEmpty()
                    // URLUtil.isNetworkUrl accepts only http and https URLs, so plain-text
                    // contents or any other scheme leave the row with no click handler.
                    if (URLUtil.isNetworkUrl(contents)) {
                        setOnClickListener {
                            NXBoardManager.getInstance().showWeb(activity, NXPWebInfo(contents).apply { title = term.title }, true, null)
                        }
                    }
                })
            }
            addView(Button(context).apply {
                text = NUILocaleManager.localizedContext(context).getString(R.string.confirm)
                setOnClickListener { dismiss() }
            })
        }
        return ScrollView(context).apply { addView(content) }
    }

    companion object {
        private const val KEY_TITLE = "title"

        @JvmStatic
        fun newInstance(activity: Activity, title: String): NPTermsListDialog = NPTermsListDialog().apply {
            arguments = Bundle().apply {
                putInt(KEY_THEME, getToyDefaultTheme(activity))
                putString(KEY_TITLE, title)
            }
        }
    }
}
