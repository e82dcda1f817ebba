/*
 * Drives the open-API policy toggle screen: each public call sets uiState to Loading, runs the
 * matching useCase request in scope, records a successful result in agreement through save, and
 * then maps the Result to a screen state. The initial check maps to Initial, while enable and
 * disable map to Update or to one of two error states that carry the last saved agreement as
 * origin. clear cancels scope, so it belongs at the end of the screen's life.
 */
package com.callalin.platform.ui.policy.nexonopenapi.view

import android.app.Activity
import android.content.Context

import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.platform.ui.R
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.policy.nexonopenapi.NUINexonOpenApiPolicy
import com.callalin.platform.ui.policy.nexonopenapi.model.NUINexonOpenApiEnable
import com.callalin.platform.ui.push.PolicyManagerDelegate
import com.callalin.platform.ui.util.NUILocaleManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class NUINexonOpenApiPolicyViewModel {
    /**
     * Main.immediate runs the state writes on the main thread, and SupervisorJob keeps one failed
     * request from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    private val useCase = NUINexonOpenApiPolicy()

    /**
     * Holds the last agreement a request returned successfully; it starts as false and is reported
     * as origin when a toggle fails.
     */
    private var agreement = NUINexonOpenApiEnable(false)

    val uiState = MutableStateFlow<NUINexonOpenApiUiState>(NUINexonOpenApiUiState.Loading)

    /**
     * Failures leave agreement untouched, so an error state after a failed enable still shows the
     * value from the last success.
     */
    private fun save(result: Result<NUINexonOpenApiEnable>): Result<NUINexonOpenApiEnable> {
        return result.also { if (it.isSuccess) agreement = it.getOrThrow() }
    }

    private fun toInitialUiState(
        result: Result<NUINexonOpenApiEnable>,
        context: Context
    ): NUINexonOpenApiUiState {
        // A failed check still yields Initial, falling back to a disabled agreement rather than an
        // error state.
        return when (result.exceptionOrNull()) {
            null -> NUINexonOpenApiUiState.Initial(agreement = result.getOrThrow())
            else -> NUINexonOpenApiUiState.Initial(
                agreement = NUINexonOpenApiEnable(false)
            )
        }
    }

    private fun toUpdateOrErrorUiState(
        result: Result<NUINexonOpenApiEnable>,
        context: Context,
    ): NUINexonOpenApiUiState {
        val exception = result.exceptionOrNull()
        return when {
            // result가 success인 경우 > Update로 리턴
            exception == null -> {
                NUINexonOpenApiUiState.Update(agreement = result.getOrThrow())
            }

            // result가 토요 API에 대한 error이고, error code가 CODE_POLICY_SETTING_NOT_ELIGIBLE_FOR_FEATURE인 경우 => ToastError가 되도록 리턴
            exception is NUIError && exception.code == NXToyErrorCode.CODE_POLICY_SETTING_NOT_ELIGIBLE_FOR_FEATURE.code -> {
                NUINexonOpenApiUiState.ToastError(origin = agreement, message = exception.message!!)
            }

            else -> NUINexonOpenApiUiState.AlertDialogError(
                origin = agreement,
                message = exception.message
                    ?: NUILocaleManager.localizedContext(context)
                        .getString(R.string.npres_policy_terms_not_using_msg)
            )
        }
    }

    fun clear() {
        scope.coroutineContext.cancel()
    }

    fun disablePolicy(activity: Activity, manager: PolicyManagerDelegate) {
        uiState.value = NUINexonOpenApiUiState.Loading

        scope.launch {
            val result = useCase.disablePolicy(activity, manager)

            uiState.value = toUpdateOrErrorUiState(save(result), activity)
        }
    }

    fun enablePolicy(activity: Activity, manager: PolicyManagerDelegate) {
        uiState.value = NUINexonOpenApiUiState.Loading

        scope.launch {
            val result = useCase.enablePolicy(activity, manager)

            uiState.value = toUpdateOrErrorUiState(save(result), activity)
        }
    }

    fun initPolicyState(context: Context) {
        uiState.value = NUINexonOpenApiUiState.Loading

        scope.launch {
            val result = useCase.checkEnableState(context)

            uiState.value = toInitialUiState(save(result), context)
        }
    }
}
