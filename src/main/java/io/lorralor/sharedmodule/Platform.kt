/*
 * Reports Android device, locale and app version details, stores and reads simple values in
 * private SharedPreferences, counts recent login attempts and builds the Ktor HTTP client. Most
 * functions take the context as Any and cast it to Context; the preference helpers return quietly
 * or return null when the cast fails. recordLoginAttempt relies on getLoginAttempts to read the
 * stored count and timestamp before it writes new ones. The locale and build values are computed
 * once, when the object is first initialized.
 */
package io.lorralor.sharedmodule

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager


import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

import io.lorralor.sharedmodule.datetime.DateTimeSource
import io.lorralor.sharedmodule.manager.KmmNetworkManager

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import kotlin.random.Random

object Platform {

    val platformName: String = "android"

    /**
     * For example, "Android 33" on API 33.
     */
    val osVersion: String = "Android ${Build.VERSION.SDK_INT}"

    val osRelease: String = Build.VERSION.RELEASE

    val deviceModel: String = Build.MODEL

    @SuppressLint("ServiceCast")
    fun getNetworkCountryCode(context: Any): String {
        val telephonyManager = (context as Context).getSystemService(Context.TELEPHONY_SERVICE)
        // Returns "Unknown" when the service is not a TelephonyManager; the ISO code is uppercased
        // with the root locale, so "us" becomes "US".
        return (telephonyManager as? TelephonyManager)?.networkCountryIso?.uppercase(
            Locale.ROOT
        ) ?: "Unknown"
    }

    /**
     * Country name in English, so a default locale country of "DE" gives "Germany".
     */
    val countryName: String = Locale.getDefault().country?.let {
        Locale("en", it).getDisplayCountry(Locale("en", "US"))
    } ?: "Unknown"

    val language: String = Locale.getDefault().language

    val locale: String = Locale.getDefault().toString()

    val timeZoneId: String = TimeZone.getDefault().id

    val countryCode: String? = Locale.getDefault().country

    fun getTimeSource(): Random {
        // Below API 33 this returns a generator seeded with the current epoch milliseconds; from
        // API 33 on it returns the shared default generator.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Random(System.currentTimeMillis())
        } else {
            Random.Default
        }
    }

    fun runOnMainThread(callback: Function0<Unit>) {
        // The callback is posted rather than run inline, so it runs later even when the caller is
        // already on the main thread.
        Handler(Looper.getMainLooper()).post {
            callback.invoke()
        }
    }

    /**
     * Until updateAppVersion runs, this is "unknown/" followed by today's date as yyyyMMdd.
     */
    var appVersion: String = combineVersion("unknown", today())
        private set

    fun updateAppVersion(context: Any?) {
        // Name and code are joined by a slash, so versionName "x" with code 45 gives "x/45";
        // without a Context, the two halves fall back to "unknown" and today's date.
        appVersion = combineVersion(
            getPackageInfo(context)?.versionName ?: "unknown",
            getPackageInfo(context)?.let(::versionCode) ?: today()
        )
    }

    private fun getPackageInfo(source: Any?): PackageInfo? {
        val ctx = source as? Context
        return ctx?.packageManager?.getPackageInfo(ctx.packageName, 0)
    }

    private fun today() = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        .format(Calendar.getInstance().time)

    /**
     * API 28 and later read the long version code, and earlier levels read the int one.
     */
    private fun versionCode(pi: PackageInfo): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            pi.longVersionCode.toString()
        else @Suppress("DEPRECATION") pi.versionCode.toString()

    private fun combineVersion(name: String, code: String) = "$name/$code"

    @SuppressLint("MissingPermission")
    fun getSubscriptions(context: Any): List<Map<String, String>> = runCatching {
        val ctx = context as Context
        val sm = ctx.getSystemService(SubscriptionManager::class.java)
        val infoList: List<SubscriptionInfo> = sm?.activeSubscriptionInfoList ?: emptyList()

        // Builds one map per active subscription, holding the uppercased carrier country and the
        // carrier name.
        infoList.map { info ->
            mapOf(
                "carrierCountryCode" to info.countryIso.uppercase(Locale.ROOT),
                "carrierName" to info.carrierName.toString()
            )
        }
    }.getOrDefault(emptyList())

    fun isAndroid(): Boolean = true

    fun getAndroidId(context: Any?): String {
        return Settings.Secure.getString(
            (context as Context).contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    fun androidCode(code: String): String {
        return "android_$code"
    }

    fun hasRadioVersion(): Boolean {
        // True only when a radio version is reported and it is not blank.
        return Build.getRadioVersion()?.takeIf { it.isNotBlank() } != null
    }

    fun putMapPreference(
        context: Any?,
        storeName: String?,
        key: String?,
        value: Map<String, String>?
    ) {
        val sharedPref =
            (context as? Context)?.getSharedPreferences(storeName, Application.MODE_PRIVATE)
                ?: return
        with(sharedPref.edit()) {
            // The map is stored as a JSON string, which getPersistentStringObjectOnDevice parses
            // back.
            putString(key, Gson().toJson(value))
            // commit() writes synchronously, so the value is saved when this returns.
            commit()
        }
    }

    fun putStringPreference(
        context: Any?,
        storeName: String?,
        key: String?,
        value: String?
    ) {
        val sharedPref =
            (context as? Context)?.getSharedPreferences(storeName, Application.MODE_PRIVATE)
                ?: return
        with(sharedPref.edit()) {
            putString(key, value)
            commit()
        }
    }

    fun removePreference(
        context: Any?,
        storeName: String?,
        key: String?
    ) {
        val sharedPref =
            (context as? Context)?.getSharedPreferences(storeName, Application.MODE_PRIVATE)
                ?: return
        with(sharedPref.edit()) {
            remove(key)
            commit()
        }
    }

    fun getPersistentStringObjectOnDevice(
        context: Any?,
        storeName: String?,
        key: String?
    ): Map<String, String>? {
        val target =
            (context as? Context)?.getSharedPreferences(storeName, Application.MODE_PRIVATE)
                ?: return null
        // A missing key gives null; otherwise the JSON is parsed back into a string map.
        return target.getString(key, null)?.let { jsonString ->
            val typeToken = object : TypeToken<Map<String?, String?>?>() {}.type
            Gson().fromJson<Map<String, String>>(jsonString, typeToken)
        }
    }

    fun getStringPreference(
        context: Any?,
        storeName: String?,
        key: String
    ): String? {
        val target =
            (context as? Context)?.getSharedPreferences(storeName, Application.MODE_PRIVATE)
                ?: return null
        return target.getString(key, null)
    }

    fun recordLoginAttempt(context: Any?) {
        val target =
            (context as? Context)?.getSharedPreferences(
                "MTK_LOGIN_ATTEMPTS",
                Application.MODE_PRIVATE
            ) ?: return

        // Null means no prior attempt is stored, so the else branch starts the count at 1.
        val loginAttempts = getLoginAttempts(context)
        val currentTimestamp = DateTimeSource.DefaultDateTimeSource.createDateTime().epochSeconds

        if (loginAttempts != null) {
            with(target.edit()) {
                putLong("lastTime", currentTimestamp)
                // The window is 600 seconds: with lastTime 1000, a new attempt at 1500 adds one to
                // the count, while one at 1700 resets it to 1.
                val lastTimestamp = loginAttempts["lastTime"]
                // Restart the count when the previous attempt is older than the window
                if (currentTimestamp > (lastTimestamp as Long + 10 * 60)) {
                    putLong("count", 1L)
                } else {
                    putLong("count", target.getLong("count", 0L) + 1)
                }
                commit()
            }
        } else {
            with(target.edit()) {
                putLong("count", 1L)
                putLong("lastTime", currentTimestamp)
                commit()
            }
        }
    }

    fun getLoginAttempts(context: Any?): Map<String, Any>? {
        (context as? Context)?.getSharedPreferences("MTK_LOGIN_ATTEMPTS", Application.MODE_PRIVATE)
            ?.let { preferences ->
                val count = preferences.getLong("count", 0L)
                val lastTime = preferences.getLong("lastTime", 0L)
                // Both values must be positive; otherwise the caller treats the state as empty.
                if (count > 0L && lastTime > 0L)
                    return mapOf(
                        "lastTime" to lastTime,
                        "count" to count
                    )
            }
        return null
    }

    /**
     * Returns the "result" entry of a JSON object, or the whole map if there is none, so
     * {"result":5} gives 5.0 because Gson reads untyped numbers as Double; non-string input is
     * passed back unchanged, and a parse failure gives null.
     */
    fun parseJsonResult(jsonString: Any?): Any? {
        return try {
            val json = jsonString as? String
            val gson = Gson()
            val map = gson.fromJson(json, java.util.HashMap::class.java)
            map?.let { (it["result"] ?: it) } ?: jsonString
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Null means not yet checked; the first call caches the outcome.
     */
    private var libsodiumLoaded: Boolean? = null

    fun isLibsodiumAvailable(): Boolean {
        if (libsodiumLoaded == null) {
            libsodiumLoaded = try {
                // Only checks that the class can be loaded; nothing is initialized.
                Class.forName("com.ionspin.kotlin.crypto.LibsodiumInitializer")
                true
            } catch (_: Throwable) {
                false
            }
        }
        return libsodiumLoaded ?: false
    }

    fun createHttpClient(): HttpClient {
        return HttpClient(Android) {
            // Uses the JSON configuration from KmmNetworkManager.
            install(ContentNegotiation) { json(KmmNetworkManager.json) }
            install(UserAgent) {
                agent = "x-example-client: mobile-android"
            }
            // Responses without a 2xx status throw instead of returning.
            expectSuccess = true
        }
    }
}
