/*
 * Holds a URL plus optional headers, scheme-action callbacks and lists of web and in-app link
 * URLs, which GSInAppWeb turns into a platform request. Equality and hashing use only url, so
 * requests that differ just in headers or callbacks compare equal.
 */
package kr.co.callalin.npaccount.web

import com.callalin.core_ktx.core.extensions.orEmptyJsonString
import com.callalin.core_ktx.core.utils.NXPJsonUtil

/**
 * 웹뷰 실행시 전달할 수 있는 파라미터 보내기용 클래스.
 *
 * @property url URL
 */

data class GSInAppWebRequestInfo @JvmOverloads constructor(var url: String = "") {

    /**
     * Nullable, and starts as an empty map.
     */
    var requestHeader: Map<String, String>? = mutableMapOf()

    val schemeActions: MutableMap<String, (schemeName: String, schemeData: String) -> Unit> = mutableMapOf()

    val webLinkURLs: MutableList<String> = mutableListOf()

    val inAppWebLinkURLs: MutableList<String> = mutableListOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is GSInAppWebRequestInfo) {
            return false
        }

        val requestInfo = other
        return url == requestInfo.url
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return NXPJsonUtil.toJsonString(this).orEmptyJsonString()
    }
}
