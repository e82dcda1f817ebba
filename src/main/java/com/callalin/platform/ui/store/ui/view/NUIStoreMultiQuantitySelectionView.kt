/*
 * Builds a quantity-picker panel from a data-bound layout. Construction inflates the layout,
 * attaches a fresh ViewModel and adds the inflated root as this view's child. Callers then push
 * texts and listeners through the setters, which write ObservableFields the layout binds to, and
 * read the chosen amount back from the stepper through quantity.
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
import com.callalin.platform.ui.databinding.NuiStoreMultiQuantitySelectionViewBinding
import kotlin.jvm.JvmOverloads

class NUIStoreMultiQuantitySelectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NUIConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned during init, so every public member can use it once the constructor returns.
     */
    lateinit var binding: NuiStoreMultiQuantitySelectionViewBinding private set

    init {
        setBinding(context)
    }

    private fun setBinding(context: Context) {
        // Inflated with no parent and without attaching, so the root only becomes a child of this
        // view through the addView call below.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.nui_store_multi_quantity_selection_view,
            null, false
        )
        // The view model must be in place before any setter runs, because each setter dereferences
        // it with !!.
        binding.viewModel = ViewModel()
        addView(binding.root)
        initView()
    }

    override fun initView() {}

    class ViewModel {
        var headerDescription: ObservableField<String> = ObservableField()
        var quantityLabel: ObservableField<String> = ObservableField()
        var footerDescription: ObservableField<String> = ObservableField()
        var cancelButtonText: ObservableField<String> = ObservableField()
        var purchaseButtonText: ObservableField<String> = ObservableField()
        var onClickListener: ObservableField<NUIClickListener> = ObservableField()
        var onStepperValueChangedListener: ObservableField<NUIStepper.OnStepperValueChangedListener> =
            ObservableField()
    }

    val quantity: Int
        get() {
            // The stepper's value goes through toInt, which drops any fraction, so a value of 2.9
            // would read as 2.
            return binding.mqSelectionStepper.value.toInt()
        }

    fun setMaxQuantity(maxQuantity: Int) {
        binding.mqSelectionStepper.maximumValue = maxQuantity.toDouble()
    }

    fun setPurchaseButtonText(text: String) {
        binding.viewModel!!.purchaseButtonText.set(text)
    }

    fun setCancelButtonText(text: String) {
        binding.viewModel!!.cancelButtonText.set(text)
    }

    fun setHeaderDescription(text: String) {
        binding.viewModel!!.headerDescription.set(text)
    }

    fun setQuantityLabel(text: String) {
        binding.viewModel!!.quantityLabel.set(text)
    }

    /**
     * Stores the listener in the view model for the layout's bindings to use; it is not registered
     * as this View's own click listener.
     */
    fun setOnClickListener(listener: NUIClickListener) {
        binding.viewModel!!.onClickListener.set(listener)
    }

    fun setOnStepperValueChangedListener(listener: NUIStepper.OnStepperValueChangedListener) {
        binding.viewModel!!.onStepperValueChangedListener.set(listener)
    }
}
