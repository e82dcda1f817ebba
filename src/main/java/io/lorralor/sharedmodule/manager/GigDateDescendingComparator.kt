/*
 * Orders interview requests newest first by date epoch, and a request with a missing date or epoch
 * sorts after every dated one.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.InterviewRequest

class GigDateDescendingComparator<T> : Comparator<InterviewRequest> {
    override fun compare(o1: InterviewRequest, o2: InterviewRequest): Int {
        return compareValues(o2.date?.epoch, o1.date?.epoch)
    }
}
