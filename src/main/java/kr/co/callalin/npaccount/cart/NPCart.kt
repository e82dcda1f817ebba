/*
 * Forwards cart requests to NUICart and reports each outcome through a callback or close listener.
 * Every method launches a coroutine on Dispatchers.Main, builds a fresh NUICart, calls the
 * matching operation and branches on the returned Result. On failure the throwable is cast to
 * NUIError, and its code, message and detail are copied into the result type. On success a result
 * without error fields is sent. NPCart has no fields, so calls share no state and need no
 * particular order.
 */
package kr.co.callalin.npaccount.cart

import android.app.Activity
import android.content.Context
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core_ktx.core.utils.ExcludeFromDocs
import com.callalin.platform.ui.cart.NUICart
import com.callalin.platform.ui.cart.NUICartItem
import com.callalin.platform.ui.model.NUIError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.callalin.npaccount.auth.result.NPGetCartProductCountResult
import kr.co.callalin.npaccount.auth.result.NPInitCartResult
import kr.co.callalin.npaccount.auth.result.NXToyCloseResult
import kr.co.callalin.npaccount.listener.NPCloseListener

@ExcludeFromDocs
class NPCart {
    fun addCartItem(
        context: Context,
        cartId: String,
        items: List<NPCartItem>,
        callback: (NXToyResult) -> Void?
    ) {
        // The scope is created per call and not kept, so nothing here can cancel the launched
        // work. The callback runs inside the launched block on the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            val nuiCart = NUICart()

            val nuiItems = items.map {
                NUICartItem(
                    productId = it.productId,
                    quantity = it.quantity.coerceAtLeast(1),
                    meta = it.meta.orEmpty(),
                )
            }

            nuiCart.addCartItem(
                context,
                cartId,
                nuiItems,
            ).onFailure {
                val error = it as NUIError
                callback.invoke(
                    NXToyResult(
                        error.code,
                        error.message,
                        error.detail
                    )
                )
            }.onSuccess {
                // A default NXToyResult, with no error fields, stands for success.
                callback.invoke(NXToyResult())
            }
        }
    }

    fun getCartProductCount(
        context: Context,
        cartId: String,
        callback: (NPGetCartProductCountResult) -> Void?
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val nuiCart = NUICart()

            nuiCart.getCartProductCount(
                context,
                cartId,
            ).onFailure {
                val error = it as NUIError
                callback.invoke(
                    NPGetCartProductCountResult(
                        0,
                        error.code,
                        error.message,
                        error.detail
                    )
                )
            }.onSuccess {
                callback.invoke(
                    NPGetCartProductCountResult(
                        it.toInt(),
                    )
                )
            }
        }
    }

    fun initCart(
        context: Context,
        shopId: String = "1",
        callback: (NPInitCartResult) -> Void?
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val nuiCart = NUICart()

            nuiCart.initCart(
                context,
                shopId
            ).onFailure {
                val error = it as NUIError
                callback.invoke(
                    NPInitCartResult(
                        "",
                        error.code,
                        error.message,
                        error.detail
                    )
                )
            }.onSuccess {
                callback.invoke(
                    NPInitCartResult(
                        it,
                    )
                )
            }
        }
    }

    fun showCart(
        activity: Activity,
        cartId: String,
        closeListener: NPCloseListener?
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val nuiCart = NUICart()
            // The delegate is built from the cart id and handed to showCart in place of the id
            // itself.
            val storeDelegate = NPStoreDelegateImpl(
                cartId
            )

            nuiCart.showCart(
                activity,
                storeDelegate
            ).onFailure {
                val error = it as NUIError
                // With a null listener, both outcomes are dropped silently.
                closeListener?.onClose(
                    NXToyCloseResult(
                        error.code,
                        error.message,
                        error.detail
                    ).apply {
                        // Both branches set screenName to "ShowCart" on the close result.
                        this.screenName = "ShowCart"
                    }
                )
            }.onSuccess {
                closeListener?.onClose(
                    NXToyCloseResult().apply {
                        this.screenName = "ShowCart"
                    }
                )
            }
        }
    }
}
