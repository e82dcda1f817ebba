/*
 * Sends JSON POST requests to the server set in KmmIdentityManager and turns each reply, or each
 * failure, into the result of a suspend function. callCloudFunction, routeCall and sdkCall each
 * suspend with suspendCoroutine, do the request on the shared scope, and resume on the main thread
 * through Platform.runOnMainThread. simpleHttp resumes on the worker thread instead. Each call
 * makes its own HTTP client and closes it in a finally block. Parameter maps become request bodies
 * through toJsonObject and toJsonArray, and failures become a Throwable whose message is cut from
 * the text after "error":".
 */
package io.lorralor.sharedmodule.manager

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.Url
import io.ktor.http.contentType
import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.enum_.ClientSource
import io.lorralor.sharedmodule.enum_.JsonValueType
import io.lorralor.sharedmodule.model.KmmAnswer
import io.lorralor.sharedmodule.model.KmmBranchLogic
import io.lorralor.sharedmodule.model.ParseCloudCallArrayResponse
import io.lorralor.sharedmodule.model.ParseCloudCallBooleanResponse
import io.lorralor.sharedmodule.model.ParseCloudCallObjectResponse
import io.lorralor.sharedmodule.model.ParseCloudCallStringResponse
import io.lorralor.sharedmodule.model.ParseError
import io.lorralor.sharedmodule.utils.KmmUtility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object KmmNetworkManager {

    /**
     * Only sdkCall reads this map, through getDefaultHeaders. Its entries are appended after the
     * identity manager's headers, so a key set in both places is sent twice.
     */
    internal val defaultHeaders: MutableMap<String, String> = mutableMapOf()
    /**
     * Used through getJson to encode a ParseError into the exception message in callCloudFunction.
     * toJsonArray uses the plain default Json instead of this one.
     */
    internal val json = Json {
        ignoreUnknownKeys   = true
        isLenient           = true
        prettyPrint         = true
        coerceInputValues   = true
        @OptIn(ExperimentalSerializationApi::class)
        allowStructuredMapKeys = true
    }

    /**
     * The SupervisorJob keeps one failed request from cancelling the scope or the other requests
     * running on it.
     */
    internal val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Default
    )

    /**
     * Only the text after the first "error":" marker is used. For the message x"error":"123Bad
     * token"}, segs[1] is 123Bad token"} with 14 characters, so dropping 3 gives Bad token"}.
     */
    private fun extractError(e: Throwable): Throwable {
        // Use the text after "error":" in the message when the message carries one
        e.message?.split("\"error\":\"")?.let { segs ->
            if (segs.size > 1 && segs[1].length > 5) {
                // The trailing quote and any characters after it stay in the result.
                val targetString = segs[1].drop(3)
                return Throwable(targetString)
            }
        }
        // Used when there is no marker, or when the segment has 5 characters or fewer. The new
        // Throwable does not keep the original stack trace.
        return Throwable(e.message ?: "Unknown Error")
    }

    /**
     * An empty map gives null, but a null map gives an empty object, because the comparison is
     * only true for a non-null empty key set.
     */
    fun toJsonObject(map: Map<String, Any?>?): JsonObject? =
        if (map?.keys?.isEmpty() == true) null else
            buildJsonObject {
                // Null values are skipped and unsupported types are printed and dropped. Nested
                // maps that are empty are omitted, so mapOf("a" to 1, "b" to null, "c" to
                // emptyMap<String, Any>()) becomes {"a":1}.
                map?.keys?.forEach { k ->
                    when (val v = map[k]) {
                        null       -> Unit
                        is Number  -> put(k, JsonPrimitive(v))
                        is String  -> put(k, JsonPrimitive(v))
                        is Boolean -> put(k, JsonPrimitive(v))
                        is List<*> -> put(k, toJsonArray(v))
                        is Map<*,*> -> toJsonObject(v as? Map<String, Any>)?.let { put(k, it) }
                        else       -> print(v)
                    }
                }
            }


    /**
     * Always returns an array, never null. A null list gives [].
     */
    private fun toJsonArray(list: List<Any?>?): JsonArray =
        buildJsonArray {
            list?.forEach {
                // A null element matches none of the type checks, so it reaches the println branch
                // and is left out of the array.
                when (it) {
                    is KmmAnswer -> add(Json.encodeToJsonElement(it))
                    is KmmBranchLogic -> add(Json.encodeToJsonElement(it))
                    is Number-> add(JsonPrimitive(it))
                    is String-> add(JsonPrimitive(it))
                    is Boolean-> add(JsonPrimitive(it))
                    is List<*> -> add(toJsonArray(it))
                    is Map<*, *> -> toJsonObject(it as Map<String, Any>)?.let { jo -> add(jo) }
                    else       -> println(it)
                }
            }
        }


    /**
     * Resumes with the decoded result field for the requested type. It throws a Throwable whose
     * message is the JSON-encoded ParseError when the server returns an error status.
     */
    @Throws(ClientRequestException::class, Throwable::class)
    suspend fun callCloudFunction(
        name: String,
        params: Map<String, Any>?,
        resultType: JsonValueType
    ): Any? = suspendCoroutine { continuation ->
        val identityManager = KmmIdentityManager
        // The user id and the session token are read when the function is called, not when the
        // request is sent.
        val userId = identityManager.getUserId()
        // The user id is added as "id" only if the caller gave no non-null "id". Null params with
        // user id u become mapOf("id" to u).
        val modifiedParams = if (userId != null) {
            params?.let {
                if (it["id"] == null) it + ("id" to userId) else it
            } ?: mapOf("id" to userId)
        } else {
            // With no user id and null params, toJsonObject later returns an empty object, so {}
            // is still sent as the body.
            params
        }
        // The client is created on the calling thread but closed by the coroutine's finally block.
        val client = Platform.createHttpClient()
        val sessionToken = if (identityManager.system == ClientSource.APP)
            identityManager.sessionToken
        else
            null
        scope.launch {
            try {
                // The APP source uses the /parse/functions/ path; any other source posts straight
                // to serverUrl/name.
                val url = if (identityManager.system == ClientSource.APP)
                    Url(identityManager.serverUrl + "/parse/functions/" + name)
                else
                    Url(identityManager.serverUrl + "/" + name)
                KmmUtility.printTruncated("server url : $url")
                KmmUtility.printTruncated("cloud call: $name")
                KmmUtility.printTruncated("cloud call params: $modifiedParams")
                val body = toJsonObject(modifiedParams)

                val res = client.post(url) {
                    headers {
                        append(HttpHeaders.ContentType, "application/json")
                        sessionToken?.let { t -> append("X-Parse-Session-Token", t) }
                        identityManager.appKey?.let { append("X-Parse-Client-Key", it) }
                        identityManager.clientSecret?.let { append("X-Parse-REST-API-Key", it) }
                        identityManager.clientId?.let { append("X-Parse-Application-Id", it) }

                        // userCode is read from the caller's params, not from modifiedParams. A
                        // non-String value fails the cast, and that failure reaches the general
                        // Throwable catch.
                        if (identityManager.system == ClientSource.APP_TEST_PATCHER) {
                            identityManager.clientKey?.let { append("project-name", it) }
                            params?.get("userCode")?.let {
                                val userCode = it as String
                                if (!userCode.isBlank()) {
                                    append("user-code", userCode)
                                }
                            }
                        }
                    }
                    // body is null only when modifiedParams is an empty map; in that case no body
                    // or content type is set here.
                    if (body != null) {
                        contentType(ContentType.Application.Json)
                        setBody(body)
                    }
                }
                KmmUtility.printTruncated("cloud call KMM was successful: <$name>")
                // A JSON_OBJECT reply that cannot be decoded resumes with null instead of failing.
                // The other typed branches let decode errors reach the general catch.
                val result: Any? = when (resultType) {
                    JsonValueType.JSON_ARRAY -> res.body<ParseCloudCallArrayResponse>().result
                    JsonValueType.JSON_OBJECT -> {
                        try {
                            res.body<ParseCloudCallObjectResponse>().result
                        } catch (e: Throwable) {
                            KmmUtility.printTruncated("There is no query result, we are returning null : <$name>")
                            null
                        }
                    }
                    JsonValueType.STRING -> res.body<ParseCloudCallStringResponse>().result
                    JsonValueType.BOOLEAN -> res.body<ParseCloudCallBooleanResponse>().result
                    else -> res.body<Any?>()
                }
                Platform.runOnMainThread { continuation.resume(result) }
            } catch (e: ResponseException) {
                KmmUtility.printTruncated("cloud call KMM was FAILED: <$name>")
                e.printStackTrace()
                try {
                    val error = e.response.body<ParseError>()
                    error.setFunctionWithParams(name, modifiedParams)
                    // Code 209 with either session message, or any error ending in 403), calls the
                    // invalid-token callback before the error is thrown.
                    if ((error.code == 209
                            && (error.error == "Invalid session token"
                                || error.error == "Session token is expired."))
                        || error.error?.endsWith("403)") == true) {
                        identityManager.invalidTokenCallback?.invoke()
                    }
                    // Callers get the whole ParseError, including the function name and params, as
                    // a JSON string in the exception message.
                    val encoded = getJson().encodeToString(error)
                    Platform.runOnMainThread { continuation.resumeWithException(Throwable(encoded)) }
                } catch (cause: Throwable) {
                    // Reached when the error body is not a ParseError; only that parsing failure's
                    // message is passed on.
                    Platform.runOnMainThread { continuation.resumeWithException(Throwable(cause.message)) }
                }
            } catch (e: Throwable) {
                Platform.runOnMainThread { continuation.resumeWithException(extractError(e)) }
            } finally {
                client.close()
            }
        }
    }


    /**
     * Unlike callCloudFunction, every value from the identity manager is read inside the
     * coroutine. The reply is returned as whatever Platform.parseJsonResult makes of the raw body
     * text.
     */
    @Throws(ClientRequestException::class, Throwable::class)
    suspend fun routeCall(
        name: String,
        params: Map<String, Any>?,
        useSession: Boolean
    ): Any? = suspendCoroutine { continuation ->
        KmmUtility.printTruncated("route call name : $name")
        scope.launch {
            val client = Platform.createHttpClient()
            try {
                val identityManager = KmmIdentityManager
                val url = Url(identityManager.serverUrl + "/" + name)
                KmmUtility.printTruncated("urlstring : $url")
                val userId = identityManager.getUserId()
                val modifiedParams = if (userId == null) {
                    params
                } else {
                    // id가 이미 있는지 확인
                    params?.let {
                        if (it["id"] == null) it + ("id" to userId) else it
                    } ?: mapOf("id" to userId)
                }
                KmmUtility.printTruncated("route call params: $modifiedParams")
                // resolveToken's value is sent as user-code. The session token is added only when
                // useSession is true.
                val sessionKey = identityManager.resolveToken()
                val projectName = when (identityManager.system) {
                    ClientSource.APP_TEST_SDK, ClientSource.APP_TEST_PATCHER -> identityManager.clientKey
                    else -> null
                }
                val body = toJsonObject(modifiedParams)

                val res = client.post(url) {
                    headers {
                        sessionKey?.let { append("user-code", it) }
                        projectName?.let { append("project-name", it) }
                        identityManager.appKey?.let { append("X-Parse-Client-Key", it) }
                        identityManager.clientSecret?.let { append("X-Parse-REST-API-Key", it) }
                        identityManager.clientId?.let { append("X-Parse-Application-Id", it) }
                        if (useSession) {
                            identityManager.sessionToken?.let {
                                append("X-Parse-Session-Token", it)
                            }
                        }
                        // Headers from appendHeaders come after the Parse keys, and the
                        // Content-Type header is appended last.
                        identityManager.appendHeaders(this)
                        append(HttpHeaders.ContentType, "application/json")
                    }
                    if (body != null) {
                        contentType(ContentType.Application.Json)
                        setBody(body)
                    }
                }
                val respString = res.body<String>()
                KmmUtility.printTruncated("route call result: $respString")
                val result = Platform.parseJsonResult(respString)
                Platform.runOnMainThread { continuation.resume(result) }
            } catch (e: Throwable) {
                e.printStackTrace()
                // Same extraction as extractError, except that a message without the marker is
                // passed on as it is.
                val segments = e.message?.split("\"error\":\"")?.toTypedArray()
                Platform.runOnMainThread {
                    val errorMessage = segments
                        ?.takeIf { it.size > 1 && it[1].length > 5 }
                        ?.get(1)
                        ?.drop(3)
                        ?: e.message
                        ?: "Unknown Error"
                    continuation.resumeWithException(Throwable(errorMessage))
                }
            } finally {
                client.close()
            }
        }
    }

    @Throws(Throwable::class)
    suspend inline fun <reified T, reified K> sdkCall(name: String, requestBody: T): K = suspendCoroutine { continuation ->
        getScope().launch {
            val client = Platform.createHttpClient()
            try {
                val res = client.post {
                    val identityManager = KmmIdentityManager
                    // The name is joined to serverUrl with no separator, so it must include any
                    // leading slash it needs.
                    url(identityManager.serverUrl + name)
                    val userCode = identityManager.resolveToken()
                    headers {
                        userCode?.let { append("user-code", it) }
                        identityManager.clientKey?.let { append("project-name", it) }
                        // Platform name and app version are sent on every SDK call, before the
                        // identity and default headers.
                        append("app-system", Platform.platformName)
                        append("app-version", Platform.appVersion)
                        identityManager.appendHeaders(this)
                        getDefaultHeaders().forEach { (k, v) -> append(k, v) }
                    }
                    contentType(ContentType.Application.Json)
                    setBody(requestBody)
                }
                val result = res.body<K>()
                Platform.runOnMainThread { continuation.resume(result) }
            } catch (e: Throwable) {
                e.printStackTrace()
                val segments = e.message?.split("\"error\":\"")?.toTypedArray()
                Platform.runOnMainThread {
                    val errorMessage = segments
                        ?.takeIf { it.size > 1 && it[1].length > 5 }
                        ?.get(1)
                        ?.drop(3)
                        ?: e.message
                        ?: "Unknown Error"
                    continuation.resumeWithException(Throwable(errorMessage))
                }
            } finally {
                client.close()
            }
        }
    }

    /**
     * Runs sdkCall and hands its result, or its failure, to the continuation.
     */
    suspend inline fun <reified T, reified K> sdkRequest(name: String, requestBody: T, continuation: Continuation<K>) {
        // runCatching turns a failure in sdkCall into a failed Result, so the given continuation
        // resumes with either the value or the exception.
        continuation.resumeWith(runCatching { sdkCall<T, K>(name, requestBody) })
    }

    @Throws(Throwable::class)
    suspend fun simpleHttp(url: String, params: Map<String, Any>?): String? = suspendCoroutine { continuation ->
        scope.launch {
            val client = Platform.createHttpClient()
            try {
                val requestUrl = Url(url)
                // Null params give an empty object, while an empty map gives null.
                val body = toJsonObject(params)
                val res = client.post(requestUrl) {
                    contentType(ContentType.Application.Json)
                    setBody(body)
                }
                val result = res.body<String>()
                // Resumes on the worker thread, not through runOnMainThread.
                continuation.resume(result)
            } catch (e: Throwable) {
                // Every failure, including a bad URL, is turned into a null result instead of an
                // exception.
                continuation.resume(null)
            } finally {
                client.close()
            }
        }
    }

    /**
     * These getters let the public inline sdkCall use internal members once it is inlined at call
     * sites outside this module.
     */
    @PublishedApi
    internal fun getDefaultHeaders() = defaultHeaders

    @PublishedApi
    internal fun getJson() = json

    @PublishedApi
    internal fun getScope() = scope

}
