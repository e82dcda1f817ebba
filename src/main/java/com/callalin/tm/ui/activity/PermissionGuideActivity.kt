/*
 * Shown once to explain permissions; confirming marks the guide as seen through AppStateManager,
 * opens TutorialActivity and closes this screen. The system back gesture only closes the screen,
 * without marking the guide as seen.
 */
package com.callalin.tm.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import com.callalin.tm.data.manager.AppStateManager
import com.callalin.tm.databinding.ActivityGuidePermissionBinding
import com.callalin.tm.ui.activity.base.BaseActivity
import com.callalin.tm.ui.activity.tutorial.TutorialActivity
import com.callalin.tm.ui.viewmodel.base.BaseViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
class PermissionGuideActivity : Hilt_PermissionGuideActivity() {

    /**
     * Hilt fills this during super.onCreate, so it is ready when the OK listener runs.
     */
    @Inject
    lateinit var appStateManager: AppStateManager

    companion object {
        fun startActivity(context: Context) {
            val starter = Intent(context, PermissionGuideActivity::class.java)
            // NEW_TASK lets a non-Activity context start the screen. CLEAR_TOP closes any
            // activities stacked above an existing instance in the task.
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(starter)
        }
    }

    override fun onNetworkConnected() {}
    override fun onNetworkDisconnected() {}
    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        return getBaseViewModelArray()
    }


    private lateinit var binding: ActivityGuidePermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuidePermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyEdgeToEdgeInsets(binding.root)

        // The guide is marked as seen before the tutorial starts, and finish keeps the back button
        // from returning here.
        binding.okBtn.setOnClickListener {
            appStateManager.isShowPermissionGuide(false)
            TutorialActivity.startActivity(this)
            finish()
        }

        // ✅ OnBackPressedDispatcher 사용
        onBackPressedDispatcher.addCallback(this, callback)

    }
    /**
     * Property initializers run during construction, so this callback already exists when onCreate
     * registers it even though it is declared further down. It is enabled from the start, so it
     * handles every back press.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Closing through back skips isShowPermissionGuide(false), so the seen flag is left as
            // it was.
            finish()
        }
    }

}
