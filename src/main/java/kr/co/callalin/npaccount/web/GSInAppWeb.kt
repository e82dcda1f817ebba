/*
 * Wraps a platform in-app web view and turns its callbacks into NXPToyWebResult and
 * NXToyCloseResult objects for callers. At construction it builds the NUIInAppWeb with the given
 * margins and tag, and attaches one listener that forwards started, finished and error events to
 * whichever lambdas are set when each event fires. Load and show requests that arrive as
 * GSInAppWebRequestInfo are converted to NUIWebURLRequest, with their headers, scheme handlers and
 * link lists carried over. Because the listener reads the lambda fields on every event, callers
 * can set or replace them before or after loading.
 */
package kr.co.callalin.npaccount.web

import android.app.Activity
import android.graphics.Rect
import com.callalin.core.requestpostman.constants.NXToyRequestTag
import com.callalin.platform.ui.board.NUIInAppWeb
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.web.NUIWebSettings
import com.callalin.platform.ui.web.NUIWebURLRequest
import com.callalin.platform.ui.web.interfaces.NUIWebSchemeActionListener
import com.callalin.platform.ui.web.interfaces.NUIWebViewListener
import kr.co.callalin.npaccount.auth.result.NXToyCloseResult
import kr.co.callalin.npaccount.listener.NPCloseListener
import kr.co.callalin.npaccount.web.result.NXPToyWebResult

/**
 * 웹뷰 결과리스너 바인딩용
 */
@Suppress("MemberVisibilityCanBePrivate")
class GSInAppWeb @JvmOverloads constructor(
    marginSetting: Rect = Rect(0, 0, 0, 0),
    val tag: String = "DefaultWeb"
) {

    /**
     * These three lambdas start as null, and while one is null its event is dropped without
     * building a result.
     */
    private var startedLoadingListener: ((result: NXPToyWebResult) -> Unit)? = null

    private var finishedLoadingListener: ((result: NXPToyWebResult) -> Unit)? = null

    private var receivedErrorListener: ((result: NXPToyWebResult) -> Unit)? = null

    /**
     * The constructor's margins and tag go into the first NUIWebSettings here, and
     * setMarginSetting later replaces this settings object.
     */
    private val nuiInAppWeb: NUIInAppWeb = run {
        val inAppWeb = NUIInAppWeb()
        inAppWeb.webSettings =
            NUIWebSettings(
                marginSetting,
                tag
            )
        setWebListener(inAppWeb)
        inAppWeb
    }

    /**
     * 웹뷰 로딩
     *
     * @param url
     */
    fun load(url: String) {
        // Wraps a bare URL with no headers, scheme actions or link lists.
        load(GSInAppWebRequestInfo(url))
    }

    /**
     * 웹뷰 오픈
     *
     * @param activity
     * @param webUrl
     */
    fun show(activity: Activity, webUrl: String) {
        // Passes the URL string straight to the platform instead of converting it through
        // GSInAppWebRequestInfo.
        nuiInAppWeb.show(activity, webUrl)
    }

    /**
     * 웹뷰 로딩
     *
     * @param requestInfo
     */
    fun load(requestInfo: GSInAppWebRequestInfo) {
        nuiInAppWeb.load(requestInfo.toNuiWebUrlRequest())
    }

    /**
     * 웹뷰 오픈
     *
     * @param activity
     * @param requestInfo
     */
    fun show(activity: Activity, requestInfo: GSInAppWebRequestInfo) {
        nuiInAppWeb.show(activity, requestInfo.toNuiWebUrlRequest())
    }

    private fun setWebListener(inappWeb: NUIInAppWeb) {
        inappWeb.webViewListener = (object : NUIWebViewListener {
            override fun onFinishedLoading(url: String?) {
                // Each event builds a fresh result that carries the URL and the InAppWebView
                // request tag.
                finishedLoadingListener?.also {
                    val result = NXPToyWebResult()
                    result.result.url = url
                    result.requestTag = NXToyRequestTag.InAppWebView.value
                    it.invoke(result)
                }
            }

            override fun onReceivedError(url: String?, result: NUIError?) {
                receivedErrorListener?.also {
                    // Missing error fields fall back to code 0 and empty strings, and the error's
                    // detail is stored as transactionId.
                    val errorResult = NXPToyWebResult(
                        errorCode = result?.code ?: 0,
                        errorMessage = result?.message ?: "",
                        transactionId = result?.detail ?: "",
                        requestTag = NXToyRequestTag.InAppWebView.value
                    )
                    errorResult.result.url = url
                    it.invoke(errorResult)
                }
            }

            override fun onStartedLoading(url: String?) {
                startedLoadingListener?.also {
                    val result = NXPToyWebResult()
                    result.result.url = url
                    result.requestTag = NXToyRequestTag.InAppWebView.value
                    it.invoke(result)
                }
            }
        })
    }

    /**
     * The conversion runs anew on every load or show call, so later edits to a request info affect
     * only later calls.
     */
    private fun GSInAppWebRequestInfo.toNuiWebUrlRequest(): NUIWebURLRequest {
        val request = NUIWebURLRequest(url)
        request.requestHeader = requestHeader

        schemeActions.forEach {
            // Each lambda, keyed by its scheme, is adapted into a platform listener that passes
            // the scheme name and data through unchanged.
            request.putSchemeAction(it.key, object : NUIWebSchemeActionListener {
                override fun actionPerformed(scheme: String, schemeData: String) {
                    it.value.invoke(scheme, schemeData)
                }
            })
        }

        // Plain web links and in-app web links are registered through separate platform methods.
        for (url in webLinkURLs) {
            request.addWebLinkURL(url)
        }

        for (url in inAppWebLinkURLs) {
            request.addInAppWebLinkURL(url)
        }

        return request
    }


    /**
     * Back버튼 동작시 WebBrowser의 history에 남은것이 있는지검사
     */
    fun canGoBack(): Boolean {
        return nuiInAppWeb.canGoBack()
    }

    /**
     * 웹뷰 닫기
     */
    fun close() {
        nuiInAppWeb.close()
    }


    /**
     * 화면 여백 반환
     */
    fun getMarginSetting(): Rect {
        // Reads from the current settings object, so after setMarginSetting it returns the new
        // margins.
        return nuiInAppWeb.webSettings.margins
    }

    /**
     * 화면 여백 설정
     *
     * @param newSetting
     */
    fun setMarginSetting(newSetting: Rect) {
        // Replaces the whole settings object and keeps this instance's tag.
        nuiInAppWeb.webSettings =
            NUIWebSettings(
                newSetting,
                tag
            )
    }


    /**
     * 웹 백킹
     */
    fun goBack() {
        nuiInAppWeb.goBack()
    }

    /**
     * 웹 종료 리스너 설정
     *
     * @param listener
     */
    fun setOnCloseListener(listener: NPCloseListener?) {
        // A close callback is installed even when listener is null, and it then does nothing. The
        // result's screenName is this instance's tag, for example DefaultWeb when no tag was
        // given.
        nuiInAppWeb.closeListener = {
            listener?.also {
                val result = NXToyCloseResult()
                result.screenName = tag
                result.requestTag = NXToyRequestTag.InAppWebView.value
                listener.onClose(result)
            }
        }
    }


    /**
     * 웹 로딩이 시작되었을 때 호출되는 리스너 설정
     *
     * @param listener
     */
    fun setOnStartedLoadingListener(listener: ((result: NXPToyWebResult) -> Unit)?) {
        startedLoadingListener = listener
    }

    /**
     * 웹 로딩이 종료되었을 때 호출되는 리스너 설정
     *
     * @param listener
     */
    fun setOnFinishedLoadingListener(listener: ((result: NXPToyWebResult) -> Unit)?) {
        finishedLoadingListener = listener
    }

    /**
     * 웹 로딩 중 에러가 발생했을때 호출되는 리스너 설정
     *
     * @param listener
     */
    fun setOnReceivedErrorListener(listener: ((result: NXPToyWebResult) -> Unit)?) {
        receivedErrorListener = listener
    }

}
