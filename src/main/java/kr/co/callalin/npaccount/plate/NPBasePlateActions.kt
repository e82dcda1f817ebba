/*
 * Handles the events of a base plate dialog: a user dismiss, a load failure and a clicked recipe.
 * Each becomes either a result for the optional NPPlateListener or an opened screen, and every
 * click is logged first. Page recipes build a URL from the page server base, the recipe code, the
 * group and the plate params. Java sees these functions through the NPBasePlate facade shared with
 * other files of that name.
 */
@file:JvmName("NPBasePlate")
@file:JvmMultifileClass

package kr.co.callalin.npaccount.plate

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.plate.model.NUIRecipe
import com.callalin.platform.ui.plate.view.NUIBasePlateDialog
import kr.co.callalin.mdev.android.web.NXPWebInfo
import kr.co.callalin.npaccount.NPAccount
import kr.co.callalin.npaccount.auth.result.NXToyCloseResult
import kr.co.callalin.npaccount.board.NXBoardManager
import kr.co.callalin.npaccount.community.NPCommunity
import kr.co.callalin.npaccount.listener.NPPlateListener
import kr.co.callalin.toy.android.ui.baseplate.NPGameInfoDialog

/**
 * The name a dismiss result carries, so a listener can tell the plate's own close apart from other
 * screens.
 */
private const val BASE_PLATE_SCREEN_NAME = "BasePlate"

/**
 * The user closed the plate: the listener gets a close result for the plate screen.
 */
internal fun onUserDismiss(listener: NPPlateListener?) {
    listener?.onResult(NXToyCloseResult().apply { screenName = BASE_PLATE_SCREEN_NAME })
}

/**
 * The plate could not be loaded; the listener gets the error.
 */
internal fun onError(error: NUIError, listener: NPPlateListener?) {
    listener?.onResult(NXToyResult(error.code, error.message, error.detail))
}

/**
 * Carries out a clicked recipe. Recipes the SDK shows itself open their screen; the page recipes
 * open the page server's page for their code, with the plate's params as query values. Any other
 * recipe is left to the app: the listener gets a result whose errorText is the recipe code.
 */
internal fun onClick(
    activity: Activity,
    dialog: NUIBasePlateDialog,
    recipe: NUIRecipe,
    group: Int,
    params: Map<String, Any>,
    listener: NPPlateListener?,
    logger: NPBasePlateLogger
) {
    // Logged before dispatch, so recipes left to the app are recorded as well.
    logger.onRecipeClick(recipe)
    // Only the push menu passes a result back to the listener; the other built-in screens report
    // nothing. Url and UrlBypass both open in the web dialog, while UrlExternal hands its address
    // to whatever app handles ACTION_VIEW.
    when (recipe) {
        is NUIRecipe.Account -> showMyAccount(activity, recipe.title)
        is NUIRecipe.Terms -> showTermsList(activity, recipe.title)
        is NUIRecipe.GameInfo -> NPGameInfoDialog.newInstance(activity, recipe.jsonString).showDialog(activity, "NPGameInfoDialog")
        is NUIRecipe.Community -> NPCommunity.showCommunity(activity, recipe.meta, null, null, null)
        is NUIRecipe.PushSetting -> NPAccount.getInstance(activity).showPushMenu(activity) { listener?.onResult(it) }
        is NUIRecipe.Url -> showPage(activity, recipe.title, recipe.url)
        is NUIRecipe.UrlBypass -> showPage(activity, recipe.title, recipe.url)
        is NUIRecipe.UrlExternal -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(recipe.url)))
        is NUIRecipe.Notice,
        is NUIRecipe.Faq,
        is NUIRecipe.CustomerCenter,
        is NUIRecipe.NexonCustomerCenter,
        is NUIRecipe.Probability -> showPage(activity, recipe.title, pageUrl(recipe.code, group, params))
        else -> {
            // errorCode is 0 so the result does not read as a failure, and errorDetail is left
            // empty.
            listener?.onResult(NXToyResult(0, recipe.code, ""))
        }
    }
}

/**
 * The base and code are joined as plain text, then group comes first and each param follows in map
 * order, values via toString and encoded by Uri.Builder. With code notice, group 3 and params
 * lang=ko this gives base + "notice?group=3&lang=ko". A param named group is appended as a second
 * value, not replaced.
 */
private fun pageUrl(code: String, group: Int, params: Map<String, Any>): String {
    val base = NXPApplicationConfigManager.getInstance().getServerURL(NXPApplicationConfigInterface.ServerType.Page)
    val builder = Uri.parse(base + code).buildUpon().appendQueryParameter("group", group.toString())
    params.forEach { (key, value) -> builder.appendQueryParameter(key, value.toString()) }
    return builder.build().toString()
}

private fun showPage(activity: Activity, title: String, url: String) {
    // Opens in legacy UI mode with no close listener, so closing the page tells the plate's
    // listener nothing.
    NXBoardManager.getInstance().showWeb(activity, NXPWebInfo(url).apply { this.title = title }, true, null)
}
