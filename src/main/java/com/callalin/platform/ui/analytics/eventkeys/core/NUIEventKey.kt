/*
 * Declares the contract that each analytics vendor provider implements; the setup, user ID, debug
 * mode and deep-link hooks default to doing nothing, while event and purchase tracking must be
 * implemented.
 */
package com.callalin.platform.ui.analytics.eventkeys.core

import android.content.Context
import android.content.Intent

interface NUIEventKey {

    fun initializeEventKeys(applicationContext: Context) {}
    fun setUserID(applicationContext: Context, userID: String) {}
    fun setDebugMode(applicationContext: Context, debugMode: Boolean) {}

    fun deepLink(applicationContext: Context, intent: Intent?) {}
    fun trackingEvent(applicationContext: Context, eventTitle: String, parameters: Map<String, Any>)
    fun trackingPurchase(applicationContext: Context, eventKey: String, parameters: Map<String, Any>)
}
