/*
 * Process-wide URL, null until GlobalApplication's Firebase read stores one.
 */
@file:JvmName("GlobalApplicationKt")

package com.callalin.tm

var tempReviewWebCodiUrl: String? = null
