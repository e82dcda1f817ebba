/*
 * Robolectric tests of the theme studio screen. One test checks that the character button opens
 * WebViewActivity on the backend's avatar page with a token, and that the page accepts that token;
 * it also checks that the background button opens BackgroundEditorActivity. The other test builds
 * a background from shop parts, saves it, and checks the preview screen's save and share. The row
 * counts of the pick sheets are compared with what the shop list returns through ThemeRun.post.
 * Saves are counted as MediaStore insert statements on the shadow content resolver.
 */
package com.callalin.tm.jobs.theme

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.ui.activity.BackgroundEditorActivity
import com.callalin.tm.ui.activity.BackgroundPreviewActivity
import com.callalin.tm.ui.activity.MainThemeStudioActivity
import com.callalin.tm.ui.inappbrowser.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class StudioTest {
    @Before
    fun fresh() {
        AppRun.fresh()
    }

    private fun openStudio(): MainThemeStudioActivity {
        val main = AppRun.toMain()
        AppRun.click(main, R.id.menu_theme)
        AppRun.click(main, R.id.theme_studio_cl)
        val studio = AppRun.follow(main) as MainThemeStudioActivity
        AppRun.idle(500)
        return studio
    }

    @Test
    fun studioOpensTheCharacterMakerSignedInAndTheBackgroundMaker() {
        val studio = openStudio()
        AppRun.click(studio, R.id.studioImgBtn)
        AppRun.idle(1000)
        val web = shadowOf(studio).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        val url = web.getStringExtra("url")!!
        // The url is the assertion message, so a failure shows the address the app built.
        assertTrue(url, url.startsWith(AppRun.backend.url() + "/avatar/") && url.contains("token="))
        // The stand-in's editor page accepts the one-time token the app got.
        assertTrue(URL(url).readText().contains("Signed in as"))

        AppRun.click(studio, R.id.bgmakerImgBtn)
        assertEquals(BackgroundEditorActivity::class.java.name, shadowOf(studio).nextStartedActivity.component!!.className)
    }

    /**
     * Clicks the first shown Button in the sheet's first row. ThemeRun.shown skips hidden views,
     * so an invisible button in the row is never pressed.
     */
    private fun pickFirst(sheet: Dialog) {
        val list = sheet.requireViewById<RecyclerView>(R.id.recyclerView)
        ThemeRun.shown<Button>(list.findViewHolderForAdapterPosition(0)!!.itemView).first().performClick()
        AppRun.idle(500)
    }

    /**
     * The number of entries the shop list returns for imagetype [type], read from data.list. This
     * is the row count expected in the matching sheet.
     */
    private fun count(type: Int) =
        ThemeRun.post("/v1/shop/theme/list", "{\"imagetype\":$type}").getAsJsonObject("data").getAsJsonArray("list").size()

    @Test
    fun backgroundIsMadeFromShopPartsPreviewedAndSaved() {
        val studio = openStudio()
        AppRun.click(studio, R.id.bgmakerImgBtn)
        val editor = AppRun.follow(studio) as BackgroundEditorActivity
        AppRun.idle(1000)

        AppRun.click(editor, R.id.background_btn)
        val backgrounds = ShadowDialog.getLatestDialog()
        assertEquals(count(201), backgrounds.requireViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        pickFirst(backgrounds)
        // Picking a background must close its sheet.
        assertTrue(!backgrounds.isShowing)

        AppRun.click(editor, R.id.sticker_btn)
        val stickers = ShadowDialog.getLatestDialog()
        assertEquals(count(301), stickers.requireViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        pickFirst(stickers)
        // Each sticker pick adds one child view to editor_view, so picking the same one twice
        // gives 2.
        assertEquals(1, editor.requireViewById<android.view.ViewGroup>(R.id.editor_view).childCount)
        // the same sticker picked again is added again
        AppRun.click(editor, R.id.sticker_btn)
        pickFirst(ShadowDialog.getLatestDialog())
        assertEquals(2, editor.requireViewById<android.view.ViewGroup>(R.id.editor_view).childCount)

        AppRun.click(editor, R.id.download_btn)
        (ShadowDialog.getLatestDialog() as AlertDialog).requireViewById<Button>(R.id.positiveBtn).performClick()
        AppRun.idle(500)
        // The count is taken before the preview, so the save click below must add exactly one more
        // insert.
        val saves = shadowOf(editor.contentResolver).insertStatements.size
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(editor.contentResolver).insertStatements.last().uri)
        val preview = AppRun.follow(editor) as BackgroundPreviewActivity
        AppRun.idle(500)
        // The preview receives the saved image as a content URI under the MediaStore images
        // collection.
        assertTrue(preview.intent.getStringExtra("imageUrlKey")!!.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))

        // The image must span more than half the window width, so a collapsed layout fails here.
        assertTrue(preview.requireViewById<View>(R.id.backgroundIv).width > preview.window.decorView.width / 2)
        AppRun.click(preview, R.id.saveBtn)
        assertEquals(saves + 1, shadowOf(preview.contentResolver).insertStatements.size)
        AppRun.click(preview, R.id.shareBtn)
        // Share goes through a system chooser intent rather than a fixed target app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(preview).nextStartedActivity.action)
    }
}
