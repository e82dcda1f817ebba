/*
 * Runs the birth year and month step of the settlement fund policy flow inside a dialog. The user
 * picks a year and month in a date picker and confirms them in a yes/no alert, and the value then
 * goes to a validation function supplied from outside. That function's callback either opens the
 * item confirmation dialog or the parent confirmation dialog, or shows its message as a toast.
 * Callers build the dialog with newInstance and set the terms, validation function and result
 * listener before showing it. Every outcome, including those of the next dialogs, reaches the
 * listener through handleResult, which then dismisses this dialog.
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
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.session.model.NXToyTerm
import com.callalin.core_ktx.localization.NXPLocale
import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUIClickListener
import com.callalin.platform.ui.base.NUIDialogBase
import com.callalin.platform.ui.common.NUIAlertDialog
import com.callalin.platform.ui.common.NUIDatePickerDialog
import com.callalin.platform.ui.common.NUIDatePickerView
import com.callalin.platform.ui.common.NUIProgressBar
import com.callalin.platform.ui.interfaces.NUIProgressView
import com.callalin.platform.ui.policy.view.NUISettlementFundAgeCheckView
import com.callalin.platform.ui.util.NUILocaleManager
import com.callalin.platform.ui.util.NUIToastUtil

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * NUIFundsSettlementAgeCheckDialog
 *
 * 정산금 회수 정책 동의 화면 중 구매자 연령(생년월) 확인 단계
 */
class NUIFundsSettlementAgeCheckDialog : NUIDialogBase(),
    NUIProgressView<NUIProgressBar> {

    /**
     * Keys shared by newInstance, which writes the arguments, and createView, which reads them
     * back.
     */
    companion object {
        const val TAG = "NUIFundsSettlementAgeCheckDialog"
        const val KEY_ITEM_NAME = "itemName"
        const val KEY_ITEM_DETAILS_LIST = "itemDetailsList"
        const val KEY_TOTAL_PRICE = "totalPrice"

        @JvmStatic
        fun newInstance(
            activity: Activity,
            itemName: String,
            itemDetailsList: List<String>,
            totalPrice: String
        ): NUIFundsSettlementAgeCheckDialog = NUIFundsSettlementAgeCheckDialog().apply {
            val bundle = Bundle().apply {
                // The theme goes under the "android:theme" key beside the item data, so all of it
                // travels in one arguments bundle.
                putInt("android:theme", NUIDialogBase.getToyDefaultTheme(activity))
                putString(KEY_ITEM_NAME, itemName)
                // putStringArrayList needs an ArrayList, so the list is copied into one.
                putStringArrayList(KEY_ITEM_DETAILS_LIST, ArrayList(itemDetailsList))
                putString(KEY_TOTAL_PRICE, totalPrice)
            }
            arguments = bundle
        }
    }

    // 정산금 회수 정책 동의 화면 contents를 표시하기 위함.
    private var policyTerms: List<NXToyTerm> = emptyList()
    /**
     * Holds a Japanese-localized context created in createView, so every string this dialog loads
     * comes from the ja_JP resources whatever the device locale is. It is only valid after
     * createView has run.
     */
    private lateinit var context: Context
    /**
     * Receives the activity, the year-month string and a callback, and must call the callback with
     * a result code, a message and a validation type. If it is never set, validate only hides the
     * progress view again.
     */
    private var policyValidation: ((
        context: Context,
        yearMonth: String,
        validationSuccessCallback: (
            loginResult: Int,
            message: String,
            settlementFundValidationType: Int
        ) -> Unit
    ) -> Unit)? = null
    private var resultListener: ((NXToyResult) -> Unit)? = null

    /**
     * Created on first use and added full-size over the layout in createView. It starts hidden and
     * is shown only while validation is pending.
     */
    override val progressView: NUIProgressBar by lazy {
        NUIProgressBar(activity).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            visibility = View.GONE
        }
    }

    /**
     * Both stay at -1 until the date picker confirms a value, and onConfirm treats anything below
     * 1 as no selection.
     */
    private var currentYear = -1
    private var currentMonth = -1

    private var itemName = ""
    private var itemDetailsList: List<String> = emptyList()
    private var totalPrice = ""

    fun setPolicyTerms(policyTerms: List<NXToyTerm>) {
        this.policyTerms = policyTerms
    }

    fun setPolicyValidation(
        policyValidation: (
            context: Context,
            yearMonth: String,
            validationSuccessCallback: (
                loginResult: Int,
                message: String,
                settlementFundValidationType: Int
            ) -> Unit
        ) -> Unit
    ) {
        this.policyValidation = policyValidation
    }

    fun setResultListener(listener: (NXToyResult) -> Unit) {
        resultListener = listener
    }

    /**
     * The listener is called before dismiss. The child dialogs also report through this method, so
     * their results reach the same listener and also close this dialog.
     */
    private fun handleResult(result: NXToyResult) {
        resultListener?.invoke(result)
        dismiss()
    }

    private fun onConfirm() {
        // Does nothing until both a year and a month have been picked.
        if (currentYear < 1 || currentMonth < 1) return

        val titleText =
            String.format(
                context.getString(R.string.npsettlementfund_birthday_confirm_desc),
                currentYear.toString(),
                currentMonth.toString()
            )
        NUIAlertDialog(activity).apply {
            setMessage(titleText)
            setPositiveButton(this@NUIFundsSettlementAgeCheckDialog.context.getString(R.string.yes),
                object : NUIClickListener() {
                    override fun onSwallowClick(v: View) {
                        // Validation starts only after the user answers yes to the formatted
                        // birthday confirmation.
                        validate()
                    }
                })
            setNegativeButton(this@NUIFundsSettlementAgeCheckDialog.context.getString(R.string.no), null)
            show()
        }
    }

    private fun showSettlementFundItemConfirm() {
        NUIFundsSettlementItemConfirmDialog.newInstance(
            activity,
            itemName,
            itemDetailsList,
            totalPrice
        ).apply {
            // Wires the item dialog's result back through this dialog and hands on the same policy
            // terms.
            setResultListener { result -> handleResult(result) }
            setPolicyTerms(this@NUIFundsSettlementAgeCheckDialog.policyTerms)
        }.showDialog(activity, "NUIFundsSettlementItemConfirmDialog")
    }

    private fun validate() {
        // Year and month are joined without padding. For example, 2005 and 3 give "20053", while
        // 2005 and 11 give "200511".
        val yearMonth = String.format("%s%s", currentYear, currentMonth)
        showProgress()

        // When policyValidation is null, the safe call yields null and the elvis branch hides the
        // progress view. When it is set, the call yields Unit and the progress view stays visible
        // until the callback runs.
        policyValidation?.invoke(
            activity,
            yearMonth
        ) { loginResult, message, settlementFundValidationType ->
            hideProgress()

            if (loginResult == NXToyErrorCode.SUCCESS.code) {
                // 1이면 아이템 확인 화면, 0 또는 2이면 보호자 확인 화면으로 이동
                when (settlementFundValidationType) {
                    1 -> {
                        showSettlementFundItemConfirm()
                    }

                    0, 2 -> {
                        NUIFundsSettlementParentConfirmDialog.newInstance(
                            activity,
                            itemName,
                            itemDetailsList,
                            totalPrice
                        ).apply {
                            setResultListener { result -> handleResult(result) }
                            setPolicyTerms(this@NUIFundsSettlementAgeCheckDialog.policyTerms)
                        }.showDialog(activity, "NUIFundsSettlementParentConfirmDialog")
                    }
                }
            } else {
                // The toast is launched on MainScope, which dispatches to the main thread, so it
                // can show even if the callback arrives on another thread.
                MainScope().launch {
                    NUIToastUtil.show(activity, message, 0)
                }
            }
        } ?: hideProgress()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val dialogLayoutView = (inflater.inflate(
            R.layout.nui_settlement_fund_age_check_view,
            container,
            false
        ) as NUISettlementFundAgeCheckView).apply {
            addView(progressView)
        }

        // This must come after the layout is inflated and before any string lookup below, because
        // the context field is lateinit.
        context = NUILocaleManager.localizedContext(
            context = applicationContext,
            locale = NXPLocale.LOCALE.JA_JP
        )

        // Missing arguments fall back to empty values, so the description and the next dialogs get
        // empty text rather than null.
        itemName = arguments.getString(KEY_ITEM_NAME) ?: ""
        itemDetailsList = arguments.getStringArrayList(KEY_ITEM_DETAILS_LIST) ?: emptyList()
        totalPrice = arguments.getString(KEY_TOTAL_PRICE) ?: ""

        return dialogLayoutView.apply {
            setTitle(this@NUIFundsSettlementAgeCheckDialog.context.getString(R.string.npsettlementfund_title))
            setDescriptionText(
                String.format(
                    this@NUIFundsSettlementAgeCheckDialog.context.getString(R.string.npsettlementfund_desc),
                    itemName
                )
            )
            setConfirmButton(this@NUIFundsSettlementAgeCheckDialog.context.getString(R.string.confirm), object : NUIClickListener() {
                override fun onSwallowClick(view: View) {
                    onConfirm()
                }
            })
            setOnBirthDayEditTextClickListener(object : NUIClickListener() {
                override fun onSwallowClick(view: View) {
                    activity?.let {
                        NUIDatePickerDialog.newInstance(it).apply {
                            setDatePickerListener(object : NUIDatePickerView.NXPDatePickerListener {
                                override fun onCancel() {
                                }

                                override fun onConfirm(year: Int, month: Int) {
                                    currentYear = year
                                    currentMonth = month
                                    setBirthDay(
                                        String.format(
                                            this@NUIFundsSettlementAgeCheckDialog.context.getString(R.string.npsettlementfund_birthday),
                                            currentYear,
                                            currentMonth
                                        )
                                    )
                                    // The confirm button is enabled only once a year and month
                                    // exist.
                                    setConfirmButtonEnabled(true)
                                }
                            })
                        }.showDialog(it, "NUIDatePickerDialog")
                    }
                }
            })
            setOnCloseButtonClickListener(object : NUIClickListener() {
                override fun onSwallowClick(view: View) {
                    // Closing goes through the same path as the back key, so it reports a cancel
                    // result.
                    onBackPressed()
                }
            })
        }
    }

    override fun onBackPressed() {
        // Reports SETTLEMENT_FUND_USER_CANCELED to the listener and dismisses the dialog before
        // the base class handles the back press.
        handleResult(
            NXToyResult(
                NXToyErrorCode.SETTLEMENT_FUND_USER_CANCELED.code,
                "user cancel",
                "user cancel"
            )
        )
        super.onBackPressed()
    }
}
