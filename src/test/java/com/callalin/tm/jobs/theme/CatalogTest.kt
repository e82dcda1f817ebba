package com.callalin.tm.jobs.theme

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.AppRun
import com.callalin.tm.R
import com.callalin.tm.ui.activity.CatalogDetailActivity
import com.callalin.tm.ui.activity.MainThemeCatalogActivity
import com.callalin.tm.ui.activity.MekkuPackageActivity
import com.callalin.tm.ui.adapter.GoodNoteGridAdapter
import com.callalin.tm.ui.fragment.catalog.CatalogGoodNoteFragment
import com.callalin.tm.ui.fragment.main.MainThemeCatalogFragment
import com.google.android.material.chip.ChipGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class CatalogTest {
    @Before
    fun fresh() {
        AppRun.fresh()
    }

    private fun openCatalog(): MainThemeCatalogActivity {
        val main = AppRun.toMain()
        AppRun.click(main, R.id.menu_theme)
        AppRun.click(main, R.id.catalog_btn)
        val catalog = AppRun.follow(main) as MainThemeCatalogActivity
        AppRun.idle(2000)
        return catalog
    }

    /** The list of the catalog page now shown. */
    private fun shownList(catalog: MainThemeCatalogActivity): RecyclerView {
        val page = catalog.supportFragmentManager.fragments.single { it.isVisible && it !is MainThemeCatalogFragment }
        return ThemeRun.shown<RecyclerView>(page.requireView()).first()
    }

    @Test
    fun eachChipListsItsKindFromTheShop() {
        val catalog = openCatalog()
        val packages = ThemeRun.post("/v1/shop/theme/package/list", "{}").getAsJsonObject("data").getAsJsonArray("list")
        val themes = shownList(catalog)
        assertEquals(packages.size(), themes.adapter!!.itemCount)
        assertEquals(packages.map { it.asJsonObject["name_en"].asString },
            ThemeRun.shown<TextView>(themes).filter { it.id == R.id.titleTv }.map { it.text.toString() })

        val chips = catalog.requireViewById<ChipGroup>(R.id.chipGroup)
        chips.getChildAt(1).performClick()
        AppRun.idle(500)
        assertTrue(shownList(catalog).adapter!!.itemCount > 0) // the app's own widgets
        // background, watch, chat theme, note (horizontal first), PC background
        for ((chip, type) in listOf(2 to 201, 3 to 431, 4 to 441, 5 to 401, 6 to 411)) {
            chips.getChildAt(chip).performClick()
            AppRun.idle(500)
            val items = ThemeRun.post("/v1/shop/theme/list", "{\"imagetype\":$type}").getAsJsonObject("data").getAsJsonArray("list")
            assertTrue(items.size() > 0)
            assertEquals("chip $chip", items.size(), shownList(catalog).adapter!!.itemCount)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)    // the previews' pixels are read
    @Config(qualifiers = "w400dp-h2000dp")    // room for the list above the chips
    fun watchPreviewsAreCutToCircles() {
        val catalog = openCatalog()
        catalog.requireViewById<ChipGroup>(R.id.chipGroup).getChildAt(3).performClick()    // watch
        AppRun.idle(1500)
        val preview = ThemeRun.shown<ImageView>(shownList(catalog)).first { it.id == R.id.preview_iv }.drawable
        assertTrue("preview shows $preview", preview is BitmapDrawable)
        val image = (preview as BitmapDrawable).bitmap
        assertEquals(0, Color.alpha(image.getPixel(0, 0)))    // the corner lies outside the circle
        assertEquals(255, Color.alpha(image.getPixel(image.width / 2, image.height / 2)))
    }

    @Test
    fun aRecreatedCatalogShowsOnePage() {
        val main = AppRun.toMain()
        AppRun.click(main, R.id.menu_theme)
        AppRun.click(main, R.id.catalog_btn)
        val catalog = Robolectric.buildActivity(MainThemeCatalogActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        AppRun.idle(2000)
        catalog.recreate()
        AppRun.idle(2000)
        assertEquals(1, catalog.get().supportFragmentManager.fragments.count { it.isVisible && it !is MainThemeCatalogFragment })
    }

    @Test
    fun noteTabTappedBeforeTheListsLoadShowsItsOwnList() {
        val main = AppRun.toMain()
        AppRun.click(main, R.id.menu_theme)
        AppRun.click(main, R.id.catalog_btn)
        val catalog = Robolectric.buildActivity(MainThemeCatalogActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val note = catalog.supportFragmentManager.fragments.single { it is CatalogGoodNoteFragment }
        note.requireView().requireViewById<View>(R.id.type2Tv).performClick()
        AppRun.idle(2000)
        val vertical = ThemeRun.post("/v1/shop/theme/list", "{\"imagetype\":402}").getAsJsonObject("data").getAsJsonArray("list")
        val grid = note.requireView().requireViewById<RecyclerView>(R.id.recycler_view).adapter as GoodNoteGridAdapter
        assertEquals(1, grid.viewType)
        assertEquals(vertical.size(), grid.itemCount)
    }

    private fun openPackageItem(section: Int): CatalogDetailActivity {
        val catalog = openCatalog()
        ThemeRun.shown<android.widget.Button>(shownList(catalog)).first { it.id == R.id.itemBtn }.performClick()
        val pack = AppRun.follow(catalog) as MekkuPackageActivity
        AppRun.idle(1500)
        val first = ThemeRun.post("/v1/shop/theme/package/list", "{}").getAsJsonObject("data").getAsJsonArray("list")[0].asJsonObject
        assertEquals(first["name_en"].asString, pack.requireViewById<TextView>(R.id.titleTv).text.toString())
        val list = pack.requireViewById<RecyclerView>(section)
        ThemeRun.shown<android.widget.Button>(list.findViewHolderForAdapterPosition(0)!!.itemView).first().performClick()
        val detail = AppRun.follow(pack) as CatalogDetailActivity
        AppRun.idle(500)
        return detail
    }

    @Test
    fun packageItemIsDownloadedFromTheCdnAndSavedToTheGallery() {
        val detail = openPackageItem(R.id.home_bgmaker_rv)
        assertEquals("no PDF, no PDF button", android.view.View.GONE, detail.requireViewById<android.view.View>(R.id.pdfBtn).visibility)
        AppRun.click(detail, R.id.saveBtn)
        // The saved toast shows for 2 s once the image is in the gallery.
        repeat(30) { if (shadowOf(detail.contentResolver).insertStatements.isEmpty()) AppRun.idle(100) }
        val insert = shadowOf(detail.contentResolver).insertStatements.last()
        // The insert runs in the background; the toast follows on the main thread.
        AppRun.idle(500)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("image/png", insert.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertTrue(ThemeRun.shownViews(detail.requireViewById(R.id.detail_cl)).any { it.id == R.id.toast_layout_ll })

        AppRun.click(detail, R.id.shareBtn)
        AppRun.idle(1500)
        val chooser = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        assertTrue(stream.toString(), stream.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
    }

    @Test
    fun notePdfGoesThroughTheDownloadManagerAndItsReceiver() {
        val detail = openPackageItem(R.id.home_goodnote_rv)
        assertTrue(detail.requireViewById<android.view.View>(R.id.pdfIv).isShown)
        AppRun.click(detail, R.id.pdfBtn)
        val manager = detail.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloads = shadowOf(manager)
        assertEquals(1, downloads.requestCount)
        val id = manager.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) }
        val request = downloads.getRequest(id)
        val uri = shadowOf(request).uri
        assertTrue("$uri ${AppRun.backend.url()} ${uri.path}", uri.toString().startsWith(AppRun.backend.url() + "/cdn/live/") && uri.path!!.endsWith(".pdf"))
        // The system's download manager finishes the download and tells the app.
        shadowOf(request).status = DownloadManager.STATUS_SUCCESSFUL
        RuntimeEnvironment.getApplication().sendBroadcast(
            Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        AppRun.idle(300)
        assertTrue(ThemeRun.shownViews(detail.requireViewById(R.id.detail_cl)).any { it.id == R.id.toast_layout_ll })
    }
}
