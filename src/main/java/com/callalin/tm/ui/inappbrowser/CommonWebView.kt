/*
 * A WebView subclass that configures itself when it is built and keeps its cache and cookie
 * behaviour in step with a repository flag. Every constructor runs initialize. It applies the
 * settings with caching off, then collects the repository flow on the main thread, reapplying the
 * settings and reloading on each value. The scope is cancelled when the view leaves the window.
 */
package com.callalin.tm.ui.inappbrowser

import android.content.Context
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.callalin.tm.data.repository.RealTimeDataBaseRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CommonWebView : Hilt_CommonWebView {

    @Inject
    lateinit var repository : RealTimeDataBaseRepository

    private val userAgent = "com.callalin.rndbox A"
    /**
     * The scope is only launched from initialize, so once onDetachedFromWindow cancels it, a
     * re-attached view no longer follows the flag.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    constructor(context: Context) : super(context) {initialize()}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {initialize()}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {initialize()}

    /**
     * The flag controls the cache mode (LOAD_DEFAULT or LOAD_NO_CACHE), first-party cookies and
     * third-party cookies for this view together; every other setting is the same on each call.
     */
    fun applySettings(isCacheEnabled: Boolean) {
        setInitialScale(1)
        val _settings = this.settings
        _settings.cacheMode = (if (isCacheEnabled) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_NO_CACHE)
        _settings.allowContentAccess = true
        _settings.allowFileAccess = true
        _settings.javaScriptEnabled = true
        _settings.useWideViewPort = true
        _settings.loadWithOverviewMode = true
        _settings.setSupportZoom(true)
        _settings.builtInZoomControls = true
        _settings.javaScriptCanOpenWindowsAutomatically = true
        _settings.domStorageEnabled = true
        _settings.setSupportMultipleWindows(true)
        _settings.setGeolocationEnabled(true)
        _settings.setGeolocationDatabasePath(context.filesDir.path)
        _settings.databaseEnabled = true
        _settings.displayZoomControls = false
        _settings.textZoom = 100
        _settings.userAgentString += " $userAgent"

        _settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(isCacheEnabled)
        cookieManager.setAcceptThirdPartyCookies(
            this,
            isCacheEnabled
        )
    }

    private fun initialize() {
        // The view starts restricted, so nothing is cached before the flow emits; repository must
        // already be injected when the constructor body runs.
        applySettings(false)
        scope.launch {
            repository.isCacheEnabledFlow.collect { enabled ->
                applySettings(enabled)
                // A null url means no page has loaded yet, so there is nothing to reload.
                if (url != null) {
                    reload()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
    }
}
