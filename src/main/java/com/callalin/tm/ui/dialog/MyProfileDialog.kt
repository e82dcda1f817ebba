/*
 * Shows the current user's profile in a dialog. Nickname, public id and message come from the
 * fragment arguments set by newInstance. The character preview is drawn from widget data held by
 * the activity-scoped FriendWidgetViewModel, with colors picked by ProfileViewModel. setPreview
 * runs when the view is created and again each time EditProfileActivity returns, so an edited
 * profile is redrawn. A successful nickname change refreshes the widget room, updates the label
 * and reloads the character widget through WidgetMaker.
 */
package com.callalin.tm.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.callalin.tm.R
import com.callalin.tm.data.model.CodiItem
import com.callalin.tm.databinding.DiaolgMyProfileBinding
import com.callalin.tm.ui.activity.EditProfileActivity
import com.callalin.tm.ui.dialog.setting.ChangeIdDialog
import com.callalin.tm.ui.viewmodel.ProfileViewModel
import com.callalin.tm.ui.viewmodel.friend.FriendWidgetViewModel
import com.callalin.tm.util.WidgetMaker
import com.callalin.tm.util.getStandImageUrl
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyProfileDialog : Hilt_MyProfileDialog() {
    private lateinit var binding: DiaolgMyProfileBinding
    private var dismissListener: (() -> Unit)? = null
    private var saveListener: (() -> Unit)? = null

    /**
     * activityViewModels shares these instances with the host activity, so the widget data read
     * here is whatever the activity has already loaded.
     */
    private val viewModel: ProfileViewModel by activityViewModels()
    private val friendWidgetViewModel : FriendWidgetViewModel by activityViewModels()

    /**
     * Read lazily from the arguments, so it is first accessed only after the fragment exists with
     * them; a missing key becomes an empty string instead of null.
     */
    private val publicId: String by lazy {
        requireArguments().getString(ARG_PUBLIC_ID) ?: ""
    }

    private val nickname: String by lazy {
        requireArguments().getString(ARG_NICKNAME) ?: ""
    }

    private val msg: String by lazy {
        requireArguments().getString(ARG_MSG) ?: ""
    }

    private val characterUrl: String by lazy {
        requireArguments().getString(ARG_CHARACTER_URL) ?: ""
    }

    /**
     * Registered as a field initializer, before the fragment starts, as the Activity Result API
     * requires. The result code and data are ignored, so the preview is redrawn on any return,
     * cancel included.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        setPreview()

    }

    /**
     * Returns null when the widget room has no data yet or the data carries no codi item.
     */
    private fun getCodiItem(): CodiItem? {
        val data = friendWidgetViewModel.myWidgetRoomContainer.value.widgetData
        return data?.codiItem
    }

    /**
     * Returns without drawing when there is no codi item, leaving the current preview as it was.
     * Otherwise the profile's background and outline values are each mapped to a color before
     * being passed along with the stand image URL derived from characterUrl.
     */
    private fun setPreview() {
        lifecycleScope.launch{
            val codiItem = getCodiItem() ?: return@launch
            val background = codiItem.profile.background

            val backgroundColor = viewModel.selectColor(background)

            val outLine = codiItem.profile.outLine

            val outlineColor = viewModel.selectColor(outLine)

            binding.characterIv.preview(
                characterUrl.getStandImageUrl(),
                codiItem.profile,
                backgroundColor,
                outlineColor,
                null
            )
        }

    }

    companion object {
        private const val ARG_PUBLIC_ID = "publicId"
        private const val ARG_NICKNAME = "nickname"
        private const val ARG_MSG = "msg"
        private const val ARG_CHARACTER_URL = "characterUrl"

        /**
         * The keys here must match the lazy readers above; because the values live in the
         * arguments bundle, they come back when the dialog is recreated.
         */
        fun newInstance(publicId: String, nickname: String, msg: String, characterUrl : String): MyProfileDialog {
            val fragment = MyProfileDialog()
            fragment.arguments = bundleOf(
                ARG_PUBLIC_ID to publicId,
                ARG_NICKNAME to nickname,
                ARG_MSG to msg,
                ARG_CHARACTER_URL to characterUrl
            )
            return fragment
        }
    }

    override fun getTheme(): Int {
        return R.style.LoadWidgetDialog
    }

    /**
     * The back button still closes the dialog, but taps outside it do not.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)


        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DiaolgMyProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The close button, the back button and any code call to dismiss all end here, so the listener
     * runs in each case.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        binding.characterEditBtn.setOnClickListener {
            // Does nothing while the fragment is detached and context is null.
            context?.let {
                activityResultLauncher.launch(EditProfileActivity.getIntent(context = it))
            }
        }

        binding.nickNameEditBtn.setOnClickListener {
            ChangeIdDialog()
                .setChangeType(ChangeIdDialog.ChangeType.THEMENICK)
                .setSuccessListener(object : ChangeIdDialog.OnSuccessListener {
                    // The label takes the new nickname directly instead of waiting for the
                    // refreshed widget data to arrive.
                    override fun onSuccess(id: String) {
                        friendWidgetViewModel.getMyWidgetRoom()

                        binding.nickNameTv.text = id
                        activity?.let {
                            WidgetMaker.reloadCharacterWidget(it)
                        }
                    }
                })
                .show(childFragmentManager, "ChangeIdDialog")
        }

        binding.nickNameTv.text = nickname
        binding.themeIdTv.text = publicId
        binding.msgTv.text = msg

        setPreview()
    }

    /**
     * Returns this for chaining; the listener lives only in a field, so a dialog recreated by the
     * system has none.
     */
    fun setDisMissListener(listener: () -> Unit): MyProfileDialog {
        this.dismissListener = listener
        return this
    }

    fun setSaveCompleteListener(listener: () -> Unit): MyProfileDialog {
        this.saveListener = listener
        return this
    }
}
