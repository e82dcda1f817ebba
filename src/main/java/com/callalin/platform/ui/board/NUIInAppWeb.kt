/*
 * Holds the state of one in-app web screen and hands itself to the fragment that show creates.
 * Commands travel through screenActionFlow: assigning request or webSettings publishes LOAD or
 * SETTING, while close and goBack publish CLOSE and GO_BACK. The flow keeps only the latest value
 * and skips equal ones. As a result, a command can be replaced by a later one before anything
 * collects it.
 */
package com.callalin.platform.ui.board

import android.app.Activity
import androidx.annotation.UiThread
import com.callalin.platform.ui.web.NUIInAppWebFragment
import com.callalin.platform.ui.web.NUIWebSettings
import com.callalin.platform.ui.web.NUIWebURLRequest
import com.callalin.platform.ui.web.interfaces.NUIWebViewListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class NUIInAppWeb {

    /**
     * Only canGoBack() reads this, and nothing in this class assigns it.
     */
    var canGoBack = false

    var closeListener: (() -> Unit)? = null

    var webSettings = NUIWebSettings()
        set(value) {
            field = value
            screenActionFlow.value = NUIINAppWebScreenAction.SETTING(value)
        }

    var request: NUIWebURLRequest = NUIWebURLRequest("about:blank")
        set(value) {
            field = value
            screenActionFlow.value = NUIINAppWebScreenAction.LOAD(value)
        }

    var webViewListener: NUIWebViewListener? = null
    internal val screenActionFlow = MutableStateFlow<NUIINAppWebScreenAction>(
        NUIINAppWebScreenAction.IDLE
    )

    fun load(url: String) {
        // Builds a new request, so the new LOAD differs from any LOAD the flow still holds. The
        // current request's headers, scheme actions and link lists are kept.
        val request = request.copy(url = url).also {
            it.requestHeader = request.requestHeader
            it.schemeActions.putAll(request.schemeActions)
            it.webLinkURLs.addAll(request.webLinkURLs)
            it.inAppWebLinkURLs.addAll(request.inAppWebLinkURLs)
        }
        load(request)
    }

    @UiThread
    fun show(activity: Activity, url: String) {
        show(activity, NUIWebURLRequest(url))
    }

    fun load(request: NUIWebURLRequest) {
        this.request = request
    }

    @UiThread
    fun show(activity: Activity, request: NUIWebURLRequest) {
        // The work is posted to a new main-thread scope, so the fragment is added and the request
        // assigned only after show returns.
        MainScope().launch {
            val webFragment = NUIInAppWebFragment.newInstance(this@NUIInAppWeb)
            // The fragment is added under webSettings.tag as it is at launch time.
            activity.fragmentManager.beginTransaction().add(
                android.R.id.content, webFragment, webSettings.tag
            ).commit()
            // This assignment already publishes LOAD(request). The next line sets an equal LOAD,
            // which the flow ignores.
            this@NUIInAppWeb.request = request
            screenActionFlow.value = NUIINAppWebScreenAction.LOAD(request)
        }
    }

    fun canGoBack(): Boolean {
        return canGoBack
    }

    fun close() {
        // CLOSE remains the flow's value until another action replaces it.
        screenActionFlow.value = NUIINAppWebScreenAction.CLOSE
    }

    fun goBack() {
        screenActionFlow.value = NUIINAppWebScreenAction.GO_BACK
    }
}
