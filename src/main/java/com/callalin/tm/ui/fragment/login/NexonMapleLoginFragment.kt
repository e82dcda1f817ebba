/*
 * Runs the Maple ID link screen as two states of one layout, switched by showMapleIdInput, while
 * the LoginViewModel shared with the host activity does the linking. The close button and system
 * back both go through closeThis, which steps from the input state back to the choice state before
 * it finishes the activity. Both link paths end in onLinked through the callback handed to the
 * view model.
 */
package com.callalin.tm.ui.fragment.login

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.callalin.tm.data.manager.ToyManager
import com.callalin.tm.databinding.FragmentLoginMapleIdBinding
import com.callalin.tm.ui.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Links the account with a Maple ID (LoginType.LOGIN_WITH_MAPLE_ACCOUNT). The screen first offers
 * the two ways: the Maple ID button opens the id and password fields, whose login button sends
 * them to ~/link/mapleid; the Nexon account button links through the SDK's own sign-in screen.
 * A successful link closes the login screen.
 */
@AndroidEntryPoint
class NexonMapleLoginFragment : Hilt_NexonMapleLoginFragment() {

    @Inject
    lateinit var toyManager: ToyManager

    private lateinit var binding: FragmentLoginMapleIdBinding

    /**
     * Scoped to the host activity, so this fragment reads and changes the same login state as the
     * other login fragments.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    /**
     * The back callback is registered here with this fragment as lifecycle owner, so it goes away
     * with the fragment; because this runs before any view exists, closeThis must check that
     * binding is initialized.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Back first leaves the id and password fields, then the screen.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeThis()
                }
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentLoginMapleIdBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every newly created view starts on the choice state, even when the view is recreated.
        showMapleIdInput(false)

        binding.closeBtn.setOnClickListener {
            closeThis()
        }

        binding.mapleIdLoginBtn.setOnClickListener {
            showMapleIdInput(true)
        }

        binding.loginWithNexonAccountBtn.setOnClickListener {
            // Nothing happens when the fragment has no activity; likeAccount is given the activity
            // for the Nexon account sign-in.
            activity?.let { activity ->
                viewModel.likeAccount(activity) {
                    onLinked()
                }
            }
        }

        // The login button is usable only with both fields filled in.
        val inputWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The id is tested with isNotBlank but the password with isNotEmpty: an id of
                // three spaces keeps the button off, while a password of three spaces turns it on.
                binding.mapleLoginViewBtn.isEnabled(
                    binding.inputIdEt.text.isNotBlank() && binding.inputPasswordEt.text.isNotEmpty()
                )
            }
        }
        binding.inputIdEt.addTextChangedListener(inputWatcher)
        binding.inputPasswordEt.addTextChangedListener(inputWatcher)
        // Starts disabled because the watcher runs only when text changes, not for the fields'
        // first text.
        binding.mapleLoginViewBtn.isEnabled(false)

        binding.mapleLoginViewBtn.setOnClickListener {
            // The id is trimmed before sending, matching the blank test in the watcher; the
            // password is sent exactly as typed.
            val id = binding.inputIdEt.text.toString().trim()
            val password = binding.inputPasswordEt.text.toString()
            // Repeats the watcher's rule at click time, so no request ever goes out with an empty
            // id or password.
            if (id.isEmpty() || password.isEmpty()) return@setOnClickListener

            viewModel.linkAccountWithMapleStoryId(id, password) {
                onLinked()
            }
        }
    }

    /**
     * true shows the id and password fields with their login button; false shows the two ways to
     * link.
     */
    private fun showMapleIdInput(show: Boolean) {
        binding.editLl.isVisible = show
        binding.mapleLoginViewBtn.isVisible = show
        binding.mapleIdLoginBtn.isVisible = !show
        binding.loginWithNexonAccountBtn.isVisible = !show
    }

    private fun closeThis() {
        // If back is pressed before the view exists, or while the choice state shows, the activity
        // finishes.
        if (this::binding.isInitialized && binding.editLl.isVisible) {
            showMapleIdInput(false)
        } else {
            activity?.finish()
        }
    }

    private fun onLinked() {
        activity?.finish()
    }
}
