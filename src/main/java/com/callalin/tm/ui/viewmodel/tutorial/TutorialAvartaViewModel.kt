/*
 * Fetches the widget presets once, when the view model is created, and publishes them through
 * widgetPresets. It publishes two picked presets and then, in the same pass, the whole list with
 * those two moved to the front. The user's pick is held in selectedWidgetPreset until
 * saveSelectedWidgetPresetToServer sends it with a message. Each network call sets the progress
 * flag before it starts and clears it after it finishes.
 */
package com.callalin.tm.ui.viewmodel.tutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.callalin.tm.data.internet.NetworkResult
import com.callalin.tm.data.model.widget.WidgetPreset
import com.callalin.tm.data.model.widget.WidgetPresets
import com.callalin.tm.data.repository.WidgetRepository
import com.callalin.tm.data.repository.auth.AuthRepository
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.NotNullMutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TutorialAvartaViewModel @Inject constructor(
    private val widgetRepository: WidgetRepository,
    private val authRepository: AuthRepository
) : BaseViewModel(authRepository) {

    private val _widgetPresets = NotNullMutableLiveData(listOf<WidgetPreset>())
    val widgetPresets = _widgetPresets as LiveData<List<WidgetPreset>>
    /**
     * Set only when the fetch succeeds, so expandWidgetPresets must not run before that, or
     * reading it throws.
     */
    private lateinit var widgetPresetsOrg: List<WidgetPreset>

    private val _selectedWidgetPreset = NotNullMutableLiveData(WidgetPreset())
    val selectedWidgetPreset = _selectedWidgetPreset as LiveData<WidgetPreset>

    init {
        getWidgetPresets()
    }

    private fun getWidgetPresets() {
        viewModelScope.launch {

            setProgressing(true)

            when (val result = widgetRepository.getWidgetPresets()) {
                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                }

                is NetworkResult.Success -> {
                    widgetPresetsOrg = (result.data as WidgetPresets).widgetPresets
                    setFirstStateWidgetPresets()
                    expandWidgetPresets()
                }

                else -> {}
            }

            setProgressing(false)
        }
    }


    /**
     * Indices of the two front presets, kept so that expandWidgetPresets can swap them.
     */
    private var randomIndex1 = 0
    private var randomIndex2 = 0

    private fun setFirstStateWidgetPresets() {

        val data = arrayListOf<WidgetPreset>()

        // Splits indices by parity; with five presets, the even list is 0,2,4 and the odd list is
        // 1,3. Fewer than two presets makes random() throw on an empty list.
        val evenNumbers = widgetPresetsOrg.indices.filterNot { it % 2 != 0 }
        val oddNumbers = widgetPresetsOrg.indices.filterNot { it % 2 == 0 }

        randomIndex1 = evenNumbers.random()
        randomIndex2 = oddNumbers.random()

        val value1 = widgetPresetsOrg[randomIndex1]
        val value2 = widgetPresetsOrg[randomIndex2]

        data.add(value1)
        data.add(value2)

        _widgetPresets.value = data
    }

    /**
     * Swaps the picks with slots 0 and 1. With randomIndex1=4 and randomIndex2=3, slots 0 and 1
     * get the items from 4 and 3, and slots 4 and 3 get the old items from 0 and 1. Picks 0 and 1
     * leave the order unchanged.
     */
    fun expandWidgetPresets() {

        val data = widgetPresetsOrg.toMutableList()

        val temp0 = widgetPresetsOrg.get(0)
        val temp1 = widgetPresetsOrg.get(1)
        val temp2 = widgetPresetsOrg.get(randomIndex1)
        val temp3 = widgetPresetsOrg.get(randomIndex2)

        data[0] = temp2
        data[1] = temp3

        data[randomIndex1] = temp0
        data[randomIndex2] = temp1

        _widgetPresets.value = data
    }

    fun selectWidgetPreset(widgetPreset: WidgetPreset) {
        _selectedWidgetPreset.value = widgetPreset
    }
    fun saveSelectedWidgetPresetToServer(message: String, onSuccess: () -> Unit) {

        viewModelScope.launch {

            // Nothing is sent unless a preset has been selected.
            if (selectedWidgetPreset.value == null) return@launch

            setProgressing(true)

            when (val result =
                widgetRepository.setWidgetPreset(selectedWidgetPreset.value!!, message)) {
                is NetworkResult.Error -> {
                    setNetworkResultCode(result.networkResultCode)
                }

                is NetworkResult.Success -> {
                    // Reloads the user's widget room after a save, before onSuccess runs.
                    widgetRepository.getMyWidgetRoom()
                    onSuccess()
                }

                else -> {}
            }
            setProgressing(false)
        }
    }
}
