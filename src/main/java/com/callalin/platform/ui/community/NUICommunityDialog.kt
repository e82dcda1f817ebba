/*
 * Keeps the community data, an optional maintenance notice and the caller's listeners in fields
 * that newInstance and the setters fill, before or after the dialog is shown. showContent rebuilds
 * the content container from those fields. It shows either a maintenance text, or the home view
 * with a region picker. Community pages opened from banners, threads or the link-handler callbacks
 * are laid over the home, one page view at a time. Back and changeTab remove that page view, and
 * dismissing reports to the close listener once. restartDialog is how new data from
 * setCommunityInfo or setMaintenanceInfo reaches the screen.
 */
package com.callalin.platform.ui.community

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Community
import com.callalin.core_ktx.core.networking.interfaces.NXPResponse
import com.callalin.core_ktx.core.utils.NXPStringUtil
import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUIClickListener
import com.callalin.platform.ui.base.NUIDialogBase
import com.callalin.platform.ui.common.NUIAlertDialog
import com.callalin.platform.ui.common.NUIProgressBar
import com.callalin.platform.ui.community.interfaces.NUICommunityLinkHandler
import com.callalin.platform.ui.community.models.NUICommunityBanner
import com.callalin.platform.ui.community.models.NUICommunityInfo
import com.callalin.platform.ui.community.models.NUICommunityThread
import com.callalin.platform.ui.interfaces.NUIProgressView
import com.callalin.platform.ui.util.NUILocaleManager
import com.callalin.platform.ui.web.NUICustomTabs
import com.callalin.platform.ui.web.NUIWebURLRequest

/**
 * The community screen. It shows the type 4 home of the community, or its maintenance notice, and
 * opens community pages (boards, threads, sign-in pages) in a web view over the home. Links that
 * leave the community go to the browser.
 */
@SuppressLint("ValidFragment")
class NUICommunityDialog : NUIDialogBase(), NUICommunityLinkHandler, NUIProgressView<NUIProgressBar> {

    /**
     * HOME is the only tab, so changeTab(HOME) means closing any open page.
     */
    enum class NUICommunityTab {
        HOME
    }

    /**
     * Supplies the title, region list, alias and home content. Without it, pages and InSign links
     * do nothing.
     */
    private var communityInfo: NUICommunityInfo? = null
    private var metaData: Map<String, String>? = null
    /**
     * When non-null, this takes priority over communityInfo when the content is built.
     */
    private var maintenanceInfo: HashMap<String, String>? = null

    private var bannerClickListener: ((String) -> Unit)? = null
    /**
     * Receives the community title and a count. It is cleared after its one call in onDismiss.
     */
    private var closeListener: ((String, Int) -> Unit)? = null
    private var regionChangeListener: ((NUICommunityDialog, Long) -> Unit)? = null

    private var titleTextView: TextView? = null
    private var regionButton: Button? = null
    private var contentContainer: FrameLayout? = null
    /**
     * These point at the views currently in the container, and showContent resets both. A non-null
     * pageView means a page is covering the home.
     */
    private var homeView: NUICommunityHomeType4View? = null
    private var pageView: NUICommunityWebView? = null

    /**
     * Created on first use for the host activity and added once to the root in createView. It
     * starts hidden.
     */
    override val progressView: NUIProgressBar by lazy {
        NUIProgressBar(activity).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            visibility = View.GONE
        }
    }

    fun setBannerClickListener(listener: ((String) -> Unit)?) {
        bannerClickListener = listener
    }

    fun setCloseListener(listener: ((String, Int) -> Unit)?) {
        closeListener = listener
    }

    fun setRegionChangeListener(listener: ((NUICommunityDialog, Long) -> Unit)?) {
        regionChangeListener = listener
    }

    /**
     * New community data replaces a maintenance notice; restartDialog shows it.
     */
    fun setCommunityInfo(communityInfo: NUICommunityInfo?) {
        this.communityInfo = communityInfo
        maintenanceInfo = null
    }

    /**
     * A maintenance notice ("date" and "content") is shown instead of the home; restartDialog
     * shows it.
     */
    fun setMaintenanceInfo(maintenanceInfo: HashMap<String, String>?) {
        // Does not clear communityInfo, so the title still comes from it while the notice is
        // shown.
        this.maintenanceInfo = maintenanceInfo
    }

    fun showProgressDialog() {
        showProgress()
    }

    /**
     * Rebuilds the content from the current community data or maintenance notice.
     */
    fun restartDialog() {
        // Hides the progress overlay that showProgressDialog raised, then rebuilds the content.
        hideProgress()
        showContent()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The views are looked up once and kept in fields, so showContent can rebuild just the
        // content container.
        val root = inflater.inflate(R.layout.nui_community_dialog, container, false) as ViewGroup
        titleTextView = root.findViewById(R.id.communityTitle)
        regionButton = root.findViewById(R.id.communityRegionBtn)
        contentContainer = root.findViewById(R.id.communityContentContainer)
        root.findViewById<View>(R.id.closeBtn)?.setOnClickListener(object : NUIClickListener() {
            override fun onSwallowClick(view: View) {
                dismiss()
            }
        })
        root.addView(progressView)
        // The first content comes from whatever newInstance or the setters stored. Later rebuilds
        // go through restartDialog.
        showContent()
        return root
    }

    private fun showContent() {
        // Before createView the container is null and nothing is built. createView builds the
        // content later from the stored fields.
        val container = contentContainer ?: return
        // Every rebuild starts from an empty container and forgets the old home and page, so views
        // from earlier data never linger.
        container.removeAllViews()
        pageView = null
        homeView = null

        val info = communityInfo
        // The title follows communityInfo even when a maintenance notice replaces the body. It is
        // empty when there is no info.
        titleTextView?.text = info?.userTitle ?: ""

        val maintenance = maintenanceInfo
        if (maintenance != null) {
            regionButton?.visibility = View.GONE
            container.addView(TextView(activity).apply {
                val padding = resources.getDimensionPixelSize(R.dimen.login_selector_scroll_margin_top)
                setPadding(padding, padding, padding, padding)
                // For example, date X and content Y show as X, a blank line, then Y. A missing key
                // shows as an empty part.
                text = listOf(
                    maintenance[NUICommunity.KEY_MAINTENANCE_INFO_DATE].orEmpty(),
                    maintenance[NUICommunity.KEY_MAINTENANCE_INFO_CONTENT].orEmpty()
                ).joinToString("\n\n")
            })
            return
        }

        // Other regions are offered only when the server lists some.
        val regions = info?.regionChangeList.orEmpty()
        // The click listener captures this build's region list, so each rebuild refreshes it. It
        // is set even when the button is hidden.
        regionButton?.apply {
            visibility = if (regions.isEmpty()) View.GONE else View.VISIBLE
            setOnClickListener(object : NUIClickListener() {
                override fun onSwallowClick(view: View) {
                    AlertDialog.Builder(activity)
                        .setItems(regions.map { it.userTitle.orEmpty() }.toTypedArray()) { _, which ->
                            regionChangeListener?.invoke(this@NUICommunityDialog, regions[which].communityId)
                        }
                        .show()
                }
            })
        }

        // Inflated with the container for its layout params but not attached, because it is added
        // just below.
        val home = LayoutInflater.from(activity)
            .inflate(R.layout.nui_community_home_type4_view_light, container, false) as NUICommunityHomeType4View
        // Handing in this dialog lets the home call back into the NUICommunityLinkHandler
        // overrides below.
        home.setLinkHandler(this)
        home.setCommunityInfo(info)
        home.setBannerListener { banner -> onBannerClick(banner) }
        home.setThreadListener { thread -> onThreadClick(thread) }
        // Sets the starting orientation. onConfigurationChanged keeps it current afterwards.
        home.setScreenOrientation(resources.configuration.orientation)
        container.addView(home)
        homeView = home
    }

    private fun onBannerClick(banner: NUICommunityBanner) {
        // A null link value becomes "", and each branch passes it on as it is.
        val linkValue = banner.linkValue.orEmpty()
        when (banner.linkType) {
            NUICommunityBanner.LinkType.WEB_LINK -> openBrowser(Uri.parse(linkValue))
            // THREAD and BOARD links carry an id as the link value. For example, a board link "3"
            // opens the page with path /sdk/board_list?board=3.
            NUICommunityBanner.LinkType.THREAD -> handlePage(PAGE_THREAD, hashMapOf(PARAM_THREAD to linkValue))
            NUICommunityBanner.LinkType.BOARD -> handlePage(PAGE_BOARD_LIST, hashMapOf(PARAM_BOARD to linkValue))
            NUICommunityBanner.LinkType.TAB -> changeTab(NUICommunityTab.HOME)
            NUICommunityBanner.LinkType.INSIGN_AUTH -> showInSignPage(linkValue)
            // Game-defined links are handed to the game.
            NUICommunityBanner.LinkType.META,
            NUICommunityBanner.LinkType.CUSTOM_VIEW -> bannerClickListener?.invoke(linkValue)
            NUICommunityBanner.LinkType.NONE -> Unit
        }
    }

    private fun onThreadClick(thread: NUICommunityThread) {
        handlePage(PAGE_THREAD, hashMapOf(PARAM_THREAD to thread.threadId))
    }

    /**
     * Only one page exists at a time. The previous page view is removed before the new one is
     * added over the home, which stays underneath.
     */
    private fun showPage(view: NUICommunityWebView) {
        val container = contentContainer ?: return
        pageView?.let { container.removeView(it) }
        view.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        container.addView(view)
        pageView = view
    }

    /**
     * Opens the page through InSign single sign-on, so the community knows the signed-in user.
     */
    private fun showInSignPage(url: String) {
        val info = communityInfo ?: return
        // With no valid session the token is empty, but the SSO URL is still built and loaded.
        val nptoken = NXToySessionManager.getInstance().validSession?.nptoken.orEmpty()
        val ssoUrl = NXPStringUtil.createInSignSSOUrlString(
            nptoken, url, NXToyCommonPreferenceController.getInstance().locale
        )
        showPage(NUICommunityWebView.NUICommunityInsignWebView(activity, info, this).apply {
            // Its back button returns to the home by dropping this page.
            backButtonClickListener = { changeTab(NUICommunityTab.HOME) }
            loadInSignSSOUrlOnInApp(NUIWebURLRequest(ssoUrl))
        })
    }

    override fun changeTab(tab: NUICommunityTab) {
        when (tab) {
            NUICommunityTab.HOME -> {
                // Removes only the page. The home view stays in place, so nothing is reloaded.
                pageView?.let { contentContainer?.removeView(it) }
                pageView = null
            }
        }
    }

    override fun openBrowser(uri: Uri) {
        // Any failure to start an activity, for example no app for the URI, is caught and passed
        // to ToyLog.e. The dialog stays as it is.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            ToyLog.e(Community.COMMUNITY, "openBrowser failed. uri:$uri, exception:$e")
        }
    }

    override fun showCustomTabs(activity: Activity, url: String, listener: ((NXPResponse) -> Unit)?) {
        // The custom tab's error response goes to the listener unchanged. A null listener drops
        // it.
        NUICustomTabs.showCustomTab(activity, url) { error -> listener?.invoke(error) }
    }

    override fun showFailPage(params: HashMap<String, Any>) {
        ToyLog.e(Community.COMMUNITY, "Community page failed. params:$params")
        // The alert is shown first and then the home is restored, so a failed page does not stay
        // on screen.
        NUIAlertDialog(activity).apply {
            setMessage(NUILocaleManager.localizedContext(activity.applicationContext).getString(R.string.npres_request_failed))
            setPositiveButton(NUILocaleManager.localizedContext(activity.applicationContext).getString(R.string.confirm), null)
        }.show()
        changeTab(NUICommunityTab.HOME)
    }

    /**
     * Loads "<community server>/<alias><path><query>" in a page view over the home. The path
     * carries its own "?", e.g. "/sdk/board_list?" with board=3 gives ".../alias/sdk/board_list?board=3".
     */
    override fun handlePage(path: String, params: HashMap<String, out Any?>) {
        val info = communityInfo ?: return
        val server = NXPApplicationConfigManager.getInstance()
            .getServerURL(NXPApplicationConfigInterface.ServerType.Community)
        // Values are joined as given, with null written as empty. For example, {thread 42} gives
        // "thread=42". With several entries, the order is the HashMap's iteration order.
        val query = params.entries.joinToString("&") { (key, value) -> "$key=${value ?: ""}" }
        // A trailing slash on the server URL is trimmed, so exactly one slash comes before the
        // alias. For example, server ".../" with alias forum and the thread page gives
        // ".../forum/sdk/thread_view?thread=42".
        val url = "${server.trimEnd('/')}/${info.alias.orEmpty()}$path$query"
        ToyLog.d(Community.COMMUNITY, "handlePage url:$url")
        showPage(NUICommunityWebView(activity, info, this).apply { load(url) })
    }

    @Deprecated("Deprecated in Java")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the home is told the new orientation. An open page view is left as it is.
        homeView?.setScreenOrientation(newConfig.orientation)
    }

    override fun onBackPressed() {
        // Back closes an open page first, then the community.
        if (pageView != null) {
            changeTab(NUICommunityTab.HOME)
            return
        }
        super.onBackPressed()
    }

    /**
     * The listener hears the community name. The dialog does not count new threads, so it reports
     * 0 of them.
     */
    @Deprecated("Deprecated in Java")
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is cleared after the call, so any later dismissal reports nothing.
        closeListener?.invoke(communityInfo?.userTitle.orEmpty(), 0)
        closeListener = null
    }

    companion object {
        private const val PAGE_BOARD_LIST = "/sdk/board_list?"
        private const val PAGE_THREAD = "/sdk/thread_view?"
        private const val PARAM_BOARD = "board"
        private const val PARAM_THREAD = "thread"

        @JvmStatic
        fun newInstance(
            communityInfo: NUICommunityInfo? = null,
            metaData: Map<String, String>? = null,
            maintenanceInfo: HashMap<String, String>? = null
        ): NUICommunityDialog {
            return NUICommunityDialog().apply {
                arguments = Bundle().apply {
                    // The theme goes into the arguments, while the community data is set directly
                    // into the fields.
                    putInt("android:theme", R.style.ToyDialogTheme)
                }
                this.communityInfo = communityInfo
                this.metaData = metaData
                this.maintenanceInfo = maintenanceInfo
            }
        }
    }
}
