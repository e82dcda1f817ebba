package io.lorralor.sharedmodule.manager

import io.ktor.http.HeadersBuilder
import io.lorralor.sharedmodule.Platform

internal class VariantHeadersLambda(private val userCode: String?) : (HeadersBuilder) -> Unit {
    /**
     * Builds the same headers in the same order as SdkCallCoroutine; a null user code or client
     * key omits that header.
     */
    override fun invoke(headers: HeadersBuilder) {
        userCode?.let { headers.append("user-code", it) }
        KmmIdentityManager.getClientKey()?.let { headers.append("project-name", it) }
        headers.append("app-system", Platform.getPlatformName())
        headers.append("app-version", Platform.getAppVersion())
        KmmIdentityManager.appendHeaders(headers)
        KmmHeaderManager.getDefaultHeaders().forEach { (key, value) -> headers.append(key, value) }
    }
}
