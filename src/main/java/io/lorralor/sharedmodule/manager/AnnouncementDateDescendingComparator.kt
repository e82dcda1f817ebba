/*
 * Orders announcements newest first by date epoch, and an announcement with a missing date or
 * epoch sorts after every dated one.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.Announcement

class AnnouncementDateDescendingComparator<T> : Comparator<Announcement> {
    override fun compare(o1: Announcement, o2: Announcement): Int {
        return compareValues(o2.date?.epoch, o1.date?.epoch)
    }
}
