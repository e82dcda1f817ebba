/*
 * Builds a list whose clicks are routed by position. Row 0 gets a one-time token from
 * ThemeStudioViewModel and opens the web editor in WebViewActivity through a result launcher. Row
 * 1 starts BackgroundEditorActivity, and other rows do nothing. MainViewModel supplies only the
 * FAQ address that the adapter shows. ThemeStudioViewModel also drives the progress overlay and
 * refreshes the user data when the editor reports its close.
 */
package com.callalin.tm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.R
import com.callalin.tm.data.internet.module.ServerUrl
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.tempReviewWebCodiUrl
import com.callalin.tm.ui.adapter.ThemeStudioAdapter
import com.callalin.tm.ui.inappbrowser.WebViewActivity
import com.callalin.tm.ui.viewmodel.ThemeStudioViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.ui.viewmodel.main.MainViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Theme studio from the theme tab: the theme (character) maker on the web editor, the background
 * maker, and a coming-soon entry.
 */
@AndroidEntryPoint
class MainThemeStudioActivity : Hilt_MainThemeStudioActivity() {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MainThemeStudioActivity::class.java))
        }
    }

    private val viewModel: ThemeStudioViewModel by viewModels()
    /**
     * Used here only for the FAQ address. It is not passed to error handling, so the base class
     * does not watch its errors.
     */
    private val mainViewModel: MainViewModel by viewModels()

    /**
     * The web editor ends with goClose once the character was saved; the user data is fetched
     * again then.
     */
    private val webViewActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK && result.data?.getBooleanExtra("goClose", false) == true) {
                // Nothing on this screen waits for the refresh, so its completion callback is
                // empty.
                viewModel.refreshUserData {}
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_theme_studio)
        // No view binding is used, so the insets go to the content root. Every lookup by id is
        // asserted non-null and throws if the layout lacks that id.
        applyEdgeToEdgeInsets(findViewById<View>(android.R.id.content)!!)

        findViewById<View>(R.id.backBtn)!!.setOnClickListener { finish() }

        @Suppress("UNCHECKED_CAST")
        val makeCharacterFaqAddr = mainViewModel.getMakeCharacterFaqAddr() as LiveData<String>
        findViewById<RecyclerView>(R.id.recyclerView)!!.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter reports only a position: 0 opens the character editor, 1 the background
            // editor, and any other value is ignored.
            adapter = ThemeStudioAdapter(this@MainThemeStudioActivity, makeCharacterFaqAddr) { position ->
                when (position) {
                    0 -> moveWebCodi()
                    1 -> BackgroundEditorActivity.startActivity(this@MainThemeStudioActivity)
                    // The coming-soon entry has nothing behind it yet.
                    else -> {}
                }
            }
        }

        viewModel.progressing.observe(this) { isProgressing ->
            findViewById<View>(R.id.progressView)!!.visibility = if (isProgressing) View.VISIBLE else View.GONE
            setStatusBarColor(isProgressing)
        }
    }

    private fun moveWebCodi() {
        // An empty token returns early, so the editor is never opened without one.
        viewModel.getOtp { otp ->
            if (otp.isEmpty()) return@getOtp
            // With no locale set, the language falls back to the United States entry's web code.
            val language = localeManager.getLocale()?.webcodeLan ?: LocaleType.UnitedStatesOfAmerica.webcodeLan
            // The review server's address replaces the avatar server while the store reviews the app.
            val baseUrl = tempReviewWebCodiUrl ?: ServerUrl.of("avatar")
            // The path is appended directly after baseUrl with no separator added. The token and
            // language are inserted as they are, without URL encoding.
            val url = "${baseUrl}maple-avatar/index.html?page=home&token=$otp&language=$language"
            // The editor is launched for a result so that its goClose answer reaches the
            // launcher's callback above.
            webViewActivityResultLauncher.launch(
                WebViewActivity.getIntent(this, url, 0, getString(R.string.codi_maker_title))
            )
        }
    }

    override fun onNetworkConnected() {
    }

    override fun onNetworkDisconnected() {
    }

    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        return getBaseViewModelArray(viewModel)
    }
}
