/*
 * Shows a dialog where the user turns the open API agreement on or off with a switch. The title,
 * label and authentication environment arrive through the arguments bundle built by newInstance,
 * and onCreate reads them back. A switch click calls the view model's enable or disable method
 * with the policy delegate. Between onStart and onStop, the dialog collects the view model's
 * uiState flow, and each state sets the progress bar, content box, switch position, and any alert
 * or toast. The view binding exists only from createView until onDestroyView, and every state
 * handler goes through it.
 */
package com.callalin.platform.ui.policy.nexonopenapi.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.util.NXStringUtil
import com.callalin.core_ktx.auth.NXPAuthenticationEnvironment
import com.callalin.core_ktx.core.utils.NXPDateUtil
import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUIClickListener
import com.callalin.platform.ui.base.NUIDialogBase
import com.callalin.platform.ui.common.NUIAlertDialog
import com.callalin.platform.ui.common.model.NUICommonTitleBarInfo
import com.callalin.platform.ui.databinding.NuiNexonOpenApiPolicyBinding
import com.callalin.platform.ui.push.PolicyManagerDelegate
import com.callalin.platform.ui.util.NUILocaleManager
import com.callalin.platform.ui.util.NUIToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@Suppress("unused")
internal class NUINexonOpenApiPolicyDialog : NUIDialogBase() {

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_LABEL = "label"
        const val KEY_AUTH_ENV = "auth_env"

        /**
         * The environment is stored as its int value so it fits in the Bundle, and onCreate maps
         * that int back to an entry.
         */
        internal fun newInstance(
            activity: Activity,
            title: String,
            label: String,
            authEnv: NXPAuthenticationEnvironment
        ): NUINexonOpenApiPolicyDialog {
            return NUINexonOpenApiPolicyDialog().apply {
                arguments = bundleOf(
                    "android:theme" to getToyDefaultTheme(activity),
                    KEY_TITLE to title,
                    KEY_LABEL to label,
                    KEY_AUTH_ENV to authEnv.value,
                )
            }
        }
    }

    /**
     * Built together with the dialog object and cleared only in onDestroy, so a single view model
     * outlives any recreated view.
     */
    private val viewModel: NUINexonOpenApiPolicyViewModel = NUINexonOpenApiPolicyViewModel()

    private var _binding: NuiNexonOpenApiPolicyBinding? = null
    /**
     * Throws if it is read before createView or after onDestroyView has nulled the backing field.
     */
    private val binding get() = _binding!!

    private var title: String = ""
    private var label: String = ""
    /**
     * Remains UNKNOWN when the argument is absent or no entry matches the stored int.
     */
    private var authEnv: NXPAuthenticationEnvironment = NXPAuthenticationEnvironment.UNKNOWN

    /**
     * Kept so that onStop can cancel the collection that onStart launched.
     */
    private var uiStateJob: Job? = null

    /**
     * Assigned by the caller; while it is null, switch clicks send no request, although the switch
     * still changes its checked state.
     */
    internal var policyManagerDelegate: PolicyManagerDelegate? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The view model's policy state is initialised from the context before the layout is
        // inflated.
        viewModel.initPolicyState(context)
        _binding = NuiNexonOpenApiPolicyBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString(KEY_TITLE) ?: ""
        label = arguments?.getString(KEY_LABEL) ?: ""
        // Bundle.getInt returns 0 for a missing key, so a missing value is looked up as 0; UNKNOWN
        // is used only when arguments is null or no entry has that value.
        authEnv = arguments?.getInt(KEY_AUTH_ENV)?.let { value ->
            NXPAuthenticationEnvironment.entries.find { it.value == value }
        } ?: NXPAuthenticationEnvironment.UNKNOWN
    }

    @Deprecated("Deprecated in Java")
    override fun onDestroy() {
        super.onDestroy()
        viewModel.clear()
    }

    @Deprecated("Deprecated in Java")
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view hierarchy is not held after destruction; the view model
        // lives on until onDestroy.
        _binding = null
    }

    @Deprecated("Deprecated in Java")
    override fun onStart() {
        super.onStart()
        // Main.immediate keeps the view updates on the main thread, and each onStart opens a new
        // scope whose job is stored for cancelling.
        uiStateJob = CoroutineScope(Dispatchers.Main.immediate).launch {
            viewModel.uiState.collectLatest { uiState ->
                when (uiState) {
                    is NUINexonOpenApiUiState.AlertDialogError -> onAlertDialogError(uiState)
                    is NUINexonOpenApiUiState.Initial -> onInitial(uiState)
                    is NUINexonOpenApiUiState.Update -> onUpdate(uiState)
                    is NUINexonOpenApiUiState.ToastError -> onToastError(uiState)
                    NUINexonOpenApiUiState.Loading -> onLoading()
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
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // The title bar's click listener closes the dialog.
            topAppBar.setCommonTitleBarInfo(
                NUICommonTitleBarInfo(
                    title,
                    4,
                    clickListener = object : NUIClickListener() {
                        override fun onSwallowClick(view: View) {
                            dismiss()
                        }
                    }
                )
            )
            topAppBar.title.text = title
            // Qualified because, inside binding.run, a bare label means the binding's text view
            // rather than the field.
            label.text = this@NUINexonOpenApiPolicyDialog.label
            // On click, isChecked already holds the new position: checked asks to enable,
            // unchecked asks to disable.
            agreeSwitch.setOnClickListener {
                policyManagerDelegate?.let { delegate ->
                    if (agreeSwitch.isChecked) {
                        viewModel.enablePolicy(activity, delegate)
                    } else {
                        viewModel.disablePolicy(activity, delegate)
                    }
                }
            }
        }
    }

    private fun onAlertDialogError(uiState: NUINexonOpenApiUiState.AlertDialogError) {
        binding.progressBar.visibility = View.GONE
        // Sets the switch back to the origin state, which undoes the user's toggle after a failed
        // request.
        binding.agreeSwitch.isChecked = uiState.origin.state
        val dialog = NUIAlertDialog(activity)
        dialog.setMessage(uiState.message)
        // A null listener means the confirm button only closes the alert.
        dialog.setPositiveButton(
            NUILocaleManager.localizedContext(activity.applicationContext)
                .getString(R.string.confirm),
            null
        )
        dialog.show()
    }

    private fun onInitial(uiState: NUINexonOpenApiUiState.Initial) {
        binding.progressBar.visibility = View.GONE
        binding.box.visibility = View.VISIBLE
        // The first state sets the switch silently, with no dialog, unlike Update.
        binding.agreeSwitch.isChecked = uiState.agreement.state
    }

    private fun onUpdate(uiState: NUINexonOpenApiUiState.Update) {
        binding.progressBar.visibility = View.GONE
        binding.box.visibility = View.VISIBLE
        binding.agreeSwitch.isChecked = uiState.agreement.state
        val dialog = NUIAlertDialog(activity)
        // The on or off text is chosen from the new agreement state, then filled in with the
        // company name and today's date.
        val lastActionText = if (uiState.agreement.state) {
            withCompanyAndDate(
                NUILocaleManager.localizedContext(dialog.context)
                    .getString(R.string.npres_nexon_open_api_on)
            )
        } else {
            withCompanyAndDate(
                NUILocaleManager.localizedContext(dialog.context)
                    .getString(R.string.npres_nexon_open_api_off)
            )
        }
        dialog.setMessage(lastActionText)
        dialog.setPositiveButton(
            NUILocaleManager.localizedContext(activity.applicationContext)
                .getString(R.string.confirm),
            null
        )
        dialog.show()
    }

    private fun onToastError(uiState: NUINexonOpenApiUiState.ToastError) {
        binding.progressBar.visibility = View.GONE
        binding.agreeSwitch.isChecked = uiState.origin.state
        // Same rollback as the alert error, but the message is shown as a toast.
        NUIToastUtil.show(context, uiState.message)
    }

    private fun onLoading() {
        // Loading only shows the spinner; the box and the switch keep their current state.
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun withCompanyAndDate(text: String): String {
        // The GAMANIA environment uses a fixed name; any other environment asks the config
        // manager, passing the localised default name.
        val companyName = when (authEnv) {
            NXPAuthenticationEnvironment.GAMANIA -> "Gamania"
            else -> NXPApplicationConfigManager.getInstance().getCompanyName(
                NUILocaleManager.localizedContext(applicationContext)
                    .getString(R.string.npres_default_company_name)
            )
        }
        // Four-digit year, two-digit month and two-digit day, separated by dots.
        val date = NXPDateUtil.getCurrentTimeFormat("yyyy.MM.dd")

        // The company name is passed before the date, so the placeholders in the on and off
        // strings must expect them in that order.
        return NXStringUtil.formatString(text, companyName, date)
    }
}
