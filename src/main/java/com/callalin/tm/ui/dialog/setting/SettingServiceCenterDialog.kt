/*
 * Shows a title-less service center dialog that links out to help resources. Terms of use and
 * privacy policy open their URLs in the in-app WebViewActivity, but only when a network is
 * reported as connected; otherwise a disconnected-network dialog explains why nothing opened.
 * Customer inquiry builds an email send intent with one fixed recipient and an empty subject and
 * body. The FAQ opens directly in WebViewActivity.
 */
package com.callalin.tm.ui.dialog.setting

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.callalin.tm.R
import com.callalin.tm.databinding.DiaolgSettingServiceCenterBinding
import com.callalin.tm.ui.dialog.DialogUtil
import com.callalin.tm.ui.inappbrowser.WebViewActivity
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.applyEdgeToEdgeInsets

class SettingServiceCenterDialog: DialogFragment() {
    private lateinit var binding: DiaolgSettingServiceCenterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BaseDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // As in the notification dialog, the back key dismisses this dialog while outside touches
        // are ignored.
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DiaolgSettingServiceCenterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyEdgeToEdgeInsets()

        binding.backBtn.setOnClickListener { dismiss() }

        binding.termsOfUseBtn.setOnClickListener {
            // A null activity means the fragment is detached, and the tap is then dropped.
            activity?.let {
                // The connectivity check decides between the web view and the offline message; the
                // same pattern repeats for the privacy policy button.
                if (EtcUtil.isNetWorkConnected(it)) {
                    val termsOfUseUrl = it.resources.getString(R.string.url_terms)
                    WebViewActivity.startActivity(it, termsOfUseUrl)
                } else {
                    DialogUtil.showDialog(it, it.getText(R.string.dialog_disconnected_network_title), it.getText(
                        R.string.dialog_disconnected_network_msg))
                }
            }
        }

        binding.privacyPolicyBtn.setOnClickListener {
            activity?.let {
                if (EtcUtil.isNetWorkConnected(it)) {
                    val privacyPolicyUrl = it.resources.getString(R.string.url_policy)
                    WebViewActivity.startActivity(it, privacyPolicyUrl)
                } else {
                    DialogUtil.showDialog(it, it.getText(R.string.dialog_disconnected_network_title), it.getText(
                        R.string.dialog_disconnected_network_msg))
                }
            }
        }

        binding.customerInquiryBtn.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "plain/text"

            val address = arrayOf("support@mail.example")
            // EXTRA_EMAIL expects an array of strings, even for a single recipient.
            intent.putExtra(Intent.EXTRA_EMAIL, address) //받는사람 주소
            intent.putExtra(Intent.EXTRA_SUBJECT, "") //제목
            intent.putExtra(Intent.EXTRA_TEXT, "") //본문 내용

            // resolveActivity returns null when no installed app handles the intent, so the tap
            // silently does nothing instead of throwing ActivityNotFoundException.
            if(intent.resolveActivity(requireActivity().packageManager) != null){
                startActivity(intent)
            }
        }

        binding.faqBtn.setOnClickListener {
            // Unlike the terms and policy buttons, this one has no connectivity check, and the
            // resource text is converted to a String before being passed.
            WebViewActivity.startActivity(requireActivity(), requireActivity().getText(R.string.faq_url).toString())
        }
    }
}
