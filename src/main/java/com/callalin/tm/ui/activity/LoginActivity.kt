/*
 * The start helper passes the login type by its enum name. On a first creation, onCreate maps the
 * name back and stores the type in LoginViewModel. The view model's loginType LiveData then
 * decides which fragment fills fragmentLayout. A recreated activity skips the store step and
 * relies on the view model and the fragment manager to keep their state. The view model's progress
 * flag shows or hides the overlay and switches the status bar color with it.
 */
package com.callalin.tm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.callalin.tm.data.manager.AppStateManager
import com.callalin.tm.databinding.ActivityLoginBinding
import com.callalin.tm.ui.fragment.login.NexonMapleLoginFragment
import com.callalin.tm.ui.fragment.login.OpenPassContinueFragment
import com.callalin.tm.ui.fragment.login.OpenPassViewFragment
import com.callalin.tm.ui.viewmodel.LoginViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Account screens opened from the settings: Maple ID / platform account linking, continuing with
 * an OpenPass key, and viewing the own OpenPass key. The login type picks the fragment.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    companion object {
        private const val LOGIN_TYPE = "LOGIN_TYPE"

        fun startActivity(context: Context, loginType: LoginViewModel.LoginType) {
            val intent = Intent(context, LoginActivity::class.java)
            // The enum goes in as its name string, not as a Serializable, and onCreate resolves it
            // back by matching names.
            intent.putExtra(LOGIN_TYPE, loginType.name)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var appStateManager: AppStateManager

    private lateinit var binding: ActivityLoginBinding
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdgeInsets(binding.root)

        if (savedInstanceState == null) {
            // An absent or unknown name falls back to DEFAULT, and showFragment answers DEFAULT by
            // finishing. For example, a name that no longer exists in LoginType closes the screen
            // at once.
            val loginType = intent.getStringExtra(LOGIN_TYPE)
                ?.let { name -> LoginViewModel.LoginType.values().find { it.name == name } }
                ?: LoginViewModel.LoginType.DEFAULT
            // Only a first creation sets the type. The view model survives rotation, so a type
            // changed later within the screen is not reset to the intent's value.
            viewModel.setLoginType(loginType)
        }

        viewModel.progressing.observe(this) { isProgressing ->
            if (isProgressing) {
                binding.progressView.root.visibility = View.VISIBLE
                setStatusBarColor(true)
            } else {
                binding.progressView.root.visibility = View.GONE
                setStatusBarColor(false)
            }
        }

        // A new observer is also given the current value, so after recreation the stored type
        // reaches showFragment again.
        viewModel.loginType.observe(this) { loginType ->
            showFragment(loginType)
        }
    }

    private fun showFragment(loginType: LoginViewModel.LoginType) {
        // The container's current fragment is checked first. A repeated or redelivered type then
        // keeps the shown fragment instead of replacing it with a fresh instance and losing its
        // state.
        val current = supportFragmentManager.findFragmentById(binding.fragmentLayout.id)
        val fragment: Fragment = when (loginType) {
            // Both account types share one fragment class, so switching between them while it is
            // shown keeps the existing instance.
            LoginViewModel.LoginType.LOGIN_WITH_MAPLE_ACCOUNT,
            LoginViewModel.LoginType.LINKING_ACCOUNT -> {
                if (current is NexonMapleLoginFragment) return
                NexonMapleLoginFragment()
            }

            LoginViewModel.LoginType.LOGIN_WITH_OPEN_PASS -> {
                if (current is OpenPassContinueFragment) return
                // A signed-in user is warned that continuing replaces the current account.
                val viewType = if (viewModel.isLogin()) {
                    OpenPassContinueFragment.Companion.VIEW_TYPE.WARNING
                } else {
                    OpenPassContinueFragment.Companion.VIEW_TYPE.DEFAULT
                }
                OpenPassContinueFragment.getFragment(viewType.type)
            }

            LoginViewModel.LoginType.LOGIN_OPEN_PASS_VIEW -> {
                if (current is OpenPassViewFragment) return
                OpenPassViewFragment()
            }

            // There is no login screen of its own: going back to DEFAULT leaves this screen.
            LoginViewModel.LoginType.DEFAULT -> {
                finish()
                return
            }
        }
        supportFragmentManager
            .beginTransaction()
            .replace(binding.fragmentLayout.id, fragment)
            .commit()
    }

    override fun onNetworkConnected() {
    }

    override fun onNetworkDisconnected() {
    }

    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> {
        return getBaseViewModelArray(viewModel)
    }
}
