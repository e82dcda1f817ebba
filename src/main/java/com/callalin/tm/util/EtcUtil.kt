/*
 * Gathers helpers in one object that keeps no state between calls. They turn a server timestamp
 * into relative-time text, query device state (battery, screen, network, notifications, overlay
 * and storage permission, widget count), look up the installer, start settings and share screens,
 * and rewrite file names and URL queries. Each method reads only the Context, Window or string
 * passed to it. The two URL rewriters rebuild the query from nothing so that one or two parameters
 * change while the others keep their order; the image URL extensions in ExtensionsKt call them.
 */
package com.callalin.tm.util

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.Window

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import com.callalin.tm.R

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.SimpleTimeZone
import java.util.UUID

import timber.log.Timber

object EtcUtil {

    const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    /**
     * Durations in milliseconds, so ONE_MIN is 60,000; a month is a flat 30 days and a year a flat
     * 365 days, with no calendar awareness.
     */
    const val ONE_MIN = 1000 * 60L
    const val ONE_HOUR = ONE_MIN * 60L
    const val ONE_DAY = ONE_HOUR * 24L
    const val ONE_MONTH = ONE_DAY * 30L
    const val ONE_YEAR = ONE_DAY * 365L

    /**
     * 서버 시간을 기준으로 현재 로컬 시간과의 차이를 계산해 단위 별로 시간 표기
     *
     * @param context 서버 시간 기준으로 글 쓴 시점 시계산 하기 위한 context
     * @param creationDate 서버 시간
     */
    fun calculationTime(context: Context, creationDate: String): String {
        // SimpleDateFormat parses creationDate as local wall-clock time, and an unparseable string
        // throws ParseException out of this method.
        val timeFormat: DateFormat = SimpleDateFormat(DATE_FORMAT)

        val utcTimeZone = SimpleTimeZone(0, "UTC")
        val calendar = Calendar.getInstance(utcTimeZone)
        calendar.time = Date()

        // timezoneOffset is UTC minus local time in minutes (-540 at UTC+9), so this shift cancels
        // the local reading of the server string. At UTC+9, if now is 10:30 UTC and the server
        // sends 10:00, both values move back 9h and the difference is 30 minutes.
        val localTimeString = Date(calendar.time.time + Date().timezoneOffset * 60 * 1000)

        val calcTime = localTimeString.time - timeFormat.parse(creationDate).time

        return when {
            // A server time later than the device clock gives a negative difference and falls back
            // to the "just before" text.
            calcTime < 0 -> {
                context.getString(R.string.community_just_before)
            }

            calcTime < ONE_HOUR -> {
                val minTime = calcTime / (ONE_MIN)

                // Under one minute (for example 59,999 ms) integer division gives 0 and shows
                // "just before" rather than "0 minutes".
                if (minTime == 0L) context.getString(R.string.community_just_before)
                else context.getString(R.string.community_minute_ago, minTime)
            }

            calcTime < ONE_DAY -> {
                context.getString(R.string.community_hour_ago, calcTime / (ONE_HOUR))
            }

            calcTime < ONE_MONTH -> {
                context.getString(R.string.community_day_ago, calcTime / (ONE_DAY))
            }

            // Because months are 30 days, 364 days reads as 12 months, and 365 days switches to 1
            // year.
            calcTime < ONE_YEAR -> {
                context.getString(R.string.community_month_ago, calcTime / (ONE_MONTH))
            }

            else -> {
                context.getString(R.string.community_year_ago, calcTime / (ONE_YEAR))
            }
        }
    }

    fun generateUniqueLong(): Long {
        val uuid = UUID.randomUUID()
        val long = uuid.mostSignificantBits
        // A random UUID's high half carries fixed version bits, so fewer than 63 of the kept bits
        // are random; the result lies in 0..Long.MAX_VALUE.
        return long and Long.MAX_VALUE // 부호 비트를 0으로 설정하여 음수 방지
    }

    fun getBatteryLevel(context: Context): Int {
        val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // Reads the remaining charge as a percentage from BatteryManager.
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    fun getInstallerMarketType(context: Context): Int {
        val installerPackageName = getInstallerPackageName(context)
        Timber.d("devtest   re market: $installerPackageName")
        return when (installerPackageName) {
            "com.android.vending" -> 1
            else -> 1
        }
    }

    fun getInstallerPackageName(context: Context): String? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11 (API 30)
                // Returns null when the installer is unknown; any Throwable from either lookup
                // also yields null.
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (e: Throwable) {
            null
        }
    }

    fun getNotificationsEnable(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * 위젯 설치 개수 확인
     */
    fun getNumberOfInstallations(context: Context, cls: Class<*>): Int {
        val widgetId = AppWidgetManager.getInstance(context)
        val widgetProvider = ComponentName(context, cls)

        return try {
            val widgetIds = widgetId.getAppWidgetIds(widgetProvider)
            // An empty array gives 0 through its size; a single id of 0 also counts as none. For
            // example [5, 7] gives 2 and [0] gives 0.
            if (widgetIds.size != 1 || widgetIds[0] != 0) {
                widgetIds.size // 위젯 설치 개수
            } else {
                0  // 설치된 위젯 없음
            }
        } catch (_: java.lang.Exception) {
            0
        }
    }

    fun hideSystemUI(window: Window) {
        // IMMERSIVE with HIDE_NAVIGATION keeps the bars hidden until the user swipes, rather than
        // showing them on any touch; the LAYOUT flags let content draw behind the bars with stable
        // insets.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                )
    }

    fun insertWideSuffix(filename: String): String {
        // Only the last dot in the whole string counts, even one inside a directory part. For
        // example "a.b.png" becomes "a.b-wide.png", and ".cfg" becomes "-wide.cfg".
        val dotIndex = filename.lastIndexOf('.') // 마지막 '.'의 위치를 찾음

        return if (dotIndex == -1) {
            // '.'이 없는 경우, 파일명 맨 뒤에 추가
            "$filename-wide"
        } else {
            // '.'를 기준으로 base 부분과 나머지 부분을 나눔
            val base = filename.substring(0, dotIndex) // 파일명의 기본 부분
            val extension = filename.substring(dotIndex) // 마지막 '.' 이후의 부분 (확장자)
            "$base-wide$extension" // "-wide"를 추가하여 최종 파일명 생성
        }
    }

    //인터넷 연결 여부 확인
    fun isNetWorkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager?.activeNetwork ?: return false
        // Capabilities can be null once the network disappears after activeNetwork was read, which
        // reports not connected.
        val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false

        // Only the transport type is checked: Wi-Fi, cellular or Ethernet give true, and any other
        // transport gives false.
        return when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    fun isScreenOnOff(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // True while the device is interactive, which normally means the screen is on.
        return powerManager.isInteractive
    }

    /**
     * 현재 기기 충전 상태 확인
     *
     * @return true  - 충전 상태
     * @return false - 미충전 or 배터리 부족
     */
    fun isStatusChargingOrFull(context: Context): Boolean {
        val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val batteryStatus = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS)

        // Discharging, not-charging and unknown statuses all return false.
        return when (batteryStatus) {
            BatteryManager.BATTERY_STATUS_CHARGING -> true  //충전 중
            BatteryManager.BATTERY_STATUS_FULL -> true      //배터리 충전 완료
            else -> false
        }
    }

    //권한이 필요할 때, 설정창 이동요청
    fun moveSetting(context: Context) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:${context.packageName}")
        )
        // NEW_TASK lets a non-Activity context, such as a service or the application, start the
        // settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Whether this app may draw over other apps.
     */
    fun overlayPermissionCheck(context: Context): Boolean = Settings.canDrawOverlays(context)

    fun shareApp(context: Context) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.callalin.tm")
            type = "text/plain"
        }

        // No NEW_TASK flag is added here, so the chooser starts from an Activity context.
        context.startActivity(Intent.createChooser(shareIntent, null))
    }

    fun writeExterNalStoragePermissionCheck(context: Context):Boolean =
        ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED


    // action 파라미터만 변경하고 나머지는 그대로 유지하는 함수
    fun updateUrlAction(originalUrl: String, newAction: String): String {
        val uri = originalUrl.toUri()

        // Builder를 사용하여 URL 재구성 준비
        val builder = uri.buildUpon().clearQuery()

        var actionUpdated = false

        // 기존 모든 쿼리 파라미터를 순회하면서 action 값만 변경
        uri.queryParameterNames.forEach { paramName ->
            if (paramName == "action") {
                builder.appendQueryParameter("action", newAction) // 'action' 파라미터 값 업데이트
                actionUpdated = true
            } else {
                // 다른 파라미터들은 원래 값 유지
                builder.appendQueryParameter(paramName, uri.getQueryParameter(paramName))
            }
        }

        // 혹시 원래 URL에 action 파라미터가 없었다면 추가
        if (!actionUpdated) {
            // A missing action goes at the end. For example "p?b=2" with "A00" gives
            // "p?b=2&action=A00".
            builder.appendQueryParameter("action", newAction)
        }

        return builder.build().toString() // 최종적으로 변경된 URL 문자열 반환
    }

    fun updateUrlActionAndEmotion(originalUrl: String, newAction: String = "A12", newEmotion: String = "E08"): String {
        val uri = originalUrl.toUri()

        val builder = uri.buildUpon().clearQuery()

        var actionUpdated = false
        var emotionUpdated = false

        // Works like updateUrlAction for two keys, and any missing key is appended with action
        // first, then emotion.
        uri.queryParameterNames.forEach { paramName ->
            when (paramName) {
                "action" -> {
                    builder.appendQueryParameter("action", newAction)
                    actionUpdated = true
                }

                "emotion" -> {
                    builder.appendQueryParameter("emotion", newEmotion)
                    emotionUpdated = true
                }

                else -> {
                    builder.appendQueryParameter(paramName, uri.getQueryParameter(paramName))
                }
            }
        }

        if (!actionUpdated) {
            builder.appendQueryParameter("action", newAction)
        }

        if (!emotionUpdated) {
            builder.appendQueryParameter("emotion", newEmotion)
        }

        return builder.build().toString()
    }

    //URL 파라미터 파싱
    fun urlToMap(url: String): Map<String, String> {
        val map: MutableMap<String, String> = HashMap()
        // With no '?', indexOf gives -1, so the whole string is parsed as the query. Trailing
        // empty pieces are dropped, and values are not URL-decoded.
        val params = url.substring(url.indexOf('?') + 1).split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // An empty middle piece, as in "a=1&&b=2", splits to an empty array, so temp[0] throws.
        // The catch ends the loop and returns only the pairs parsed so far, here {a=1}.
        try {
            for (param in params) {
                // "a=b=c" keeps only "b". "a=" leaves one element and maps "a" to an empty
                // string. Duplicate keys keep the last value.
                val temp = param.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                map[temp[0]] = temp.getOrElse(1) { "" }
            }
        } catch (_: NullPointerException) {

        } catch (_: ArrayIndexOutOfBoundsException) {

        }

        return map
    }
}
