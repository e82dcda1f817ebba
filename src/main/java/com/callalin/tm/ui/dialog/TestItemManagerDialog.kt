/*
 * A plain Dialog that inflates its binding and sizes its window in onCreate, then forwards the add
 * and gift buttons to the two lambdas the caller passes in. Neither lambda closes the dialog, so
 * several items can be added in one session; the close button dismisses it.
 */
package com.callalin.tm.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.callalin.tm.databinding.DialogTestItemManagerBinding

/**
 * Test tool of the my room: adds the item whose id is typed in, or opens a gift box. An id
 * that is not a number is ignored.
 */
class TestItemManagerDialog(
    activity: Activity,
    private val onAddItem: (Long) -> Unit,
    private val onGift: () -> Unit
) : Dialog(activity) {

    private lateinit var binding: DialogTestItemManagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogTestItemManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The window is made transparent so only the layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)

        binding.closeBtn.setOnClickListener { dismiss() }

        binding.addItemBtn.setOnClickListener {
            // The trimmed text is parsed as a Long: " 42 " sends 42, while "" or "4a" gives null
            // and nothing happens.
            binding.addItemEt.text.toString().trim().toLongOrNull()?.let { itemId ->
                onAddItem(itemId)
            }
        }

        binding.giftBtn.setOnClickListener {
            onGift()
        }
    }
}
