/*
 * Orders cloud entities newest first by date epoch, and an entity with a missing date or epoch
 * sorts after every dated one.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.CloudEntity

class CloudEntityDateDescendingComparator<T> : Comparator<CloudEntity> {
    override fun compare(o1: CloudEntity, o2: CloudEntity): Int {
        return compareValues(o2.date?.epoch, o1.date?.epoch)
    }
}
