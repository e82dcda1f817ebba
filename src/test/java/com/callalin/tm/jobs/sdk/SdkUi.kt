/*
 * Gives tests helpers to find the SDK's framework dialog fragments and plain dialogs, walk their
 * view trees and tap views the way a user would. A typical path is `shown` to wait for a dialog,
 * then `root` for its window, then `layout` so rows bind, then `all`/`byId`/`clickTag` to find
 * views, and finally `click`. `click` moves the main looper's clock before each tap. Web views are
 * reached through `webView` and driven with `navigate`, which calls the page client's URL hook
 * directly.
 */
package com.callalin.tm.jobs.sdk

import android.app.Activity
import android.app.Dialog
import android.app.DialogFragment
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Finds the SDK's screens (framework dialog fragments and dialogs) and their views, as a user sees them. */
object SdkUi {
    /** The dialog fragment the SDK showed under [tag], or null when it is not (or no longer) shown. */
    fun fragment(activity: Activity, tag: String): DialogFragment? {
        // Runs pending transactions first, because the SDK's show() commits its fragment
        // asynchronously and the lookup would otherwise miss it. `isAdded && !isRemoving` makes a
        // fragment that is being dismissed count as gone.
        activity.fragmentManager.executePendingTransactions()
        return (activity.fragmentManager.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.isAdded && !it.isRemoving }
    }

    /** The shown dialog fragment under [tag]; waits for it. */
    fun shown(activity: Activity, tag: String): DialogFragment {
        // Polls until the fragment exists and its dialog is showing. The lookup on the next line
        // therefore cannot return null unless the dialog closes in between.
        SdkHarness.await(what = "dialog $tag") { fragment(activity, tag)?.dialog?.isShowing == true }
        return fragment(activity, tag)!!
    }

    /**
     * The decor view covers the whole dialog window, including its title and buttons, not only the
     * fragment's content view.
     */
    fun root(fragment: DialogFragment): View = fragment.dialog.window!!.decorView

    /**
     * Pre-order, depth-first walk with the parent before its children. For example, a group
     * holding leaves a and b gives [group, a, b], and a lone non-group view gives a list of just
     * itself.
     */
    fun all(root: View): List<View> = if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else listOf(root)

    /** Lays the dialog's window out, so lists (RecyclerView) bind their rows. */
    fun layout(root: View) {
        // Exact 1080×1920 specs give every view a real size. Without the layout pass, `isShown`
        // matches and RecyclerView rows may not exist yet.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /** Clicks the shown view whose tag is [tag] (the login selector tags its buttons with the login type). */
    fun clickTag(root: View, tag: Any) {
        layout(root)
        // Only shown views count, so a hidden view with the same tag is skipped. The error message
        // lists every tag that was found, to show what was there instead.
        val view = all(root).firstOrNull { it.tag == tag && it.isShown } ?: throw AssertionError("no view tagged $tag; tags: ${all(root).mapNotNull { it.tag }}")
        click(view)
    }

    /**
     * A user's tap. The SDK's buttons ignore taps within 300 ms of the clock's start or of the
     * last tap, so the clock moves on first, as it would between a person's taps.
     */
    fun click(view: View) {
        // 700 ms is well past the 300 ms guard, so even the first tap after the clock starts is
        // accepted.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700))
        view.performClick()
        // Runs the work the click posted to the main looper, such as dismissing or showing the
        // next screen, before the test reads the result.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Like `clickTag`, this ignores views that are not shown. The failure message names the id by
     * its resource entry name.
     */
    fun byId(root: View, id: Int): View = all(root).firstOrNull { it.id == id && it.isShown } ?: throw AssertionError("no view ${root.resources.getResourceEntryName(id)}")

    fun texts(root: View): List<String> = all(root).filterIsInstance<TextView>().map { it.text.toString() }

    /** The latest plain dialog (alerts), with its texts. */
    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    fun dialogTexts(dialog: Dialog): List<String> = texts(dialog.window!!.decorView)

    /**
     * Takes the last WebView in the pre-order walk, which is the deepest or latest one when
     * several are nested.
     */
    fun webView(root: View): WebView = all(root).filterIsInstance<WebView>().last()

    /** The page in [webView] navigates to [url] (what a page's link or redirect does). */
    fun navigate(webView: WebView, url: String): Boolean = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url)
}
