/*
 * Builds an OkHttp Call from an NXPRequest. asOKHttpCall joins the base URL, path and query
 * string, chooses a body from getRequestBody by method, merges identity headers into the request's
 * own headers map through combineHeaders, then logs and returns the call without executing it.
 * Values travel in the query for methods that forbid a body and in the body otherwise, never both.
 */
package com.callalin.core_ktx.core.networking.interfaces

import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.networking.NXPHttpMethod
import com.callalin.core_ktx.core.networking.NXPOkHttp
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.platform.games.Games
import okhttp3.Call
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.http.HttpMethod

fun NXPRequest.asOKHttpCall() : Call {
    val fullUrl = this.baseUrl+this.path+ this.assembledParameters()
    val builder = Request.Builder().url(fullUrl)

    // GET and HEAD get no body; other methods use getRequestBody, and methods that require a body,
    // such as POST, fall back to an empty array when requestValues is null.
    builder.method(httpMethod.name, if (HttpMethod.permitsRequestBody(httpMethod.name)) (this.getRequestBody() ?: if (HttpMethod.requiresRequestBody(httpMethod.name)) ByteArray(0) else null)?.toRequestBody() else null)
    combineHeaders(builder, this)

    val call: Call = NXPOkHttp
        .client
        .newCall(builder.build())

    val fullPath = "$httpMethod $fullUrl"
    val headerString = "header:${NXPJsonUtil.toJsonString(this.headers)}"
    // Logs the plain values, not the encrypted bytes, and only for these four methods.
    val bodyString = if (httpMethod in NXPHttpMethod.entries.filter { it == NXPHttpMethod.POST || it == NXPHttpMethod.PUT || it == NXPHttpMethod.PATCH || it == NXPHttpMethod.DELETE }) "body: ${NXPJsonUtil.toJsonString(this.requestValues)}" else "" // http method에 따라서 값 출력 여부 달라짐
    ToyLog.dd("### ${this::class.simpleName} : \n$fullPath\n$headerString\n$bodyString")

    return call
}

/**
 * Returns an empty string when the method allows a body, because the values go there instead.
 * Otherwise it joins each entry's string form with ? and then &, so a LinkedHashMap {a=1, b=2}
 * gives ?a=1&b=2.
 */
fun NXPRequest.assembledParameters(): String {
    if (HttpMethod.permitsRequestBody(httpMethod.name)) {
        ToyLog.dd("${this::class.simpleName}(${httpMethod.name}) does not require url parameters")
        return ""
    }
    var joinedValues = ""
    this.requestValues?.entries?.forEachIndexed { index, entry ->
        joinedValues += if (index == 0) "?$entry" else "&$entry"
    }
    return joinedValues
}

/**
 * Pairs [(user, 7), (item, 3)] give user/7/item/3 with no trailing slash; null or empty gives an
 * empty string.
 */
fun NXPRequest.assembledPaths(): String {
    var joinedValues = ""
    this.pathVariable?.forEachIndexed { index, entry ->
        joinedValues +=
            if (index != this.pathVariable!!.size - 1) "${entry.first}/${entry.second}/"
            else "${entry.first}/${entry.second}"
    }
    return joinedValues
}

/**
 * Writes into request.headers itself, so these headers stay on the request after the call is
 * built.
 */
private fun combineHeaders(builder : Request.Builder, request: NXPRequest) {
    // Additional headers go in first, so the Content-Type and identity headers set below overwrite
    // any entries with the same keys.
    request.additionalHeaders?.let {
        request.headers.putAll(it)
    }
    request.headers["Content-Type"] = request.contentType
    val nxtoy = Games.getInstance()

    val credential = NXToySessionManager.getInstance().authRequestCredential
    val gidFromMetaData = NXPApplicationConfigManager.getInstance().serviceId

    val gid = gidFromMetaData
    val guid = credential.guid
    val gsid = nxtoy.nxcmdServerID
    val gcid = nxtoy.characterID

    val worldId = nxtoy.worldID
    val channelId = nxtoy.channelID
    // gid is stored as returned, while the following null ids become empty strings so each key is
    // still sent.
    request.headers["gid"] = gid
    request.headers["guid"] = guid ?: ""
    request.headers["gsid"] = gsid ?: ""
    request.headers["gcid"] = gcid ?: ""

    request.headers["world_id"] = worldId ?: ""
    request.headers["channel_id"] = channelId ?: ""

    request.headers["User-Agent"] = "${NXToyCommonPreferenceController.getInstance().userAgent} okhttp/4.10.0"

    request.headers.forEach { (key, value) ->
        builder.addHeader(key, value.toString())
    }
}

/**
 * Returns null when requestValues is null; encrypts the map when the request implements
 * NXPEncryptable, and otherwise encodes its JSON as UTF-8 bytes.
 */
fun NXPRequest.getRequestBody(): ByteArray? {
    return this.requestValues?.let  {
        val body = if (this is NXPEncryptable) {
            this.encryptData(it)
        }else {
            NXPJsonUtil.toJsonString(it)!!.toByteArray()
        }
        body
    }
}
