/*
 * Builds an NUIWebDialogBase on one of two layouts, chosen by a flag in the arguments, and puts
 * the base's currentWebView into that layout's container. newInstance packs the theme, the web
 * info as JSON and the flag into a Bundle, and sets the scheme actions directly on the instance.
 * initContent unpacks them, finds the views that layout has, attaches the touch and scroll
 * listeners, and only then hands over to the base. titleView, toolbar, touchListener and the other
 * fields assigned here are inherited, not declared in this class.
 */
package com.callalin.platform.ui.web

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.callalin.core_ktx.core.utils.NXPJsonUtil
import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUIDialogBase

/**
 * Full-screen web dialog. The legacy UI keeps back, title and close in a title bar on top; the
 * current UI has the title on top and back and close in a bottom toolbar that hides while the
 * page is dragged.
 */
@SuppressLint("ValidFragment")
class NUIWebDialog : NUIWebDialogBase() {

    /**
     * Read from the arguments on every access; missing arguments or a missing flag mean the
     * current UI.
     */
    private val isLegacyUI: Boolean
        get() = arguments?.getBoolean(KEY_IS_LEGACY_UI, false) ?: false

    override fun getScreenName(): String = SCREEN_NAME

    override fun initContent(dialog: Dialog) {
        // The web info travels as JSON in the arguments; its scheme actions were set on the
        // instance in newInstance.
        webInfo = NXPJsonUtil.fromObject(arguments.getString(KEY_WEB_INFO, "{}"), NUIWebInfo::class.java)!!

        // The layout decides which later lookups find a view. A view that is absent leaves its
        // field null, and the ?. calls skip it.
        val root = dialog.layoutInflater.inflate(
            if (isLegacyUI) R.layout.nui_web_dialog_legacy else R.layout.nui_web_dialog,
            null
        )
        dialog.setContentView(root)

        // GONE rather than INVISIBLE, so a hidden title bar takes no space in the layout.
        root.findViewById<View>(R.id.titleBar)?.visibility =
            if (webInfo.hasTitleBar) View.VISIBLE else View.GONE
        titleView = root.findViewById<TextView>(R.id.title)
        backButton = root.findViewById(R.id.backBtn)
        closeButton = root.findViewById(R.id.closeBtn)
        toolbar = root.findViewById<LinearLayout>(R.id.webToolbar)?.apply {
            setOnTouchListener(toolbarTouchListener)
        }

        // If the layout has no webViewContainer, apply never runs, so the web view is not added
        // and the field stays null.
        webViewContainer = root.findViewById<FrameLayout>(R.id.webViewContainer)?.apply {
            addView(
                currentWebView,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
        currentWebView.webView.apply {
            settings.mediaPlaybackRequiresUserGesture = webInfo.mediaPlaybackRequiresUserGesture
            setOnTouchListener(touchListener)
            // Only the new vertical offset is passed on, so onToolbarVisibleChange sees one
            // scrollY per scroll event.
            setOnScrollChangeListener { _, _, scrollY, _, _ -> onToolbarVisibleChange(scrollY) }
        }

        // Called last, so the base finds webInfo, the views and the listeners already in place.
        super.initContent(dialog)
    }

    companion object {
        private const val SCREEN_NAME = "NUIWebDialog"
        private const val KEY_IS_LEGACY_UI = "isLegacyUi"

        @JvmStatic
        fun newInstance(activity: Activity, webInfo: NUIWebInfo, isLegacyUI: Boolean): NUIWebDialog {
            return NUIWebDialog().apply {
                arguments = Bundle().apply {
                    // The theme is resolved from the activity passed in, at the time the dialog is
                    // created.
                    putInt("android:theme", NUIDialogBase.getToyDefaultTheme(activity))
                    // initContent parses this back with fromObject under the same KEY_WEB_INFO
                    // key.
                    putString(KEY_WEB_INFO, NXPJsonUtil.toJsonString(webInfo))
                    putBoolean(KEY_IS_LEGACY_UI, isLegacyUI)
                }

                // Scheme action listeners cannot go into the bundle, so they are kept on the
                // instance.
                schemeActions = webInfo.schemeActions
            }
        }
    }
}
