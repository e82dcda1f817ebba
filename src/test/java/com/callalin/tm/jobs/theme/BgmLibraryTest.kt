/*
 * Tests the app's BGM library tab through its real screens and Room database. It covers tapping a
 * track, creating, filling, renaming and deleting a playlist, the duplicate-name and shelf-limit
 * checks, and toggling a favourite. Helpers lay out RecyclerView rows before use, read started
 * service intents to see the last command sent to `BGMService`, and query the database as
 * "id|title" rows. Every test starts from `AppRun.fresh()` and then `openLibraryTab()`, which sets
 * `main`. The other helpers need `main` set, and `tab` needs the library fragment to exist.
 */
package com.callalin.tm.jobs.theme

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.data.model.bgm.BgmInfo
import com.callalin.tm.service.BGMService
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.ui.activity.bgm.BGMAddToLibraryActivity
import com.callalin.tm.ui.fragment.main.MainBgmListFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BgmLibraryTest {
    @Before
    fun fresh() {
        AppRun.fresh()
    }

    private lateinit var main: MainActivity
    /**
     * Looked up on every access. It fails if the activity holds no library fragment or more than
     * one.
     */
    private val tab get() = main.supportFragmentManager.fragments.single { it is MainBgmListFragment } as MainBgmListFragment

    private fun openLibraryTab() {
        main = AppRun.toMain()
        AppRun.click(main, R.id.menu_audio_library)
        AppRun.idle(1000)
    }

    /** The last command the app sent to the BGM service (other services it starts are skipped). */
    private fun lastBgmCommand() = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
        .last { it.component?.className == BGMService::class.java.name }

    /**
     * Scrolls first so the row's view holder is bound. The failure message shows the item count
     * against the number of children shown.
     */
    private fun RecyclerView.row(i: Int): View {
        scrollToPosition(i)
        AppRun.idle(100)
        return requireNotNull(findViewHolderForAdapterPosition(i)) { "row $i of ${adapter?.itemCount}: $childCount shown" }.itemView
    }

    /** Taps track [i] of the library's first section; returns that section's tracks. */
    private fun playTrack(i: Int): RecyclerView {
        // Row 0 of the outer list is the first section, and it holds its own inner list of tracks.
        val tracks = tab.requireView().requireViewById<RecyclerView>(R.id.recyclerView).row(0).requireViewById<RecyclerView>(R.id.recyclerView)
        tracks.row(i).requireViewById<View>(R.id.itemBtn).performClick()
        AppRun.idle(500)
        return tracks
    }

    @Test
    fun trackTappedInTheLibraryTabIsPlayedByTheServiceAndTheMiniPlayerOpens() {
        openLibraryTab()
        val sections = tab.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // Both lists must have a real height. A zero height would mean they were never laid out.
        assertTrue(sections.height > 0 && sections.getChildAt(0).requireViewById<View>(R.id.recyclerView).height > 0)
        val tracks = playTrack(1)
        val play = lastBgmCommand()
        assertEquals("ACTION_NEW_PLAY", play.action)
        // The whole section is sent as the playlist, together with the tapped index. The title
        // shown on row 1 must match the second playlist entry.
        val list = play.getParcelableArrayListExtra("EXTRA_PLAYLIST", BgmInfo::class.java)!!
        assertEquals(tracks.adapter!!.itemCount, list.size)
        assertEquals(1, play.getIntExtra("EXTRA_START_INDEX", -1))
        assertEquals(tracks.row(1).requireViewById<TextView>(R.id.titleTv).text.toString(), list[1].musicTitleKo)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(main.requireViewById<View>(R.id.bottom_sheet)).state)
    }

    /**
     * `id > 0` leaves out the built-in rows, such as favourites at -200. Each row comes back as
     * "id|title".
     */
    private fun libraries() = ThemeRun.query(main, "SELECT id, title FROM bgm_library WHERE id > 0")
    private fun tracksOf(id: String) = ThemeRun.query(main, "SELECT music_id FROM bgm_library_bgm_cross_ref WHERE library_id = $id ORDER BY sort_order")
    private fun childDialog(tag: String) = (tab.childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    private fun menu(item: Int) {
        tab.requireView().requireViewById<View>(R.id.more_btn).performClick()
        AppRun.idle(300)
        // `item` indexes the menu's buttons, from 0 for `btn1` to 3 for `btn4`.
        ShadowDialog.getLatestDialog().requireViewById<View>(listOf(R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4)[item]).performClick()
        AppRun.idle(500)
    }

    /** Taps the "add" entry at the end of the library row; returns the name dialog. */
    private fun createDialog(): View {
        val top = tab.requireView().requireViewById<RecyclerView>(R.id.top_recycler_view)
        // The last entry of the top row is the "add" entry, which opens the name dialog.
        top.row(top.adapter!!.itemCount - 1).requireViewById<View>(R.id.btn).performClick()
        AppRun.idle(500)
        return childDialog("CreateBGMLibraryDialog")
    }

    private fun create(name: String): View = createDialog().also {
        it.requireViewById<EditText>(R.id.input_et).setText(name)
        it.requireViewById<View>(R.id.ok_btn).performClick()
        AppRun.idle(1000)
    }

    @Test
    fun takenNameOrFullShelfCreatesNoPlaylist() {
        openLibraryTab()
        create("Road trip")
        // The dialog for the second, same-named attempt stays open with its error shown, and no
        // second row is added.
        val taken = create("Road trip")
        assertEquals(View.VISIBLE, taken.requireViewById<View>(R.id.sameNameErrorTv).visibility)
        assertEquals(1, libraries().size)
        taken.requireViewById<View>(R.id.cancel_btn).performClick()
        AppRun.idle(300)

        // Fill the shelf up to the code's limit (50 playlists besides the built-in rows).
        android.database.sqlite.SQLiteDatabase.openDatabase(main.getDatabasePath("app_database").path, null, 0).use { db ->
            val count = db.rawQuery("SELECT COUNT(*) FROM bgm_library", null).use { it.moveToFirst(); it.getInt(0) }
            // Tops the table up to 53 rows, which is 50 playlists plus the built-in ones. For
            // example, if 4 rows exist (the built-ins plus "Road trip"), 49 more are inserted.
            repeat(53 - count) { db.execSQL("INSERT INTO bgm_library (thumbnail_url, title, create_date) VALUES ('', ?, 0)", arrayOf("p$it")) }
        }
        create("One more")
        AppRun.idle(500)
        // The refusal shows only as the app's custom toast, whose text is read from its view.
        assertEquals(main.getString(R.string.bgm_category_limit_library),
            ShadowToast.getLatestToast().view!!.requireViewById<TextView>(R.id.toast_text).text.toString())
        assertTrue(libraries().none { it.endsWith("|One more") })
    }

    @Test
    fun playlistIsCreatedFilledRenamedAndDeletedInRoom() {
        openLibraryTab()
        val create = createDialog()
        val name = create.requireViewById<EditText>(R.id.input_et)
        val ok = create.requireViewById<Button>(R.id.ok_btn)
        // An empty name cannot be confirmed; the dialog keeps showing its hint.
        name.setText("x")
        name.setText("")
        assertFalse(ok.isEnabled)
        assertEquals(View.VISIBLE, create.requireViewById<View>(R.id.resultTv).visibility)
        assertEquals(main.getString(R.string.bgm_library_name_create_popup_hint), create.requireViewById<TextView>(R.id.resultTv).text.toString())
        name.setText("Morning mix")
        assertTrue(ok.isEnabled)
        ok.performClick()
        AppRun.idle(1000)
        // The playlist just created is the only user row, and its id is used for the track queries
        // below.
        val (id, title) = libraries().single().split("|")
        assertEquals("Morning mix", title)
        assertEquals("Morning mix", tab.requireView().requireViewById<TextView>(R.id.bgm_title_tv).text.toString())

        // Tracks are added from the list of all tracks; the library shows them when it comes back.
        AppRun.click(main, R.id.add_btn)
        val add = AppRun.follow(main) as BGMAddToLibraryActivity
        AppRun.idle(1000)
        val all = add.requireViewById<RecyclerView>(R.id.recyclerView)
        assertTrue("a row is a row, not a screen", all.row(0).height * 2 < all.height)
        all.row(0).performClick()
        AppRun.idle(300)
        all.row(2).performClick()
        AppRun.idle(300)
        // Tapping a row writes to the database at once, before the add screen closes.
        assertEquals(2, tracksOf(id).size)
        add.finish()
        // Delivers the add screen's result to `main` by hand. It uses the pending intent if one is
        // queued, otherwise the add screen's own intent.
        shadowOf(main).receiveResult(shadowOf(main).peekNextStartedActivityForResult()?.intent ?: add.intent, Activity.RESULT_OK, shadowOf(add).resultIntent)
        AppRun.idle(1000)
        // Once the result comes back, the tab reloads and shows both tracks.
        assertEquals(2, tab.requireView().requireViewById<RecyclerView>(R.id.library_recycler_view).adapter!!.itemCount)
        assertTrue(tab.requireView().requireViewById<View>(R.id.top_recycler_view).height > 0)

        menu(2) // edit title
        val edit = childDialog("EditBGMLibraryDialog")
        edit.requireViewById<EditText>(R.id.input_et).setText("Evening mix")
        edit.requireViewById<View>(R.id.ok_btn).performClick()
        AppRun.idle(1000)
        assertEquals(listOf("$id|Evening mix"), libraries())

        menu(3) // delete
        (ShadowDialog.getLatestDialog() as AlertDialog).requireViewById<Button>(R.id.positiveBtn).performClick()
        AppRun.idle(1000)
        assertEquals(emptyList<String>(), libraries())
        // The tab goes back to the main library.
        assertTrue(tab.requireView().requireViewById<TextView>(R.id.bgm_title_tv).text.toString() != "Evening mix")
    }

    @Test
    fun playingTrackIsAddedToAndRemovedFromTheFavourites() {
        openLibraryTab()
        val tracks = playTrack(0)
        // The favourites library uses the built-in id -200, passed as text into the query.
        val favourites = "-200"
        AppRun.click(main, R.id.bgmFavorites_btn)
        AppRun.idle(500)
        // Track 0 was the one tapped, so it is the first playlist entry sent to the service.
        val played = lastBgmCommand().getParcelableArrayListExtra("EXTRA_PLAYLIST", BgmInfo::class.java)!![0].musicId
        assertEquals(listOf(played), tracksOf(favourites))
        AppRun.click(main, R.id.bgmFavorites_btn)
        AppRun.idle(500)
        assertEquals(emptyList<String>(), tracksOf(favourites))
        // Removing the favourite leaves the section's track list itself unchanged.
        assertTrue(tracks.adapter!!.itemCount > 0)
    }
}
