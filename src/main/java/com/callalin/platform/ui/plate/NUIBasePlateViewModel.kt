/*
 * Loads a group's plate from the repository and publishes the result through a state flow that
 * starts at Loading. loadPlate runs on a main-thread scope and maps each repository recipe into an
 * NUIRecipe. It then applies the optional recipeFilter and publishes Success, while any failure
 * becomes an NUIError wrapped in Error. Once clear has cancelled the scope's job, later loads no
 * longer run.
 */
package com.callalin.platform.ui.plate

import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.operate.plate.NXPBasePlate
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.plate.model.NUIPlate
import com.callalin.platform.ui.plate.model.NUIRecipe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NUIBasePlateViewModel(private val repository: NXPBasePlate) {

    /**
     * The SupervisorJob stops one failed load from cancelling the scope. Main.immediate starts the
     * coroutine without redispatching when the caller is already on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    private val _basePlateUiState =
        MutableStateFlow<NUIBasePlateUiState>(NUIBasePlateUiState.Loading)
    val basePlateUiState: StateFlow<NUIBasePlateUiState> = _basePlateUiState.asStateFlow()

    /**
     * The filter is read once for each successful load, so a later change only affects later
     * loads. Being a suspend function, it is called for each recipe in turn.
     */
    var recipeFilter: (suspend (recipe: NUIRecipe) -> Boolean)? = null

    fun clear() {
        scope.coroutineContext.cancel()
    }

    fun loadPlate(group: Int) {
        scope.launch {
            repository.getPlate(group)
                .onSuccess { (title, recipes) ->
                    _basePlateUiState.value = NUIBasePlateUiState.Success(
                        plate = NUIPlate(
                            title = title,
                            recipes = recipes.map { recipe ->
                                NUIRecipe.createWithMeta(recipe.type, recipe.title, recipe.meta)
                            }
                                .let { list ->
                                    val filter = recipeFilter
                                    // With no filter, every mapped recipe is kept in repository
                                    // order.
                                    if (filter == null) list else
                                        list.filter { recipe -> filter(recipe) }
                                }
                        )
                    )
                }.onFailure {
                    // An NXPError keeps its code, text and detail. Any other throwable gets code 0
                    // and its own message, and null text becomes an empty string.
                    when (it) {
                        is NXPError -> {
                            NUIError(
                                code = it.errorCode,
                                message = it.errorText ?: "",
                                detail = it.errorDetail ?: ""
                            )
                        }

                        else -> {
                            NUIError(
                                code = 0,
                                message = it.message ?: ""
                            )
                        }
                    }.apply {
                        _basePlateUiState.value = NUIBasePlateUiState.Error(
                            error = this
                        )
                    }
                }
        }
    }
}
