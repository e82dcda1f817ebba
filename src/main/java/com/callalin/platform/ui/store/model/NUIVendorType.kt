/*
 * Lists the store vendors, with UNKNOWN first among its five constants.
 */
package com.callalin.platform.ui.store.model

enum class NUIVendorType {
    UNKNOWN,
    GOOGLE,
    ONE,
    SAMSUNG,
    AppStore
}
