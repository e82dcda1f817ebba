/*
 * A single-choice list dialog set up by chained calls (withItems, setTitle, setOnItemSelected) and
 * then shown with showIn. Its title, items and listener live only in instance fields, so a
 * fragment recreated by the system starts with none of them.
 */
package io.lorralor.sdk.common.custom.widget

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.lorralor.sdk.common.util.Util

class MTKSingleChoiceDialog: DialogFragment() {

    private var title: String? = null
    private var items: Array<String>? = null
    private var onItemSelected: ((Int) -> Unit)? = null

    fun withItems(items: Array<String>): MTKSingleChoiceDialog {
        this.items = items
        return this
    }

    fun setOnItemSelected(block: (Int) -> Unit): MTKSingleChoiceDialog {
        this.onItemSelected = block
        return this
    }

    fun setTitle(title: String): MTKSingleChoiceDialog {
        this.title = title
        return this
    }

    /**
     * The context must be a FragmentActivity, or the cast throws a ClassCastException. The dialog
     * is added with an empty tag.
     */
    fun showIn(context: Context) {
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        show(fragmentManager, "")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = activity?.let {
            val builder = AlertDialog.Builder(it)
            // Tapping an item closes the dialog and passes the item's index in items to
            // onItemSelected, so picking the second entry passes 1.
            builder.setTitle(title).setItems(items) { dialog, itemNumber ->
                dialog as AlertDialog
                dialog.listView.let { v -> Util.performHapticFeedback(v) }
                onItemSelected?.invoke(itemNumber)
            }.create()
        } ?: throw IllegalAccessException("need")
        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Committing with state loss allowed avoids the IllegalStateException that a normal commit
        // throws after the activity has saved its state.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }
}
