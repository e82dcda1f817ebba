/*
 * Hands the launching or newly delivered intent to NUINotificationActionProcessor and finishes at
 * once, so the activity only carries out a notification tap.
 */
package com.callalin.platform.ui.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class NUINotificationOpenActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NUINotificationActionProcessor.processFromContext(this, intent)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        NUINotificationActionProcessor.processFromContext(this, intent)
        finish()
    }


}
