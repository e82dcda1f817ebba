/*
 * Holds a game client's session details and flattens them into a map with lowercase keys. The copy
 * constructor makes a separate snapshot, and info() drops null or empty fields. Region domain, toy
 * version and custom config are never put into that map.
 */
package com.callalin.datasdk

class NXDGameClientInfo {
    var serviceId: String? = null
    var mid: String? = null
    var accountNo: String? = null
    var accountType: String? = null
    var sessionId: String? = null
    var regionDomain: String? = null
    var nxlogVersion: String? = null
    var countryName: String? = null
    var appLocale: String? = null
    var toyVersion: String? = null
    var customConfig: Map<String,Any>? = null

    constructor() {}

    constructor(gameClientInfo: NXDGameClientInfo) {
        gameClientInfo.let {
            serviceId = it.serviceId
            mid = it.mid
            accountNo = it.accountNo
            accountType = it.accountType
            sessionId = it.sessionId
            // Trimmed on copy, so a value padded with spaces is stored without them.
            regionDomain = it.regionDomain?.trim()
            nxlogVersion = it.nxlogVersion
            countryName = it.countryName
            appLocale = it.appLocale
            toyVersion = it.toyVersion
            // A new HashMap, so later additions or removals on the source map do not reach this
            // copy; the values themselves are shared.
            customConfig = it.customConfig?.let { config -> HashMap(config) }
        }
    }

    fun info(): Map<String, Any> {
        return HashMap<String, Any>().apply {
            // Emptiness is checked before trim, so a blank value such as "  " is still put, as an
            // empty string.
            serviceId?.takeIf { it.isNotEmpty() }?.let { put("serviceid", it.trim()) }
            sessionId?.takeIf { it.isNotEmpty() }?.let { put("sessionid", it) }
            mid?.takeIf { it.isNotEmpty() }?.let { put("mid", it) }
            accountNo?.takeIf { it.isNotEmpty() }?.let { put("accountno", it) }
            accountType?.takeIf { it.isNotEmpty() }?.let { put("accounttype", it) }
            // Published under the key "version" rather than its own name.
            nxlogVersion?.takeIf { it.isNotEmpty() }?.let { put("version", it) }
            appLocale?.takeIf { it.isNotEmpty() }?.let { put("applocale", it) }
            countryName?.takeIf { it.isNotEmpty() }?.let { put("countryname", it) }
        }
    }
}
