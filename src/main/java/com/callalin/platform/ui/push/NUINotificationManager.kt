/*
 * Posts push notifications, picks and creates a notification channel for the requested sound, and
 * keeps one summary notification per group of non-banner notifications. notify shows the
 * notification, then cancels and forgets stored groups with no active children, then posts this
 * group's summary once at least two children are showing. Summary ids from 1 to 999 are mapped to
 * group names in a map persisted by NUINotificationSharedPreferenceUtils, and each change reads,
 * edits and writes back that whole map.
 */
package com.callalin.platform.ui.push

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.android.NXPApplicationManager
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Push
import java.util.Locale

internal object NUINotificationManager {

    /**
     * Exclusive upper bound for summary ids, so generateNotificationGroupIfNeeded hands out 1
     * through 999.
     */
    const val NOTIFICATION_GROUP_LIMIT = 1000
    /**
     * getCurrentNotificationId starts one above this, at 1002, so counter-issued ids stay above
     * the 1 to 999 summary ids.
     */
    const val NOTIFICATION_DEFAULT_ID = 1001
    const val NOTIFICATION_DEFAULT_GROUP_ID = 1
    /**
     * Appended to the service id to form the channel id for each custom sound.
     */
    private const val NOTIFICATION_CHANNEL_ID_POSTFIX_ONE = "_general_default_one"
    private const val NOTIFICATION_CHANNEL_ID_POSTFIX_TWO = "_general_default_two"
    private const val NOTIFICATION_CHANNEL_ID_POSTFIX_THREE = "_general_default_three"
    private const val NOTIFICATION_CHANNEL_ID_POSTFIX_SILENT = "_general_default_silent"
    private const val NOTIFICATION_CHANNEL_DEFAULT = "default"
    private const val NOTIFICATION_CHANNEL_CUSTOM_SOUND_ONE = "custom_sound_1"
    private const val NOTIFICATION_CHANNEL_CUSTOM_SOUND_TWO = "custom_sound_2"
    private const val NOTIFICATION_CHANNEL_CUSTOM_SOUND_THREE = "custom_sound_3"
    private const val NOTIFICATION_CHANNEL_CUSTOM_SOUND_SILENT = "silent_sound"

    /**
     * Groups whose name contains this text get no summary, and their notifications are never
     * counted as children.
     */
    const val NOTIFICATION_BANNER_KEYWORD = ".banner"

    /**
     * Returns NUIFcmUtil's default id for a null, empty, missing or unknown sound. For example,
     * "custom_sound_2" with a matching raw resource and service id s gives channel
     * "s_general_default_two" with sound "custom_sound_2".
     */
    fun getChannelId(context: Context, sound: String?): String? {
        // If getInstance(true) throws, the failure is logged and the config manager is initialized
        // with the application manager before its service id is read.
        val configManager = try {
            NXPApplicationConfigManager.getInstance(true)
        } catch (e: Exception) {
            ToyLog.e(
                Push.PUSH,
                "In setChannelIdIfNeed, NXPApplicationConfigManager is not initialized. $e"
            )
            NXPApplicationConfigManager.getInstance().also {
                it.initialize(NXPApplicationManager.getInstance())
            }
        }
        val serviceId = configManager.serviceId
        var id = NUIFcmUtil.getDefaultChannelId()
        var soundName = ""

        // The raw resource must exist under the name as given, while the name is matched against
        // the known sounds in lowercase.
        if (!sound.isNullOrEmpty() && isExistSoundFile(context, sound)) {
            soundName = when (sound.lowercase(Locale.getDefault())) {
                NOTIFICATION_CHANNEL_CUSTOM_SOUND_ONE -> {
                    id = serviceId + NOTIFICATION_CHANNEL_ID_POSTFIX_ONE
                    NOTIFICATION_CHANNEL_CUSTOM_SOUND_ONE
                }

                NOTIFICATION_CHANNEL_CUSTOM_SOUND_TWO -> {
                    id = serviceId + NOTIFICATION_CHANNEL_ID_POSTFIX_TWO
                    NOTIFICATION_CHANNEL_CUSTOM_SOUND_TWO
                }

                NOTIFICATION_CHANNEL_CUSTOM_SOUND_THREE -> {
                    id = serviceId + NOTIFICATION_CHANNEL_ID_POSTFIX_THREE
                    NOTIFICATION_CHANNEL_CUSTOM_SOUND_THREE
                }

                NOTIFICATION_CHANNEL_CUSTOM_SOUND_SILENT -> {
                    id = serviceId + NOTIFICATION_CHANNEL_ID_POSTFIX_SILENT
                    NOTIFICATION_CHANNEL_CUSTOM_SOUND_SILENT
                }

                // the default sound keeps the default channel
                NOTIFICATION_CHANNEL_DEFAULT -> ""

                else -> ""
            }
        }

        // Runs on every path, so the default channel is created too, with an empty sound name.
        NUIFcmUtil.createNotificationChannel(context, id, "General Notifications", soundName)

        return id
    }

    /**
     * Pruning runs before the summary update, so groups left without children are cancelled and
     * their ids freed before this group's count is taken.
     */
    fun notify(context: Context, notification: Notification, notificationId: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(notificationId, notification)

        if (!notification.group.contains(NOTIFICATION_BANNER_KEYWORD)) {
            cancelInvalidGroupNotification(context, manager)
            notifyGroupNotification(context, notification)
        }
    }

    @SuppressLint("DiscouragedApi")
    private fun isExistSoundFile(context: Context, sound: String): Boolean {
        // getIdentifier returns 0 when no raw resource of that name exists in this package.
        return context.resources.getIdentifier(sound, "raw", context.packageName) != 0
    }

    /**
     * Removing through the entry set removes from the map itself, which is then saved, so emptied
     * groups release their summary ids.
     */
    fun cancelInvalidGroupNotification(
        context: Context,
        notificationManager: NotificationManager
    ) {
        val groups = NUINotificationSharedPreferenceUtils.getGroupsInfo(context)
        val entries = groups.entries
        entries.removeIf {
            val notificationGroupId = it.key
            val group = it.value
            val count = getCurrentActivatedNotificationCount(context, notificationManager, group)
            if (count == 0) {
                notificationManager.cancel(notificationGroupId)
                true
            } else {
                false
            }
        }

        NUINotificationSharedPreferenceUtils.setGroupsInfo(context, groups)
    }

    /**
     * A notification counts when its group key contains the group name as a substring, unless it
     * is a banner or is the group's own summary, matched by stored id.
     */
    fun getCurrentActivatedNotificationCount(
        context: Context,
        notificationManager: NotificationManager,
        group: String
    ): Int {
        var count = 0
        val notifications = notificationManager.activeNotifications
        val notificationGroupId = getNotificationGroupId(context, group)
        if (notifications != null) {
            // the group summary itself and banner notifications are not counted
            for (notification in notifications) {
                if ((notificationGroupId != null && notificationGroupId == notification.id)
                    || !notification.groupKey.contains(group)
                     || notification.groupKey.contains(NOTIFICATION_BANNER_KEYWORD)
                ) continue

                count += 1
            }
        }
        return count
    }

    private fun notifyGroupNotification(context: Context, notification: Notification) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        try {
            var notificationGroupId = getNotificationGroupId(context, notification.group)
            val count = getCurrentActivatedNotificationCount(
                context, manager,
                notification.group
            )
            // A summary needs at least two active children: with no stored id, two or more
            // children allocate one; with one child, or a stored id and fewer than two, nothing is
            // posted.
            if (notificationGroupId == null) {
                if (count > 1) {
                    notificationGroupId = generateNotificationGroupIfNeeded(context, notification)
                } else {
                    return
                }
            } else if (count < 2) {
                return
            }

            val builder = NotificationCompat.Builder(context, "")
                .setSmallIcon(notification.icon)
                .setGroup(notification.group)
                .setGroupSummary(true)

            val summaryString =
                NXPApplicationConfigManager.getInstance().notificationGroupSummary

            if (!summaryString.isNullOrEmpty()) {
                val style = NotificationCompat.BigTextStyle()
                    .setSummaryText(summaryString)

                builder.setStyle(style)
            } else {
                ToyLog.d(Push.PUSH, "Summary string is empty or null.")
            }

            val channelId = getChannelId(context, null)

            if (!channelId.isNullOrEmpty() && channelId.isNotEmpty()) {
                builder.setChannelId(channelId)
            }

            // Null when all 999 summary ids are taken, and then no summary is posted.
            if (notificationGroupId != null) {
                manager.notify(
                    notificationGroupId,
                    builder.build()
                )
            }
        } catch (e: Exception) {
            // Any failure while building or posting the summary is only logged, and the child
            // notification stays shown.
            ToyLog.d(
                Push.PUSH,
                "Current android SDK version is not included setGroupSummary Methods."
            )
        }
    }

    /**
     * The pruning afterwards cancels a summary that this removal left without children.
     */
    fun cancel(context: Context, notificationId: Int) {
        val manager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(notificationId)

        cancelInvalidGroupNotification(context, manager)
    }

    /**
     * Returns the id already stored for the group, else stores the lowest free id. For example,
     * with 1 and 3 taken it stores and returns 2.
     */
    private fun generateNotificationGroupIfNeeded(
        context: Context,
        notification: Notification
    ): Int? {
        val groups = NUINotificationSharedPreferenceUtils.getGroupsInfo(context)
        val keys = groups.keys

        for (notificationGroupId in keys) {
            if (notification.group == groups[notificationGroupId]) {
                return notificationGroupId
            }
        }

        for (notificationGroupId in 1 until NOTIFICATION_GROUP_LIMIT) {
            if (groups.containsKey(notificationGroupId)) {
                continue
            }

            groups[notificationGroupId] = notification.group
            NUINotificationSharedPreferenceUtils.setGroupsInfo(context, groups)
            return notificationGroupId
        }

        return null
    }

    /**
     * Returns the first stored id whose group name equals the argument, or null.
     */
    private fun getNotificationGroupId(context: Context, group: String): Int? {
        val groups = NUINotificationSharedPreferenceUtils.getGroupsInfo(context)
        val entries: Set<Map.Entry<Int, String>> = groups.entries
        for ((key, value) in entries) {
            if (value == group) {
                return key
            }
        }
        return null
    }
}
