/*
 * A dialog that lets the user choose how many items to buy, with cancel and purchase buttons that
 * report back through caller-set callbacks, the purchase callback receiving the chosen count.
 * createView builds a NUIStoreMultiQuantitySelectionView, fills its localized texts and applies
 * the maximum quantity from the arguments. It runs when the base class asks for the view and again
 * after every configuration change, where the dialog's content is swapped for a new view.
 * newInstance stores the theme and the maximum in the arguments, and both buttons dismiss the
 * dialog after running their callback.
 */
package com.callalin.platform.ui.store.ui

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUIClickListener
import com.callalin.platform.ui.base.NUIDialogBase
import com.callalin.platform.ui.store.ui.view.NUIStoreMultiQuantitySelectionView
import com.callalin.platform.ui.util.NUILocaleManager

class NUIStoreMultiQuantitySelectionDialog : NUIDialogBase() {
    private var cancelButtonCallback: (() -> Unit)? = null
    private var purchaseButtonCallback: ((Int) -> Unit)? = null
    private lateinit var selectionView: NUIStoreMultiQuantitySelectionView

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return createView(inflater.context)
    }

    private fun createView(context: Context): View {
        val selectionView = NUIStoreMultiQuantitySelectionView(context)
        val localizedContext = NUILocaleManager.localizedContext(applicationContext)
        // The header is the shared multi-quantity line and the selection-specific line joined by a
        // newline.
        var str = "%s\n%s".format(
            localizedContext
                .getString(R.string.npres_store_multi_quantity_common_header_description),
            localizedContext
                .getString(R.string.npres_store_multi_quantity_selection_header_description)
        )

        selectionView.setHeaderDescription(str)

        str = localizedContext.getString(R.string.npres_store_common_quantity_label)
        selectionView.setQuantityLabel(str)

        str = localizedContext.getString(R.string.npres_cancel)
        selectionView.setCancelButtonText(str)

        str = localizedContext.getString(R.string.npres_store_common_purchase)
        selectionView.setPurchaseButtonText(str)
        // Clicks are told apart by view id, so only cancelButton and purchaseButton are acted on.
        selectionView.setOnClickListener(onSwallowClickListener)

        // The maximum comes from the bundle built in newInstance, and a missing key reads as 0.
        val maxQuantity = arguments.getInt(KEY_MAX_QUANTITY)

        // Only 1 through 9 reach the view, so a maximum of 5 sets the limit to 5, while 0 or 12
        // leave the view's own limit in place.
        if (maxQuantity in 1..9) {
            selectionView.setMaxQuantity(maxQuantity)
        }

        // The field is reassigned on every rebuild, so the purchase click reads the quantity from
        // the view now shown and not from one dropped after a configuration change.
        this.selectionView = selectionView

        return selectionView
    }

    override fun onBackPressed() {
        // Back press counts as a cancel, so the caller hears about it the same way as a
        // cancel-button click.
        cancelButtonCallback?.invoke()
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val dialog = dialog
        val inflater = supportLayoutInflater
        val context = inflater.context

        // The rebuilt view takes only what createView sets, so a quantity chosen before the
        // configuration change is not copied over.
        dialog.setContentView(createView(context))
    }

    private val onSwallowClickListener = object : NUIClickListener() {
        override fun onSwallowClick(v: View) {
            if (v.id == R.id.cancelButton) {
                cancelButtonCallback?.invoke()
                dismiss()
            } else if (v.id == R.id.purchaseButton) {
                // The quantity is read from the selection view at the moment of the click.
                purchaseButtonCallback?.invoke(selectionView.quantity)
                dismiss()
            }
        }
    }

    fun setCancelButtonCallback(callback: () -> Unit) {
        this.cancelButtonCallback = callback
    }

    fun setPurchaseButtonCallback(callback: (Int) -> Unit) {
        this.purchaseButtonCallback = callback
    }

    companion object {
        const val TAG = "NXPStoreMultiQuantitySelectionDialog"
        private const val KEY_MAX_QUANTITY = "maxQuantity"

        /**
         * maxQuantity is stored unchecked, and the 1 to 9 range is applied later in createView.
         */
        fun newInstance(activity: Activity, maxQuantity: Int): NUIStoreMultiQuantitySelectionDialog {
            return NUIStoreMultiQuantitySelectionDialog().apply {
                val bundle = Bundle()
                bundle.putInt("android:theme", NUIDialogBase.getToyDefaultTheme(activity))
                bundle.putInt(KEY_MAX_QUANTITY, maxQuantity)
                arguments = bundle
            }
        }
    }
}
