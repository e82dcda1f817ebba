/*
 * Serves as a header-building callback: invoking it appends the user, project and platform
 * headers, then the identity headers and the network manager's defaults, to the given builder.
 */
package io.lorralor.sharedmodule.manager

import io.ktor.http.HeadersBuilder
import io.lorralor.sharedmodule.Platform

class SdkHeadersInitializerAlt(private val userCode: String?): (HeadersBuilder) -> Unit {

    fun appendHeaders(headers: HeadersBuilder) {
        if (userCode != null) headers.append("user-code", userCode)
        val projectName = KmmIdentityManager.clientKey
        if (projectName != null) headers.append("project-name", projectName)
        headers.append("app-system", Platform.platformName)
        headers.append("app-version", Platform.appVersion)
        KmmIdentityManager.appendHeaders(headers)
        // These are added last with append, so a key already set above gets an extra value instead
        // of being replaced.
        for (header in KmmNetworkManager.defaultHeaders) {
            headers.append(header.key, header.value)
        }
    }

    override fun invoke(headersBuilder: HeadersBuilder) {
        appendHeaders(headersBuilder)
    }
}
