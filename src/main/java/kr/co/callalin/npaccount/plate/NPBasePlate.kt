/*
 * Builds and shows the base plate dialog for a group. It wires in a logger, a suspending filter
 * that decides which recipes appear, and dismiss, error and click callbacks that are handed the
 * caller's listener. The filter hides the account-deletion recipes unless the session's login type
 * is a main provider type and the service allows that deletion. It shows the Kakao account recipe
 * only when a Kakao connection check, run on the main dispatcher, returns true. The file-level
 * JvmName puts these functions in the same NPBasePlate facade class as the stand-alone functions.
 */
@file:JvmName("NPBasePlate")
@file:JvmMultifileClass

package kr.co.callalin.npaccount.plate

import android.app.Activity
import android.content.Context
import com.callalin.core.requestpostman.constants.NXToyLoginType
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.constant.NXPIntegrationTestCode
import com.callalin.core_ktx.core.log.model.Operate
import com.callalin.platform.ui.plate.model.NUIRecipe
import com.callalin.platform.ui.plate.view.NUIBasePlateDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kr.co.callalin.npaccount.listener.NPPlateListener
import kr.co.callalin.npaccount.services.NXPService
import kr.co.callalin.npaccount.sns.NXPKakaoSocialManager

fun showPlate(activity: Activity, group: Int, params: Map<String, Any>, listener: NPPlateListener?) {
    ToyLog.dd("<Base Plate> showPlate (group: $group, params: $params)")
    ToyLog.it(Operate.BASE_PLATE, NXPIntegrationTestCode.ShowBasePlate, "showPlate, group:$group")

    // The dialog and the click handler share one logger instance, so both report through the same
    // sender.
    val logger = NPBasePlateLogger()

    val dialog = NUIBasePlateDialog.newInstance(activity, group).apply {
        this.logger = logger
        this.recipeFilter = { recipe ->
            recipeFilter(recipe, activity)
        }
        onUserDismissListener = {
            onUserDismiss(listener)
        }
        onErrorListener = { error ->
            onError(error, listener)
        }
        onClickListener = { recipe ->
            onClick(activity, this, recipe, group, params, listener, logger)
        }
    }
    dialog.showDialog(activity, "BasePlateDialog")
}

private suspend fun recipeFilter(
    recipe: NUIRecipe,
    context: Context
): Boolean = if (recipe is NUIRecipe.KRPCAccountDeletion) {
    // A non-main login type short-circuits to false without asking the service.
    if (NXToyLoginType.isMainProviderType(NXToySessionManager.getInstance().session.type)) NXPService.getInstance().canDeleteKRPCAccount() else false
} else if (recipe is NUIRecipe.GlobalAccountDeletion) {
    if (NXToyLoginType.isMainProviderType(NXToySessionManager.getInstance().session.type)) NXPService.getInstance().canDeleteGlobalAccount() else false
} else if (recipe is NUIRecipe.KakaoAccount) {
    isKakaoConnected(context)
} else {
    true
}

private suspend fun isKakaoConnected(
    context: Context
): Boolean = withContext(Dispatchers.Main) {
    // Suspends until KakaoConnectionResumer resumes the continuation with the connection result.
    suspendCancellableCoroutine { continuation ->
        NXPKakaoSocialManager.getInstance().getConnectionStatus(context, KakaoConnectionResumer(continuation))
    }
}
