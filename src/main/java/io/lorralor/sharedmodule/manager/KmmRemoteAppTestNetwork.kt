/*
 * Sends POST requests to the test server and turns its JSON replies into return values, callbacks
 * and updates of shared test state. Every route call goes through sendHttpRequest, which builds
 * the URL from KmmIdentityManager.serverUrl, adds identity headers and returns the raw body text,
 * or throws with the server's error text. The parse helpers then unwrap a result/status/error
 * envelope and fall back to parseErrorMessage for a readable message. Callers rethrow, report
 * through a callback after logging to ExceptionLogger, or return an error string where null means
 * success; parsed data goes to TestDataManager, InAppSurveyManager or AppTestEventManager.
 */
package io.lorralor.sharedmodule.manager

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.enum_.EngineType
import io.lorralor.sharedmodule.enum_.IdentifierType
import io.lorralor.sharedmodule.enum_.Platform2
import io.lorralor.sharedmodule.model.KmmAppTestEvent
import io.lorralor.sharedmodule.model.KmmJanusRoomInfo
import io.lorralor.sharedmodule.model.QuickFeedback
import io.lorralor.sharedmodule.model.SurveyPack
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.decodeFromJsonElement

object KmmRemoteAppTestNetwork {

  /**
   * The path is joined to serverUrl with a slash, params become the JSON body, and a non-null
   * token replaces the resolved one; the result is the response body as text.
   */
  suspend fun sendHttpRequest(
    path: String,
    params: Map<String, Any?>? = null,
    token: String? = null
  ): String {
    // A fresh client is built for each call and closed in the finally block, so no connection
    // state carries over between requests.
    val client = HttpClient {
      // With expectSuccess set, any non-2xx status makes Ktor throw, so HTTP errors reach the
      // catch block below instead of coming back as body text.
      expectSuccess = true
      install(ContentNegotiation) {
        json(Json {
          prettyPrint       = true
          isLenient         = true
          ignoreUnknownKeys = true
        })
      }
    }
    // The request runs in its own Default-dispatcher coroutine and the caller resumes through this
    // continuation; suspendCoroutine is not cancellable, so cancelling the caller does not stop
    // the request.
    return suspendCoroutine { continuation ->
      CoroutineScope(Dispatchers.Default).launch {
        try {
          val url = Url("${ KmmIdentityManager.serverUrl }/$path")
          println("urlString : $url")
          // Logging only: string values of 100 characters or more are left out of the printed map,
          // but they are still sent.
          println("sendHttpRequest params: " +
            params?.filterValues { !(it is String && 100 <= it.length )}
          )
          // An explicit token wins; otherwise the resolved token is used, and if that is null the
          // user-code header is not added.
          val savedToken = token ?: KmmIdentityManager.resolveToken()
          var jsonObject = KmmNetworkManager.toJsonObject(params)
          val response : HttpResponse = client.request(url) {
            method = HttpMethod.Post
            headers {
              savedToken?.let {
                append("user-code", it)
              }
              append(HttpHeaders.ContentType, "application/json")
              KmmIdentityManager.clientKey?.let {
                append("project-name",it)
              }
              // UNDEFINED is never sent, so the os header appears only when the platform is known;
              // the SDK-type header below follows the same rule.
              if (KmmIdentityManager.osType!=Platform2.UNDEFINED) {
                append("os", KmmIdentityManager.osType.name)
              }
              if (KmmIdentityManager.sdkType!=EngineType.UNDEFINED) {
                append("nexon-pc-sdk-type", KmmIdentityManager.sdkType.name)
              }
              // Headers from the identity manager are appended after the fixed ones.
              KmmIdentityManager.appendHeaders(this)
            }
            // An empty params object is treated like no params, so neither a body nor a JSON
            // content type is set.
            if (jsonObject!=null && jsonObject.isEmpty())
              jsonObject = null
            if (jsonObject!=null) {
              contentType(ContentType.Application.Json)
              setBody(jsonObject)
            }
          }
          // The body is read as a plain string; callers do their own JSON parsing.
          val result: String = response.call.body()
          println("route call result : $result")
          // Both success and failure resume the caller from the main thread.
          Platform.runOnMainThread { continuation.resume(result) }
        } catch (throwable: Throwable) {
          print(throwable)
          throwable.printStackTrace()
          // the server's error text follows the "error":" marker in the exception message
          val error = throwable.message?.split("\"error\":\"")?.toTypedArray()
          Platform.runOnMainThread {
            when {
              // The text after the marker must be longer than five characters, and its last three
              // are dropped: for example denied"}" has 9 characters and yields denied.
              error!=null && 1<error.size && 5<error[1].length -> continuation.resumeWithException(Throwable(error[1].dropLast(3)))
              // Otherwise the whole exception message is passed on; an exception without a message
              // ends as "Unknown Error".
              throwable.message!=null -> continuation.resumeWithException(Throwable(throwable.message!!))
              else -> continuation.resumeWithException(Throwable("Unknown Error"))
            }
          }
        } finally {
          client.close()
        }
      }
    }
  }

  /**
   * Fire-and-forget ping with up to two attempts; a final failure is only printed, never reported
   * to the caller.
   */
  fun callPing(sid: String) {
    CoroutineScope(Dispatchers.Default).launch {
      try {
        retryOnError(2) {
          sendHttpRequest("ping", mapOf("sid" to sid))
        }
      } catch (throwable: Throwable) {
        println("send ping failed")
      }
    }
  }

  fun callBookmark(eventId: String, sid: String) {
    CoroutineScope(Dispatchers.Default).launch {
      try {
        // Bookmarks are not retried; a failure goes to ExceptionLogger instead.
        sendHttpRequest("bookmark", mapOf("eventId" to eventId, "sid" to sid))
      } catch (throwable: Throwable) {
        // The failure stays inside this coroutine; the caller of callBookmark returns before the
        // request finishes and never sees it.
        ExceptionLogger.logException(throwable)
      }
    }
  }

  private val noopAction: () -> Unit = {}
  private val ignoreError: (Throwable?) -> Unit = {}
  private val ignoreResult: (String?, Throwable?) -> Unit = { _, _ -> }


    /**
     * The three ...Check classes are the error shapes parseErrorMessage tries: error as a string,
     * error as a string map, and a numeric status.
     */
    @Serializable
    data class StringErrorCheck(
        val error: String? = null
    )

    @Serializable
    data class ObjectErrorCheck(
        val error: Map<String, String>? = null,
    )

    @Serializable
    data class ServerErrorCheck(
        val status: Int = 200
    )

    /**
     * Envelope read by parseJsonArray; every field has a default, so a body missing any of them
     * still decodes.
     */
    @Serializable
    data class AppTestResultJsonArrayResponse(
        val result: JsonArray? = null,
        val status: String? = null,
        val error: String? = null,
        val code: Int = 200
    )

    /**
     * Same envelope as the array form, with an object result, read by parseJsonObject.
     */
    @Serializable
    data class AppTestResultJsonObjectResponse(
        val result: JsonObject? = null,
        val status: String? = null,
        val error: String? = null,
        val code: Int = 200
    )

    /**
     * Runs block up to times attempts with no delay between them and returns the first success;
     * after all fail, the last exception is rethrown, and with times 0 the block never runs and
     * IllegalStateException is thrown.
     */
    private suspend fun <T> retryOnError(times: Int, block: suspend () -> T): T {
        var lastException: Throwable? = null
        repeat(times) { _ ->
            try {
                return block()
            } catch (e: Throwable) {
                lastException = e
            }
        }
        throw lastException ?: IllegalStateException("All tries failed without an exception")
    }

    /**
     * Tries the three error shapes in order and returns the first that decodes; null input throws
     * rather than returning. A decodable string shape whose error field is absent returns null.
     */
    private fun parseErrorMessage(jsonString: String?): String? {
        if (jsonString == null) {
            throw Throwable("No Error Message (No Source)")
        }
        return try {
            val result = KmmNetworkManager.json.decodeFromString<StringErrorCheck>(jsonString)
            result.error
        } catch (e: Throwable) {
            try {
                // Reached only when the string shape fails to decode; the status number comes back
                // as text, "200" when status is missing.
                val resultErrorCheckInApp = KmmNetworkManager.json.decodeFromString<ServerErrorCheck>(jsonString)
                resultErrorCheckInApp.status.toString()
            } catch (e: Throwable) {
                try {
                    val resultErrorCheckWhole = KmmNetworkManager.json.decodeFromString<ObjectErrorCheck>(jsonString)
                    // For {"error":{"a":"x","b":"y"}} this gives "x, y"; a null map or blank join
                    // gives the fixed fallback text.
                    resultErrorCheckWhole.error?.values?.joinToString()?.takeIf { it.isNotBlank() } ?: "No Error Message(Object)"
                } catch (e: Throwable) {
                    "No Error Message(wrong JSON)"
                }
            }
        }
    }

    @Throws(Throwable::class)
    private fun parseJsonArray(jsonString: String?): JsonArray? {
        if (jsonString == null){
            throw Throwable("no result")
        }
        try {
            val resultResponse = KmmNetworkManager.json.decodeFromString<AppTestResultJsonArrayResponse>(jsonString)
            return resultResponse.result
                ?: if (resultResponse.status == "error"){
                    throw Throwable(resultResponse.error)
                } else null
        } catch (e: Throwable) {
            val errorMessage = parseErrorMessage(jsonString)
            throw Throwable(errorMessage)
        }
    }

    @Throws(Throwable::class)
    private fun parseJsonObject(jsonString: String?): JsonObject? {
        if (jsonString == null){
            throw Throwable("no result")
        }
        try {
            val resultResponse = KmmNetworkManager.json.decodeFromString<AppTestResultJsonObjectResponse>(jsonString)
            return resultResponse.result?: if (resultResponse.status == "error"){
                throw Throwable(resultResponse.error)
            } else {
                null
            }
        } catch (e: Throwable) {
            val errorMessage = parseErrorMessage(jsonString)
            throw Throwable(errorMessage)
        }
    }

    /**
     * @param params parameters for Http Request
     * @param sid token passed to the request
     * @param callback receives the login result or the error
     */
    suspend fun callLogIn(params: Map<String, Any>, sid: String?, callback: ((String?, Throwable?) -> Unit)? = null): String? {
        // With a callback, failures never propagate: the callback gets the error, loadEvents(null)
        // runs and "" is returned. Without one, the error is logged and rethrown and loadEvents is
        // not called.
        try {
            val resultLogin = sendHttpRequest("login", params, sid)
            // The callback runs before loadEvents, so it sees the login result before events are
            // loaded from it.
            callback?.invoke(resultLogin, null)
            AppTestEventManager.loadEvents(resultLogin)
            return resultLogin
        } catch (e: Throwable) {
            ExceptionLogger.logException(e)
            callback?.invoke(null, e)
            if (callback == null) {
                throw e
            }
            AppTestEventManager.loadEvents(null)
            return ""
        }
    }

    /**
     * Returns the Job so the caller can join or cancel it; unlike callPing, this makes one attempt
     * and catches nothing.
     */
    fun launchWithSid(sid: String): Job {
        return KmmNetworkManager.scope.launch {
            sendHttpRequest("ping", mapOf("sid" to sid))
        }
    }

    suspend fun callQuickFeedback(
        feedback: QuickFeedback,
        sid: String,
        onComplete: () -> Unit = {}
    ) {
        // Forwards with an empty third argument list.
        KmmQuickFeedback.postQuickFeedback(feedback, sid, emptyList(), onComplete)
    }

    suspend fun callScreenShotDetail(
        sid: String?,
        params: Map<String, Any?>?,
        callback: (Throwable?) -> Unit
    ) {
        try {
            // No token is given, so the header token comes from KmmIdentityManager.resolveToken.
            sendHttpRequest("screenShotDetail", params)
            callback(null)
        } catch (e: Throwable) {
            ExceptionLogger.logException(e)
            callback(e)
        }
    }

    /**
     * Unwraps the envelope and decodes its result as KmmJanusRoomInfo; a missing result throws
     * Error, and any failure propagates to the caller.
     */
    fun parseJanusRoomInfo(response: String?): KmmJanusRoomInfo {
        try {
            return KmmNetworkManager.json.decodeFromJsonElement(
                parseJsonObject(response) ?: throw Error("No result  - GetJanusRoomInfo")
            )
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * Returns null when authMethod was applied or is absent, otherwise an error message. A missing
     * key leaves the data origin unchanged; any unrecognised value selects USER_ID.
     */
    fun applyAuthMethod(string: String?): String? {
        try {
            val result = parseJsonObject(string) ?: return "No error, but No Result - GetInitialSetting"
            result["authMethod"]?.let { jsonElement ->
                when (KmmNetworkManager.json.decodeFromJsonElement<String>(jsonElement)) {
                    "userCode" -> {
                        TestDataManager.setDataOrigin(IdentifierType.USER_CODE)
                    }
                    "nexonId" -> {
                        TestDataManager.setDataOrigin(IdentifierType.NEXON_ID)
                    }
                    "deviceId" -> {
                        TestDataManager.setDataOrigin(IdentifierType.DEVICE_ID)
                    }
                    else -> {
                        TestDataManager.setDataOrigin(IdentifierType.USER_ID)
                    }
                }
                println("client authMethod set :" + TestDataManager.getDataOrigin())
            }
        } catch (e: Throwable) {
            return e.message?: "No Error Message 2 - GetInitialSetting"
        }
        return null
    }

    /**
     * Returns null on success, after the parsed room info has replaced the config; otherwise the
     * error message.
     */
    fun handleInAppAnswer(response: String?): String? {
        try {
            TestDataManager.setConfig(parseJanusRoomInfo(response))
        } catch (e: Throwable) {
            return e.message ?: "No Error Message  - InAppAnswer"
        }
        return null
    }

    fun handleInAppSections(response: String?): String? {
        try {
            val result = parseJsonObject(response)?: return "No result  - InAppSection"
            // The as? cast means a missing key and a non-array value, such as an object, both
            // return the same message.
            val jsonSections = result["sections"] as? JsonArray ?: return "No Sections found  - InAppSection"
            InAppSurveyManager.parseStructures(jsonSections)
        } catch(e: Throwable) {
            return e.message?: "No Error Message  - InAppSection"
        }
        return null
    }

    /**
     * Returns null once the result object has been loaded into TestDataManager; otherwise an error
     * message.
     */
    fun applyLoginResult(response: String?): String? {
        try {
            val result = parseJsonObject(response) ?: return "No error, but No Result - login"
            TestDataManager.loadFromJson(result)
        } catch(e: Throwable) {
            return e.message?: "No Error Message 2 - GetInitialSetting"
        }
        return null
    }

    suspend fun callAppTestUserAuth(
        type: String,
        guid: String,
        callback: (Throwable?) -> Unit = {}
    ) {
        // sid is null and no token is passed, so the resolved token is used.
        callAppTestUserAuthInfo(null, mapOf("type" to type, "guid" to guid), callback)
    }

    suspend fun callAppTestUserAuthInfo(sid: String?, params: Map<String, Any?>?, callback: (Throwable?) -> Unit) {
        try {
            sendHttpRequest("setNexonUserInfo", params)
            callback(null)
        } catch (e: Throwable) {
            ExceptionLogger.logException(e)
            callback(e)
        }
    }

    /**
     * Note: This does not block the calling thread and returns immediately.
     */
    fun logEvent(eventId: String, sid: String) {
        // Nothing is caught here, so a failed request ends this coroutine with its exception and
        // the caller is not told.
        KmmNetworkManager.scope.launch {
            sendHttpRequest("bookmark", mapOf("eventID" to eventId, "sid" to sid))
        }
    }

    suspend fun callCapture(sid: String?, params: Map<String, Any?>?, callback: (Throwable?) -> Unit) {
        try {
            sendHttpRequest("capture", params)
            callback(null)
        } catch (e: Throwable) {
            ExceptionLogger.logException(e)
            callback(e)
        }
    }

    suspend fun callCaptureDetail(sid: String?, params: Map<String, Any?>?, callback: (Throwable?) -> Unit) {
        try {
            sendHttpRequest("captureDetail", params)
            callback(null)
        } catch (e: Throwable) {
            ExceptionLogger.logException(e)
            callback(e)
        }
    }

    suspend fun callCustomLog(sid: String?, params: Map<String, Any?>?, callback: (Throwable?) -> Unit) {
        try {
            sendHttpRequest("customLog", params)
            callback(null)
        } catch (e: Throwable) {
            ExceptionLogger.logException(e)
            callback(e)
        }
    }

    suspend fun callDebugTestCode(callback: (String?, Throwable?) -> Unit) {
        try {
            val response = sendHttpRequest("debugTestCode")
            // The callback runs once: with testCode (null if the key is missing) or with (null,
            // null) when the envelope has no result.
            parseJsonObject(response)?.let {
                callback(
                    it["testCode"]?.let { jsonElement ->
                        KmmNetworkManager.json.decodeFromJsonElement<String>(
                            jsonElement
                        )
                    },
                    null
                )
            }?: callback(null, null)
        } catch (e: Throwable) {
            ExceptionLogger.logException(e)
            callback(null, e)
        }
    }

    suspend fun callDeviceToken(sid: String?, params: Map<String, Any?>?, callback: (Throwable?) -> Unit) {
        try {
            sendHttpRequest("deviceToken", params)
            callback(null)
        } catch (e: Throwable) {
            ExceptionLogger.logException(e)
            callback(e)
        }
    }

    suspend fun callEvent(
        sid: String?,
        params: Map<String, Any?>?,
        callback: (String?, SurveyPack?, Throwable?) -> Unit
    ) {
        try {
            val json = sendHttpRequest("event", params)
            // eventName and surveyPack are each optional; a pack that is present is added to
            // TestDataManager before the callback runs.
            parseJsonObject(json)?.let { jsonObject ->
                val name = jsonObject["eventName"]?.let { KmmNetworkManager.json.decodeFromJsonElement<String>(it) }
                val surveyPack = jsonObject["surveyPack"]?.let { KmmNetworkManager.json.decodeFromJsonElement<SurveyPack>(it) }?.apply {
                    TestDataManager.addEntry(this)
                }
                callback(name, surveyPack, null)
            } ?: callback(null, null, Throwable("Event calls - no response"))
        } catch (e: Throwable) {
            ExceptionLogger.logException(e)
            callback(null, null, e)
        }
    }

    /**
     * @param sid not used
     * @param callback receives the event triggers or the error
     */
    suspend fun callGetEventTriggers(
        sid: String?,
        callback: (List<KmmAppTestEvent>?, Throwable?) -> Unit
    ) {
        try {
            val events = fetchEventTriggers()
            callback(events, null)
        } catch (e: Throwable) {
            ExceptionLogger.logException(e)
            callback(null, e)
        }
    }

    suspend fun fetchEventTriggers(): List<KmmAppTestEvent>? {
        val string = sendHttpRequest("getEventTriggers")
        // Each element is decoded as KmmAppTestEvent; a null result gives null, not an empty list,
        // and one bad element fails the whole call.
        return parseJsonArray(string)?.map {
            KmmNetworkManager.json.decodeFromJsonElement<KmmAppTestEvent>(it)
        }
    }

    /**
     * @param params parameters for request
     * @param sid not used
     * @param callback receives the response or the error
     * @return the response string, or null on failure
     */
    suspend fun callGetInitialSettingInfo(
        params: Map<String, Any>?,
        sid: String?,
        callback: (String?, Throwable?) -> Unit = { _, _ -> }
    ): String? {
        try {
            val string = sendHttpRequest("getInitialSettingInfo", params)
            // Sets the data origin as a side effect; its return value is not checked, so the
            // callback receives the raw string either way.
            applyAuthMethod(string)
            callback(string, null)
            return string
        } catch (e: Throwable) {
            ExceptionLogger.logException(e)
            callback(null, e)
        }
        // Reached only after a failure has already been passed to the callback.
        return null
    }

    suspend fun callGetJanusRoomInfo(sid: String?, params: Map<String, Any?>?, callback: (String?, Throwable?) -> Unit) {
        try {
            val response = sendHttpRequest("getJanusRoomInfo", params)
            callback(response, null)
        } catch (e: Throwable) {
            ExceptionLogger.logException(e)
            callback(null, e)
        }
    }

    suspend fun fetchJanusRoomInfo(commandID: String?, callback: (KmmJanusRoomInfo?, Throwable?) -> Unit) {
        try {
            // Params are built through ExceptionLogger.buildRequestParams from the command id and
            // the current locale.
            val params = ExceptionLogger.buildRequestParams(mapOf("commandID" to commandID, "locale" to KmmIdentityManager.toyLocale))
            // Suspends until SdkCallCoroutine resumes it; the decoded info then replaces the
            // config before the callback runs. Failures here are printed, not logged to
            // ExceptionLogger.
            val info = suspendCoroutine<KmmJanusRoomInfo> {
                KmmNetworkManager.scope.launch {
                    SdkCallCoroutine("/getJanusRoomInfo", params, it)
                }
            }
            TestDataManager.setConfig(info)
            callback(info, null)
        } catch (e: Throwable) {
            println(e)
            callback(null, e)
        }
    }

    suspend fun callGetSurveyPack(sid: String?, callback: (SurveyPack?, Throwable?) -> Unit) {
        try {
            // sid is sent as the commandID value.
            val params = ExceptionLogger.buildRequestParams(mapOf("commandID" to sid, "locale" to KmmIdentityManager.toyLocale))
            // Same pattern as fetchJanusRoomInfo, resumed by launchSdkCall; the pack is added to
            // TestDataManager before the callback.
            val surveyPack = suspendCoroutine<SurveyPack> {
                KmmNetworkManager.scope.launch {
                    launchSdkCall("/getSurveyPack", params, it)
                }
            }
            TestDataManager.addEntry(surveyPack)
            callback(surveyPack, null)
        } catch (e: Throwable) {
            ExceptionLogger.logException(e)
            callback(null, e)
        }
    }

    suspend fun callInAppAnswer(sid: String?, params: Map<String, Any?>?, callback: (Throwable?) -> Unit) {
        try {
            sendHttpRequest("inAppAnswer", params)
            callback(null)
        } catch (e: Throwable) {
            ExceptionLogger.logException(e)
            callback(e)
        }
    }

    suspend fun callLog(sid: String?, params: Map<String, Any?>?, callback: (Throwable?) -> Unit) {
        try {
            sendHttpRequest("log", params)
            callback(null)
        } catch (e: Throwable) {
            ExceptionLogger.logException(e)
            callback(e)
        }
    }

    suspend fun reportMap(params: Map<String, Any?>) {
        // Suspends until launchCallLog resumes the continuation.
        suspendCoroutine<Unit> {
            KmmNetworkManager.scope.launch {
                launchCallLog(params, it)
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    suspend fun loginWithCallback(sid: String?, params: Map<String, Any>, callback: (String?, Throwable?) -> Unit) {
        // sid is ignored; since the callback is non-null, callLogIn never rethrows, and on failure
        // it passes the error on and loads no events.
        callLogIn(params, null, callback)
    }
}
