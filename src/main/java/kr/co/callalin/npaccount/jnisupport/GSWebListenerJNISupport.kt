/*
 * Forwards web results to native code: each result is serialized to JSON and passed with the
 * stored native pointer to an external function, and close() passes that pointer to the native
 * finalizer. A zero pointer marks the bridge as spent, so results are dropped after close(), or
 * after the first delivered result when isNeedFree is set.
 */
package kr.co.callalin.npaccount.jnisupport

import com.callalin.core.toylog.ToyLog
import com.callalin.core.util.NXJsonUtil
import kr.co.callalin.npaccount.web.listener.GSWebListener
import kr.co.callalin.npaccount.web.result.NXPToyWebResult

class GSWebListenerJNISupport constructor(nativePtr: Long) : kr.co.callalin.npaccount.web.listener.GSWebListener,
    AutoCloseable {

    private var nativePtr: Long = 0L
    private var isNeedFree: Boolean = false

    init {
        this.nativePtr = nativePtr
    }

    private external fun OnResult(nativePointer: Long, toyWebResult: String)
    private external fun Finalize(nativePointer: Long)

    override fun onResult(toyWebResult: NXPToyWebResult?) {
        toyWebResult?.let {
            // Zero means the pointer was already finalized or handed off, so nothing is sent.
            if (nativePtr == 0L) return

            var jsonStr: String

            try {
                jsonStr = NXJsonUtil.toJsonString(it)
            } catch (e: java.lang.Exception) {
                ToyLog.d("Failed to convert result to json string : $toyWebResult")
                e.printStackTrace()
                // A failed conversion still reaches native code, as an empty JSON object.
                jsonStr = "{}"
            }

            OnResult(nativePtr, jsonStr)
            if (isNeedFree) {
                // Clearing without Finalize makes later results and close() do nothing.
                nativePtr = 0L
            }
        }
    }

    override fun close() {
        if (nativePtr != 0L) {
            Finalize(nativePtr)
            nativePtr = 0L
        }
    }

    fun setIsNeedFree(isNeedFree: Boolean) {
        this.isNeedFree = isNeedFree
    }
}
