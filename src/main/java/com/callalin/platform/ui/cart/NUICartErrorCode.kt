/*
 * Pairs each cart error case with the integer code it reports.
 */
package com.callalin.platform.ui.cart

enum class NUICartErrorCode(val rawValue: Int) {
    InvalidParameter(37000)
}
