/*
 * Fills one read-only screen from the LoginViewModel shared with the host activity: the key text
 * comes from the current user's tmUid, and both the close and OK buttons run closeThis. Nothing is
 * reloaded after the view is created, so the key shown is the one read at that moment.
 */
package com.callalin.tm.ui.fragment.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.callalin.tm.databinding.FragmentOpenPassKeyViewBinding
import com.callalin.tm.ui.viewmodel.LoginViewModel
import com.callalin.tm.util.copyClipbord
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the user's own OpenPass key (LoginType.LOGIN_OPEN_PASS_VIEW): the tmUid that
 * OpenPassContinueFragment asks for on another device. Tapping the key copies it.
 */
@AndroidEntryPoint
class OpenPassViewFragment : Hilt_OpenPassViewFragment() {

    private lateinit var binding: FragmentOpenPassKeyViewBinding

    /**
     * Shared with the host activity, so isFirstLogin and setLoginType act on the same login state
     * the other login fragments use.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentOpenPassKeyViewBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a local user the key is empty and nothing can be copied.
        val tmUid = viewModel.user?.tmUid.orEmpty()
        binding.openPassKeyBtn.text = tmUid
        binding.openPassKeyBtn.setOnClickListener {
            // The copy is skipped once the fragment has no activity.
            activity?.let { activity ->
                if (tmUid.isNotEmpty()) copyClipbord(activity, tmUid)
            }
        }

        binding.closeBtn.setOnClickListener { closeThis() }
        binding.okBtn.setOnClickListener { closeThis() }
    }

    // Same rule as OpenPassContinueFragment: on first login go back to the login choices,
    // otherwise leave the login screen.
    private fun closeThis() {
        if (viewModel.isFirstLogin) {
            viewModel.setLoginType(LoginViewModel.LoginType.DEFAULT)
        } else {
            activity?.finish()
        }
    }
}
