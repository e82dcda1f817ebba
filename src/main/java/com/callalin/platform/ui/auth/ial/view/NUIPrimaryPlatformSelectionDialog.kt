/*
 * Shows a dialog that asks the user which of two linked accounts becomes the primary one: the
 * `nexonLayout` row or the `steamConsolePlatformLayout` row. `newInstance` packs the selection
 * type, token and two platform type/user-id pairs into the fragment arguments, and lazy properties
 * read them back. `onViewCreated` attaches one observer to three view-model observables, fills
 * texts and the icon for the selection type, and wires the clicks. Confirm sends the chosen pair
 * to `updatePrimaryPlatform`. A progress flag toggles the overlay, an error fires
 * `failureCallback`, a non-null `primaryPlatformType` value fires `successCallback`, and both
 * results dismiss; `onDestroyView` detaches the observer again.
 */
package com.callalin.platform.ui.auth.ial.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.callalin.core.auth.AuthErrorCode
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Authentication
import com.callalin.core_ktx.localization.NXPLocale
import com.callalin.platform.ui.R
import com.callalin.platform.ui.auth.ial.viewmodel.NUIPrimaryPlatformViewModel
import com.callalin.platform.ui.base.NUIClickListener
import com.callalin.platform.ui.base.NUIDialogBase
import com.callalin.platform.ui.common.NUIProgressBar
import com.callalin.platform.ui.databinding.NuiPrimaryPlatformSelectionViewBinding
import com.callalin.platform.ui.interfaces.NUIProgressView
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.util.NUILocaleManager
import java.util.Locale
import kotlin.jvm.JvmStatic

class NUIPrimaryPlatformSelectionDialog:
    NUIDialogBase(),
    NUIProgressView<NUIProgressBar> {
    companion object {
        @JvmStatic
        fun newInstance(
            activity: Activity,
            selectionType: NUISelectionType,
            ppToken: String,
            primaryPlatformType: String,
            primaryPlatformUserId: String,
            nexonPlatformType: String,
            nexonPlatformUserId: String
        ): NUIPrimaryPlatformSelectionDialog {
            val fragment = NUIPrimaryPlatformSelectionDialog()

            Bundle().apply {
                // The theme resource id computed from the activity travels in the same arguments
                // bundle as the data fields.
                putInt("android:theme", getToyDefaultTheme(activity))
                // The enum is stored as its Int code and turned back into the enum by `fromInt` in
                // the lazy `selectionType`.
                putInt(KEY_SELECTION_TYPE, selectionType.value)
                putString(KEY_PP_TOKEN, ppToken)
                putString(KEY_PRIMARY_PLATFORM_TYPE, primaryPlatformType)
                putString(KEY_PRIMARY_PLATFORM_USER_ID, primaryPlatformUserId)
                putString(KEY_NEXON_PLATFORM_TYPE, nexonPlatformType)
                putString(KEY_NEXON_PLATFORM_USER_ID, nexonPlatformUserId)
            }.also { fragment.arguments = it }

            return fragment
        }

        const val TAG = "NUIPrimaryPlatformSelectionDialog"

        const val KEY_SELECTION_TYPE = "selectionType"
        const val KEY_PP_TOKEN = "ppToken"
        const val KEY_PRIMARY_PLATFORM_TYPE = "primaryPlatformType"
        const val KEY_PRIMARY_PLATFORM_USER_ID = "primaryPlatformUserId"
        const val KEY_NEXON_PLATFORM_TYPE = "nexonPlatformType"
        const val KEY_NEXON_PLATFORM_USER_ID = "nexonPlatformUserId"
    }

    /**
     * Each case carries a fixed Int code that round-trips through the arguments bundle; the case
     * decides which alert and selection messages are shown.
     */
    enum class NUISelectionType(val value: Int) {
        General(1210),
        WithoutGuid(1211),
        AccountChange(1212);

        companion object {
            @JvmStatic
            fun fromInt(value: Int) = values().firstOrNull { it.value == value } ?: General
        }
    }


    private var binding: NuiPrimaryPlatformSelectionViewBinding? = null
    /**
     * Called with the value the view model publishes in `primaryPlatformType`; the caller sets it
     * before the dialog reports a result. If it is null, the result is dropped but the dialog
     * still dismisses.
     */
    var successCallback: ((String) -> Unit)? = null
    var failureCallback: ((NUIError) -> Unit)? = null

    private val primaryPlatformViewModel = NUIPrimaryPlatformViewModel()
    /**
     * Lazy, so it takes the base class's `isLandscape` on first use, which is in `onViewCreated`;
     * after that only `onConfigurationChanged` updates it.
     */
    private val isLandScapeObservable by lazy {
        ObservableBoolean(isLandscape)
    }

    /**
     * Needs arguments set, as `newInstance` does, before first access. A missing key reads as
     * General's code, so it resolves to General.
     */
    private val selectionType: NUISelectionType by lazy {
        val type = NUISelectionType
            .fromInt(arguments.getInt(KEY_SELECTION_TYPE, NUISelectionType.General.value))
        ToyLog.dd("selectionType:${type}")

        type
    }

    /**
     * These lazy fields fall back to an empty string when a key is absent and are read only when
     * the view is built or confirm is pressed.
     */
    private val ppToken: String by lazy {
        arguments.getString(KEY_PP_TOKEN, "")
    }

    private val primaryPlatformType: String by lazy {
        arguments.getString(KEY_PRIMARY_PLATFORM_TYPE, "")
    }

    private val primaryPlatformUserId: String by lazy {
        arguments.getString(KEY_PRIMARY_PLATFORM_USER_ID, "")
    }

    private val nexonPlatformType: String by lazy {
        arguments.getString(KEY_NEXON_PLATFORM_TYPE, "")
    }

    private val nexonPlatformUserId: String by lazy {
        arguments.getString(KEY_NEXON_PLATFORM_USER_ID, "")
    }

    private val localizedContext by lazy {
        NUILocaleManager.localizedContext(applicationContext)
    }

    /**
     * One callback serves three observables, told apart by comparing `sender` with each field. A
     * null error or null id is ignored through the early return, so clearing a field does not
     * produce a result.
     */
    private val propertyChangeObserver = object :
        Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(
            sender: Observable?,
            propertyId: Int
        ) {
            if (sender == primaryPlatformViewModel.isInProgress) {
                if ((sender as ObservableBoolean).get()) {
                    showProgress()
                } else {
                    hideProgress()
                }
            } else if (sender == primaryPlatformViewModel.error) {
                val error: NUIError = (sender as ObservableField<*>).get() as NUIError?
                    ?: return
                dispatchFailureResult(error)
            } else if (sender == primaryPlatformViewModel.primaryPlatformType) {
                // A non-null `primaryPlatformType` value on the view model is the success signal,
                // and that value is what reaches `successCallback`.
                val nexonId: String = (sender as ObservableField<*>).get() as String?
                    ?: return
                // select success
                dispatchSuccessResult(nexonId)
            }
        }
    }

    /**
     * The two rows behave like radio buttons: picking one deselects the other and enables confirm.
     * Cancel reports a user-cancel error.
     */
    private val clickHandler = object : NUIClickListener() {
        override fun onSwallowClick(view: View) {
            when (view.id) {
                R.id.nexonLayout -> {
                    binding?.apply {
                        nexonLayout.isSelected = true
                        nexonTextView.isSelected = true
                        steamConsolePlatformLayout.isSelected = false
                        steamConsolePlatformTextView.isSelected = false
                        confirmButton.isEnabled = true
                    }
                }
                R.id.steamConsolePlatformLayout -> {
                    binding?.apply {
                        nexonLayout.isSelected = false
                        nexonTextView.isSelected = false
                        steamConsolePlatformLayout.isSelected = true
                        steamConsolePlatformTextView.isSelected = true
                        confirmButton.isEnabled = true
                    }
                }
                R.id.cancelButton -> {
                    dispatchFailureResult(getUserCancelError())
                }
                R.id.confirmButton -> {
                    binding?.apply {
                        // Any state other than `nexonLayout` selected sends the
                        // `primaryPlatformType`/`primaryPlatformUserId` pair, so this relies on
                        // one row having been picked first.
                        if (nexonLayout.isSelected) {
                            primaryPlatformViewModel.updatePrimaryPlatform(
                                ppToken,
                                nexonPlatformType,
                                nexonPlatformUserId
                            )
                        } else {
                            // steam or console
                            primaryPlatformViewModel.updatePrimaryPlatform(
                                ppToken,
                                primaryPlatformType,
                                primaryPlatformUserId
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The callback runs before `dismiss`, and the dialog dismisses even when no callback is set.
     */
    private fun dispatchFailureResult(error: NUIError) {
        failureCallback?.invoke(error)
        dismiss()
    }

    private fun dispatchSuccessResult(nexonID: String) {
        successCallback?.invoke(nexonID)
        dismiss()
    }

    /**
     * Undoes the registrations made in `onViewCreated`, so later view-model changes do not call
     * `showProgress` or `dismiss` on a torn-down view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        primaryPlatformViewModel.isInProgress.removeOnPropertyChangedCallback(
            propertyChangeObserver
        )
        primaryPlatformViewModel.error.removeOnPropertyChangedCallback(
            propertyChangeObserver
        )
        primaryPlatformViewModel.primaryPlatformType.removeOnPropertyChangedCallback(
            propertyChangeObserver
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Feeds the observable bound to the layout's `isLandscape` variable, so the bound layout
        // sees the new orientation without being rebuilt.
        isLandScapeObservable.set(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    /**
     * Builds the cancel result from the `UserCancel` code and the localized cancel message.
     */
    private fun getUserCancelError() =
        NUIError(
            AuthErrorCode.UserCancel.value,
            localizedContext.getString(R.string.npres_logincancel)
        )

    private fun getDisplayName(platformType: String): String {
        // Lowercasing with `Locale.ROOT` makes the match case-insensitive regardless of device
        // locale, e.g. "PSN" and "psn" give the same name. Unknown types are shown unchanged.
        return when (platformType.lowercase(Locale.ROOT)) {
            "psn" -> {
                "PlayStation™Network"
            }
            "xbox" -> {
                "XBOX"
            }
            "steam" -> {
                "STEAM"
            }
            "nintendo" -> {
                "Nintendo"
            }
            "epicgames" -> {
                "EpicGames"
            }
            else -> {
                platformType
            }
        }
    }

    private fun getDisplayIconResourceID(type: String): Int {
        // Matching is case-insensitive in the same way as `getDisplayName`.
        return when (type.lowercase(Locale.ROOT)) {
            "steam" -> {
                R.drawable.ic_platform_steam
            }
            "psn" -> {
                R.drawable.ic_platform_ps
            }
            "xbox" -> {
                R.drawable.ic_platform_xbox
            }
            "nintendo" -> {
                R.drawable.ic_platform_switch
            }
            "epicgames" -> {
                R.drawable.ic_platform_epic
            }
            else -> {
                // An unknown type is logged, and the steam icon is used as the fallback.
                ToyLog.e(Authentication.AUTHENTICATION,
                    "PrimaryPlatformType is invalid.  type:$type")
                R.drawable.ic_platform_steam
            }
        }
    }

    private fun localizedAlertMessage(): String {
        // Each case joins two localized strings with a single space. AccountChange uses the
        // resolving text in place of the linking text.
        return when (selectionType) {
            NUISelectionType.General -> {
                val accountLinkingMessage = localizedContext.getString(R.string.npres_ial_account_linking_alert_message)

                val accountConflictMessage = localizedContext.getString(R.string.npres_ial_account_conflict_alert_message)
                "${accountLinkingMessage} ${accountConflictMessage}"
            }
            NUISelectionType.WithoutGuid -> {
                val accountLinkingMessage = localizedContext.getString(R.string.npres_ial_account_linking_alert_message)

                val accountSelectionMessage = localizedContext.getString(R.string.npres_ial_account_selection_message)
                "${accountLinkingMessage} ${accountSelectionMessage}"
            }
            NUISelectionType.AccountChange -> {
                val accountLinkingMessage = localizedContext.getString(R.string.npres_ial_account_resolving_alert_message)

                val accountChangeMessage = localizedContext.getString(R.string.npres_ial_account_change_alert_message)
                "${accountLinkingMessage} ${accountChangeMessage}"
            }
        }
    }

    private fun localizedSelectionMessage(): String {
        // The WithoutGuid and AccountChange cases fill the creation message's format argument with
        // the display name, e.g. "xbox" becomes "XBOX" before `format`.
        return when (selectionType) {
            NUISelectionType.General -> {
                localizedContext.getString(R.string.npres_ial_account_selection_message)
            }
            NUISelectionType.WithoutGuid -> {
                val accountCreationMessage = localizedContext.getString(R.string.npres_ial_account_creation_message)
                accountCreationMessage.format(getDisplayName(primaryPlatformType))

            }
            NUISelectionType.AccountChange -> {
                val accountCreationMessage = localizedContext.getString(R.string.npres_ial_account_creation_message)
                accountCreationMessage.format(getDisplayName(primaryPlatformType))
            }
        }
    }

    /**
     * A full-size overlay added on top of the dialog content in `createView`; it starts as `GONE`.
     */
    override val progressView: NUIProgressBar by lazy {
        NUIProgressBar(activity).apply {
            layoutParams =
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            visibility = View.GONE
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Inflated without attaching to `container`, so the dialog base decides where the returned
        // root goes.
        binding =
            DataBindingUtil.inflate<NuiPrimaryPlatformSelectionViewBinding>(
                inflater,
                R.layout.nui_primary_platform_selection_view,
                container,
                false
            ).also {
                val view = it?.root

                (view as? ViewGroup)?.addView(progressView)
            }

        return binding!!.root
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered only when binding exists, and they pair with the removals in
        // `onDestroyView`.
        binding?.let { bind ->
            primaryPlatformViewModel.isInProgress.addOnPropertyChangedCallback(
                propertyChangeObserver
            )
            primaryPlatformViewModel.error.addOnPropertyChangedCallback(
                propertyChangeObserver
            )
            primaryPlatformViewModel.primaryPlatformType.addOnPropertyChangedCallback(
                propertyChangeObserver
            )

            // Assigns the shared observable so later `onConfigurationChanged` updates reach the
            // layout.
            bind.isLandscape = isLandScapeObservable
            bind.alertMessage.text = localizedAlertMessage()
            bind.selectionMessage.text = localizedSelectionMessage()
            bind.nexonLayout.setOnClickListener(clickHandler)
            bind.steamConsolePlatformLayout.setOnClickListener(clickHandler)
            // localize
            bind.nexonTextView.text = NUILocaleManager
                .localizedContext(applicationContext, NXPLocale.LOCALE.EN_US)
                .getString(R.string.npres_default_company_name)
            // The second row's label and icon both come from `primaryPlatformType`, so an unknown
            // type shows its raw text with the fallback icon.
            bind.steamConsolePlatformTextView.text =
                getDisplayName(primaryPlatformType)
            bind.steamConsoleIconImageView.setImageResource(
                getDisplayIconResourceID(primaryPlatformType)
            )
            bind.cancelButton.text = localizedContext.getString(R.string.npres_cancel)
            bind.cancelButton.setOnClickListener(clickHandler)
            bind.confirmButton.text = localizedContext.getString(R.string.confirm)
            // `nexonLayout` and `steamConsolePlatformLayout` above, plus both buttons here, share
            // one click handler, which routes by view id.
            bind.confirmButton.setOnClickListener(clickHandler)
        }
    }
}
