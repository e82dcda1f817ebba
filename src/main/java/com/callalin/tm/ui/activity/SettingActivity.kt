/*
 * Hosts SettingFragment in fragmentLayout and adds it only on first creation, so a recreated
 * activity keeps the restored fragment. It also owns two activity-scoped view models,
 * MainSettingFragmentViewModel and MyRoomPublicScopeViewModel. Both are handed to the base class
 * for error handling.
 */
package com.callalin.tm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.callalin.tm.databinding.ActivitySettingBinding
import com.callalin.tm.ui.fragment.SettingFragment
import com.callalin.tm.ui.viewmodel.MyRoomPublicScopeViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.ui.viewmodel.main.MainSettingFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Settings screen; its content is SettingFragment, which shares this screen's view models.
 */
@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity() {
    companion object {
        /**
         * Returns a bare intent with no extras, for callers that launch it themselves.
         * startActivity uses it directly.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, SettingActivity::class.java)
        }

        fun startActivity(context: Context) {
            context.startActivity(getIntent(context))
        }
    }

    private lateinit var binding: ActivitySettingBinding
    private val viewModel: MainSettingFragmentViewModel by viewModels()
    /**
     * In this class it is read only for error handling; declaring it with viewModels() gives it
     * the activity's scope.
     */
    private val myRoomPublicScopeViewModel: MyRoomPublicScopeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdgeInsets(binding.root)

        // On recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(binding.fragmentLayout.id, SettingFragment())
                .commit()
        }
    }

    override fun onNetworkConnected() {
    }

    override fun onNetworkDisconnected() {
    }

    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        // Both view models are listed, so the base class watches errors from each of them.
        return getBaseViewModelArray(viewModel, myRoomPublicScopeViewModel)
    }
}
