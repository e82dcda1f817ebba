/*
 * Enumerates the HTTP methods a request can name.
 */
package com.callalin.core_ktx.core.networking

enum class NXPHttpMethod {
    GET, HEAD, POST, PUT, PATCH, DELETE, OPTIONS, CONNECT, TRACE
}
