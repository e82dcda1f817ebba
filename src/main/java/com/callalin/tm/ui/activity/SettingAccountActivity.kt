/*
 * Shows the account settings screen: the user's character widget, the linked game account and the
 * open pass key. onCreate inflates the binding, wires the click handlers in setLayout and then
 * subscribes in observe, so handlers and observers both rely on the binding being set first.
 * Account state comes from SettingAccountViewModel. The user observer picks the linked or unlinked
 * layout and asks for the widget room. The myWidget observer draws the character and names. Edits
 * made in dialogs or child activities come back through success listeners and the two result
 * launchers, which reload the widget so the screen stays current.
 */
package com.callalin.tm.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.callalin.tm.R
import com.callalin.tm.data.manager.AppStateManager
import com.callalin.tm.databinding.ActivitySettingAccountBinding
import com.callalin.tm.ui.activity.base.BaseActivity
import com.callalin.tm.ui.dialog.DialogUtil
import com.callalin.tm.ui.dialog.SelectionRepresentativeCharacterBottomSheet
import com.callalin.tm.ui.dialog.setting.ChangeIdDialog
import com.callalin.tm.ui.viewmodel.LoginViewModel
import com.callalin.tm.ui.viewmodel.SettingAccountViewModel
import com.callalin.tm.ui.viewmodel.base.BaseViewModel
import com.callalin.tm.util.copyClipbord
import com.callalin.tm.util.getStandImageUrl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingAccountActivity : Hilt_SettingAccountActivity() {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, SettingAccountActivity::class.java))
        }
    }

    /**
     * Hands the screen's view model to the base activity so that its errors go through the shared
     * handling.
     */
    override fun provideViewModelsForErrorHandling(): Array<BaseViewModel> = getBaseViewModelArray(viewModel)

    @Inject
    lateinit var appStateManager: AppStateManager

    /**
     * Set in onCreate before setLayout and observe run; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ActivitySettingAccountBinding

    private val viewModel: SettingAccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdgeInsets(binding.root)
        setLayout()
        observe()
    }

    override fun onNetworkConnected() {
    }

    override fun onNetworkDisconnected() {
    }

    private fun observe() {
        viewModel.apply {
            // Shows the progress overlay while the view model reports work in progress and hides
            // it otherwise.
            progressing.observe(this@SettingAccountActivity) {
                if (it) {
                    binding.progressView.root.visibility = View.VISIBLE
                } else {
                    binding.progressView.root.visibility = View.GONE
                }
            }
            // The names are always written, but the character preview is drawn only when both
            // characterImageUrl and codiItem are non-null. The preview runs in lifecycleScope, so
            // it is cancelled if the activity is destroyed.
            myWidget.observe(this@SettingAccountActivity) { myWidget ->
                val imageUrl = myWidget.characterImageUrl
                if (imageUrl != null) {
                    lifecycleScope.launch {
                        myWidget.codiItem?.let { codiItem ->
                            binding.characterView.characterIv.preview(
                                imageUrl.getStandImageUrl(),
                                codiItem.profile,
                                viewModel.selectColor(codiItem.profile.background),
                                viewModel.selectColor(codiItem.profile.outLine),
                                null
                            )
                        }
                    }
                }
                binding.characterView.nickNameTv.text = myWidget.themeNick
                binding.characterView.themeIdTv.text = myWidget.name
            }
            // A null user is ignored. The first link check is tried before the second, so when
            // both report true the first account's id is the one shown. Either linked case loads
            // the widget room. Without a link, the button text changes to the login prompt and the
            // edit and unlink buttons are hidden.
            user.observe(this@SettingAccountActivity) { user ->
                if (user == null) return@observe
                if (isLinkedWithNexonAccount()) {
                    // A missing linked id shows as an empty label rather than failing.
                    setLoginLayout(getLinkedWithNexonId() ?: "")
                    viewModel.getMyWidgetRoom()
                } else {
                    if (isLinkedWithMapleAccount()) {
                        setLoginLayout(getLinkedWithMapleId() ?: "")
                        viewModel.getMyWidgetRoom()
                    } else {
                        binding.nexonBtnView.nextBtnTv.text = getString(R.string.setting_account_nexon_login)
                        binding.nexonBtnView.characterEditBtn.visibility = View.GONE
                        binding.nexonBtnView.unlinkBtn.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Only attaches listeners and sets the initial key text; none of this reacts to later user
     * changes.
     */
    private fun setLayout() {
        binding.characterView.apply {
            editIv.setOnClickListener {
                activityResultLauncher.launch(EditProfileActivity.getIntent(this@SettingAccountActivity))
            }

            // Opens the rename dialog for the theme nickname; only a successful change reloads the
            // widget so the new nickname appears.
            nickNameEditBtn.setOnClickListener {
                ChangeIdDialog()
                    .setChangeType(ChangeIdDialog.ChangeType.THEMENICK)
                    .setSuccessListener(object : ChangeIdDialog.OnSuccessListener {
                        override fun onSuccess(newId: String) {
                            viewModel.getMyWidget()
                        }
                    })
                    .show(supportFragmentManager, "ChangeIdDialog")
            }

            themeIdBtn.setOnClickListener {
                // Copies whatever id text the widget observer last wrote.
                copyClipbord(this@SettingAccountActivity, themeIdTv.text.toString())
            }
        }
        binding.nexonBtnView.apply {
            unlinkBtn.setOnClickListener {
                // Guard so the unlink prompt appears only while one of the two account links is
                // active.
                if (viewModel.isLinkedWithMapleAccount() || viewModel.isLinkedWithNexonAccount()) {
                    unlinkAccount()
                }
            }
            characterEditBtn.setOnClickListener {
                // Once the current characters are known, the choice between the theme and the
                // Maple character opens; its web editor reports back through
                // webCodiActivityResultLauncher.
                viewModel.getCodiSelector {
                    SelectionRepresentativeCharacterBottomSheet().show(supportFragmentManager, "SelectionRepresentativeCharacterBottomSheet")
                }
            }
            nexonBtn.setOnClickListener {
                // In Korea the account login starts at once; elsewhere the user must first accept
                // the foreign linkage notice, and a negative answer does nothing.
                if (viewModel.isKorea()) {
                    LoginActivity.startActivity(
                        this@SettingAccountActivity,
                        LoginViewModel.LoginType.LOGIN_WITH_MAPLE_ACCOUNT
                    )
                } else {
                    DialogUtil.show2ButtonDialog(
                        this@SettingAccountActivity,
                        msg = getString(R.string.popup_description_setting_linkage_foreign),
                        onClickListener = { isPositive ->
                            if (isPositive) {
                                LoginActivity.startActivity(
                                    this@SettingAccountActivity,
                                    LoginViewModel.LoginType.LOGIN_WITH_MAPLE_ACCOUNT
                                )
                            }
                        }
                    )
                }
            }
        }

        binding.openpassView.apply {
            openPassKeyBtn.apply {
                isEnabled = true

                // Read once at setup; with no user or no tmUid the text is empty, and the click
                // below then copies nothing.
                val tmUid = viewModel.getUser()?.tmUid.orEmpty()
                text = tmUid

                setOnClickListener {
                    if (text.isNotEmpty()) {
                        copyClipbord(this@SettingAccountActivity, openPassKeyBtn.text.toString())
                    }
                }
            }
            openpassInfoBtn.setOnClickListener {
                DialogUtil.showDialog(
                    this@SettingAccountActivity,
                    title = "",
                    msg = getText(R.string.view_description_guest_openpasskey_chec),
                    onDismissListener = {}
                )
            }
            // Starts the login flow for the open pass type, separate from the account link above.
            accountBtn.setOnClickListener {
                LoginActivity.startActivity(
                    this@SettingAccountActivity,
                    LoginViewModel.LoginType.LOGIN_WITH_OPEN_PASS
                )
            }
        }

        binding.backBtn.setOnClickListener {
            finish()
        }
    }

    /**
     * Switches the panel to the linked state: shows the id in bold, reveals the character edit,
     * edit icon and unlink controls, and hides both the open pass section and the login button.
     */
    private fun setLoginLayout(id: String) {
        binding.nexonBtnView.nextBtnTv.apply {
            text = id
            setTypeface(null, Typeface.BOLD)
        }
        binding.nexonBtnView.nexonBtnLl.setBackgroundResource(R.drawable.drawable_setting_login_bg)
        binding.characterView.editIv.visibility = View.VISIBLE
        binding.nexonBtnView.characterEditBtn.visibility = View.VISIBLE
        binding.nexonBtnView.unlinkBtn.visibility = View.VISIBLE
        binding.openpassView.root.visibility = View.GONE
        binding.nexonBtnView.nexonBtn.visibility = View.GONE
    }

    /**
     * Unlinking needs an explicit confirmation. After the view model finishes, the screen closes
     * instead of redrawing itself in the unlinked state.
     */
    private fun unlinkAccount() {
        DialogUtil.show2ButtonDialog(
            this@SettingAccountActivity,
            msg = getString(R.string.popup_description_setting_unlink),
            onClickListener = { isPositive ->
                if (isPositive) {
                    viewModel.unlinkAccount(this@SettingAccountActivity) {
                        finish()
                    }
                }
            }
        )
    }

    /**
     * Registered as a property initializer, so it is in place before the activity starts, which
     * registerForActivityResult requires. The result is ignored and the widget reloads on every
     * return from EditProfileActivity, cancel included.
     */
    private val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            viewModel.getMyWidget()
        }

    // Reloads the widget room when the codi screen reports that it was closed.
    val webCodiActivityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Only a RESULT_OK result whose data carries goClose=true reloads the room. A
            // RESULT_OK result with goClose absent, or a cancel, leaves the screen as it is.
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data ?: return@registerForActivityResult
                if (data.getBooleanExtra("goClose", false)) {
                    viewModel.getMyWidgetRoom()
                }
            }
        }
}
