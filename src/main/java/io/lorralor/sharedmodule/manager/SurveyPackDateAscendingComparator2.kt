/*
 * Orders survey packs oldest first by date epoch, and a pack with a missing date or epoch sorts
 * first.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.SurveyPack

class SurveyPackDateAscendingComparator2<T> : Comparator<SurveyPack> {
    override fun compare(o1: SurveyPack, o2: SurveyPack): Int {
        return compareValues(o1.date?.epoch, o2.date?.epoch)
    }
}
