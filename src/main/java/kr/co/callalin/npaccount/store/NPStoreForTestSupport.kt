/*
 * Lets a store accept a nullable debug activity; NPStore forwards only when implemented.
 */
package kr.co.callalin.npaccount.store

import android.app.Activity

interface NPStoreForTestSupport {
    fun setActivityForDebug(activity: Activity?)
}
