/*
 * Shows a dialog for choosing a room public scope of ALL, FRIEND or NO, using a view model shared
 * with the host activity. When the view is created, it preselects the scope the view model already
 * holds. Each option button goes through selectCheckButton, which stores the pending choice and
 * checks the matching toggle. OK sends that choice to the view model and closes the dialog, while
 * cancel closes without sending.
 */
package com.callalin.tm.ui.dialog.setting

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.callalin.tm.R
import com.callalin.tm.data.type.RoomPublicScopeType
import com.callalin.tm.databinding.DiaolgMyRoomPublicScopeBinding
import com.callalin.tm.ui.viewmodel.MyRoomPublicScopeViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyRoomPublicScopeDialog : Hilt_MyRoomPublicScopeDialog() {

    private lateinit var binding : DiaolgMyRoomPublicScopeBinding
    /**
     * Scoped to the host activity, so the scope sent here is seen by anything else in that
     * activity using this view model.
     */
    private val viewModel: MyRoomPublicScopeViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated before the OK handler can run, so that handler never reads it
     * uninitialized.
     */
    private lateinit var currRoomPublicScopeType : RoomPublicScopeType

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val hideDialog = super.onCreateDialog(savedInstanceState)
        hideDialog.setCancelable(true) //뒤로가기 눌렀을때
        hideDialog.setCanceledOnTouchOutside(false) // 밖을 터치했을때
        return hideDialog
    }


    override fun getTheme(): Int {
        return R.style.TransparentNoActionBarDialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DiaolgMyRoomPublicScopeBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.okBtn.setOnClickListener {
            // Only this path reports the pending choice; cancel and back both leave the view model
            // unchanged.
            viewModel.sendMyRoomPublicScope(currRoomPublicScopeType)
            dismiss()
        }

        binding.cancelBtn.setOnClickListener {
            dismiss()
        }

        binding.allOpenBtn.setOnClickListener {

            selectCheckButton(RoomPublicScopeType.ALL)
        }
        binding.friendOpenBtn.setOnClickListener {
            selectCheckButton(RoomPublicScopeType.FRIEND)
        }
        binding.noOpenBtn.setOnClickListener {
            selectCheckButton(RoomPublicScopeType.NO)
        }

        // Needs the view model's scope to be set before the dialog is shown, because a null value
        // throws here. If it is FRIEND, pressing OK with no other tap sends FRIEND again.
        selectCheckButton(viewModel.myRoomPublicScopeType.value!!)
    }
    private fun selectCheckButton(type: RoomPublicScopeType) = with(binding){
        currRoomPublicScopeType = type

        // Clearing all three first means switching from ALL to NO leaves only noOpenToggleBtn
        // checked.
        allOpenToggleBtn.isChecked = false
        friendOpenToggleBtn.isChecked = false
        noOpenToggleBtn.isChecked = false

        when(type) {
            RoomPublicScopeType.ALL -> {
                allOpenToggleBtn.isChecked = true
            }
            RoomPublicScopeType.FRIEND -> {
                friendOpenToggleBtn.isChecked = true
            }
            RoomPublicScopeType.NO -> {
                noOpenToggleBtn.isChecked = true
            }
        }
    }
}
