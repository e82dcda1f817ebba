/*
 * Opens the my room fragment's item manager dialog on a new guest's MainActivity. It checks,
 * through the backend's inventory list, what adding an item and the gift button do. The manager is
 * built by reflection with the activity and the fragment and then invoked as a () -> Unit, after
 * which the newest dialog is the one it showed. inventory() posts as the signed-in user through
 * AppGraph, so the checks read the server's state.
 */
package com.callalin.tm.jobs.nofront

import android.app.Dialog
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.data.internet.NetworkResultCode
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.ui.fragment.main.MainMyRoomFragment
import com.callalin.tm.ui.viewmodel.friend.FriendWidgetViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The my room's test item manager. Nothing in the app opens it, so the test opens it as the
 * my room fragment's own item manager (MainMyRoomFragmentItemManager) would, from the my room tab.
 */
@RunWith(RobolectricTestRunner::class)
class ItemManagerTest {
    private lateinit var main: MainActivity

    /** A new guest at MainActivity's my room tab, with the item manager's dialog open. */
    private fun openItemManager(): Dialog {
        main = AppRun.toMain()
        // Selecting the tab creates the my room fragment, and idle lets the fragment transaction
        // finish so that single() finds exactly one.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.menu_my_room
        AppRun.idle(1000)
        val room = main.supportFragmentManager.fragments.filterIsInstance<MainMyRoomFragment>().single()
        // The cast holds only if the manager class is a Kotlin () -> Unit. newInstance fails if no
        // constructor takes exactly these two types.
        @Suppress("UNCHECKED_CAST")
        val manager = Class.forName(MainMyRoomFragment::class.java.name + "\$MainMyRoomFragmentItemManager")
            .getDeclaredConstructor(FragmentActivity::class.java, MainMyRoomFragment::class.java)
            .apply { isAccessible = true }.newInstance(main, room) as () -> Unit
        manager()
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Types the id, presses add, then idles so the request finishes before the caller checks
     * anything.
     */
    private fun Dialog.addItem(id: String) {
        findViewById<EditText>(R.id.add_item_et)!!.setText(id)
        findViewById<View>(R.id.add_item_btn)!!.performClick()
        AppRun.idle(1000)
    }

    /**
     * Item ids in the server's order; new items are expected at the end.
     */
    private fun inventory(): List<Long> =
        AppGraph.postAsUser("/inventory/itemgetlist").getAsJsonObject("data").getAsJsonArray("itemlist").map { it.asJsonObject["itemid"].asLong }

    @Test
    fun addsTheTypedItemAndOpensABox() {
        val dialog = openItemManager()
        assertTrue(dialog.isShowing)
        val before = inventory()
        // The spaces around the id must be trimmed, which the later check on 9001 confirms.
        dialog.addItem(" 9001 ")
        dialog.findViewById<View>(R.id.gift_btn)!!.performClick()
        AppRun.idle(1000)
        val items = inventory()
        // Two new entries come from the added item and the gift button, and the first of them, at
        // index before.size, must be 9001.
        assertEquals(before.size + 2, items.size)
        assertEquals(9001L, items[before.size])
        assertEquals(NetworkResultCode.READY, ViewModelProvider(main)[FriendWidgetViewModel::class.java].networkResultCode.value)
    }

    @Test
    fun ignoresTextAndReportsAnUnknownItem() {
        val dialog = openItemManager()
        val vm = ViewModelProvider(main)[FriendWidgetViewModel::class.java]
        val before = inventory()
        // Non-numeric text leaves the result code at READY.
        dialog.addItem("potion")
        assertEquals(NetworkResultCode.READY, vm.networkResultCode.value)
        // An unknown id ends in the internal error code, and the inventory stays as it was.
        dialog.addItem("1")
        assertEquals(NetworkResultCode.TM_INTERNAL_ERROR, vm.networkResultCode.value)
        assertEquals(before, inventory())
        dialog.findViewById<View>(R.id.close_btn)!!.performClick()
        assertFalse(dialog.isShowing)
    }
}
