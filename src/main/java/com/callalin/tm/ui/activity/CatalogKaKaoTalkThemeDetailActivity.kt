/*
 * Reads the theme passed by startActivity, shows its preview screens in kakaoPager with one tab
 * per page, and saves the theme file through DownloadController. The DownloadManagerReceiver
 * registered while the screen is resumed gets the id of each started download, so its completion
 * shows the saved toast on detailCl. Both preview and save are logged through nxLogManager with
 * the theme's type1.
 */
package com.callalin.tm.ui.activity

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.callalin.tm.R
import com.callalin.tm.data.model.content.ImageContent
import com.callalin.tm.databinding.ActivityCatalogDetailKakaotalkViewBinding
import com.callalin.tm.receiver.DownloadManagerReceiver
import com.callalin.tm.ui.adapter.KaKaoThemeViewPagerAdapter
import com.callalin.tm.ui.viewmodel.FileDownloadViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.DownloadController
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.SerializableUtil
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/**
 * Detail of a KakaoTalk theme from the catalog: its preview screens in a pager, and a save button
 * that downloads the theme file through the system download manager.
 */
@AndroidEntryPoint
class CatalogKaKaoTalkThemeDetailActivity : Hilt_CatalogKaKaoTalkThemeDetailActivity() {
    companion object {
        private const val KAKAO_ITEM_KEY = "kakaoItemKey"

        fun startActivity(context: Context, imageContent: ImageContent) {
            val intent = Intent(context, CatalogKaKaoTalkThemeDetailActivity::class.java)
            intent.putExtra(KAKAO_ITEM_KEY, imageContent)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityCatalogDetailKakaotalkViewBinding
    private val fileDownloadViewModel: FileDownloadViewModel by viewModels()
    private var onDownloadManagerReceiver: DownloadManagerReceiver? = null
    private lateinit var imageContent: ImageContent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The status bar is set to black here only from Android 11.
            window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        }
        binding = ActivityCatalogDetailKakaotalkViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdgeInsets(binding.root)

        val content = SerializableUtil.getSerializableExtra(intent, KAKAO_ITEM_KEY, ImageContent::class.java) as? ImageContent
        // An intent without a readable ImageContent closes the screen before imageContent, a
        // lateinit, is touched.
        if (content == null) {
            finish()
            return
        }
        imageContent = content

        binding.closeBtn.setOnClickListener { finish() }

        // The KakaoTalk theme keeps its preview screens as "|"-separated thumbnails.
        val previewUrls = imageContent.thumbUrl01.split("|").filter { it.isNotEmpty() }
        binding.kakaoPager.adapter = KaKaoThemeViewPagerAdapter(this, previewUrls)
        // The tab callback sets nothing, so the tabs, one per page, carry no text.
        TabLayoutMediator(binding.bottomTabLayout, binding.kakaoPager) { _, _ -> }.attach()

        binding.saveBtn.setOnClickListener {
            // From Android 10 the download needs no storage permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                EtcUtil.writeExterNalStoragePermissionCheck(this)
            ) {
                val downloadId = DownloadController(this, imageContent.resUrl01).download()
                // The receiver exists only between onResume and onStop. The id is passed to it so
                // it can match the completion broadcast.
                onDownloadManagerReceiver?.downloadId = downloadId
                fileDownloadViewModel.getPackagePickContent(imageContent.id)
                nxLogManager.playerEventCatalogueSave("targetcontentscategory", imageContent.type1.toString())
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    requestExternalStorageCode
                )
            }
        }

        nxLogManager.playerEventCataloguePreview("targetcontentscategory", imageContent.type1.toString())
    }

    override fun onResume() {
        super.onResume()
        // A receiver built after onStop starts with downloadId -1, so a download started before
        // then gets no toast.
        if (onDownloadManagerReceiver == null) {
            onDownloadManagerReceiver = DownloadManagerReceiver(this, binding.detailCl)
        }
        // RECEIVER_EXPORTED lets the download-complete broadcast, which comes from the system's
        // download provider, reach this receiver.
        ContextCompat.registerReceiver(
            this,
            onDownloadManagerReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    override fun onStop() {
        super.onStop()
        onDownloadManagerReceiver?.let {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered; that exception is ignored here.
                unregisterReceiver(it)
            } catch (e: IllegalArgumentException) {
            }
            // Cleared so that onResume builds and registers a fresh receiver.
            onDownloadManagerReceiver = null
        }
    }

    override fun onNetworkConnected() {
    }

    override fun onNetworkDisconnected() {
    }

    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        // Only fileDownloadViewModel takes part in BaseActivity's error handling.
        return getBaseViewModelArray(fileDownloadViewModel)
    }
}
