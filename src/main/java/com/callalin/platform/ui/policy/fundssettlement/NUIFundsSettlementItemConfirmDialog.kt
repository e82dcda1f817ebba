/*
 * Shows a confirmation dialog for buying a settlement-fund item and reports the user's choice
 * through a result callback. newInstance puts the item values into the arguments bundle.
 * createView reads them back into fields and fills the custom view, using strings from a context
 * fixed to the Japanese locale. Confirm opens a yes/no alert, and choosing yes reports a code-0
 * result. Close and back report a user-canceled code. Every outcome goes through handleResult,
 * which calls the listener and then dismisses. Terms must be set before createView runs, because
 * that is the only place they are read.
 */
package com.callalin.platform.ui.policy.fundssettlement

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.requestpostman.constants.NXToyRequestTag
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.session.model.NXToyTerm
import com.callalin.core_ktx.localization.NXPLocale
import com.callalin.platform.ui.R
import com.callalin.platform.ui.auth.terms.NXPTermsManager
import com.callalin.platform.ui.base.NUIClickListener
import com.callalin.platform.ui.base.NUIDialogBase
import com.callalin.platform.ui.common.NUIAlertDialog
import com.callalin.platform.ui.common.NUIProgressBar
import com.callalin.platform.ui.interfaces.NUIProgressView
import com.callalin.platform.ui.policy.view.NUISettlementFundItemConfirmView
import com.callalin.platform.ui.util.NUILocaleManager

class NUIFundsSettlementItemConfirmDialog : NUIDialogBase(), NUIProgressView<NUIProgressBar> {
    companion object {
        const val TAG = "NUIFundsSettlementItemConfirmDialog"
        const val KEY_ITEM_NAME = "itemName"
        const val KEY_ITEM_DETAILS_LIST = "itemDetailsList"
        const val KEY_TOTAL_PRICE = "totalPrice"

        fun newInstance(
            activity: Activity,
            itemName: String,
            itemDetailsList: List<String>,
            totalPrice: String
        ): NUIFundsSettlementItemConfirmDialog {
            return NUIFundsSettlementItemConfirmDialog().apply {
                val bundle = Bundle().apply {
                    putInt("android:theme", getToyDefaultTheme(activity))
                    putString(KEY_ITEM_NAME, itemName)
                    // putStringArrayList needs an ArrayList, so the list is copied into one.
                    putStringArrayList(KEY_ITEM_DETAILS_LIST, ArrayList(itemDetailsList))
                    putString(KEY_TOTAL_PRICE, totalPrice)
                }
                arguments = bundle
            }
        }
    }

    // Progress bar display
    override val progressView by lazy {
        // Built on first access only, filling its parent and hidden until shown.
        NUIProgressBar(activity).apply {

            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            visibility = View.GONE
        }
    }

    private var resultListener: ((NXToyResult) -> Unit)? = null
    private var itemName: String = ""
    private var itemDetailsList: List<String> = emptyList()
    /**
     * Computed once, on first read, so it must not be read before createView assigns
     * itemDetailsList, or it keeps the empty value. For example, ["A", "B"] gives "A\nB\n", and an
     * empty list still gives "\n" because of the postfix.
     */
    private val itemsString: String by lazy {
        return@lazy itemDetailsList.joinToString(separator = "\n", postfix = "\n")
    }
    private var totalPrice: String = ""
    private var policyTerms: List<NXToyTerm> = emptyList()
    /**
     * Set in createView to a Japanese-localized context. Until then, reading it throws
     * UninitializedPropertyAccessException, which matters for onConfirm and the view setup.
     */
    private lateinit var context: Context

    /**
     * Each outcome ends the dialog here, and the listener sees the result before the dismiss.
     */
    private fun handleResult(result: NXToyResult) {
        resultListener?.invoke(result)
        dismiss()
    }

    private fun onConfirm() {
        val dialog = NUIAlertDialog(activity)

        // The format string takes two arguments in order: the joined detail lines, then the total
        // price.
        val message = String.format(context.getString(R.string.npsettlementfund_item_confirm_desc), itemsString, totalPrice)

        dialog.setMessage(message)
        dialog.setPositiveButton(context.getString(R.string.yes), object : NUIClickListener() {
            override fun onSwallowClick(v: View) {
                // A zero code with empty messages marks success, and the GetPolicyList tag is
                // attached for the receiver.
                val result = NXToyResult(
                    0,
                    "",
                    "")
                result.requestTag = NXToyRequestTag.GetPolicyList.value
                handleResult(result)
            }
        })
        dialog.setNegativeButton(context.getString(R.string.no), null)
        dialog.show()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(
            R.layout.nui_settlement_fund_item_confirm_view,
            container,
            false
        ) as NUISettlementFundItemConfirmView

        // The locale is fixed to JA_JP regardless of the device setting.
        context = NUILocaleManager.localizedContext(applicationContext, NXPLocale.LOCALE.JA_JP)
        // Missing arguments fall back to empty values rather than null.
        itemName = arguments.getString(KEY_ITEM_NAME) ?: ""
        itemDetailsList = arguments.getStringArrayList(KEY_ITEM_DETAILS_LIST) ?: emptyList()
        totalPrice = arguments.getString(KEY_TOTAL_PRICE) ?: ""

        view.apply {
            setTitle(this@NUIFundsSettlementItemConfirmDialog.context.getString(R.string.npsettlementfund_item_confirm_title))
            setItemDetailText(String.format(this@NUIFundsSettlementItemConfirmDialog.context.getString(R.string.npsettlementfund_item_confirm_name), itemsString))
            setItemPriceText(String.format(this@NUIFundsSettlementItemConfirmDialog.context.getString(R.string.npsettlementfund_item_confirm_price), totalPrice))

            // Each term adds one clickable entry that opens its details by termID, and an empty
            // list adds none.
            for (term in policyTerms) {
                addTerm(term.title,
                    object : NUIClickListener() {
                        override fun onSwallowClick(v: View) {
                            NXPTermsManager.getInstance().showTermsDetail(activity, term.termID)
                        }
                    })
            }

            setOnConfirmButton(this@NUIFundsSettlementItemConfirmDialog.context.getString(R.string.npsettlementfund_item_purchase),
                object : NUIClickListener() {
                    // Purchase does not finish the dialog directly; it opens the yes/no alert
                    // first.
                    public override fun onSwallowClick(v: View) {
                        onConfirm()
                    }
                }
            )

            // Closing reports the user-canceled code so the caller can tell it apart from a
            // confirmation.
            setOnCloseButtonClickListener(object : NUIClickListener() {
                public override fun onSwallowClick(view: View) {
                    val result = NXToyResult(
                        NXToyErrorCode.SETTLEMENT_FUND_USER_CANCELED.code,
                        "user cancel",
                        "user cancel")
                    handleResult(result)
                }
            })
        }

        return view
    }

    override fun onBackPressed() {
        // Back reports the same cancel result as the close button before the base handling runs.
        val result = NXToyResult(
            NXToyErrorCode.SETTLEMENT_FUND_USER_CANCELED.code,
            "user cancel",
            "user cancel")
        handleResult(result)

        super.onBackPressed()
    }

    /**
     * Only takes effect if called before createView builds the term entries.
     */
    fun setPolicyTerms(policyTerms: List<NXToyTerm>) {
        this.policyTerms = policyTerms
    }

    /**
     * Without a listener, results are dropped, but the dialog still dismisses.
     */
    fun setResultListener(listener: ((NXToyResult) -> Unit)) {
        resultListener = listener
    }
}
