/*
 * Builds server base URLs from one configurable root and keeps Retrofit's absolute request paths
 * under each server's prefix; of() feeds the Retrofit builders and keepPrefix() the OkHttp clients
 * of the same server.
 */
package com.callalin.tm.data.internet.module

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor

/**
 * The one setting every server address comes from: the system property tm.server.url (default
 * http://127.0.0.1:18080), with a path prefix per server (app backend "api", NX log "nxlog",
 * avatar API "avatar", CDN "cdn/live" or "cdn/review").
 */
object ServerUrl {
    private const val PROPERTY = "tm.server.url"
    private const val DEFAULT = "http://127.0.0.1:18080"

    /**
     * A missing or blank property falls back to DEFAULT; trailing slashes are stripped so of()
     * never yields a double slash, e.g. a root ending in "/" with prefix "/cdn/live/" still gives
     * root + "/cdn/live/".
     */
    fun root(): String =
        (System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT).trimEnd('/')

    /** Base URL of one server, ending in "/" as Retrofit requires. */
    fun of(prefix: String): String = root() + "/" + prefix.trim('/') + "/"

    /**
     * The API interfaces name absolute paths ("/ml/..."), which Retrofit resolves against the host
     * and not against the base URL's path; this keeps them under the server's prefix.
     */
    fun keepPrefix(baseUrl: String): Interceptor = Interceptor { chain ->
        val request = chain.request()
        // For a base ending in "/api/" the prefix is "/api": a request for "/ml/x" becomes
        // "/api/ml/x", while "/api/ml/x" passes unchanged, so a path is never prefixed twice. An
        // empty prefix (base at the root) lets every request through as is.
        val prefix = baseUrl.toHttpUrl().encodedPath.trimEnd('/')
        val path = request.url.encodedPath
        if (prefix.isEmpty() || path.startsWith("$prefix/")) {
            chain.proceed(request)
        } else {
            chain.proceed(
                request.newBuilder().url(request.url.newBuilder().encodedPath(prefix + path).build()).build()
            )
        }
    }
}
