/*
 * Updates the user's primary platform through NXPAuth in a coroutine and publishes progress, the
 * accepted platform type and any failure as data-binding observables for a bound view.
 */
package com.callalin.platform.ui.auth.ial.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.callalin.core_ktx.auth.NXPAuth
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.platform.ui.model.NUIError
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class NUIPrimaryPlatformViewModel {
    val isInProgress: ObservableBoolean = ObservableBoolean(false)
    val error: ObservableField<NUIError> = ObservableField()
    val primaryPlatformType: ObservableField<String> = ObservableField()

    fun updatePrimaryPlatform(
        ppToken: String,
        platformType: String,
        platformUserID: String
    ) {
        // A fresh MainScope on each call runs the work on the main thread, so the observables are
        // set there.
        MainScope().launch {
            isInProgress.set(true)
            val result =
                NXPAuth.updatePrimaryPlatform(ppToken, platformType, platformUserID)
            // Cleared before the result is examined, so progress ends on both success and failure.
            isInProgress.set(false)

            if (result.isSuccess) {
                primaryPlatformType.set(platformType)
            }
            // A failure is cast to NXPError, and missing text or detail becomes an empty string; a
            // success leaves any earlier error value unchanged.
            result.exceptionOrNull()?.let { e ->
                e as NXPError
                error.set(
                    NUIError(
                        e.errorCode,
                        e.errorText ?: "",
                        e.errorDetail ?: ""
                    )
                )
            }
        }
    }
}
