package com.callalin.tm.ui.fragment.main

import com.callalin.tm.data.model.widget.OwnerBrief
import com.callalin.tm.data.model.widget.WidgetData
import com.callalin.tm.ui.dialog.MyProfileDialog

import functions.ActionCallback

class ShowProfileDialogAction(
    private val fragment: MainMyRoomFragment,
    private val brief: OwnerBrief,
    private val data: WidgetData,
    private val url: String
) : ActionCallback<Unit> {
    override operator fun invoke() {
        // The child manager ties the dialog to this fragment, not the activity.
        val childFragmentManager = fragment.childFragmentManager
        MyProfileDialog.newInstance(
            brief.publicId,
            brief.themeNick,
            data.codiItem?.texts ?: ""
            , url)
            .setSaveCompleteListener(EmptySaveCompleteAction)
            .setDisMissListener(EmptyDismissAction)
            .show(childFragmentManager, "ProfileWidgetDialog")
    }
}
