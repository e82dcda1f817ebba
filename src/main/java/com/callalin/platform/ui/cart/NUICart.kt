/*
 * Runs cart operations only for a logged-in session and turns each lower-level NXPCart result into
 * a Result whose failures are NUIError values. Every method first checks the session, then its own
 * arguments, and reports problems with messages from the localized context. In each non-UI method,
 * a failure from NXPCart is cast to NXPError and its code, text and detail are copied, with a null
 * text or detail becoming an empty string. initCart fetches an SDK key and sets it on NXPCart
 * before it creates the cart. showCart builds a commerce-server URL from the delegate's cart id
 * and game identifiers, opens a web dialog with a JavaScript bridge, and suspends until the dialog
 * closes.
 */
package com.callalin.platform.ui.cart

import android.app.Activity
import android.content.Context
import com.callalin.core.android.NXPApplicationConfigInterface
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.auth.AuthErrorCode
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.cart.NXPCart
import com.callalin.core_ktx.core.extensions.safeResume
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.platform.games.Games
import com.callalin.platform.ui.R
import com.callalin.platform.ui.model.NUIError
import com.callalin.platform.ui.security.NUISecurity
import com.callalin.platform.ui.util.NUILocaleManager
import com.callalin.platform.ui.web.NUIWebDialog
import com.callalin.platform.ui.web.NUIWebInfo
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds no state, and each method creates its own NXPCart, so one instance can be reused or
 * several can be created.
 */
class NUICart {

    suspend fun addCartItem(context: Context, cartId: String, items: List<NUICartItem>): Result<Unit> {
        // The session check runs before any argument check, so a logged-out call with an empty
        // cartId fails with InvalidAuth, not InvalidParameter.
        if (NXToySessionManager.getInstance().validSession == null) {
            return Result.failure(NUIError(AuthErrorCode.InvalidAuth.value, NUILocaleManager.localizedContext(context).getString(R.string.npres_common_need_to_login), "not logged in user."))
        }

        // isEmpty only rejects "", so an id such as " " passes here, unlike the isBlank check in
        // showCart.
        if (cartId.isEmpty()) {
            return Result.failure(
                NUIError(
                    NUICartErrorCode.InvalidParameter.rawValue,
                    NUILocaleManager.localizedContext(context).getString(R.string.npres_common_invalid_parameter),
                    "invalid cart id."
                )
            )
        }

        if (items.isEmpty()) {
            return Result.failure(
                NUIError(
                    NUICartErrorCode.InvalidParameter.rawValue,
                    NUILocaleManager.localizedContext(context).getString(R.string.npres_common_invalid_parameter),
                    "invalid items."
                )
            )
        }

        // Each item is sent as its toMap form, and the success value from NXPCart is replaced with
        // Unit.
        return NXPCart().addCartItem(cartId, items.map { item ->
            item.toMap()
        }).fold(
            onSuccess = {
                Result.success(Unit)
            },
            onFailure = {
                val error = it as NXPError
                Result.failure(NUIError(
                    code = error.errorCode,
                    message = error.errorText ?: "",
                    detail = error.errorDetail ?: ""
                ))
            }
        )
    }

    /**
     * On success, yields the count field of the NXPCart response.
     */
    suspend fun getCartProductCount(context: Context, cartId: String): Result<Int> {
        if (NXToySessionManager.getInstance().validSession == null) {
            return Result.failure(NUIError(AuthErrorCode.InvalidAuth.value, NUILocaleManager.localizedContext(context).getString(R.string.npres_common_need_to_login), "not logged in user."))
        }

        if (cartId.isEmpty()) {
            return Result.failure(
                NUIError(
                    NUICartErrorCode.InvalidParameter.rawValue,
                    NUILocaleManager.localizedContext(context).getString(R.string.npres_common_invalid_parameter),
                    "invalid cart id."
                )
            )
        }

        return NXPCart().getCartProductCount(cartId).fold(
            onSuccess = {
                Result.success(it.count)
            },
            onFailure = {
                val error = it as NXPError
                Result.failure(NUIError(
                    code = error.errorCode,
                    message = error.errorText ?: "",
                    detail = error.errorDetail ?: ""
                ))
            }
        )
    }

    /**
     * On success, yields the cartId field of the response for the given shop.
     */
    suspend fun initCart(context: Context, shopId: String): Result<String> {
        if (NXToySessionManager.getInstance().validSession == null) {
            return Result.failure(NUIError(AuthErrorCode.InvalidAuth.value, NUILocaleManager.localizedContext(context).getString(R.string.npres_common_need_to_login), "not logged in user."))
        }

        if (shopId.isEmpty()) {
            return Result.failure(
                NUIError(
                    NUICartErrorCode.InvalidParameter.rawValue,
                    NUILocaleManager.localizedContext(context).getString(R.string.npres_common_invalid_parameter),
                    "invalid shop id."
                )
            )
        }

        // The key is fetched again on every call and set on the NXPCart class itself, before the
        // instance below is created.
        NUISecurity.getSdkKey(context, "incart").onSuccess {
            NXPCart.setIncartApiKey(it)
        }.onFailure {
            // onFailure is inline, so this return leaves initCart and the init request is never
            // sent.
            val error = it as NXPError
            return Result.failure(NUIError(
                code = error.errorCode,
                message = error.errorText ?: "",
                detail = error.errorDetail ?: ""
            ))
        }

        return NXPCart().initCart(shopId).fold(
            onSuccess = {
                Result.success(it.cartId)
            },
            onFailure = {
                val error = it as NXPError
                Result.failure(NUIError(
                    code = error.errorCode,
                    message = error.errorText ?: "",
                    detail = error.errorDetail ?: ""
                ))
            }
        )
    }

    /**
     * Takes the cart id from storeDelegate rather than from a parameter, and yields success
     * whenever the dialog closes.
     */
    suspend fun showCart(activity: Activity, storeDelegate: NUIStoreDelegate): Result<Unit> {
        if (NXToySessionManager.getInstance().validSession == null) {
            return Result.failure(NUIError(AuthErrorCode.InvalidAuth.value, NUILocaleManager.localizedContext(activity.applicationContext).getString(R.string.npres_common_need_to_login), "not logged in user."))
        }

        // isBlank rejects both "" and whitespace-only ids.
        if (storeDelegate.cartId.isBlank()) {
            return Result.failure(
                NUIError(
                    NUICartErrorCode.InvalidParameter.rawValue,
                    NUILocaleManager.localizedContext(activity.applicationContext).getString(R.string.npres_common_invalid_parameter),
                    "invalid cart id.")
            )
        }

        // The gid in the URL comes from the application config service id, not from Games.
        val gid = NXPApplicationConfigManager.getInstance().serviceId
        val games = Games.getInstance()
        // The game identifiers are checked in order (gsid, gcid, then worldId), so only the first
        // missing one is named in the error detail.
        val gsid = games.nxcmdServerID ?: return Result.failure(
            NUIError(
                NUICartErrorCode.InvalidParameter.rawValue,
                NUILocaleManager.localizedContext(activity.applicationContext).getString(R.string.npres_common_invalid_parameter),
                "invalid gsid.")
        )
        val gcid = games.characterID ?: return Result.failure(
            NUIError(
                NUICartErrorCode.InvalidParameter.rawValue,
                NUILocaleManager.localizedContext(activity.applicationContext).getString(R.string.npres_common_invalid_parameter),
                "invalid gcid.")
        )
        val worldId = games.worldID ?: return Result.failure(
            NUIError(
                NUICartErrorCode.InvalidParameter.rawValue,
                NUILocaleManager.localizedContext(activity.applicationContext).getString(R.string.npres_common_invalid_parameter),
                "invalid world id.")
        )

        // Suspends until the cart dialog is closed
        return suspendCancellableCoroutine { continuation ->
            var path = "/cart?cartId=${storeDelegate.cartId}&gid=$gid&gsid=$gsid&gcid=$gcid&worldId=$worldId&clientType=ingame-mobile"
            // Appends the path to the Commerce server base, e.g. cartId "c1", gid "g", gsid "s",
            // gcid "p" and worldId "w" give base +
            // "/cart?cartId=c1&gid=g&gsid=s&gcid=p&worldId=w&clientType=ingame-mobile".
            val url = NXPApplicationConfigManager.getInstance().getServerURL(NXPApplicationConfigInterface.ServerType.Commerce) + path
            // Logs the full URL, including every identifier in its query.
            ToyLog.dd("showCart url: $url")
            val nuiWebInfo = NUIWebInfo(url)
            // The flags are set on nuiWebInfo before it is passed to newInstance.
            nuiWebInfo.hasTitleBar = false
            nuiWebInfo.inSignSSO = true
            val webDialog = NUIWebDialog.newInstance(activity, nuiWebInfo, false)
            // The bridge gets the activity, the dialog and storeDelegate, so page calls can reach
            // the store delegate.
            val nuicwi = NUICartWebInterface(activity, webDialog, storeDelegate)

            // Both listener arguments are ignored, so any close resumes the coroutine with
            // success.
            webDialog.closeListener = { _, _ -> continuation.safeResume(Result.success(Unit)) }
            // The bridge is registered before showDialog.
            webDialog.addJavascriptInterface(nuicwi)
            // Shows the dialog under the tag "ShowCart".
            webDialog.showDialog(activity, "ShowCart")
        }
    }

}
