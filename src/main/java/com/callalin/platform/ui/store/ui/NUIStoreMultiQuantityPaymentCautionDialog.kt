/*
 * A dialog that warns about a multi-quantity purchase and offers cancel and purchase buttons,
 * which report back through callbacks the caller sets. createView builds a
 * NUIStoreMultiQuantityPaymentCautionView and fills it with strings from a localized context. It
 * runs when the base class asks for the view and again on every configuration change, where it
 * replaces the dialog's content with a new view. Either button runs its callback and then
 * dismisses the dialog, and back press runs the cancel callback before the default handling.
 * newInstance puts the activity's theme into the arguments bundle, and a callback that was never
 * set is skipped.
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
import com.callalin.platform.ui.store.ui.view.NUIStoreMultiQuantityPaymentCautionView
import com.callalin.platform.ui.util.NUILocaleManager

class NUIStoreMultiQuantityPaymentCautionDialog : NUIDialogBase() {
    /**
     * Back press and the cancel button both use this callback.
     */
    private var cancelButtonCallback: (() -> Unit)? = null
    private lateinit var cautionView: NUIStoreMultiQuantityPaymentCautionView
    private var purchaseButtonCallback: (() -> Unit)? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return createView(inflater.context)
    }

    private fun createView(context: Context): View {
        val cautionView = NUIStoreMultiQuantityPaymentCautionView(context)
        // Strings come from a context derived from applicationContext, not from the context passed
        // in, so the text follows whatever locale NUILocaleManager applies.
        val localizedContext = NUILocaleManager.localizedContext(applicationContext)
        // Joins the shared multi-quantity header and the caution header with a newline, for
        // example "A" and "B" become "A\nB".
        var str = "%s\n%s".format(
            localizedContext
                .getString(R.string.npres_store_multi_quantity_common_header_description),
            localizedContext
                .getString(R.string.npres_store_multi_quantity_caution_header_description)
        )

        cautionView.setHeaderDescription(str)


        str = localizedContext.getString(R.string.npres_store_multi_quantity_caution_description)
        cautionView.setCautionDescription(str)

        str = localizedContext.getString(R.string.npres_store_multi_quantity_caution_footer_description)
        cautionView.setFooterDescription(str)

        str = localizedContext.getString(R.string.npres_cancel)
        cautionView.setCancelButtonText(str)

        str = localizedContext.getString(R.string.npres_store_common_purchase)
        cautionView.setPurchaseButtonText(str)
        // One listener is set on the whole view, and it tells clicks apart only by view id, so a
        // click is handled only when it comes from cancelButton or purchaseButton.
        cautionView.setOnClickListener(onSwallowClickListener)

        this.cautionView = cautionView

        return cautionView
    }


    override fun onBackPressed() {
        cancelButtonCallback?.invoke()
        // The cancel callback runs before super, so it fires before the base class handles the
        // back press.
        super.onBackPressed()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val dialog = dialog

        val inflater = supportLayoutInflater
        val context = inflater.context

        // The new view starts from only what createView sets, and nothing held in the old view is
        // carried over.
        dialog.setContentView(createView(context))
    }

    private val onSwallowClickListener = object : NUIClickListener() {
        override fun onSwallowClick(v: View) {

            if (v.id == R.id.cancelButton) {
                cancelButtonCallback?.invoke()
                // The callback runs first, and dismiss follows on every button path.
                dismiss()
            } else if (v.id == R.id.purchaseButton) {
                purchaseButtonCallback?.invoke()
                dismiss()
            }
        }

    }

    fun setCancelButtonCallback(callback: () -> Unit) {
        this.cancelButtonCallback = callback
    }

    fun setPurchaseButtonCallback(callback: () -> Unit) {
        this.purchaseButtonCallback = callback
    }

    companion object {
        const val TAG = "NXPStoreMultiQuantityPaymentCautionDialog"
        fun newInstance(activity: Activity): NUIStoreMultiQuantityPaymentCautionDialog {
            return NUIStoreMultiQuantityPaymentCautionDialog().apply {
                val bundle = Bundle()
                // The theme resolved from the activity is stored under the "android:theme"
                // argument key for NUIDialogBase to read.
                bundle.putInt("android:theme", NUIDialogBase.getToyDefaultTheme(activity))
                arguments = bundle
            }
        }
    }

}
