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
import com.callalin.platform.ui.base.NUIClickListener
import com.callalin.platform.ui.base.NUIDialogBase
import com.callalin.platform.ui.common.NUIProgressBar
import com.callalin.platform.ui.interfaces.NUIProgressView
import com.callalin.platform.ui.policy.view.NUISettlementFundParentConfirmView
import com.callalin.platform.ui.util.NUILocaleManager

class NUIFundsSettlementParentConfirmDialog() : NUIDialogBase(), NUIProgressView<NUIProgressBar> {
    companion object {
        const val TAG = "NUIFundsSettlementParentConfirmDialog"
        const val KEY_ITEM_NAME = "itemName"
        const val KEY_ITEM_DETAILS_LIST = "itemDetailsList"
        const val KEY_TOTAL_PRICE = "totalPrice"

        /**
         * The same inputs go into arguments here and are passed unchanged to the item confirm
         * dialog.
         */
        fun newInstance(
            activity: Activity,
            itemName: String,
            itemDetailsList: List<String>,
            totalPrice: String
        ): NUIFundsSettlementParentConfirmDialog {
            val dialog = NUIFundsSettlementParentConfirmDialog().apply {
                val bundle = Bundle().apply {
                    putInt("android:theme", getToyDefaultTheme(activity))
                    putString(KEY_ITEM_NAME, itemName)
                    putStringArrayList(KEY_ITEM_DETAILS_LIST, ArrayList(itemDetailsList))
                    putString(KEY_TOTAL_PRICE, totalPrice)
                }
                arguments = bundle
            }
            return dialog
        }
    }

    // Progress bar display
    override val progressView by lazy {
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
    private var totalPrice: String = ""

    private var policyTerms: List<NXToyTerm> = emptyList()
    private lateinit var context: Context

    /**
     * Notifies the listener first, then dismisses, so the listener runs while this dialog is still
     * showing.
     */
    private fun handleResult(result: NXToyResult) {
        resultListener?.invoke(result)
        dismiss()
    }

    /**
     * Terms are set before showDialog because the item dialog reads them while building its view.
     * Its result is forwarded through handleResult, so any outcome there also reports and closes
     * this dialog.
     */
    private fun showSettlementFundItemConfirm() {
        val dialog = NUIFundsSettlementItemConfirmDialog.newInstance(activity, itemName, itemDetailsList, totalPrice)
        dialog.setResultListener { result ->
            handleResult(result)
        }
        dialog.setPolicyTerms(policyTerms)
        dialog.showDialog(activity, NUIFundsSettlementItemConfirmDialog.TAG)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(
            R.layout.nui_settlement_fund_parent_confirm_view,
            container,
            false
        ) as NUISettlementFundParentConfirmView

        // Strings come from a context localized to JA_JP. itemDetailsList and totalPrice are kept
        // only to pass on to the item dialog.
        context = NUILocaleManager.localizedContext(applicationContext, NXPLocale.LOCALE.JA_JP)
        itemName = arguments.getString(KEY_ITEM_NAME) ?: ""
        itemDetailsList = arguments.getStringArrayList(KEY_ITEM_DETAILS_LIST) ?: emptyList()
        totalPrice = arguments.getString(KEY_TOTAL_PRICE) ?: ""

        view.apply {

            setTitle(this@NUIFundsSettlementParentConfirmDialog.context.getString(R.string.npsettlementfund_minor_agree_title))
            // The description format takes itemName for two placeholders.
            setDescriptionText(
                String.format(
                    this@NUIFundsSettlementParentConfirmDialog.context.getString(R.string.npsettlementfund_minor_agree_desc),
                    itemName, itemName
                )
            )
            setYesButton(
                this@NUIFundsSettlementParentConfirmDialog.context.getString(R.string.yes),
                object : NUIClickListener() {
                    public override fun onSwallowClick(v: View) {
                        showSettlementFundItemConfirm()
                    }
                }
            )
            setNoButton(
                this@NUIFundsSettlementParentConfirmDialog.context.getString(R.string.no),
                object : NUIClickListener() {
                    public override fun onSwallowClick(v: View) {
                        // Declining reports SETTLEMENT_FUND_DISAGREE tagged GetPolicyList. The
                        // close button instead reports SETTLEMENT_FUND_USER_CANCELED with no tag.
                        val result = NXToyResult(
                            NXToyErrorCode.SETTLEMENT_FUND_DISAGREE.code,
                            "Not agree",
                            "Not agree"
                        )
                        result.requestTag = NXToyRequestTag.GetPolicyList.value
                        handleResult(result)
                        dismiss()
                    }
                }
            )

            setOnCloseButtonClickListener(object : NUIClickListener() {
                public override fun onSwallowClick(view: View) {
                    val result = NXToyResult(
                        NXToyErrorCode.SETTLEMENT_FUND_USER_CANCELED.code,
                        "user cancel",
                        "user cancel"
                    )
                    handleResult(result)
                }
            })

            // Goes through onBackPressed, which here sends nothing to the listener, unlike the
            // close button.
            setOnBackButtonClickListener(object : NUIClickListener() {
                override fun onSwallowClick(v: View) {
                    onBackPressed()
                }
            })
        }

        return view
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun setPolicyTerms(policyTerms: List<NXToyTerm>) {
        this.policyTerms = policyTerms
    }

    fun setResultListener(listener: ((NXToyResult) -> Unit)) {
        resultListener = listener
    }
}
