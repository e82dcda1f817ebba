/*
 * Collects the ids of announcements whose image names do not match their required asset names.
 * Announcements with null or empty required assets are skipped, and a null list gives an empty
 * result.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.Announcement

class AnnouncementsAssetsCheckSuspend(private val announcements: List<Announcement>?) {

    // Ids of announcements whose image names differ from their required assets
    operator fun invoke(): List<String> {

        return announcements?.mapNotNull { announcement ->
            val required = announcement.requiredAssets?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null

            val existed = announcement.images?.map { it.name } ?: emptyList()
            // Checking containment both ways compares the names as sets, so order and duplicates
            // don't matter: required [a, b] matches images [b, a, a].
            if (existed.containsAll(required) && required.containsAll(existed))
                null
            else
                announcement.id
        } ?: emptyList()
    }
}
