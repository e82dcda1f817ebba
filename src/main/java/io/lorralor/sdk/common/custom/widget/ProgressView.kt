/*
 * Inflates the progress layout into itself and shows a percentage whose text change is handed to
 * Util.postOnMainThread.
 */
package io.lorralor.sdk.common.custom.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import io.lorralor.sdk.databinding.ProgressBinding
import io.lorralor.sdk.common.util.Util

class ProgressView(context: Context) : ConstraintLayout(context, null) {

    val binding = ProgressBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Fixed tag identifying this view
        tag = 111234
    }

    fun bindProgressPercent(progress: Long, total: Long) {
        Util.postOnMainThread {
            // The value truncates toward zero: 50 of 200 gives 25%, and 1 of 3 gives 33%. A total
            // of 0 makes the float division give NaN or infinity, shown as 0% or Int.MAX_VALUE%.
            val percent = ((progress.toFloat() / total) * 100).toInt()
            binding.percentText.text = "$percent%"
        }
    }
}
