/*
 * Supplies widget images and poses: character image URLs, background URLs with two pose codes, and
 * per-pose frame durations. resolveBackgroundUrlForNow locks a mutex per saveType and then calls
 * doResolve. doResolve reuses the background saved in widgetPref while its hour key matches.
 * Otherwise it picks a random "outside" background for the current time-of-day slot and saves it.
 * Missing data falls back to pose "A00", four 500 durations, or the caller's originUrl.
 */
package com.callalin.tm.util

import com.callalin.tm.data.db.dao.ActionDurationDao
import com.callalin.tm.data.db.dao.WidgetBackgroundDao
import com.callalin.tm.data.mapper.util.MapperUtil
import com.callalin.tm.data.pref.WidgetPref
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class WidgetImageProvider @Inject constructor(
    private val widgetBackgroundDao: WidgetBackgroundDao,
    private val actionDurationDao: ActionDurationDao,
    private val widgetPref: WidgetPref,
) {
    /**
     * One lazily created Mutex per saveType, so calls for the same type run one at a time while
     * different types run concurrently.
     */
    private val typeMutexes = ConcurrentHashMap<String, Mutex>()

    /**
     * Pose "A00" and poses with no stored row both yield four frames of 500; other poses use their
     * stored frame list.
     */
    suspend fun getActionDurationList(pose: String) =
        if(pose == "A00") {
            List(4) { 500 }
        } else {
            actionDurationDao.getByPose(pose)?.frame ?: List(4) { 500 }
        }

    /**
     * From 00:00 to 04:59 local time the URL goes through getProneStabBowingImageUrl; at other
     * hours it is returned unchanged.
     */
    fun getCharacterImageUrl(originUrl: String) =
        when(LocalTime.now().hour) {
            in 0..4 -> originUrl.getProneStabBowingImageUrl()
            else -> originUrl
        }

    /**
     * Unlike resolveBackgroundUrlForNow, nothing is cached, and the DAO url is returned without
     * the imageBaseUrl prefix.
     */
    suspend fun getRandomBackground(originUrl: String): Triple<String, String, String> {
        val now = LocalTime.now()
        // Time-of-day slot used to pick a matching background
        val timeType = when {
            // For example 07:30 gives "1", 18:00 gives "3", and both 22:00 and 03:00 give "4".
            now.hour in 5..8  -> "1"
            now.hour in 9..16 -> "2"
            now.hour in 17..20 -> "3"
            else               -> "4"
        }
        val randomBackground = widgetBackgroundDao.getRandomBackgroundByTypeAndTime("outside", timeType)
        return Triple(
            randomBackground?.url ?: originUrl,
            randomBackground?.pose?.randomOrNull() ?: "A00",
            randomBackground?.pose?.randomOrNull() ?: "A00",
        )
    }

    suspend fun resolveBackgroundUrlForNow(originUrl: String, saveType: String): Triple<String, String, String> {
        // computeIfAbsent is atomic, so concurrent callers with the same saveType get the same
        // Mutex.
        val mutex = typeMutexes.computeIfAbsent(saveType) { Mutex() }
        return mutex.withLock {
            doResolve(originUrl, saveType)
        }
    }

    private suspend fun doResolve(originUrl: String, saveType: String): Triple<String, String, String> {
        // Cache key changes once per hour
        val currentKey = LocalDateTime.now()
            .withMinute(0)
            .withSecond(0)
            .withNano(0)
            .format(DateTimeFormatter.ofPattern("yyyyMMddHH"))

        val cached = widgetPref.load(saveType)

        // A cache hit needs all four saved fields, with the key equal to the current hour. The
        // stored url is relative and gets the base prefix here.
        if (cached.url != null && cached.key == currentKey && cached.pose != null && cached.extraPose != null) {
            return Triple(MapperUtil.imageBaseUrl + cached.url, cached.pose, cached.extraPose)
        }

        val now = LocalTime.now()
        // Time-of-day slot used to pick a matching background
        val timeType = when {
            now.hour in 5..8   -> "1"
            now.hour in 9..16  -> "2"
            now.hour in 17..20 -> "3"
            else               -> "4"
        }
        val randomEntity = widgetBackgroundDao
            .getRandomBackgroundByTypeAndTime("outside", timeType)
        val pose = randomEntity?.pose?.randomOrNull() ?: "A00"
        val extraPose = randomEntity?.pose?.randomOrNull() ?: "A00"

        val newUrl = randomEntity?.url

        // Only a non-empty URL is saved. Otherwise nothing is persisted, so the next call queries
        // the DAO again, and originUrl is returned unprefixed.
        if (!newUrl.isNullOrEmpty()) {
            widgetPref.saveUrl(newUrl, pose, extraPose, saveType)
            return Triple(MapperUtil.imageBaseUrl + newUrl, pose, extraPose)
        }
        return Triple(originUrl, pose, extraPose)
    }
}
