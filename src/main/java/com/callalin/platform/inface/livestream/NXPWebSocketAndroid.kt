/*
 * Connects native code to an OkHttp WebSocket. initialize stores a native pointer, URL and
 * headers, connect opens a socket with them, and each listener callback passes its event to an
 * external function along with that pointer. One socket is held at a time: webSocket is set only
 * in onOpen and cleared in onClosed or onFailure, so send and disconnect return false outside that
 * window. initialize must come before connect so that the stored URL and pointer are the ones
 * used.
 */
package com.callalin.platform.inface.livestream

import com.callalin.platform.inface.log.NXPInfaceLog
import com.callalin.platform.inface.network.NXPOkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

internal object NXPWebSocketAndroid : WebSocketListener() {
    private val TAG = "NXPWebSocketAndroid"
    private var webSocket: WebSocket? = null
    private var isConnected = false
    /**
     * Stays -1 until initialize runs, and is passed unchanged to every native callback.
     */
    private var nativePtr: Long = -1

    private var url = ""
    /**
     * Keys and values can be any type, because connect turns both into header strings with
     * toString.
     */
    private var headers = HashMap<Any,Any>()

    fun initialize(nativePtr: Long, url: String, headers: HashMap<Any, Any>) {
        this.nativePtr = nativePtr
        this.url = url
        this.headers = headers
    }

    fun connect() : Unit {
        NXPInfaceLog.dd( "WebSocket try Connect")

        // Each connect builds a new client, so no settings carry over from a previous connection.
        val client = NXPOkHttpClient().build()

        val request = Request.Builder().url(url)
        headers.forEach { (key, value) -> request.addHeader(key.toString(), value.toString()) }
        client.newWebSocket(request.build(), this)
        client.dispatcher.executorService.shutdown()
    }

    fun disconnect() : Boolean {
        try {
            NXPInfaceLog.dd( "WebSocket try disconnect")
            // Returns false when no socket is open, or when OkHttp reports that closing had
            // already begun.
            return webSocket?.close(NORMAL_CLOSURE_STATUS, "") ?: false
        } catch (ex : Exception) {
            NXPInfaceLog.dd( "WebSocket try Connect exception $ex")
            return false
        }
    }

    /**
     * Set only by the callbacks, so it stays false from connect until onOpen fires.
     */
    fun isConnected() : Boolean = isConnected

    /**
     * The text is queued rather than written at once, and the result is false when no open socket
     * is held.
     */
    fun send(text : String) : Boolean = webSocket?.send(text) ?:false

    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        NXPInfaceLog.dd("onOpen $response")
        ConnectComplete(nativePtr)
        // The socket is stored only after the handshake succeeds, which is what lets send and
        // disconnect act on it.
        this.webSocket = webSocket
        isConnected =true
    }

    // "ping" and "pong" text frames are keep-alive messages handled separately by the native side
    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        if(text == "ping") {
            PingReceived(nativePtr)
        } else if(text == "pong") {
            PongReceived(nativePtr)
        } else {
            MessageReceived(nativePtr, text)
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
        NXPInfaceLog.dd("onClosing $code $reason")
        // Echoing the peer's code answers its close frame; onClosed follows once it is sent.
        webSocket.close(code, reason);
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        NXPInfaceLog.dd( "onClosed : $reason($code)")
        CloseComplete(nativePtr, code)
        // The state is cleared after the native side learns the close code, so later send calls
        // return false.
        this.webSocket = null
        isConnected = false
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        NXPInfaceLog.dd( "onFailure Exception $t")
        NXPInfaceLog.dd( "Response is ${response?.toString() ?: "null"}")
        // There is no HTTP response when the failure happens before or during the handshake, so
        // the native side gets -1; a rejected upgrade passes its real status, such as 401.
        val code = response?.code ?: -1
        ConnectFailed(nativePtr, code)
        this.webSocket = null
        isConnected = false
    }

    /**
     * 1000 is the WebSocket normal-closure code.
     */
    private const val NORMAL_CLOSURE_STATUS = 1000

    /**
     * Each native entry point takes the pointer stored by initialize as its first argument.
     */
    external fun PingReceived(
        native_ptr: Long,
    )

    external fun PongReceived(
        native_ptr: Long,
    )

    external fun ConnectComplete(
        native_ptr: Long,
    )

    external fun ConnectFailed(
        native_ptr: Long,
        code: Int,
    )

    external fun CloseComplete(
        native_ptr: Long,
        code: Int,
    )

    external fun MessageReceived(
        native_ptr: Long,
        text: String,
    )
}
