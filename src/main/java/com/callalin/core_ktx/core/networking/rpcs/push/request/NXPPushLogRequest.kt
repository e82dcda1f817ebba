/*
 * Builds a push-log event and sends it to the log server rather than the push server, with an
 * ndjson content type and two fixed extra headers on top of the inherited ones. The constructor
 * fills requestValues once. When a push message map is given, the device id, npsn and country come
 * from that map. Otherwise they come from the session-derived npsn, the stored uuid2 and the
 * default locale. Both paths then add the service id, creation date, type marker, the caller's log
 * object and the OS type.
 */
package com.callalin.core_ktx.core.networking.rpcs.push.request

import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.utils.NXPDateUtil
import com.callalin.core_ktx.localization.NXPLocale
import java.util.Locale
import kotlin.jvm.JvmOverloads

class NXPPushLogRequest: NXPPushRequestBase {

    companion object {
        private const val KEY_NXLOG_PUSH_LOG_SERVICE_ID : String = "serviceid"
        private const val KEY_NXLOG_PUSH_LOG_NPSN : String = "npsn"
        private const val KEY_NXLOG_PUSH_LOG_GUID : String = "guid"
        private const val KEY_NXLOG_PUSH_LOG_MID : String = "mid"
        private const val KEY_NXLOG_PUSH_LOG_COUNTRY_NAME : String = "countryname"
        private const val KEY_NXLOG_PUSH_LOG_CREATE_DATE : String = "createdate"
        private const val KEY_NXLOG_PUSH_LOG_TYPE : String = "type"
        private const val KEY_NXLOG_PUSH_LOG_OS_TYPE : String = "ostype"
        private const val VALUE_NXLOG_PUSH_LOG_OS_TYPE : String = "2"
        private const val KEY_NXLOG_TOY_PUSH_LOG_TYPE : String = "TOY_PushLog"

        private const val KEY_POST_NXLOG_REQUEST_API_SCHEME : String = "https"
        private const val KEY_POST_NXLOG_REQUEST_API_URL_FORMAT : String = "%s://%s/"
    }
    override val pathVariable: List<Pair<String, String>>? = null
    val logObject : Map<String, Any?>
    val message : Map<String, Any?>?
    val npsn : String?
    override var requestValues: Map<String, Any>?
    override val path: String = "client.all.secure"

    @JvmOverloads
    constructor(logObject : Map<String, Any?>, message : Map<String, Any?>?, npsn : String? = NXToySessionManager.getInstance().validSession?.userId ?: "0") : super() {
        this.logObject = logObject
        this.message = message
        this.npsn = npsn

        requestValues = buildMap<String, Any> {
            if (message != null ) {
                // The udid is stored under mid only when its string form is non-empty.
                if (message["udid"] != null && message["udid"].toString().isNotEmpty()) {
                    put(KEY_NXLOG_PUSH_LOG_MID, message["udid"].toString())
                }

                // The npsn value is stored as-is, without conversion to a string, under both the
                // npsn and guid keys.
                val messageNpsn = message["npsn"]
                if (messageNpsn != null) {
                    put(KEY_NXLOG_PUSH_LOG_NPSN, messageNpsn)
                    put(KEY_NXLOG_PUSH_LOG_GUID, messageNpsn)
                }

                if (message["countryCode"] != null && message["countryCode"].toString().isNotEmpty()) {
                    // A countryCode whose string form is not an integer makes toInt throw, which
                    // aborts construction.
                    val countryCodeInt: Int = message["countryCode"].toString().toInt()
                    put(KEY_NXLOG_PUSH_LOG_COUNTRY_NAME, NXPLocale.getCountryFromCodeNumber(countryCodeInt).countryCode)
                }
            } else {
                // Without a message, npsn must parse as a Long, or toLong throws. For example, the
                // default "0" gives 0, so the npsn and guid keys are left out.
                if (npsn != null && npsn.toLong()>0)
                {
                    put(KEY_NXLOG_PUSH_LOG_NPSN, npsn.toString())
                    put(KEY_NXLOG_PUSH_LOG_GUID, npsn.toString())
                }

                val uuid2: String = NXToyCommonPreferenceController.getInstance().uuid2
                put(KEY_NXLOG_PUSH_LOG_MID, uuid2)

                val countryCode: String = Locale.getDefault().country
                put(KEY_NXLOG_PUSH_LOG_COUNTRY_NAME, NXPLocale.getCountryCode(countryCode).countryCode)
            }

            // The service id key is added only when the configured value is non-empty.
            val analyticsServiceID = getAnalyticsServiceIDString()
            if (analyticsServiceID.isNotEmpty()) {
                put(KEY_NXLOG_PUSH_LOG_SERVICE_ID, analyticsServiceID)
            }

            // ISO8601 format
            put(KEY_NXLOG_PUSH_LOG_CREATE_DATE, NXPDateUtil.changeHour( "","yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",0))
            // The type value "TOY_PushLog" is also used as the key that carries the caller's
            // logObject. The payload therefore nests the log object under its own type name.
            put(KEY_NXLOG_PUSH_LOG_TYPE, KEY_NXLOG_TOY_PUSH_LOG_TYPE)
            put(KEY_NXLOG_TOY_PUSH_LOG_TYPE, logObject)
            put(KEY_NXLOG_PUSH_LOG_OS_TYPE, VALUE_NXLOG_PUSH_LOG_OS_TYPE)
        }
    }

    /**
     * Overrides the base class's push server URL with the analytics (NX log) server's.
     */
    override val baseUrl: String
        get() {
            return NXPApplicationConfigManager.getInstance().nxLogServerURL
        }

    override val contentType: String
        get() {
            return "application/x-ndjson"
        }

    /**
     * Replaces the base class's empty additionalHeaders with two fixed entries. These entries are
     * returned as a new map on each access.
     */
    override val additionalHeaders: Map<String, Any>
        get() {
            return buildMap {
                put("sdkkey1", "bnhsb2c=")
                put("sdkkey2", "eGc0JE44ISUyOVc5")
            }
        }

    private fun getAnalyticsServiceIDString(): String {
        return NXPApplicationConfigManager.getInstance().analyticsServiceID
    }

    // Strips a leading scheme from the configured host
    private fun getRegionHostString(): String {
        var regionHost: String = NXPApplicationConfigManager.getInstance().analyticsRegionHost
        if (regionHost.contains("://")) {
            val array = regionHost.split("://".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            regionHost = array[1]
        }
        return regionHost
    }
}
