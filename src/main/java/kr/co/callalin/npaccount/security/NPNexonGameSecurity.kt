/*
 * Declares what the factory hands out: setup with an activity and service id, then a run with a
 * code and guid, each replying (success, code, message), plus token, detection and pause/resume
 * hooks.
 */
package kr.co.callalin.npaccount.security

import android.app.Activity
import android.content.Context
import com.callalin.core_ktx.core.utils.ExcludeFromDocs
import kr.co.callalin.npaccount.listener.NPNgsListener
import kr.co.callalin.npaccount.listener.NXPGetNgsmTokenListener

@ExcludeFromDocs
internal interface NPNexonGameSecurity {
    fun initialize(activity: Activity, serviceId: Int, listener: (Boolean, Int, String) -> Unit)
    fun run(npaCode: String, guid: String, listener: (Boolean, Int, String) -> Unit)

    fun getNgsToken(applicationContext: Context, listener: NXPGetNgsmTokenListener)
    fun setNgsDetect(listener: NPNgsListener)
    fun onPause()
    fun onResume()
}
