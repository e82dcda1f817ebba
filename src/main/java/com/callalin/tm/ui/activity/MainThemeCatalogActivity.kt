/*
 * Inflates the layout and fits it to the system bars. On first creation only, it places
 * MainThemeCatalogFragment in fragmentLayout. CatalogViewModel comes from viewModels(), so it is
 * scoped to this activity and survives recreation. It is also the only view model handed to the
 * base class for error handling. Both network callbacks are empty, so connectivity changes need no
 * reaction here.
 */
package com.callalin.tm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.callalin.tm.databinding.ActivityMainThemeCatalogBinding
import com.callalin.tm.ui.fragment.main.MainThemeCatalogFragment
import com.callalin.tm.ui.viewmodel.CatalogViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Theme catalog opened from the theme tab; its content is MainThemeCatalogFragment, which shares
 * this screen's CatalogViewModel.
 */
@AndroidEntryPoint
class MainThemeCatalogActivity : Hilt_MainThemeCatalogActivity() {
    companion object {
        fun startActivity(context: Context) {
            // Starts the screen with no extras.
            context.startActivity(Intent(context, MainThemeCatalogActivity::class.java))
        }
    }

    private lateinit var binding: ActivityMainThemeCatalogBinding
    private val viewModel: CatalogViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainThemeCatalogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdgeInsets(binding.root)

        // On recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(binding.fragmentLayout.id, MainThemeCatalogFragment())
                .commit()
        }
    }

    override fun onNetworkConnected() {
    }

    override fun onNetworkDisconnected() {
    }

    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        // The shared CatalogViewModel is the one whose errors the base class handles for this
        // screen.
        return getBaseViewModelArray(viewModel)
    }
}
