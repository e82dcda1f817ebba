/*
 * Wraps a data-bound payment caution layout whose header, caution and footer texts, two button
 * labels and click listener live in a nested ViewModel of observable fields. Construction inflates
 * the binding, gives it a fresh ViewModel and adds its root as a child; each public setter writes
 * one field of that ViewModel.
 */
package com.callalin.platform.ui.store.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUIClickListener
import com.callalin.platform.ui.base.NUIConstraintLayout
import com.callalin.platform.ui.databinding.NuiStoreMultiQuantityPaymentCautionViewBinding

class NUIStoreMultiQuantityPaymentCautionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NUIConstraintLayout(context, attrs, defStyleAttr) {

    override fun initView() {

    }

    lateinit var binding: NuiStoreMultiQuantityPaymentCautionViewBinding
        private set

    /**
     * Every field starts empty; setting an ObservableField notifies the binding without
     * re-inflating the view.
     */
    class ViewModel {
        var headerDescription: ObservableField<String> = ObservableField()
        var cautionDescription: ObservableField<String> = ObservableField()
        var footerDescription: ObservableField<String> = ObservableField()
        var cancelButtonText: ObservableField<String> = ObservableField()
        var purchaseButtonText: ObservableField<String> = ObservableField()
        var onClickListener: ObservableField<NUIClickListener> = ObservableField()
    }

    init {
        setBinding(context)
    }

    private fun setBinding(context: Context) {
        val layoutInflater = LayoutInflater.from(context)
        val resName = R.layout.nui_store_multi_quantity_payment_caution_view
        // Inflated without a parent, so the root is attached by the addView call below.
        binding = DataBindingUtil.inflate(layoutInflater, resName, null, false)
        binding.viewModel = ViewModel()
        addView(binding.root)
        initView()
    }

    fun setHeaderDescription(text: String) {
        // The !! holds because setBinding assigns a ViewModel during init, before any setter can
        // run.
        binding.viewModel!!.headerDescription.set(text)
    }

    fun setCautionDescription(text: String) {
        binding.viewModel!!.cautionDescription.set(text)
    }

    fun setFooterDescription(text: String) {
        binding.viewModel!!.footerDescription.set(text)
    }


    fun setCancelButtonText(text: String) {
        binding.viewModel!!.cancelButtonText.set(text)
    }

    fun setPurchaseButtonText(text: String) {
        binding.viewModel!!.purchaseButtonText.set(text)
    }

    fun setOnClickListener(listener: NUIClickListener) {
        // Takes an NUIClickListener and stores it in the ViewModel instead of registering it on
        // this view.
        binding.viewModel!!.onClickListener.set(listener)
    }
}
