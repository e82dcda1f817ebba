/*
 * Collects unrelated top-level helpers: dp conversion, current date and weekday text, clipboard
 * copy, version lookup, code-point strings, pipe splitting, vibration, text spans, device IP
 * lookup, installer lookup and the advertising ID. createTimestamp and getDateRFC3339Format share
 * one UTC formatter with millisecond precision. getIPAddress falls back to getCellularIP when
 * Wi-Fi is not connected. getGoogleADID runs its lookup on a new thread and answers through a
 * callback.
 */
package com.callalin.tm.util

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import com.callalin.tm.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.pm.PackageManager
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.widget.TextView
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import java.net.NetworkInterface
import java.util.Collections
import java.util.TimeZone

object UnitUtil {
    fun dpToPx(context: Context, dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }

    @SuppressLint("SimpleDateFormat")
    fun getDate(patterns: String = "yyyy.MM.dd"): String {
        val calendar = Calendar.getInstance()
        // The pattern uses the default locale, because no Locale is passed.
        val dateFormat = SimpleDateFormat(patterns)
        return dateFormat.format(calendar.time)
    }

    fun getDayEnglish(context: Context, isUpper: Boolean = false): String {
        val calendar = Calendar.getInstance()
        // Formatting with the Korean short weekday gives a fixed key whatever the device language
        // is; the matching string resource then supplies the displayed text.
        val dateFormat = SimpleDateFormat("E", Locale.KOREAN)
        return when (dateFormat.format(calendar.time)) {
            "월" -> {
                if (isUpper) context.getText(R.string.monday_upper) else context.getText(R.string.monday)
            }

            "화" -> {
                if (isUpper) context.getText(R.string.tuesday_upper) else context.getText(R.string.tuesday)
            }

            "수" -> {
                if (isUpper) context.getText(R.string.wednesday_upper) else context.getText(R.string.wednesday)
            }

            "목" -> {
                if (isUpper) context.getText(R.string.thursday_upper) else context.getText(R.string.thursday)
            }

            "금" -> {
                if (isUpper) context.getText(R.string.friday_upper) else context.getText(R.string.friday)
            }

            "토" -> {
                if (isUpper) context.getText(R.string.saturday_upper) else context.getText(R.string.saturday)
            }

            else -> {
                if (isUpper) context.getText(R.string.sunday_upper) else context.getText(R.string.sunday)
            }
        }.toString()
    }

    fun getDaysOfWeekString(): String {
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("EEEE", Locale.getDefault())
        return dateFormat.format(calendar.time)
    }

    fun getTime(): String {
        val calendar = Calendar.getInstance()
        // HOUR runs from 0 to 11, so noon and midnight are shown as 12. 13:05 becomes "01:05",
        // with no AM/PM marker.
        val hour = calendar.get(Calendar.HOUR).let {
            if (it == 0) 12 else it
        }
        val minutes = calendar.get(Calendar.MINUTE)

        return "${String.format("%02d", hour)}:${String.format("%02d", minutes)}"
    }
}

/**
 * Shared by createTimestamp and getDateRFC3339Format. It writes milliseconds and a literal 'Z',
 * which is only correct because the zone is UTC.
 */
private val dateRFC3339Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}
fun copyClipbord(activity: Activity, text: String) {
    (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("label",text))
}

fun createTimestamp(time:Long, ):String{
    return try {
        // Sets UTC again on each call, because getDateRFC3339Format hands the same instance to
        // other callers.
        dateRFC3339Format.timeZone = TimeZone.getTimeZone("UTC")
        // DateFormat.format accepts a Number as epoch milliseconds.
        dateRFC3339Format.format(time)
    } catch (e: IllegalArgumentException) {
        "null"
    }
}

fun getVersion(context: Context):String{
    var version = ""
    try {
        val pi = context.packageManager.getPackageInfo(context.packageName, 0)
        version += pi.versionName
    }catch (e:PackageManager.NameNotFoundException){

    }

    return version
}
fun getVersionCode(context: Context):Int{
    // 1 is returned when the package lookup fails.
    var versionCode = 1
    try {
        val pi = context.packageManager.getPackageInfo(context.packageName, 0)
        versionCode = pi.versionCode
    }catch (e:PackageManager.NameNotFoundException){
    }

    return versionCode
}
fun codePointToEmoji(codePoint: Int): String {
    // An invalid code point gives an empty string. A code point above 0xFFFF becomes a two-char
    // surrogate pair.
    return if (Character.isValidCodePoint(codePoint)) {
        val charArray = Character.toChars(codePoint)
        String(charArray)
    } else {
        ""
    }
}
fun String.splitList(exceptIndex:Int = -1):List<String>{
    val strings = mutableListOf<String>()

    // For example, "a|b|c".splitList(1) gives [a, c]. The default of -1 keeps every part, and an
    // empty string gives one empty element.
    this.split("|").forEachIndexed{index, s ->
        if (index != exceptIndex) {
            strings.add(s)
        }
    }

    return strings
}
fun haptic(context: Context, duration:Long = 50){
    val vibrator:Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        // From Android S the default vibrator comes from VibratorManager; earlier versions use the
        // older service.
        context.getSystemService(VibratorManager::class.java)!!.defaultVibrator
    else
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    vibrator.vibrate(VibrationEffect.createOneShot(duration,VibrationEffect.DEFAULT_AMPLITUDE))
}
fun TextView.setSpannableText(
    fullText: String,
    targetText: String,
    color: Int,
    textSize: Float = -1f
) {
    val spannable = SpannableStringBuilder(fullText)
    // Only the first occurrence is styled. If the target is missing, the method returns before the
    // text is set, so the view keeps its previous text.
    val start = fullText.indexOf(targetText)

    if (start == -1) return

    val end = start + targetText.length

    spannable.setSpan(
        ForegroundColorSpan(color),
        start,
        end,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // -1 is the marker for "no size span".
    if (textSize != -1f) {
        spannable.setSpan(
            CustomVerticalAlignSpan(textSize),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    text = spannable
    gravity = Gravity.CLIP_VERTICAL
}

fun getIPAddress(context: Context, useIPv4: Boolean = true): String? =
    try {
        val wm = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = wm.connectionInfo
        if (info.supplicantState == SupplicantState.COMPLETED) {
            val ip: Int = info.ipAddress

            // The int is read with its lowest byte as the first octet. This branch always returns
            // IPv4, whatever useIPv4 is.
            String.format(
                "%d.%d.%d.%d",
                ip and 0xff,
                ip shr 8 and 0xff,
                ip shr 16 and 0xff,
                ip shr 24 and 0xff
            )
        } else {
            // When Wi-Fi has not finished association, the lookup scans the network interfaces
            // instead.
            getCellularIP(useIPv4)
        }
    } catch (e: Exception) {
        // Any exception, including a failed cast of the service, yields null.
        null
    }

fun getInstallerPackageName(context: Context, packageName: String = context.packageName): String =
    try {
        // From Android R the installer comes from getInstallSourceInfo. A null installer or any
        // exception gives an empty string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager
                .getInstallSourceInfo(packageName)
                .installingPackageName ?: ""
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getInstallerPackageName(packageName) ?: ""
        }
    } catch (e: Exception) {
        ""
    }

fun getCellularIP(useIPv4: Boolean = true): String? =
    try {
        // Walks every interface, not only cellular ones, in enumeration order, and returns the
        // first non-loopback address of the requested family, or null if there is none.
        Collections.list(NetworkInterface.getNetworkInterfaces())
            .flatMap { ni ->
                Collections.list(ni.inetAddresses).toList()
            }
            .firstNotNullOfOrNull { addr ->
                if (!addr.isLoopbackAddress) {
                    val ip = addr.hostAddress
                    // An address counts as IPv6 if it contains a colon.
                    val isIPv4 = ip.indexOf(':') < 0

                    if (useIPv4 && isIPv4) {
                        ip
                    } else if (!useIPv4 && !isIPv4) {
                        // strip the IPv6 zone index
                        val i = ip.indexOf('%')
                        if (i < 0) ip.uppercase(Locale.getDefault())
                        else ip.substring(0, i).uppercase(Locale.getDefault())
                    } else null
                } else null
            }
    } catch (e: Exception) {
        null
    }

fun getGoogleADID(context: Context, callback: (String?) -> Unit) {
    // getAdvertisingIdInfo blocks and must not run on the main thread, so the lookup runs on a new
    // thread. The callback also runs on that thread, so UI work must be posted back by the caller.
    Thread {
        val adInfo: AdvertisingIdClient.Info? = try {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
            null
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            null
        }
        // Any of the caught failures leads to a null ID.
        if (adInfo != null) {
            callback.invoke(adInfo.id)
        } else {
            callback.invoke(null)
        }
    }.start()
}

fun getDateRFC3339Format(): SimpleDateFormat {
    // Returns the shared instance itself, so changes made by a caller are also seen by
    // createTimestamp.
    return dateRFC3339Format
}
