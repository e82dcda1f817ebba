package com.callalin.tm.ui.fragment.main

import androidx.fragment.app.FragmentActivity
import com.callalin.tm.ui.dialog.TestItemManagerDialog

private class MainMyRoomFragmentItemManager(
    private val activity: FragmentActivity,
    private val fragment: MainMyRoomFragment
) : () -> Unit {

    /**
     * The first callback adds the chosen items and the second opens a box; both results are
     * ignored.
     */
    override fun invoke() {
        // Test 용.
        TestItemManagerDialog(
            activity,
            { addItem ->
                fragment.viewModel.addInventoryItems(addItem) { inventoryItem -> }
            },
            {
                fragment.viewModel.openCheetItemBox { inventoryItem -> }
            }
        ).show()
    }
}
