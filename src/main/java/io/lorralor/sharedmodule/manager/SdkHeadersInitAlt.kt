/*
 * Fills the headers for an SDK request: optional user code and project name, then platform name,
 * app version, identity headers and all default headers.
 */
package io.lorralor.sharedmodule.manager

import io.ktor.http.HeadersBuilder
import io.lorralor.sharedmodule.Platform

internal class SdkHeadersInitAlt(private val userCode: String?) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        if (userCode != null) {
            headers.append("user-code", userCode)
        }
        val project = KmmIdentityManager.clientKey
        // The project header is left out when no client key is set.
        if (project != null) {
            headers.append("project-name", project)
        }
        headers.append("app-system", Platform.platformName)
        headers.append("app-version", Platform.appVersion)
        
        KmmIdentityManager.appendHeaders(headers)
        
        val defaultHeaders = KmmNetworkManager.defaultHeaders
        // Added last and appended rather than set, so a name already present keeps both values.
        for ((name, value) in defaultHeaders) {
            headers.append(name, value)
        }
    }
}
