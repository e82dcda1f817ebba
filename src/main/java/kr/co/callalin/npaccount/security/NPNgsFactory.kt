/*
 * Picks which game-security implementation to hand out, based on two option flags that start
 * false. The flags are filled in only when the application lifecycle callback registered in init
 * fires. That callback reads the current options, keeps the flags in step with later option
 * changes and runs the migration check. It then forwards process background and foreground events
 * to a newly created implementation. Until the callback has run, createNexonGameSecurity returns
 * null.
 */
package kr.co.callalin.npaccount.security

import com.callalin.core.android.NXPApplicationLifeCycleManager
import com.callalin.core.android.NXPProcessLifecycleCallbackManager
import com.callalin.core.android.NXPProcessLifecycleObserver
import com.callalin.core_ktx.core.utils.ExcludeFromDocs
import kr.co.callalin.npaccount.setting.NPOptionManager
import kr.co.callalin.npaccount.setting.NPOptions

@ExcludeFromDocs
internal object NPNgsFactory {
    /**
     * Both flags are written from the lifecycle and option-change callbacks and read by
     * createNexonGameSecurity; when both are true, NPNgsx is chosen.
     */
    private var isNgsmEnabled: Boolean = false
    private var isNgsxEnabled: Boolean = false

    init {
        // Register to listen for app life cycle events.
        NXPApplicationLifeCycleManager.getInstance().addApplicationLifecycleCallbacks { context ->
            // Initialize NGS settings from the current options.
            NPOptionManager.getInstance().let { manager ->
                isNgsmEnabled = manager.getOptions().isNgsmEnabled()
                isNgsxEnabled = manager.getOptions().isNgsxEnabled()

                // Update NGS settings if option changes.
                manager.addOptionChangeListener { option: NPOptions ->
                    isNgsmEnabled = option.isNgsmEnabled()
                    isNgsxEnabled = option.isNgsxEnabled()
                }
            }

            migration()
            // Register to listen for foreground and background events.
            NXPProcessLifecycleCallbackManager.getInstance()
                .addProcessLifecycleObserver(object : NXPProcessLifecycleObserver {
                    override fun onPause() {
                        // on background
                        createNexonGameSecurity()?.onPause()
                    }

                    override fun onResume() {
                        // on foreground
                        createNexonGameSecurity()?.onResume()
                    }
                })
        }
    }

    fun createNexonGameSecurity(): NPNexonGameSecurity? {
        // Builds a new instance on every call, so each pause or resume goes to a different object.
        // NPNgsx's constructor throws ClassNotFoundException when NgsX cannot be loaded.
        return when {
            isNgsxEnabled -> NPNgsx()
            isNgsmEnabled -> NXPNgsm()
            else -> null
        }
    }

    /**
     * Turns off a flag whose library is absent while the other library is present. For example,
     * with NGSM enabled, Ngsm missing and NgsX found, a fresh NPOptions with NGSM disabled is
     * passed to setOptions. This method does not change the in-memory flags itself.
     */
    private fun migration() {
        if (isNgsmEnabled && !isLoadClass("com.callalin.ngsm.Ngsm") &&
            isLoadClass("com.callalin.ngsx.NgsX")
        ) {
            val option = NPOptions().apply {
                setNgsmEnabled(false)
            }
            NPOptionManager.getInstance().setOptions(option)
        }

        if (isNgsxEnabled && !isLoadClass("com.callalin.ngsx.NgsX") &&
            isLoadClass("com.callalin.ngsm.Ngsm")
        ) {
            val option = NPOptions().apply {
                setNgsxEnabled(false)
            }
            NPOptionManager.getInstance().setOptions(option)
        }
    }

    private fun isLoadClass(className: String): Boolean {
        // Class.forName with initialize set to false only checks that the class can be found,
        // without running its static setup; any failure yields false.
        return kotlin.runCatching {
            Class.forName(
                className, false,
                NPNgsFactory::class.java.classLoader
            )
            true
        }.getOrDefault(false)
    }
}
