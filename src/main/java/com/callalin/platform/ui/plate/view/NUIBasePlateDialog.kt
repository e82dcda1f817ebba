/*
 * Shows a dialog that loads the plate for one group and lays out its recipes in a grid. onCreate
 * builds the view model from repository and recipeFilter and starts loading. Between onStart and
 * onStop a collector turns each UI state into view changes: content is hidden while loading, the
 * grid is filled on success, and an alert is shown on error. The title-bar button and back press
 * both go through dismissByUser, which respects ignoreUserInteractions and reports the plate being
 * shown. repository and recipeFilter are read only in onCreate, so they must be set before then.
 */
package com.callalin.platform.ui.plate.view

import android.app.Activity
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callalin.core_ktx.core.utils.NXPUIUtil
import com.callalin.core_ktx.operate.plate.NXPBasePlate
import com.callalin.core_ktx.operate.plate.NXPSdkApiBasePlate
import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUIClickListener
import com.callalin.platform.ui.base.NUIDialogBase
import com.callalin.platform.ui.common.NUIAlertDialog
import com.callalin.platform.ui.common.model.NUICommonTitleBarInfo
import com.callalin.platform.ui.databinding.NuiBasePlateBinding
import com.callalin.platform.ui.databinding.NuiTopAppBarDataBinding
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.plate.NUIBasePlateLogger
import com.callalin.platform.ui.plate.NUIBasePlateUiState
import com.callalin.platform.ui.plate.NUIBasePlateViewModel
import com.callalin.platform.ui.plate.model.NUIPlate
import com.callalin.platform.ui.plate.model.NUIRecipe
import com.callalin.platform.ui.util.NUILocaleManager
import com.callalin.platform.ui.util.getAttributeData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class NUIBasePlateDialog : NUIDialogBase() {
    /**
     * Callback that notifies the plate is need be dismissed as explicit user actions.
     *
     * Default value is an no operation lambda.
     *
     * If you want that callback to be true as the plate appeares, set field 'ignoreUserInteractions' to false.
     *
     * @see [NUIPlate]
     * @see ignoreUserInteractions
     */
    var onUserDismissListener: (NUIPlate) -> Unit = {}

    /**
     * Callback that notifies the error message.
     *
     * Default value is an no operation lambda.
     *
     * @see [NUIError]
     */
    var onErrorListener: (NUIError) -> Unit = {}

    /**
     * Callback that notifies an [NUIRecipe] is pressed.
     *
     * Default value is an no operation lambda.
     *
     * If you want that callback to be true as the plate appeares, set field 'ignoreUserInteractions' to false.
     *
     * @see [NUIRecipe]
     * @see ignoreUserInteractions
     */
    var onClickListener: (NUIRecipe) -> Unit = {}
        get() = if (ignoreUserInteractions) { _ -> } else field

    /**
     * Logger that records the display and the dismissal of the plate.
     *
     * Default value is null.
     *
     * @see [NUIBasePlateLogger]
     */
    var logger: NUIBasePlateLogger? = null

    /**
     * A suspend predicate function to filter displayed recipes.
     *
     * This function allows conditional filtering of recipes. If set, only recipes
     * that satisfy this condition will be included in the UI.
     *
     * - Default is `null` (no filtering).
     */
    var recipeFilter: (suspend (NUIRecipe) -> Boolean)? = null

    /**
     * When set to true, the dialog ignores all user interactions.
     *
     */
    var ignoreUserInteractions = false

    /**
     * Set in onCreate; reading it earlier throws because the property is lateinit.
     */
    private lateinit var viewModel: NUIBasePlateViewModel
    /**
     * Non-null only between createView and onDestroyView; binding throws outside that window.
     */
    private var _binding: NuiBasePlateBinding? = null
    private val binding get() = _binding!!
    /**
     * Taken from the arguments in onCreate, with 0 as the default, then passed to loadPlate and
     * logger.init.
     */
    private var group: Int = 0
    /**
     * The collection started in onStart; it is cancelled in onStop so states are only applied
     * while the dialog is started.
     */
    private var uiStateJob: Job? = null

    /**
     * Read once when the view model is built in onCreate; assigning it later does not affect that
     * view model.
     */
    internal var repository: NXPBasePlate = NXPSdkApiBasePlate

    /**
     * Returns without dismissing while interactions are ignored. Otherwise it dismisses, and calls
     * onUserDismissListener only if the current state is Success, so a plate is always available
     * to pass.
     */
    private fun dismissByUser() {
        if (ignoreUserInteractions) return
        super.dismiss()
        val basePlateUiState = viewModel.basePlateUiState.value as NUIBasePlateUiState
        if (basePlateUiState is NUIBasePlateUiState.Success) onUserDismissListener(basePlateUiState.plate)
    }

    /**
     * The confirm label comes from the localized context. Pressing it reports the error first and
     * then closes this dialog, so onDismiss sees an Error state and the logger is not told.
     */
    private fun displayErrorDialog(error: NUIError) {
        val activity = activity
        NUIAlertDialog(activity).apply {
            setMessage(error.message)
            setPositiveButton(
                NUILocaleManager.localizedContext(activity.applicationContext).getString(R.string.confirm)
            ) { _ ->
                onErrorListener(error)
                this@NUIBasePlateDialog.dismiss()
            }
        }.show()
    }

    /**
     * Runs on every Success emission, so the logger is re-initialised with the group and plate
     * before each onDisplay. The dim level is raised from the 0 set in onViewCreated, so the
     * background only darkens once content exists.
     */
    private fun displayPlate(plate: NUIPlate) {
        logger?.init(group, plate)
        logger?.onDisplay()
        dialog?.window?.setDimAmount(0.5f)
        binding.apply {
            root.visibility = View.VISIBLE
            appBar.commonTitleBarInfo?.title = plate.title
            appBar.title.text = plate.title
            (recipeRecycler.adapter as? NUIPlateAdapter)?.submitList(plate.recipes)
        }
    }

    /**
     * The grid uses 5 columns in landscape and 3 otherwise; for example, 10 recipes fill 2 rows in
     * landscape and 4 rows in portrait.
     */
    private fun getRecipeSpanCount(): Int {
        return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            5
        } else {
            3
        }
    }

    private fun init(appBar: NuiTopAppBarDataBinding) {
        appBar.commonTitleBarInfo = NUICommonTitleBarInfo(
            backButtonVisibility = 4,
            clickListener = object : NUIClickListener() {
                override fun onSwallowClick(view: View) {
                    dismissByUser()
                }
            }
        )
    }

    override fun onBackPressed() {
        dismissByUser()
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        _binding = NuiBasePlateBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds the adapter and layout manager so the column count follows the new orientation.
        update(binding.recipeRecycler)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        group = arguments.getInt(ARG_GROUP, 0)
        // recipeFilter is copied at this point, so later changes to the dialog's field are not
        // seen by this view model.
        viewModel = NUIBasePlateViewModel(repository).apply {
            recipeFilter = this@NUIBasePlateDialog.recipeFilter
            loadPlate(group)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onDestroy() {
        super.onDestroy()
        viewModel.clear()
    }

    @Deprecated("Deprecated in Java")
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @Deprecated("Deprecated in Java")
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)

        // onDismiss is only sent for Success, matching displayPlate as the only place that calls
        // logger.init and onDisplay.
        when (viewModel.basePlateUiState.value) {
            is NUIBasePlateUiState.Success -> logger?.onDismiss()

            else -> {
                // Do nothing
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onResume() {
        super.onResume()
        // Compares the theme stored by newInstance, and hides the system UI again on each resume
        // while that full-screen theme is used.
        val isFullscreenTheme = arguments?.getInt("android:theme") == R.style.ToyDialogThemeFullScreen
        if (isFullscreenTheme) {
            dialog?.window?.let {
                NXPUIUtil.hideSystemUI(it)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onStart() {
        super.onStart()
        // Main.immediate applies states on the main thread. collectLatest cancels the handling of
        // an older state when a newer one arrives.
        uiStateJob = CoroutineScope(Dispatchers.Main.immediate).launch {
            viewModel.basePlateUiState.collectLatest {
                when (it) {
                    is NUIBasePlateUiState.Loading -> binding.root.visibility = View.INVISIBLE
                    is NUIBasePlateUiState.Success -> displayPlate(it.plate)
                    is NUIBasePlateUiState.Error -> displayErrorDialog(it.error)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onStop() {
        super.onStop()
        uiStateJob?.cancel()
    }

    @Deprecated("Deprecated in Java")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Kept undimmed until a plate is displayed; displayPlate raises the dim.
        dialog?.window?.setDimAmount(0f)
        binding.apply {
            init(appBar)
            update(recipeRecycler)
        }
    }

    private fun update(recyclerView: RecyclerView) {
        // The lambda reads onClickListener at click time, so its getter checks
        // ignoreUserInteractions for each click.
        val adapter = NUIPlateAdapter { onClickListener(it) }
        // If the plate is already loaded, as after a rotation, the new adapter is filled at once;
        // otherwise it stays empty until the collector submits the recipes.
        val state = viewModel.basePlateUiState.value as? NUIBasePlateUiState.Success
        state?.apply {
            adapter.submitList(plate.recipes)
        }

        recyclerView.apply {
            this.adapter = adapter
            layoutManager = GridLayoutManager(context, getRecipeSpanCount())
            addItemDecoration(
                NUIPlateDecoration(
                    border = NUIPlateDecoration.Border(
                        color = getAttributeData(context, R.attr.toyColorOutline),
                        thickness = resources.getDimension(R.dimen.baseplate_recipe_thickness)
                    )
                )
            )
        }
    }

    companion object {
        private const val ARG_GROUP = "group"

        /**
         * Stores the group and the activity's default theme in the arguments; onCreate reads the
         * group and onResume checks the theme.
         */
        fun newInstance(
            activity: Activity,
            group: Int
        ): NUIBasePlateDialog {
            return NUIBasePlateDialog().apply {
                arguments = bundleOf(
                    ARG_GROUP to group,
                    "android:theme" to getToyDefaultTheme(activity)
                )
            }
        }
    }
}
