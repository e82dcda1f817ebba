package com.callalin.tm.jobs.room

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.jobs.room.RoomRun.find
import com.callalin.tm.jobs.room.RoomRun.text
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.ui.activity.UserRoomActivity
import com.callalin.tm.ui.activity.friend.FriendsForWidgetActivity
import com.callalin.tm.ui.dialog.DialogUtil
import com.callalin.tm.ui.fragment.main.MainMyRoomFragment
import com.callalin.tm.ui.viewmodel.friend.FriendWidgetViewModel
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** My room tab, gift item box, share my room / invite link. */
@RunWith(RobolectricTestRunner::class)
class MyRoomTest {
    @Before
    fun fresh() {
        AppRun.fresh()
    }

    @Test
    fun myRoomShowsMyWidgetAndSavesANewBubbleText() {
        val nick = RoomRun.nick("me")
        val fragment = RoomRun.myRoom(RoomRun.toMain(nick))
        val room = fragment.requireView()
        assertEquals(nick, text(room, R.id.my_themenick_tv))
        assertEquals(nick, text(room, R.id.right_nickname_tv))
        assertEquals(View.VISIBLE, room.find<View>(R.id.mycharacter_rl).visibility)
        assertEquals(View.GONE, room.find<View>(R.id.no_character_widget_layout).visibility)

        // the my-widget help button opens the my room FAQ page of the backend's FAQ table
        RoomRun.click(room, R.id.my_widget_help_btn)
        val help = generateSequence { shadowOf(fragment.requireActivity()).nextStartedActivity }.last()
        assertEquals(AppRun.backend.url() + "/web/faq.html?id=8&os=A", help.getStringExtra("url"))

        RoomRun.click(room, R.id.bubble_text_edit_btn)
        val edit = RoomRun.sheet(fragment.childFragmentManager, "CodiTextEditDialog")
        assertEquals(View.GONE, edit.find<View>(R.id.text_bad_tv).visibility)
        edit.find<EditText>(R.id.edit_tv).setText("a badword here")    // the server's text check refuses it
        RoomRun.click(edit, R.id.positive_btn)
        assertEquals(View.VISIBLE, edit.find<View>(R.id.text_bad_tv).visibility)
        assertTrue(text(edit, R.id.text_bad_tv).isNotEmpty())
        edit.find<EditText>(R.id.edit_tv).setText("hello room")
        RoomRun.click(edit, R.id.positive_btn)
        AppRun.idle(1000)

        assertEquals("hello room", text(room, R.id.right_text_tv))
        // the text is saved at the backend: another user finds it on my widget
        val found = OtherPhone(RoomRun.nick("ob")).post("/user/search/themenick", "searchvalue" to nick)["result"].asJsonArray
        assertEquals("hello room", found[0].asJsonObject["user"].asJsonObject["codiitem"].asJsonObject["texts"].asString)
    }

    @Test
    fun matchedFriendStandsBesideMeUntilMatchingIsSwitchedOff() {
        val friend = OtherPhone(RoomRun.nick("fr"))
        val main = RoomRun.toMain(RoomRun.nick("me"), "tm://?addFriend=${friend.publicId}")
        RoomRun.invited(main).finish()    // the invite link opened the friend's room and added the friend
        val room = RoomRun.myRoom(main).requireView()
        assertEquals(friend.nick, text(room, R.id.left_nickname_tv))
        assertEquals(View.VISIBLE, room.find<View>(R.id.widget_left_character_iv).visibility)

        RoomRun.tap(room.find(R.id.match_enable_sb))

        assertEquals(View.GONE, room.find<View>(R.id.left_nickname_tv).visibility)
        assertEquals(false, main.getSharedPreferences("friendWidgetPref", 0).getBoolean("MY_ROOM_MATCHING_ON_OFF", true))
    }

    @Test
    fun friendSlotTakesAFriendAndItsMenuSetsDirectionAndVisits() {
        val friend = OtherPhone(RoomRun.nick("fr"))
        val main = RoomRun.toMain(RoomRun.nick("me"), "tm://?addFriend=${friend.publicId}")
        RoomRun.invited(main).finish()
        val room = RoomRun.myRoom(main).requireView()
        val slots = room.find<RecyclerView>(R.id.friend_character_widget_recycler_view)
        assertEquals(4, slots.adapter!!.itemCount)

        RoomRun.click(RoomRun.row(slots, 1), R.id.item_btn)    // an empty slot opens the friend list for it
        val pick = AppRun.follow(main) as FriendsForWidgetActivity
        AppRun.idle(1500)
        RoomRun.click(RoomRun.row(pick.find<RecyclerView>(R.id.recyclerView), R.id.friend_themenick_tv, friend.nick), R.id.item_btn)
        assertTrue(pick.isFinishing)
        assertEquals(View.VISIBLE, RoomRun.row(slots, 1).find<View>(R.id.character_iv).visibility)

        RoomRun.tap(RoomRun.row(slots, 1).find(R.id.item_btn))
        RoomRun.click(RoomRun.dialog().window!!.decorView, R.id.widget_direction_right_btn)
        val saved = main.getSharedPreferences("friendWidgetPref", 0).getString("friendWidget", "")!!
        assertTrue(saved, saved.contains("\"isLeft\":false"))

        RoomRun.tap(RoomRun.row(slots, 1).find(R.id.item_btn))
        RoomRun.click(RoomRun.dialog().window!!.decorView, R.id.change_friend_btn)
        val change = AppRun.follow(main) as FriendsForWidgetActivity
        assertEquals(main.getString(R.string.view_title_select_friend), text(change, R.id.title_tv))
        change.finish()

        RoomRun.tap(RoomRun.row(slots, 1).find(R.id.item_btn))
        RoomRun.click(RoomRun.dialog().window!!.decorView, R.id.visit_btn)
        val visit = AppRun.follow(main) as UserRoomActivity
        AppRun.idle(1500)
        assertEquals(friend.publicId, text(visit, R.id.user_room_themeid_tv))
    }

    @Test
    fun giftBoxCountsDownItsRemainSecsAndOpensIntoMyInventory() {
        val main = RoomRun.toMain(RoomRun.nick("me"))
        val room = RoomRun.myRoom(main).requireView()
        val myId = text(room, R.id.my_themeid_tv)
        // a new user's box is there for the backend's itemBoxLifeSecs (3600 s): 60 minutes left
        assertEquals(main.getString(R.string.add_item_box_left_minute, 60), text(room, R.id.left_npc_bubble_tv))

        RoomRun.click(room, R.id.gift_btn)
        AppRun.idle(1000)

        assertEquals(1, AppRun.backend.inventoryItemIds(myId).size)
        assertEquals(View.GONE, room.find<View>(R.id.gift_iv).visibility)
    }

    @Test
    fun giftBoxKeepsItsExpiryWhenMyRoomIsLoadedOfflineLater() {
        val main = RoomRun.toMain(RoomRun.nick("me"))
        val rooms = ViewModelProvider(main)[FriendWidgetViewModel::class.java]
        val expiry = rooms.myWidgetRoomContainer.value.userEvent!!.itemBox!!.remainSecs
        Thread.sleep(1100)    // the app reads the wall clock: a second later
        shadowOf(main.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        rooms.getMyWidgetRoom()
        AppRun.idle(500)
        assertEquals(expiry, rooms.myWidgetRoomContainer.value.userEvent!!.itemBox!!.remainSecs)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)    // the QR code is drawn into the view, which only native graphics render
    fun shareDialogCarriesMyInviteLinkAndSharesTheImage() {
        val main = RoomRun.toMain(RoomRun.nick("me"))
        val fragment = RoomRun.myRoom(main)
        val myId = text(fragment.requireView(), R.id.my_themeid_tv)
        RoomRun.click(fragment.requireView(), R.id.myroom_share_btn)
        val share = RoomRun.sheet(fragment.childFragmentManager, "shareMyWidgetDialog")
        AppRun.idle(1000)
        assertEquals("by. $myId", text(share, R.id.createdBy_tv))
        val qr = (share.find<ImageView>(R.id.qr_iv).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val link = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text
        assertEquals("https://share.example/live/download/web/tm-welcome/index.html?addFriend=$myId", link)

        RoomRun.click(share, R.id.share_btn)
        val chooser = shadowOf(main).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        assertEquals("com.callalin.tm.provider", send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!.authority)

        // the "more" sheet copies my invite link
        RoomRun.click(fragment.requireView(), R.id.more_btn)
        RoomRun.pick(fragment.childFragmentManager, "DefaultListBottomSheet", main.getString(R.string.view_description_invitation_dynamiclink))
        val clip = main.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertEquals("https://download.example/live/download/web/welcome/index.html?addFriend=$myId", clip)

        // saved to the gallery instead
        RoomRun.click(fragment.requireView(), R.id.myroom_share_btn)
        RoomRun.click(RoomRun.sheet(fragment.childFragmentManager, "shareMyWidgetDialog"), R.id.save_btn)
        val saved = shadowOf(main.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("image/png", saved.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertEquals(View.VISIBLE, fragment.requireView().find<View>(R.id.toast_layout_ll).visibility)    // the saved toast
    }

    @Test
    fun floatingMyRoomMenuRunsTheTappedOptionAndCloses() {
        val main = RoomRun.toMain(RoomRun.nick("me"))
        val picked = mutableListOf<String>()
        val menu = DialogUtil.showFloatingMyRoomDialog(main, 0f, 0f, { picked += "widget" }, { picked += "share" }, { picked += "link" })
        menu.show()
        RoomRun.click(menu.window!!.decorView, R.id.share_tv)
        assertEquals(listOf("share"), picked)
        assertFalse(menu.isShowing)
    }

    @Test
    fun moreSheetShowsItsItemsAgainAfterTheScreenIsRecreated() {
        val main = RoomRun.toMain(RoomRun.nick("me"))
        RoomRun.click(RoomRun.myRoom(main).requireView(), R.id.more_btn)
        main.recreate()    // e.g. a rotation while the sheet is open
        AppRun.idle(2000)
        val again = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainActivity>().single()
        val room = again.supportFragmentManager.fragments.first { it is MainMyRoomFragment }
        val sheet = RoomRun.sheet(room.childFragmentManager, "DefaultListBottomSheet")
        RoomRun.row(sheet.find(R.id.recycler_view), R.id.textview, main.getString(R.string.view_description_invitation_dynamiclink))
    }
}
