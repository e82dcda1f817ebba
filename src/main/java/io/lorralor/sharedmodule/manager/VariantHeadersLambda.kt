/*
 * Appends the request headers to a Ktor HeadersBuilder: user-code and project-name only when
 * non-null, then platform name and app version, then identity-manager headers, and every default
 * header last.
 */
package io.lorralor.sharedmodule.manager

import io.ktor.http.HeadersBuilder
import io.lorralor.sharedmodule.Platform

internal class VariantHeadersLambda(private val userCode: String?) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        userCode?.let { headers.append("user-code", it) }
        KmmIdentityManager.clientKey?.let { headers.append("project-name", it) }
        headers.append("app-system", Platform.platformName)
        headers.append("app-version", Platform.appVersion)
        KmmIdentityManager.appendHeaders(headers)
        KmmNetworkManager.defaultHeaders.forEach { (key, value) -> headers.append(key, value) }
    }
}
