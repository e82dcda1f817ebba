/*
 * Builds and shows the app's popups: centered alert popups from a two-button layout, small
 * floating menus pinned at a screen point, and a list picker for image edits. Most centered popups
 * go through getDialog, which inflates the layout, fills or hides the title and negative button,
 * and routes both button presses into one Boolean callback after dismissing; the named helpers
 * only pick strings and turn a true result into a plain callback. showWrap2BtnPopup repeats that
 * setup with another layout and shows it at once. The floating menus are returned unshown, so the
 * caller must call show() on them.
 */
package com.callalin.tm.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.callalin.tm.R
import com.callalin.tm.databinding.DialogFloatingFriendListBinding
import com.callalin.tm.databinding.DialogFloatingMyroomShareBinding
import com.callalin.tm.databinding.DialogFloatingUserroomBinding

object DialogUtil {

    /**
     * Single-button popup with the confirm label; the empty lambda makes the button only dismiss,
     * and an empty title hides the title view.
     */
    fun showDialog(
        activity: Activity,
        title: CharSequence,
        msg: CharSequence
    ) {
        val dialog = getDialog(
            activity = activity,
            title = title,
            msg = msg,
            positiveMsg = activity.getText(R.string.dialog_positive_conf),
        ) {}
        dialog.show()
    }

    /**
     * The callback is attached as a dismiss listener rather than a click handler, so it fires on
     * every dismissal: the button press and also the back key, since the dialog is cancelable. It
     * does not fire from an outside touch, because getDialog turns that off.
     */
    fun showDialog(
        activity: Activity,
        title: CharSequence,
        msg: CharSequence,
        btnMsg: CharSequence = activity.getText(R.string.dialog_positive_conf),
        onDismissListener: Function0<Unit>
    ) {
        val dialog = getDialog(
            activity = activity,
            title = title,
            msg = msg,
            positiveMsg = btnMsg,
            onClickListener = null
        )
        dialog.setOnDismissListener {
            onDismissListener.invoke()
        }
        dialog.show()
    }

    /**
     * Colors are applied in a show listener because AlertDialog sets up its own buttons only when
     * the dialog is created. These are AlertDialog's built-in buttons, not the positiveBtn and
     * negativeBtn found in the custom layout.
     */
    private fun getDefaultDialogSetting(context: Context, dialog: AlertDialog) {
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(context.getColor(R.color.white))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getColor(R.color.white))
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getColor(R.color.white))
        }
    }

    /**
     * Returns the dialog without showing it. A null or empty title hides the title view, a null
     * negativeMsg hides the second button, and a null onClickListener leaves both buttons only
     * dismissing.
     */
    fun getDialog(
        activity: Activity,
        title: CharSequence? = null,
        msg: CharSequence,
        positiveMsg: CharSequence,
        negativeMsg: CharSequence? = null,
        onClickListener: ((Boolean) -> Unit)?,
    ): AlertDialog {
        val inflater = activity.layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_2btn_popup, null)
        val dialog = AlertDialog.Builder(activity, R.style.NoBackgroundDialogTheme).apply {
            setView(dialogView)
            setCancelable(true)
        }.create()
        // Replacing the window background with transparency leaves only the inflated layout
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The back key still cancels, because the builder set cancelable to true, but a touch
        // outside the popup does not.
        dialog.setCanceledOnTouchOutside(false)
        // The `!!` calls require dialog_2btn_popup to contain titleTv, contentTv, positiveBtn and
        // negativeBtn; a missing id throws here.
        dialogView.findViewById<TextView>(R.id.titleTv)!!.apply {
            if (title.isNullOrEmpty()) {
                this.visibility = View.GONE
            } else {
                this.text = title
            }
        }
        dialogView.findViewById<TextView>(R.id.contentTv)!!.apply {
            text = msg
        }
        dialogView.findViewById<Button>(R.id.positiveBtn)!!.apply {
            text = positiveMsg
            setOnClickListener {
                // Dismissal comes before the callback, so the popup is already closing when the
                // caller reacts, for example by opening another screen.
                dialog.dismiss()
                onClickListener?.invoke(true)
            }
        }
        dialogView.findViewById<Button>(R.id.negativeBtn)!!.apply {
            if (negativeMsg != null) {
                text = negativeMsg
                setOnClickListener {
                    dialog.dismiss()
                    onClickListener?.invoke(false)
                }
            } else {
                visibility = View.GONE
            }
        }
        getDefaultDialogSetting(activity, dialog)
        return dialog
    }

    /**
     * Both buttons always appear, because negativeMsg is non-null here; any argument left out
     * falls back to the default strings.
     */
    fun show2ButtonDialog(
        activity: Activity,
        title: CharSequence = activity.getText(R.string.dialog_default_title),
        msg: CharSequence,
        positiveMsg: CharSequence = activity.getText(R.string.dialog_positive_conf),
        negativeMsg: CharSequence = activity.getText(R.string.dialog_positive_cancel),
        onClickListener: (Boolean) -> Unit
    ) {
        val dialog = getDialog(
            activity = activity,
            title = title,
            msg = msg,
            positiveMsg = positiveMsg,
            negativeMsg = negativeMsg,
            onClickListener = onClickListener,
        )
        dialog.show()
    }

    /**
     * Only the positive button runs onSave; the close button just dismisses.
     */
    fun showSaveBackgroundImageDialog(
        activity: Activity,
        onSave: Function0<Unit>
    ) {
        val dialog = getDialog(
            activity = activity,
            title = activity.getString(R.string.save_your_room_content),
            msg = activity.getString(R.string.popup_description_save_image),
            positiveMsg = activity.getString(R.string.popup_button_move),
            negativeMsg = activity.getString(R.string.popup_button_close),
        ){
            // `it` is true only for the positive button and false for the negative one.
            if (it) {
                onSave.invoke()
            }
        }
       dialog.show()
    }

    /**
     * Same flow as showSaveBackgroundImageDialog, with a different title and a cancel label on the
     * second button.
     */
    fun showSaveEditedImageDialog(
        activity: Activity,
        onSave: Function0<Unit>
    ) {
        val dialog = getDialog(
            activity = activity,
            title = activity.getString(R.string.save_your_edited_image),
            msg = activity.getString(R.string.popup_description_save_image),
            positiveMsg = activity.getString(R.string.popup_button_move),
            negativeMsg = activity.getString(R.string.dialog_positive_cancel),
        ){
            if (it) {
                onSave.invoke()
            }
        }

        dialog.show()
    }

    /**
     * onDelete runs only when the positive button labelled as delete is pressed; cancel only
     * dismisses.
     */
    fun showCancelDeleteDialog(
        activity: Activity,
        onDelete: Function0<Unit>,
    ) {
        val dialog = getDialog(
            activity = activity,
            title = activity.getString(R.string.delete_your_room),
            msg = activity.getString(R.string.popup_description_reset_decorated_sticker),
            positiveMsg = activity.getString(R.string.popup_button_delete),
            negativeMsg = activity.getString(R.string.dialog_positive_cancel),
        ){
            if (it) {
                onDelete.invoke()
            }
        }

        dialog.show()
    }

    /**
     * Passing null for negativeMsg hides the second button, so only the close button remains, and
     * the empty lambda leaves it only dismissing.
     */
    fun showNoMoreStickerDialog(
        activity: Activity
    ) {
        val dialog = getDialog(
            activity = activity,
            title = activity.getString(R.string.no_more_attachment_available),
            msg = activity.getString(R.string.popup_description_background_sticker_maxcount),
            positiveMsg = activity.getString(R.string.popup_button_close),
            negativeMsg = null,
        ){}
        dialog.show()
    }
    /**
     * Returns the dialog unshown. Unlike the centered popups, it can be closed by a touch outside
     * it.
     */
    fun showFloatingFriendListDialog(
        activity: Activity,
        inputX: Float,
        inputY: Float,
        onBlockClickListener: Function0<Unit>,
        onDeleteClickListener: Function0<Unit>,
    ): Dialog {

        val view = DialogFloatingFriendListBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity, R.style.floating_dialog)
        dialog.setContentView(view.root)

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val window = dialog.window

        window?.let {
            // Copying the current window attributes keeps the settings from floating_dialog and
            // changes only position and gravity.
            val wlp = WindowManager.LayoutParams().also { lp ->
                lp.copyFrom(window.attributes)
            }

            wlp.apply {
                // Float coordinates are truncated toward zero, so 120.7f becomes 120. With START
                // or TOP gravity, x and y act as offsets from the left and top edges.
                x = inputX.toInt()
                y = inputY.toInt()
                gravity = Gravity.START or Gravity.TOP
            }
            it.attributes = wlp
        }

        view.apply {
            blockTv.setOnClickListener {
                // Here the callback runs before dismiss, the reverse of the order in getDialog.
                onBlockClickListener.invoke()
                dialog.dismiss()
            }

            deleteTv.setOnClickListener {
                onDeleteClickListener.invoke()
                dialog.dismiss()
            }
        }
        return dialog
    }


    /**
     * Same positioning as showFloatingFriendListDialog, with three actions, each of which
     * dismisses the menu after its callback.
     */
    fun showFloatingUserRoomDialog(
        activity: Activity,
        inputX: Float,
        inputY: Float,
        onReportClickListener: Function0<Unit>,
        onBlockClickListener: Function0<Unit>,
        onHistoryClickListener: Function0<Unit>,
    ): Dialog {

        val view = DialogFloatingUserroomBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity, R.style.floating_dialog)
        dialog.setContentView(view.root)

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val window = dialog.window

        window?.let {
            val wlp = WindowManager.LayoutParams().also { lp ->
                lp.copyFrom(window.attributes)
            }

            wlp.apply {
                x = inputX.toInt()
                y = inputY.toInt()
                gravity = Gravity.START or Gravity.TOP
            }
            it.attributes = wlp
        }

        view.apply {
            reportTv.setOnClickListener {
                onReportClickListener.invoke()
                dialog.dismiss()
            }

            blockTv.setOnClickListener {
                onBlockClickListener.invoke()
                dialog.dismiss()
            }

            historyTv.setOnClickListener {
                onHistoryClickListener.invoke()
                dialog.dismiss()
            }
        }
        return dialog
    }

    /**
     * Same positioning and dismiss-after-callback pattern, for the share menu's three items.
     */
    fun showFloatingMyRoomDialog(
        activity: Activity,
        inputX: Float,
        inputY: Float,
        onMakeMyWidgetListener: Function0<Unit>,
        onShareClickListener: Function0<Unit>,
        onLinkClickListener: Function0<Unit>,
    ): Dialog {

        val view = DialogFloatingMyroomShareBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity, R.style.floating_dialog)
        dialog.setContentView(view.root)

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        val window = dialog.window

        window?.let {
            val wlp = WindowManager.LayoutParams().also { lp ->
                lp.copyFrom(window.attributes)
            }

            wlp.apply {
                x = inputX.toInt()
                y = inputY.toInt()
                gravity = Gravity.START or Gravity.TOP
            }
            it.attributes = wlp
        }

        view.apply {
            makeMyWidgetTv.setOnClickListener {
                onMakeMyWidgetListener.invoke()
                dialog.dismiss()
            }

            shareTv.setOnClickListener {
                onShareClickListener.invoke()
                dialog.dismiss()
            }

            linkTv.setOnClickListener {
                onLinkClickListener.invoke()
                dialog.dismiss()
            }
        }
        return dialog
    }

    /**
     * Same setup as getDialog, but it uses the dialog_wrap_2btn_popup layout and shows the dialog
     * immediately. It returns nothing, so the caller cannot dismiss the dialog or attach further
     * listeners.
     */
    fun showWrap2BtnPopup(
        activity: Activity,
        title: CharSequence? = null,
        msg: CharSequence,
        positiveMsg: CharSequence,
        negativeMsg: CharSequence? = null,
        onClickListener: ((Boolean) -> Unit)?,
    ) {
        val inflater = activity.layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_wrap_2btn_popup, null)
        val dialog = AlertDialog.Builder(activity, R.style.NoBackgroundDialogTheme).apply {
            setView(dialogView)
            setCancelable(true)
        }.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialogView.findViewById<TextView>(R.id.titleTv)!!.apply {
            if (title.isNullOrEmpty()) {
                this.visibility = View.GONE
            } else {
                this.text = title
            }
        }
        dialogView.findViewById<TextView>(R.id.contentTv)!!.apply {
            text = msg
        }
        dialogView.findViewById<Button>(R.id.positiveBtn)!!.apply {
            text = positiveMsg
            setOnClickListener {
                dialog.dismiss()
                onClickListener?.invoke(true)
            }
        }
        dialogView.findViewById<Button>(R.id.negativeBtn)!!.apply {
            if (negativeMsg != null) {
                text = negativeMsg
                setOnClickListener {
                    dialog.dismiss()
                    onClickListener?.invoke(false)
                }
            } else {
                visibility = View.GONE
            }
        }
        getDefaultDialogSetting(activity, dialog)
        dialog.show()
    }
    /**
     * Uses the default AlertDialog theme rather than NoBackgroundDialogTheme. An item tap
     * dismisses the list and reports the mapped result, but backing out reports nothing.
     */
    fun showImageEditorDialog(
        context: Context,
        items: Array<String>,
        listener: (ImageEditorResult) -> Unit,
    ) {
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.photo_editor_option))
            .setItems(items) { _, which ->
                val result = when (which) {
                    0 -> ImageEditorResult.DELETE
                    1 -> ImageEditorResult.LEFT_TIGHT_INVERSION
                    2 -> ImageEditorResult.GO_TO_BACK_END
                    3 -> ImageEditorResult.CANCEL
                    else -> ImageEditorResult.ETC
                }
                listener(result)
            }
            .create()
            .show()
    }

    /**
     * Results reported by showImageEditorDialog. ETC covers any list position past the first four.
     */
    enum class ImageEditorResult {
        DELETE,
        LEFT_TIGHT_INVERSION,
        GO_TO_BACK_END,
        CANCEL,
        ETC
    }
}
