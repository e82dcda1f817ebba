/*
 * Fetches the SDK key set through NXPSecurity and returns the API key stored under keyName as a
 * Result. A missing or empty key, and any NXPError raised by the fetch, both become a failure
 * carrying SDK_KEYS_ERROR and the localized retry message.
 */
package com.callalin.platform.ui.security

import android.content.Context
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.utils.ExcludeFromDocs
import com.callalin.core_ktx.security.NXPSecurity
import com.callalin.platform.ui.R
import com.callalin.platform.ui.util.NUILocaleManager

/**
 * ToyPlatform 보안 관련 함수들
 */
@ExcludeFromDocs
internal object NUISecurity {
    internal suspend fun getSdkKey(
        context: Context,
        keyName: String
    ): Result<String> {
        return try {
            // getOrThrow rethrows the failure's exception. Only NXPError is caught below, so other
            // exception types leave this function.
            val result = NXPSecurity.getSdkKeys().getOrThrow()
            val apiKey = result.result.apiKeys[keyName]

            // isNullOrEmpty treats an absent map entry (null) and an empty string the same.
            if (apiKey.isNullOrEmpty()) {
                Result.failure(
                    NXPError(
                        errorCode = NXToyErrorCode.SDK_KEYS_ERROR.code,
                        errorText = NUILocaleManager.localizedContext(context).getString(R.string.npres_common_error_retry_message),
                        errorDetail = "API key is null or empty"
                    )
                )
            } else {
                Result.success(apiKey)
            }
        } catch (exception: NXPError) {
            // The caught error's detail is kept, but its code and text are replaced.
            Result.failure(
                NXPError(
                    errorCode = NXToyErrorCode.SDK_KEYS_ERROR.code,
                    errorText = NUILocaleManager.localizedContext(context).getString(R.string.npres_common_error_retry_message),
                    errorDetail = exception.errorDetail
                )
            )
        }
    }

}
