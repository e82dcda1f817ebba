package io.lorralor.sharedmodule.manager

import io.ktor.http.HeadersBuilder
import io.lorralor.sharedmodule.Platform

/**
 * Adds the same headers in the same order as the nested initializer. Because append never
 * replaces, names repeated by identity or default headers gain extra values.
 */
internal class SdkHeadersInitAlt(private val userCode: String?) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        if (userCode != null) {
            headers.append("user-code", userCode)
        }
        val project = KmmIdentityManager.instance.getClientKey()
        if (project != null) {
            headers.append("project-name", project)
        }
        headers.append("app-system", Platform.instance.getPlatformName())
        headers.append("app-version", Platform.instance.getAppVersion())
        
        KmmIdentityManager.instance.appendHeaders(headers)
        
        val defaultHeaders = HeaderManager.instance.getDefaultHeaders()
        for ((name, value) in defaultHeaders) {
            headers.append(name, value)
        }
    }
}
