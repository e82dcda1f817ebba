/*
 * A bottom sheet lets the user choose which of two character images represents the account, using
 * state held in the activity-scoped SettingAccountViewModel. Two observed URL values fill the
 * image views or show placeholders, and the theme URL also decides which of leftCl and rightCl
 * gets the selected background. The theme button saves choice false through changeCodi. The other
 * button, depending on its URL and isMapleCodiImageLinkContains, opens
 * RepresentativeCharacterActivity, fetches an OTP and opens a web view through the host activity's
 * launcher, or asks first with a two-button popup.
 */
package com.callalin.tm.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.callalin.tm.data.internet.module.ServerUrl
import com.callalin.tm.R
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.databinding.DialogBottomSheetSelectionCharacterBinding
import com.callalin.tm.tempReviewWebCodiUrl
import com.callalin.tm.ui.activity.RepresentativeCharacterActivity
import com.callalin.tm.ui.activity.SettingAccountActivity
import com.callalin.tm.ui.inappbrowser.WebViewActivity
import com.callalin.tm.ui.viewmodel.SettingAccountViewModel
import com.callalin.tm.util.image.ImageManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectionRepresentativeCharacterBottomSheet: Hilt_SelectionRepresentativeCharacterBottomSheet() {
    @Inject
    lateinit var localeManager: LocaleManager

    /**
     * Scoped to the host activity, so the URLs read here and the effects of changeCodi are the
     * same state the activity sees.
     */
    private val viewModel by activityViewModels<SettingAccountViewModel>()

    private lateinit var binding: DialogBottomSheetSelectionCharacterBinding

    override fun getTheme(): Int =
        R.style.BottomSheetDialogThemeNoFloating

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme).apply {
            // Starts fully expanded instead of at the peek height.
            this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is lateinit, so no view code may touch it before this runs.
        binding = DialogBottomSheetSelectionCharacterBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty URL only shows the placeholder and leaves both backgrounds unchanged. A
        // non-empty one loads the image, hides the placeholder, and highlights leftCl when
        // isCurrentMyCharacterUrl matches it, otherwise rightCl.
        viewModel.themeCharacterUrl.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                activity?.let { activity ->
                    ImageManager.setImage(activity, it, binding.themeCharacterIv, ImageManager.PlaceHolderType.NONE)
                }

                binding.placeHolderThemeCharacterIv.visibility = View.GONE

                if (viewModel.isCurrentMyCharacterUrl(it)) {
                    binding.leftCl.setBackgroundResource(R.drawable.char_selected_btn)
                    binding.rightCl.setBackgroundResource(R.drawable.char_select_btn)
                } else {
                    binding.leftCl.setBackgroundResource(R.drawable.char_select_btn)
                    binding.rightCl.setBackgroundResource(R.drawable.char_selected_btn)
                }
            } else {
                binding.placeHolderThemeCharacterIv.visibility = View.VISIBLE
            }
        }

        viewModel.mapleCharacterUrl.observe(viewLifecycleOwner) {
            // The image loads and is scaled up 10% only while an activity is attached, but the
            // placeholder is hidden either way.
            if (it.isNotEmpty() || it != "") {
                activity?.let { activity ->
                    ImageManager.setImage(activity, it, binding.mapleCharacterIv)

                    binding.mapleCharacterIv.scaleX = 1.1f
                    binding.mapleCharacterIv.scaleY = 1.1f
                }

                binding.placeHolderMapleCharacterIv.visibility = View.GONE
            } else {
                binding.placeHolderMapleCharacterIv.visibility = View.VISIBLE
            }
        }

        // The highlight changes at once, before changeCodi finishes. The sheet closes only in its
        // callback.
        binding.themeCharacterBtn.setOnClickListener {
            binding.leftCl.setBackgroundResource(R.drawable.char_selected_btn)
            binding.rightCl.setBackgroundResource(R.drawable.char_select_btn)

            viewModel.changeCodi(false) {
                dismiss()
            }
        }

        binding.mapleCharacterBtn.setOnClickListener {
            activity?.let { activity ->
                if (viewModel.mapleCharacterUrl.value.isNullOrEmpty()) {
                    RepresentativeCharacterActivity.startActivity(activity)
                    dismiss()
                } else if (!viewModel.isMapleCodiImageLinkContains) {
                    // The host must be SettingAccountActivity, because the cast below needs its
                    // result launcher. An empty OTP opens nothing, but the sheet still closes.
                    viewModel.getOtp {
                        if (it.isNotEmpty()) {
                            // Falls back to the UnitedStatesOfAmerica language code when getLocale
                            // returns null.
                            val languagePack =
                                localeManager.getLocale()?.webcodeLan ?: LocaleType.UnitedStatesOfAmerica.webcodeLan
                            // Only the base differs between the two branches. With token abc and
                            // language code xx, the path and query are
                            // maple-avatar/index.html?page=home&token=abc&language=xx.
                            val webcodeUrl = if (tempReviewWebCodiUrl == null) {
                                "${ServerUrl.of("avatar")}maple-avatar/index.html?page=home&token=${it}&language=${languagePack}"
                            } else {
                                "${tempReviewWebCodiUrl!!}maple-avatar/index.html?page=home&token=${it}&language=${languagePack}"
                            }
                            (activity as SettingAccountActivity).webCodiActivityResultLauncher.launch(
                                WebViewActivity.getIntent(
                                    activity,
                                    webcodeUrl,
                                    0,
                                    activity.getString(R.string.text_maple_coordi)
                                )
                            )
                        }

                        dismiss()
                    }
                } else {
                    // If isCancel is true, the right side is highlighted and choice true is saved.
                    // Otherwise RepresentativeCharacterActivity opens.
                    DialogUtil.showWrap2BtnPopup(
                        activity,
                        null,
                        activity.getString(R.string.view_desc_account_desc9),
                        activity.getString(R.string.view_desc_account_desc11),
                        activity.getString(R.string.view_desc_account_desc10),
                    ) { isCancel ->
                        if (isCancel) {
                            binding.leftCl.setBackgroundResource(R.drawable.char_select_btn)
                            binding.rightCl.setBackgroundResource(R.drawable.char_selected_btn)

                            viewModel.changeCodi(true) {
                                dismiss()
                            }
                        } else {
                            RepresentativeCharacterActivity.startActivity(activity)
                        }

                        // Runs for both popup answers, without waiting for changeCodi to call
                        // back.
                        dismiss()
                    }
                }
            }
        }
    }
}
