package kr.co.callalin.npaccount.jnisupport

import android.app.Activity
import com.callalin.core_ktx.core.extensions.orEmptyJsonString
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import kr.co.callalin.mdev.android.web.NXPWebSchemeActionListener
import kr.co.callalin.npaccount.listener.NPCloseListener
import kr.co.callalin.npaccount.web.GSInAppWeb
import kr.co.callalin.npaccount.web.GSInAppWebRequestInfo
import com.callalin.platform.ui.web.NUIWebSettings
import kr.co.callalin.npaccount.web.listener.GSWebListener

/**
 * JNI 사용을 위한 Support class
 * @see kr.co.callalin.npaccount.web.GSInAppWeb
 */
object GSWebJNISupport {
    /**
     * JNI 사용을 위한 GSInAppWeb 클래스 생성 메소드
     */
    fun create(webSettingsStr: String): GSInAppWeb {
        // Stays null when the string is empty or cannot be parsed, so create falls back to the
        // default GSInAppWeb().
        var nxpWebSettings: NUIWebSettings? = null

        if (webSettingsStr.isNotEmpty()) {
            runCatching {
                nxpWebSettings = NXPJsonUtil.fromObject<NUIWebSettings>(webSettingsStr)
            }
        }

        return nxpWebSettings?.let { GSInAppWeb(it.margins, it.tag) } ?: GSInAppWeb()
    }

    /**
     * JNI 사용을 위한 GSInAppWeb 클래스 설정 조회 메소드
     */
    fun getWebSettings(web: GSInAppWeb?): String {
        // A null web, or any failure while serializing, yields "{}" so the native side still
        // receives a JSON object string.
        return web?.let { webView ->
            runCatching {
                val settings = NUIWebSettings()
                settings.margins = webView.getMarginSetting()
                settings.tag = webView.tag
                NXPJsonUtil.toJsonString(settings).orEmptyJsonString()
            }.getOrDefault("{}")
        } ?: "{}"
    }

    /**
     * JNI 사용을 위한 GSInAppWeb 클래스 설정 메소드
     */
    fun setWebSettings(web: GSInAppWeb?, settingsStr: String?) {
        web?.let { webView ->
            runCatching {
                // Only margins are applied and any tag in settingsStr is ignored. If parsing fails
                // or gives null, the !! throws inside runCatching and the current margins stay.
                val nxpWebSettings = NXPJsonUtil.fromObject<NUIWebSettings>(settingsStr.orEmptyJsonString())
                webView.setMarginSetting(nxpWebSettings!!.margins)
            }
        }
    }

    /**
     * JNI 사용을 위한 GSInAppWeb 클래스의 기능 수행을 위한 메소드
     */
    fun showWithRequest(
        web: GSInAppWeb?,
        activity: Activity,
        requestString: String?,
        listener: NXPWebSchemeActionListener?
    ) {
        var requestInfo: GSInAppWebRequestInfo? = null

        if (!requestString.isNullOrEmpty()) {
            runCatching {
                // Each scheme action value is replaced with a lambda forwarding to listener, so
                // triggered actions reach the one native listener. With no listener the parsed
                // values are kept.
                requestInfo = NXPJsonUtil.fromObject<GSInAppWebRequestInfo>(requestString)?.also { request ->
                    request.schemeActions?.let { schemeActions ->
                        listener?.let { _listener ->
                            schemeActions.entries.forEach { entry ->
                                entry.setValue { scheme, schemeData ->
                                    _listener.actionPerformed(scheme, schemeData)
                                }
                            }
                        }
                    }
                }
            }
        }

        // An empty, null or unparsable request opens about:blank. A null web shows nothing even
        // though the request was parsed.
        web?.let {
            GSWebJNISupport.showWithRequest(it, activity, requestInfo ?: GSInAppWebRequestInfo("about:blank"))
        }
    }

    /**
     * JNI 사용을 위한 GSInAppWeb 클래스의 기능 수행을 위한 메소드
     */
    private fun showWithRequest(
        web: GSInAppWeb,
        activity: Activity,
        request: GSInAppWebRequestInfo
    ) {
        web.show(activity, request)
    }

    /**
     * JNI 사용을 위한 GSInAppWeb 클래스의 기능 수행을 위한 메소드
     */
    fun showWithUrl(web: GSInAppWeb?, activity: Activity, url: String? = "about:blank") {
        web?.let {
            GSWebJNISupport.showWithRequest(it, activity,
                GSInAppWebRequestInfo(url ?: "about:blank"))
        }
    }

    /**
     * JNI 사용을 위한 GSInAppWeb 클래스의 기능 수행을 위한 메소드
     */
    fun loadRequest(
        web: GSInAppWeb?,
        requestString: String? = "{}",
        listener: NXPWebSchemeActionListener? = null
    ) {
        var requestInfo: GSInAppWebRequestInfo? = null

        // Unlike showWithRequest, an empty string is still handed to the parser. A null string or
        // a failed parse loads about:blank.
        requestString?.let { json ->
            runCatching {
                requestInfo = NXPJsonUtil.fromObject<GSInAppWebRequestInfo>(json)?.also { request ->
                    request.schemeActions?.let { schemeActions ->
                        listener?.let { _listener ->
                            schemeActions.entries.forEach { entry ->
                                entry.setValue { scheme, schemeData ->
                                    _listener.actionPerformed(scheme, schemeData)
                                }
                            }
                        }
                    }
                }
            }
        }

        web?.let {
            GSWebJNISupport.loadWithRequest(it, requestInfo ?: GSInAppWebRequestInfo("about:blank"))
        }
    }

    /**
     * JNI 사용을 위한 GSInAppWeb 클래스의 기능 수행을 위한 메소드
     */
    private fun loadWithRequest(
        web: GSInAppWeb,
        request: GSInAppWebRequestInfo
    ) {
        web.load(request)
    }

    /**
     * JNI 사용을 위한 GSInAppWeb 클래스의 기능 수행을 위한 메소드
     */
    fun loadUrl(web: GSInAppWeb?, url: String? = "") {
        web?.let {
            // A null url loads an empty string, not about:blank as showWithUrl does.
            GSWebJNISupport.loadWithRequest(it, GSInAppWebRequestInfo(url.orEmpty()))
        }
    }

    /**
     * JNI 사용을 위한 GSInAppWeb 클래스의 기능 수행을 위한 메소드
     */
    fun canGoBack(web: GSInAppWeb?): Boolean {
        return web?.canGoBack() ?: false
    }

    /**
     * JNI 사용을 위한 GSInAppWeb 클래스의 기능 수행을 위한 메소드
     */
    fun goBack(web: GSInAppWeb?) {
        web?.goBack()
    }

    /**
     * JNI 사용을 위한 GSInAppWeb 클래스의 기능 수행을 위한 메소드
     */
    fun close(web: GSInAppWeb?) {
        web?.close()
    }

    /**
     * JNI 사용을 위한 GSInAppWeb 클래스 이벤트 등록을 위한 메소드
     */
    fun setCloseListener(web: GSInAppWeb?, listener: NPCloseListener?) {
        web?.setOnCloseListener(listener)
    }

    /**
     * JNI 사용을 위한 GSInAppWeb 클래스 이벤트 등록을 위한 메소드
     */
    fun setOnReceivedErrorListener(web: GSInAppWeb?, listener: kr.co.callalin.npaccount.web.listener.GSWebListener?) {
        // A null listener still replaces any earlier handler with one that does nothing.
        web?.setOnReceivedErrorListener { listener?.onResult(it) }
    }

    /**
     * JNI 사용을 위한 GSInAppWeb 클래스 이벤트 등록을 위한 메소드
     */
    fun setOnFinishedLoadingListener(web: GSInAppWeb?, listener: kr.co.callalin.npaccount.web.listener.GSWebListener?) {
        web?.setOnFinishedLoadingListener { listener?.onResult(it) }
    }

    /**
     * JNI 사용을 위한 GSInAppWeb 클래스 이벤트 등록을 위한 메소드
     */
    fun setOnStartedLoadingListener(web: GSInAppWeb?, listener: kr.co.callalin.npaccount.web.listener.GSWebListener?) {
        web?.setOnStartedLoadingListener { listener?.onResult(it) }
    }
}
