/*
 * Asks Google Play to show its in-app review prompt over the given activity, and reports every
 * outcome only through NUIStoreLog, so callers get nothing back. A runtime class check comes
 * first. The review request then runs asynchronously, and once it yields a ReviewInfo the review
 * flow is launched on the same activity.
 */
package com.callalin.platform.ui.store.vendor.google.review

import android.app.Activity
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.callalin.core_ktx.core.log.model.Store
import com.callalin.platform.ui.store.NUIStoreLog

internal class GoogleStoreReviewManager {
    companion object {
        /**
         * Returns at once, because the request and the launch both finish later in Play task
         * listeners; failures in the setup steps are caught and logged rather than thrown.
         */
        fun requestStoreReview(activity: Activity) {
            try {
                // Make sure the Play review library is present before using it
                val className = "com.google.android.play.core.review.ReviewManager"
                // Throws ClassNotFoundException when the Play review library is absent at runtime,
                // which skips every later step and lands in the first catch.
                Class.forName(className)

                NUIStoreLog.dd("requestStoreReview()")

                val manager = ReviewManagerFactory.create(activity)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // We got the ReviewInfo object
                        val reviewInfo: ReviewInfo = task.result
                        NUIStoreLog.dd("OnComplete() reviewInfo = ${reviewInfo.describeContents()}")
                        // Launching needs the ReviewInfo from this request, so it happens only
                        // inside the success branch.
                        val flow = manager.launchReviewFlow(activity, reviewInfo)
                        flow.addOnCompleteListener {
                            // The flow has finished.
                            NUIStoreLog.d(Store.VENDOR, "requestStoreReview() call was successful.")
                        }
                        flow.addOnFailureListener {
                            NUIStoreLog.e(Store.VENDOR, "requestStoreReview() call was failed.")
                        }
                    } else {
                        // There was some problem
                        val ex = task.exception as ReviewException
                        NUIStoreLog.e(Store.VENDOR, "requestStoreReview() call was failed. message[${ex.errorCode}]")
                    }
                }
            } catch (e1: ClassNotFoundException) {
                NUIStoreLog.e(Store.VENDOR, "requestStoreReview() ClassNotFoundException[${e1.localizedMessage}]")
            } catch (e2: ClassCastException) {
                NUIStoreLog.e(Store.VENDOR, "requestStoreReview() ClassCastException[${e2.localizedMessage}]")
            } catch (e3: Throwable) {
                NUIStoreLog.e(Store.VENDOR, "requestStoreReview() Throwable[${e3.localizedMessage}]")
            }
        }
    }
}
