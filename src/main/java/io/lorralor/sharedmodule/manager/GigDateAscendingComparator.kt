/*
 * Orders interview requests oldest first by date epoch, and a request with a missing date or epoch
 * sorts before every dated one.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.InterviewRequest

class GigDateAscendingComparator<T> : Comparator<InterviewRequest> {
    override fun compare(o1: InterviewRequest, o2: InterviewRequest): Int {
        return compareValues(o1.date?.epoch, o2.date?.epoch)
    }
}
