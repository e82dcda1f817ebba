/*
 * Forwards each non-null serialized log delivered by NXDDeliveryManager to MTKSDK.handleNXLog.
 */
package kr.co.callalin.npaccount.stats

import com.callalin.datasdk.delivery.NXDDeliveryManager
import kr.co.callalin.npaccount.lorralor.MTKSDK

internal object NPNXLogForMTK {

    /**
     * Kotlin objects initialize lazily, so the observer is registered only once this object is
     * first accessed.
     */
    init {
        NXDDeliveryManager.setObserver { serializedNXLog ->
            serializedNXLog?.let { MTKSDK.handleNXLog(serializedNXLog) }
        }
    }
}
