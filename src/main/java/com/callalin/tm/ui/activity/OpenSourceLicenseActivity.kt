/*
 * Shows the open-source license screen on BaseActivity with edge-to-edge insets, and closes when
 * the back button is tapped. Unlike the other activities here it has no Hilt entry-point
 * annotation and no injected fields.
 */
package com.callalin.tm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.callalin.tm.databinding.ActivityOpenSourceLicenseBinding
import com.callalin.tm.ui.activity.base.BaseActivity
import com.callalin.tm.ui.viewmodel.base.BaseViewModel

class OpenSourceLicenseActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            val starter = Intent(context, OpenSourceLicenseActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Network state does not matter for this screen.
     */
    override fun onNetworkConnected() {
    }

    override fun onNetworkDisconnected() {
    }

    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        return getBaseViewModelArray()
    }

    /**
     * Set at the start of onCreate, before any code that reads it.
     */
    private lateinit var binding: ActivityOpenSourceLicenseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenSourceLicenseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyEdgeToEdgeInsets(binding.root)
        // The on-screen back button just closes the screen and returns to whatever started it.
        binding.backBtn.setOnClickListener {
            finish()
        }
    }
}
