/*
 * Wraps one Long value, frno, as a single-field data class.
 */
package com.callalin.tm.data.model.friend

data class RemoveFriend(val frno: Long)
