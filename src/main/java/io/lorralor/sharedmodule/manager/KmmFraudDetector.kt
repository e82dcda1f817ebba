/*
 * Builds a map of fraud signals for the current device by requesting two probe files under
 * SharedConstants.baseUrl and comparing the location headers in the responses with what Platform
 * reports about the device. getFraudDetectionInfo runs the work in a coroutine on the class's own
 * IO scope and resumes the suspended caller on the main thread through Platform.runOnMainThread,
 * with the map, with null, or with the thrown error. networkCall supplies the headers, and
 * getDialCode turns the network country code into a dialing prefix for the phone check.
 * isWithinRetryLimit is separate: it records a login attempt through Platform and then checks the
 * stored count.
 */
package io.lorralor.sharedmodule.manager

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.Headers
import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.datetime.DateTimeSource
import io.lorralor.sharedmodule.model.SharedConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class KmmFraudDetector {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later calls can still
     * start work; coroutines launched here belong to this scope, not to the caller, so cancelling
     * the caller does not stop them.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The info argument is passed unchanged to Platform; the result is null when the location
     * probe fails, and any error while the map is built is rethrown to the caller.
     */
    suspend fun getFraudDetectionInfo(info: Any): Map<String, Any>? = suspendCancellableCoroutine { continuation ->
        try {
            // launch returns at once; the continuation is resumed later, from one of the branches
            // inside, after the caller has already suspended.
            scope.launch {
                try {
                // The proxy probe runs first and the location probe second, one after the other,
                // so the total wait is the two request times added together.
                val vpnHeaders = withContext(Dispatchers.IO){
                    networkCall(true)
                }
                val headers = withContext(Dispatchers.IO){
                    networkCall(false)
                }
                if (headers != null) {
                    var fraudDetectionInfo = hashMapOf<String, Any>()
                    // networkCall returns null on any failure, so onProxy is true whenever the
                    // proxy probe fails for any reason, not only when a proxy blocked it.
                    fraudDetectionInfo["onProxy"] = vpnHeaders == null

                    val countryName = headers["cloudfront-viewer-country-name"]
                    val countryRegionName = headers["cloudfront-viewer-country-region-name"]
                    val city = headers["cloudfront-viewer-city"]
                    val timeZone = headers["cloudfront-viewer-time-zone"]
                    // A header value that is not a number makes toLong throw; the inner catch then
                    // resumes the caller with that exception instead of a map.
                    val currentServerTime = headers["current-server-time"]?.toLong()
                    
                    val age = headers["age"]?.toLong() ?: 0L
                    // Device seconds minus server seconds plus the cache age; for example,
                    // current-server-time 1000000 ms, age 2 and device epoch 1010 give 1010 -
                    // (1000 + 2) = 8, so a positive value means the device clock is ahead.
                    if (currentServerTime != null) fraudDetectionInfo["timeDiff"] = DateTimeSource.DefaultDateTimeSource.createDateTime().epochSeconds - (currentServerTime / 1000 + age)

                    // match is plain string equality between the header value and
                    // Platform.countryName, so any difference in case or spelling gives false.
                    if (countryName != null) {
                        fraudDetectionInfo["country"] = hashMapOf<String, Any?>(
                            "detected" to countryName,
                            "system" to Platform.countryName)
                            .also { it["match"] = it["detected"] == it["system"] }
                            .toMap()
                    }

                    if (countryRegionName != null) {
                        fraudDetectionInfo["region"] = countryRegionName
                    }

                    if (city != null) {
                        fraudDetectionInfo["city"] = city
                    }

                    // The time-zone entry has the same detected/system/match shape as the country
                    // entry, comparing against Platform.timeZoneId.
                    if (timeZone != null) {
                        fraudDetectionInfo["timeZone"] = hashMapOf<String, Any?>(
                            "detected" to timeZone,
                            "system" to Platform.timeZoneId)
                            .also { it["match"] = it["detected"] == it["system"] }
                            .toMap()
                    }

                    val os = Platform.osVersion
                    val simInfo = Platform.getSubscriptions(info)
                    // The device is reported as an emulator exactly when Platform says it has no
                    // radio version.
                    val isOnEmulator = !Platform.hasRadioVersion()
                    fraudDetectionInfo["system"] = hashMapOf(
                        "os" to os,
                        "simInfo" to simInfo,
                        "isOnEmulator" to isOnEmulator)

                    // The key is added only when the session reports mock location; otherwise it
                    // is absent rather than false.
                    if (KmmIdentityManager.sessionInfo?.useMockLocation == true) fraudDetectionInfo["useMockLocation"] = true

                    // number holds the network country code from Platform, not a phone number; it
                    // is the key passed to getDialCode.
                    val number = Platform.getNetworkCountryCode(info)
                    val dialCode = getDialCode(number)
                    // detected combines the code and its prefix, for example "US, 1".
                    val phone = hashMapOf<String, Any>(
                        "detected" to "$number, $dialCode"
                    )
                    val system = KmmIdentityManager.phoneNumber
                    if (system != null) {
                        phone["system"] = system
                        // contains finds the prefix anywhere in the stored number, not only at its
                        // start; with system "+15551234" and dialCode "1" the result is true.
                        phone["match"] =
                            if (number == "Unknown" || dialCode == "Unknown") false
                            else system.contains(dialCode)
                    } else {
                        // When no phone number is stored, match is left out of the phone entry,
                        // not set to false.
                        phone["system"] = "not provided"
                    }
                    fraudDetectionInfo["phone"] = phone.toMap()

                    // The count is always 0 here.
                    fraudDetectionInfo["duplicatedPhoneNumberCount"] = 0

                    // toMap hands the caller a read-only copy, taken after every key has been set.
                    Platform.runOnMainThread { continuation.resume(fraudDetectionInfo.toMap()) }
                } else {
                    // The location probe failed, so the caller gets null and no partial map.
                    Platform.runOnMainThread { continuation.resume(null) }
                }
                } catch (e: Throwable) {
                    // This catches failures while the map is built, including the number parsing
                    // above and Platform calls.
                    Platform.runOnMainThread { continuation.resumeWithException(e) }
                }
            }
        } catch (e: Throwable) {
            // This outer catch only covers an exception thrown while the coroutine is being
            // launched, not errors inside it.
            Platform.runOnMainThread { continuation.resumeWithException(e) }
        }
    }

    /**
     * With ignore set to true, the method returns true without recording an attempt.
     */
    fun isWithinRetryLimit(info: Any?, ignore: Boolean): Boolean {
        if (ignore) return true
        // The attempt is recorded before the count is read, so the check includes the current
        // attempt.
        Platform.recordLoginAttempt(info)
        val limitInfo = Platform.getLoginAttempts(info)
        return if (limitInfo != null) {
            // A count of 10 passes and 11 fails; a missing "count" entry, or one that is not a
            // Long, makes the cast throw.
            limitInfo["count"] as Long <= 10
        } else {
            // When nothing is stored yet, the attempt is allowed.
            true
        }
    }

    // Requests the probe host and returns the response headers, or null on any failure.
    private suspend fun networkCall(claudFrontVPN: Boolean): Headers? {
        // The flag only selects the probe path: true requests the proxy probe, false the location
        // probe.
        val urlString = if (claudFrontVPN) SharedConstants.baseUrl + "/proxy-probe/text.txt" else SharedConstants.baseUrl + "/location-probe/text.txt"
        return try {
            // A new client is made for each request, and use closes it after the call returns or
            // throws.
            val httpClient = HttpClient()
            val headersFromStage = httpClient.use { it.get {
                url(urlString = urlString)
            } }.headers
            headersFromStage
        } catch (hrc: Throwable) { return null }
    }

    // Maps an ISO country code to its international dialing code.
    private fun getDialCode(countryCode: String): String {
        // Matching is exact and case-sensitive; any code not listed, including lowercase codes and
        // "Unknown" itself, gives "Unknown", which makes the phone match false.
        return when (countryCode) {
            "KR" -> "82"
            "US" -> "1"
            "AF" -> "93"
            "AL" -> "355"
            "DZ" -> "213"
            "AS" -> "1"
            "AD" -> "376"
            "AO" -> "244"
            "AI" -> "1"
            "AQ" -> "672"
            "AG" -> "1"
            "AR" -> "54"
            "AM" -> "374"
            "AW" -> "297"
            "AU" -> "61"
            "AT" -> "43"
            "AZ" -> "994"
            "BS" -> "1"
            "BH" -> "973"
            "BD" -> "880"
            "BB" -> "1"
            "BY" -> "375"
            "BE" -> "32"
            "BZ" -> "501"
            "BJ" -> "229"
            "BM" -> "1"
            "BT" -> "975"
            "BO" -> "591"
            "BA" -> "387"
            "BW" -> "267"
            "BR" -> "55"
            "IO" -> "246"
            "BL" -> "590"
            "BN" -> "673"
            "BG" -> "359"
            "BF" -> "226"
            "BI" -> "257"
            "KH" -> "855"
            "CM" -> "237"
            "CA" -> "1"
            "CV" -> "238"
            "KY" -> "345"
            "CF" -> "236"
            "TD" -> "235"
            "CL" -> "56"
            "CN" -> "86"
            "CX" -> "262"
            "CC" -> "61"
            "CO" -> "57"
            "KM" -> "269"
            "CG" -> "242"
            "CD" -> "243"
            "CK" -> "682"
            "CR" -> "506"
            "CI" -> "225"
            "HR" -> "385"
            "CU" -> "53"
            "CY" -> "357"
            "CZ" -> "420"
            "DK" -> "45"
            "DJ" -> "253"
            "DM" -> "1"
            "DO" -> "1"
            "EC" -> "593"
            "EG" -> "20"
            "SV" -> "503"
            "GQ" -> "240"
            "ER" -> "291"
            "EE" -> "372"
            "ET" -> "251"
            "FK" -> "500"
            "FO" -> "298"
            "FJ" -> "679"
            "FI" -> "358"
            "FR" -> "33"
            "GF" -> "594"
            "PF" -> "689"
            "GA" -> "241"
            "GM" -> "220"
            "GE" -> "995"
            "DE" -> "49"
            "GH" -> "233"
            "GI" -> "350"
            "GR" -> "30"
            "GL" -> "299"
            "GD" -> "1"
            "GP" -> "590"
            "GU" -> "1"
            "GT" -> "502"
            "GG" -> "44"
            "GN" -> "224"
            "GW" -> "245"
            "GY" -> "592"
            "HT" -> "509"
            "HN" -> "504"
            "HK" -> "852"
            "HU" -> "36"
            "IS" -> "354"
            "IN" -> "91"
            "ID" -> "62"
            "IR" -> "98"
            "IQ" -> "964"
            "IE" -> "353"
            "IM" -> "44"
            "IL" -> "972"
            "IT" -> "39"
            "JM" -> "1"
            "JP" -> "81"
            "JE" -> "44"
            "JO" -> "962"
            "KZ" -> "77"
            "KE" -> "254"
            "KI" -> "686"
            "KP" -> "850"
            "KW" -> "965"
            "KG" -> "996"
            "LA" -> "856"
            "LV" -> "371"
            "LB" -> "961"
            "LS" -> "266"
            "LR" -> "231"
            "LY" -> "218"
            "LI" -> "423"
            "LT" -> "370"
            "LU" -> "352"
            "MO" -> "853"
            "MK" -> "389"
            "MG" -> "261"
            "MW" -> "265"
            "MY" -> "60"
            "MV" -> "960"
            "ML" -> "223"
            "MT" -> "356"
            "MH" -> "692"
            "MQ" -> "596"
            "MR" -> "222"
            "MU" -> "230"
            "YT" -> "262"
            "MX" -> "52"
            "FM" -> "691"
            "MD" -> "373"
            "MC" -> "377"
            "MN" -> "976"
            "ME" -> "382"
            "MS" -> "1"
            "MP" -> "1"
            "MA" -> "212"
            "MZ" -> "258"
            "MM" -> "95"
            "NA" -> "264"
            "NR" -> "674"
            "NP" -> "977"
            "NL" -> "31"
            "AN" -> "599"
            "NC" -> "687"
            "NZ" -> "64"
            "NI" -> "505"
            "NE" -> "227"
            "NG" -> "234"
            "NU" -> "683"
            "NF" -> "672"
            "NO" -> "47"
            "OM" -> "968"
            "PK" -> "92"
            "PW" -> "680"
            "PS" -> "970"
            "PA" -> "507"
            "PG" -> "675"
            "PY" -> "595"
            "PE" -> "51"
            "PH" -> "63"
            "PN" -> "872"
            "PL" -> "48"
            "PT" -> "351"
            "PR" -> "1"
            "QA" -> "974"
            "RO" -> "40"
            "RS" -> "381"
            "RU" -> "7"
            "RW" -> "250"
            "RE" -> "262"
            "SH" -> "290"
            "KN" -> "1"
            "LC" -> "1"
            "MF" -> "590"
            "PM" -> "508"
            "VC" -> "1"
            "WS" -> "685"
            "SM" -> "378"
            "ST" -> "239"
            "SA" -> "966"
            "SN" -> "221"
            "SC" -> "248"
            "SL" -> "232"
            "SG" -> "65"
            "SK" -> "421"
            "SI" -> "386"
            "SB" -> "677"
            "SO" -> "252"
            "ZA" -> "27"
            "GS" -> "500"
            "ES" -> "34"
            "LK" -> "94"
            "SD" -> "249"
            "SR" -> "597"
            "SJ" -> "47"
            "SZ" -> "268"
            "SE" -> "46"
            "CH" -> "41"
            "SY" -> "963"
            "TW" -> "886"
            "TJ" -> "992"
            "TZ" -> "255"
            "TH" -> "66"
            "TL" -> "670"
            "TG" -> "228"
            "TK" -> "690"
            "TO" -> "676"
            "TT" -> "1"
            "TN" -> "216"
            "TR" -> "90"
            "TM" -> "993"
            "TC" -> "1"
            "TV" -> "688"
            "UG" -> "256"
            "UA" -> "380"
            "AE" -> "971"
            "GB" -> "44"
            "UY" -> "598"
            "VI" -> "340"
            "UZ" -> "998"
            "VU" -> "678"
            "VA" -> "379"
            "VE" -> "58"
            "VN" -> "84"
            "VG" -> "284"
            "WF" -> "681"
            "EH" -> "121"
            "YE" -> "967"
            "ZM" -> "260"
            "ZW" -> "263"

            else -> "Unknown"
        }
    }
}
