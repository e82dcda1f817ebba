/*
 * Lists the screen states the policy view model emits: Loading during a request, Initial or Update
 * with the fetched agreement, and two error states holding the prior agreement as origin.
 */
package com.callalin.platform.ui.policy.nexonopenapi.view

import com.callalin.platform.ui.policy.nexonopenapi.model.NUINexonOpenApiEnable

sealed interface NUINexonOpenApiUiState {
    data object Loading : NUINexonOpenApiUiState

    data class Initial(val agreement: NUINexonOpenApiEnable) : NUINexonOpenApiUiState

    data class Update(val agreement: NUINexonOpenApiEnable) : NUINexonOpenApiUiState

    data class ToastError(val origin: NUINexonOpenApiEnable, val message: String) : NUINexonOpenApiUiState

    data class AlertDialogError(val origin: NUINexonOpenApiEnable, val message: String) : NUINexonOpenApiUiState
}
