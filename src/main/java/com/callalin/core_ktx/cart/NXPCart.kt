package com.callalin.core_ktx.cart

/**
 * Holds the API key the cart (Incart) server requests are sent with. It is "" until set.
 */
object NXPCart {
    @Volatile
    private var incartApiKey: String = ""

    fun setIncartApiKey(apiKey: String) {
        incartApiKey = apiKey
    }

    fun getIncartApiKey(): String = incartApiKey
}
