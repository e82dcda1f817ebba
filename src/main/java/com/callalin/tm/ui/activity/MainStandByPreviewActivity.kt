/*
 * Hosts MainStandByPreviewFragment full-screen, applies edge-to-edge insets to the root view and
 * ignores network changes. The companion starter launches it without extra flags.
 */
package com.callalin.tm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.callalin.tm.databinding.ActivityMainStandByPreviewBinding
import com.callalin.tm.ui.activity.base.BaseActivity
import com.callalin.tm.ui.fragment.main.MainStandByPreviewFragment
import com.callalin.tm.ui.viewmodel.base.BaseViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainStandByPreviewActivity : Hilt_MainStandByPreviewActivity() {
    companion object {
        fun startActivity(context: Context) {
            val starter = Intent(context, MainStandByPreviewActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Network changes are ignored on this screen.
     */
    override fun onNetworkConnected() {
    }

    override fun onNetworkDisconnected() {
    }

    /**
     * Returns whatever the base class supplies as the view models to watch for errors.
     */
    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        return getBaseViewModelArray()
    }

    /**
     * Inflated on first access in onCreate.
     */
    private val binding by lazy { ActivityMainStandByPreviewBinding.inflate(layoutInflater) }
    private val mainStandByPreviewFragment = MainStandByPreviewFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Applied after setContentView so the root view is already attached when the insets are
        // set.
        applyEdgeToEdgeInsets(binding.root)

        // Added only on first creation, because the FragmentManager restores the fragment after a
        // configuration change.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(binding.fragmentLayout.id, mainStandByPreviewFragment)
                .commit()
        }
    }
}
