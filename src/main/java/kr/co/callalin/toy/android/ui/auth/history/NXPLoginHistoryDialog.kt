/*
 * A dialog whose content container shows either an agreement panel or the history list, swapped in
 * by setContent. createView starts the history request at once, and the answer decides which panel
 * appears. Agreeing sends the agreement and requests the history again, so the new answer decides
 * once more. Any failed request shows an alert whose confirm button closes the whole dialog. The
 * list is a RecyclerView whose adapter adds header and footer rows around the entries.
 */
package kr.co.callalin.toy.android.ui.auth.history

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.callalin.core.requestpostman.NXToyRequestPostman
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.npaccount.databinding.LoginHistoryAlertViewBinding
import com.callalin.npaccount.databinding.LoginHistoryDataRowBinding
import com.callalin.npaccount.databinding.LoginHistoryEmptyRowBinding
import com.callalin.npaccount.databinding.LoginHistoryFooterRowBinding
import com.callalin.npaccount.databinding.LoginHistoryHeaderRowBinding
import com.callalin.npaccount.databinding.LoginHistoryListViewBinding
import com.callalin.npaccount.databinding.LoginHistoryViewBinding
import com.callalin.platform.ui.R
import com.callalin.platform.ui.common.NUIAlertDialog
import com.callalin.platform.ui.util.NUILocaleManager
import kr.co.callalin.npaccount.auth.request.NXToyGetLoginHistoryRequest
import kr.co.callalin.npaccount.auth.request.NXToySetLoginHistoryAgreementRequest
import kr.co.callalin.npaccount.auth.result.NXToyLoginHistoryResult
import kr.co.callalin.toy.android.ui.NPDialogBase

/**
 * The recorded sign-ins of the signed-in account. Opened with AGREE, it first asks a user who has
 * not agreed whether sign-ins may be recorded; refusing closes the dialog.
 */
class NXPLoginHistoryDialog : NPDialogBase() {

    /**
     * Cleared in onDestroyView; this is how responses that arrive after the view is gone get
     * dropped.
     */
    private var binding: LoginHistoryViewBinding? = null

    override fun getDialogName(): String = "NXPLoginHistoryDialog"

    private fun localized(resourceId: Int): String =
        NUILocaleManager.localizedContext(applicationContext).getString(resourceId)

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = LoginHistoryViewBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.title = localized(R.string.npres_login_history_title)
        binding.closeButton.text = localized(R.string.confirm)
        binding.closeButton.setOnClickListener { dismiss() }
        // Applies the title at once instead of on the next frame.
        binding.executePendingBindings()
        loadHistory(inflater)
        return binding.root
    }

    private fun loadHistory(inflater: LayoutInflater) {
        // A response that arrives once binding is null is ignored, since the view it would fill no
        // longer exists.
        NXToyRequestPostman.getInstance().postRequest(NXToyGetLoginHistoryRequest()) { result ->
            val binding = binding ?: return@postRequest
            // A success code whose result is not an NXToyLoginHistoryResult is treated as an error
            // too.
            if (result.errorCode != NXToyErrorCode.SUCCESS.code || result !is NXToyLoginHistoryResult) {
                showError(result.errorText)
                return@postRequest
            }
            // newInstance stores the enum's name, so valueOf receives a known constant; without
            // the argument the list is shown.
            val alertType = NXPLoginHistoryAlertType.valueOf(arguments?.getString(KEY_ALERT_TYPE) ?: NXPLoginHistoryAlertType.LIST.name)
            // isAgree must be exactly 1 to count as agreed; with LIST the list is shown whatever
            // the agreement state.
            if (alertType == NXPLoginHistoryAlertType.AGREE && result.result.isAgree != 1) {
                showAgreement(inflater, binding)
            } else {
                showList(inflater, binding, result.result.histories)
            }
        }
    }

    private fun showAgreement(inflater: LayoutInflater, binding: LoginHistoryViewBinding) {
        // Inflated without attaching, since setContent adds it to the container.
        val alert = LoginHistoryAlertViewBinding.inflate(inflater, binding.contentContainer, false)
        alert.loginHistoryAlertType = localized(R.string.npres_login_history_agree_message)
        alert.agreeButton.text = localized(R.string.confirm)
        alert.disagreeButton.text = localized(R.string.npres_auth_arena_cancel)
        alert.agreeButton.setOnClickListener {
            // After a successful agreement the history is requested again instead of shown
            // directly, so the panel follows the server's new answer; if the server still reports
            // no agreement, the agreement panel comes back.
            NXToyRequestPostman.getInstance().postRequest(NXToySetLoginHistoryAgreementRequest(true)) { result ->
                if (result.errorCode == NXToyErrorCode.SUCCESS.code) {
                    loadHistory(inflater)
                } else {
                    showError(result.errorText)
                }
            }
        }
        // Refusing sends no request and closes the dialog.
        alert.disagreeButton.setOnClickListener { dismiss() }
        alert.executePendingBindings()
        setContent(binding, alert)
    }

    private fun showList(inflater: LayoutInflater, binding: LoginHistoryViewBinding, histories: List<NXPLoginHistory>) {
        val list = LoginHistoryListViewBinding.inflate(inflater, binding.contentContainer, false)
        list.loginHistoryList.layoutManager = LinearLayoutManager(inflater.context)
        list.loginHistoryList.adapter = LoginHistoryAdapter(
            localized(R.string.npres_login_history_header),
            localized(R.string.npres_login_history_empty),
            localized(R.string.npres_login_history_footer),
            histories
        )
        setContent(binding, list)
    }

    private fun setContent(binding: LoginHistoryViewBinding, content: ViewBinding) {
        // Clearing first keeps one panel at a time, so the list replaces the agreement panel after
        // a reload.
        binding.contentContainer.removeAllViews()
        binding.contentContainer.addView(content.root)
    }

    private fun showError(message: String?) {
        // No alert is shown once the dialog has no activity.
        val activity = activity ?: return
        NUIAlertDialog(activity).apply {
            setMessage(message.orEmpty())
            setPositiveButton(localized(R.string.confirm)) {
                // Closes the alert, then the history dialog itself, so every error ends the
                // dialog.
                this.dismiss()
                this@NXPLoginHistoryDialog.dismiss()
            }
        }.show()
    }

    override fun onDestroyView() {
        // Cleared so pending request callbacks stop touching the destroyed view.
        binding = null
        super.onDestroyView()
    }

    /**
     * A header row, one row per sign-in (or the empty row when there is none) and a footer row.
     */
    private class LoginHistoryAdapter(
        private val header: String,
        private val empty: String,
        private val footer: String,
        private val histories: List<NXPLoginHistory>
    ) : RecyclerView.Adapter<LoginHistoryAdapter.RowHolder>() {

        class RowHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * An empty history still takes one row, for the empty message.
         */
        private val dataRowCount: Int get() = if (histories.isEmpty()) 1 else histories.size

        /**
         * Example: three sign-ins give 5 rows, with the header at 0, data at 1 to 3 and the footer
         * at 4; no sign-ins give 3 rows: header, empty and footer.
         */
        override fun getItemCount(): Int = dataRowCount + 2

        override fun getItemViewType(position: Int): Int = when {
            position == 0 -> TYPE_HEADER
            // Checked before the empty case, so with no sign-ins only position 1 becomes the empty
            // row.
            position == itemCount - 1 -> TYPE_FOOTER
            histories.isEmpty() -> TYPE_EMPTY
            else -> TYPE_DATA
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
            val inflater = LayoutInflater.from(parent.context)
            return RowHolder(
                when (viewType) {
                    TYPE_HEADER -> LoginHistoryHeaderRowBinding.inflate(inflater, parent, false)
                    TYPE_FOOTER -> LoginHistoryFooterRowBinding.inflate(inflater, parent, false)
                    TYPE_EMPTY -> LoginHistoryEmptyRowBinding.inflate(inflater, parent, false)
                    else -> LoginHistoryDataRowBinding.inflate(inflater, parent, false)
                }
            )
        }

        /**
         * Data positions are shifted by the header row, so position p shows histories[p - 1].
         * Pending bindings are then applied, so a recycled row shows the new values at once.
         */
        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            when (val binding = holder.binding) {
                is LoginHistoryHeaderRowBinding -> binding.title = header
                is LoginHistoryFooterRowBinding -> binding.title = footer
                is LoginHistoryEmptyRowBinding -> binding.title = empty
                is LoginHistoryDataRowBinding -> binding.loginHistory = histories[position - 1]
            }
            (holder.binding as? androidx.databinding.ViewDataBinding)?.executePendingBindings()
        }

        companion object {
            private const val TYPE_HEADER = 0
            private const val TYPE_DATA = 1
            private const val TYPE_EMPTY = 2
            private const val TYPE_FOOTER = 3
        }
    }

    companion object {
        private const val KEY_ALERT_TYPE = "alertType"

        @JvmStatic
        fun newInstance(activity: Activity, alertType: NXPLoginHistoryAlertType): NXPLoginHistoryDialog =
            NXPLoginHistoryDialog().apply {
                arguments = Bundle().apply {
                    // Stored under KEY_THEME, so NPDialogBase.onCreate hands it to the dialog as
                    // its theme.
                    putInt(KEY_THEME, getToyDefaultTheme(activity))
                    putString(KEY_ALERT_TYPE, alertType.name)
                }
            }
    }
}
