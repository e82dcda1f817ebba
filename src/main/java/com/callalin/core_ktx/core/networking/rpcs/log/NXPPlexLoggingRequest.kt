/*
 * Request that sends one log entry to the log server. It carries the log and a flag for whether it
 * was sent. Its headers, path variables and values start empty, and it targets the configured log
 * server URL with an empty path.
 */
package com.callalin.core_ktx.core.networking.rpcs.log

import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core_ktx.core.log.model.NXPToyLog
import com.callalin.core_ktx.core.networking.interfaces.NXPRequest

/**
 * 실제 플렉스 로깅을 위한 요청 객체
 */
class NXPPlexLoggingRequest(
    /**
     * 전달할 로그 객체
     */
    var toyLog: NXPToyLog,
    /**
     * 전송된 로그인지 여부
     */
    var sentLog: Boolean = false
) : NXPRequest {

    override val headers: MutableMap<String, Any> = mutableMapOf()

    override val additionalHeaders: Map<String, Any> = emptyMap()

    override val pathVariable: List<Pair<String, String>> = emptyList()

    /**
     * Declared var, so the values sent can be replaced after construction.
     */
    override var requestValues: Map<String, Any> = emptyMap()

    /**
     * Read once when the request is built, so later config changes do not reach an existing
     * request.
     */
    override val baseUrl: String = NXPApplicationConfigManager.getInstance().getServerURL(NXPApplicationConfigInterface.ServerType.PlexLog)

    override val path: String = ""
}
