package com.callalin.platform.ui.push.model

import org.json.JSONObject

private const val KEY_SENDER = "senderNPSN"
private const val KEY_TOY = "toy"

/**
 * Null subject, body or meta are written as empty strings, so all three keys are always present.
 */
fun NUINotificationMessage.toJsonForEngine(): JSONObject {
    val result = JSONObject()
    result.put("title", subject?:"")
    result.put("message", body?:"")
    result.put("meta", metaString?:"")

    return result
}
