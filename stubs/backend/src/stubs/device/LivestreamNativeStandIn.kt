// Stand-in for the livestream native library ("NexonPlatformModules"), the device-side client of
// the livestream (IM) server that com.callalin.platform.inface.livestream.NXPLivestreamAndroid
// drives through JNI; no registry serves it and it cannot load on the test JVM. It is installed
// for the tests' Robolectric runs (src/test/resources/robolectric.properties instruments the
// package, so System.loadLibrary is skipped and the native methods come here). As the library
// does, it keeps its set-up (ConfigSetup, country, locale), connects to the livestream server
// (its stand-in stubs.backend.LivestreamStandIn, under /sdk/livestream/ of the setting
// tm.server.url) through the app's HTTP client for native code (NXPHttpClientAndroid, whose
// OnResponse comes back here), attaches the sign-in token and reports the server's answer to the
// auth listener, keeps the subscriptions (sent again on each connect) and passes the events the
// server sends to the registered listeners; a lost connection is reported as "sdk::error".
package stubs.device

import com.callalin.platform.inface.livestream.NXPHttpClientAndroid
import com.callalin.platform.inface.livestream.NXPLivestreamAndroid
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stubs.backend.BackendServer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

@Implements(value = NXPLivestreamAndroid::class, isInAndroidSdk = false)
open class LivestreamNativeStandIn {
    @RealObject
    private lateinit var client: NXPLivestreamAndroid

    private var setup: JsonObject? = null
    private var country = ""
    private var locale = ""
    private var connecting = false
    @Volatile
    private var connection: String? = null
    private var auth: Pair<String, String>? = null
    @Volatile
    private var hasAuth = FAIL
    private val streams = linkedMapOf<String, String>()
    private val targets = linkedSetOf<String>()
    private var eventsOn = false
    private var targetEventsOn = false
    private var authEventsOn = false

    @Implementation
    protected fun Initialize() {
    }

    @Implementation
    protected fun SetLocale(locale: String) {
        this.locale = locale
    }

    @Implementation
    protected fun SetCountry(country: String) {
        this.country = country
    }

    @Implementation
    protected fun ConfigSetup(gid: String, hwid: String, deviceType: String, platformType: String, appPackageName: String, environment: String): Int {
        if (gid.isEmpty() || hwid.isEmpty()) return FAIL
        setup = JsonObject().apply {
            addProperty("gid", gid)
            addProperty("hwid", hwid)
            addProperty("deviceType", deviceType)
            addProperty("platformType", platformType)
            addProperty("appPackageName", appPackageName)
            addProperty("environment", environment)
        }
        return SUCCESS
    }

    @Implementation
    protected fun Connect() {
        val request = synchronized(this) {
            if (connection != null || connecting) return
            setup?.deepCopy()?.also { connecting = true } ?: return
        }
        request.addProperty("country", country)
        request.addProperty("locale", locale)
        post("/connect", request) { status, answer ->
            val id = answer.get("connectionId")?.asString
            synchronized(this) { connecting = false }
            if (status != 200 || id == null) return@post
            synchronized(this) {
                connection = id
                auth?.let { sendAuth(id, it) }
                streams.forEach { (stream, body) -> send("/subscribe", id, stream, body, false) }
                targets.forEach { send("/subscribe", id, it, "", true) }
            }
            poll(id)
        }
    }

    @Implementation
    protected fun Disconnect() {
        val id = synchronized(this) { connection.also { connection = null } } ?: return
        post("/disconnect", JsonObject().apply { addProperty("connectionId", id) }) { _, _ -> }
    }

    @Implementation
    protected fun IsActive(): Int = if (connection != null) SUCCESS else FAIL

    @Implementation
    protected fun HasAuth(): Int = hasAuth

    @Implementation
    protected fun AttachAuth(authType: String, authValue: String): Int = synchronized(this) {
        if (setup == null) return FAIL
        auth = authType to authValue
        connection?.let { sendAuth(it, authType to authValue) }
        SUCCESS
    }

    @Implementation
    protected fun SubscribeStream(streamName: String, bodyJson: String): Int = synchronized(this) {
        if (setup == null) return FAIL
        streams[streamName] = bodyJson
        connection?.let { send("/subscribe", it, streamName, bodyJson, false) }
        SUCCESS
    }

    @Implementation
    protected fun SubscribeStreamSdkTarget(streamName: String): Int = synchronized(this) {
        if (setup == null) return FAIL
        targets += streamName
        connection?.let { send("/subscribe", it, streamName, "", true) }
        SUCCESS
    }

    @Implementation
    protected fun UnsubscribeStream(streamName: String, bodyJson: String): Int = synchronized(this) {
        if (streams.remove(streamName) == null) return FAIL
        connection?.let { send("/unsubscribe", it, streamName, bodyJson, false) }
        SUCCESS
    }

    @Implementation
    protected fun RegisterListener() {
        eventsOn = true
    }

    @Implementation
    protected fun RegisterSdkTargetListener() {
        targetEventsOn = true
    }

    @Implementation
    protected fun RegisterChangedAuthListener() {
        authEventsOn = true
    }

    private fun sendAuth(id: String, auth: Pair<String, String>) {
        val request = JsonObject().apply {
            addProperty("connectionId", id)
            addProperty("authType", auth.first)
            addProperty("authValue", auth.second)
        }
        post("/auth", request) { status, answer ->
            if (status != 200) return@post
            hasAuth = answer.get("hasAuth")?.asInt ?: FAIL
            if (authEventsOn) callback("liveStreamChangedAuthCallbackFunc", Int::class.java to hasAuth)
        }
    }

    private fun send(path: String, id: String, stream: String, body: String, target: Boolean) {
        val request = JsonObject().apply {
            addProperty("connectionId", id)
            addProperty("stream", stream)
            addProperty("body", body)
            addProperty("target", target)
        }
        post(path, request) { _, _ -> }
    }

    /** Fetches the server's events for this connection while it lasts, and passes them on. */
    private fun poll(id: String) {
        post("/poll", JsonObject().apply { addProperty("connectionId", id) }) { status, answer ->
            if (connection != id) return@post
            if (status != 200) {
                connection = null
                if (eventsOn) callback("liveStreamEventCallbackFunc", String::class.java to "sdk::error", String::class.java to "connection lost ($status)")
                return@post
            }
            answer.getAsJsonArray("events")?.forEach {
                val event = it.asJsonObject
                val name = event.get("name").asString
                val body = event.get("body").asString
                if (event.get("target").asBoolean) {
                    if (targetEventsOn) callback("liveStreamSdkTargetCallbackFunc", String::class.java to name, String::class.java to body)
                } else if (eventsOn) {
                    callback("liveStreamEventCallbackFunc", String::class.java to name, String::class.java to body)
                }
            }
            poll(id)
        }
    }

    /** Calls one of NXPLivestreamAndroid's callbacks for native code. */
    private fun callback(name: String, vararg args: Pair<Class<*>, Any>) {
        ReflectionHelpers.callInstanceMethod<Any>(client, name, *args.map { ClassParameter<Any>(it.first as Class<Any>, it.second) }.toTypedArray())
    }

    /** Sends a request to the livestream server; [onAnswer] gets the status and the answer (empty when not JSON). */
    private fun post(path: String, body: JsonObject, onAnswer: (Int, JsonObject) -> Unit) {
        val base = System.getProperty(BackendServer.PROPERTY, BackendServer.DEFAULT_URL).trimEnd('/')
        val request = nextRequest.incrementAndGet()
        pending[request] = onAnswer
        NXPHttpClientAndroid(request, "$base/sdk/livestream$path").sendRequest("POST", hashMapOf("Content-Type" to "application/json"), body.toString())
    }
}

private const val FAIL = 0
private const val SUCCESS = 1
private val nextRequest = AtomicLong()
/** The answer handlers of the HTTP requests in flight, by the request's native pointer. */
private val pending = ConcurrentHashMap<Long, (Int, JsonObject) -> Unit>()

/** The library's side of NXPHttpClientAndroid: the answer of each request comes back here. */
@Implements(value = NXPHttpClientAndroid::class, isInAndroidSdk = false)
open class LivestreamHttpNativeStandIn {
    @Implementation
    protected fun OnResponse(nativePtr: Long, statusCode: Int, responseText: String, headers: Map<String, String>?) {
        val answer = runCatching { JsonParser.parseString(responseText).asJsonObject }.getOrNull() ?: JsonObject()
        pending.remove(nativePtr)?.invoke(statusCode, answer)
    }
}
