/*
 * A plain value that pairs a display name with a phone number string.
 */
package com.callalin.tm.data.model

data class PhoneNumber(
	val name: String,
	val phone: String
)
