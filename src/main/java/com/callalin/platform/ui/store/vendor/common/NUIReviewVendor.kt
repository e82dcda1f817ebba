package com.callalin.platform.ui.store.vendor.common

import android.app.Activity

/**
 * Interface that encapsulates app review interactions with platform-specific in-app review providers.
 */
interface NUIReviewVendor {
    /**
     * Triggers the platform-specific in-app review request workflow.
     *
     * @param activity The current [Activity] context required to launch the review flow.
     */
    fun requestStoreReview(activity : Activity)
}
