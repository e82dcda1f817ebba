/*
 * Passes livestream SDK event payloads to a logging callback once a session exists. Each session
 * change or update calls subscribe, which subscribes to the lorralor target and registers a
 * listener only the first time an NPAccount instance is available. Events whose name matches
 * LIVE_STREAM_EVENT_NAME have the string at ls_data.message.data taken from their JSON body and
 * handed to the constructor's callback.
 */
package kr.co.callalin.npaccount.lorralor

import com.callalin.core.session.NXPToySessionObserver
import com.callalin.core.session.NXToySession
import com.callalin.core.util.NXJsonUtil
import kr.co.callalin.npaccount.NPAccount
import kr.co.callalin.npaccount.listener.NPLivestreamEventListener
import kr.co.callalin.npaccount.livestream.result.NPLivestreamEventResult

class MTKLivestreamHandler(private val handleNXLog: (nxLogString: String?) -> Unit) :
    NXPToySessionObserver {
    companion object {
        private const val LIVE_STREAM_EVENT_NAME = "im::sdk_event::lorralor"

        private const val LIVE_STREAM_SDK_TARGET = "lorralor"
        private const val LIVE_STREAM_SDK_KEY = "lorralor"
    }

    /**
     * Set before the subscribe calls, so later session callbacks skip them. It stays false while
     * NPAccount.getInstance() returns null, so the next callback tries again.
     */
    private var isSubscribed = false

    private fun handleLivestreamEvent(result: NPLivestreamEventResult) {
        if (result.result.eventName != LIVE_STREAM_EVENT_NAME) {
            return
        }

        try {
            val body = NXJsonUtil.fromJsonString(result.result.body)
                .getAsJsonObject("ls_data")
                .getAsJsonObject("message")
                .get("data").asString
            handleNXLog(body)
        } catch (_: Exception) {
            return
        }
    }

    private fun subscribe() {
        if (isSubscribed)
            return
        val npAccount = NPAccount.getInstance() ?: return
        isSubscribed = true

        npAccount.subscribeLivestreamSdkTarget(
            LIVE_STREAM_SDK_KEY,
        )
        val listener = NPLivestreamEventListener(::handleLivestreamEvent)
        npAccount.registerLivestreamSdkTargetEvent(
            LIVE_STREAM_SDK_TARGET,
            listener,
        )
    }

    override fun onChange(session: NXToySession?) {
        subscribe()
    }

    override fun onUpdate(session: NXToySession) {
        subscribe()
    }
}
