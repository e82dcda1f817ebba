/*
 * Orders survey packs newest first by date epoch, and a pack with a missing date or epoch sorts
 * last.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.SurveyPack

class ItemDateDescendingComparator<T> : Comparator<SurveyPack> {
    override fun compare(o1: SurveyPack, o2: SurveyPack): Int {
        return compareValues(o2.date?.epoch, o1.date?.epoch)
    }
}
