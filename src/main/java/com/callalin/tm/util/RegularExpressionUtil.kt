/*
 * Accepts only non-empty strings of digits and hyphens, so "010-1234" passes while "" and "+82 10"
 * fail.
 */
package com.callalin.tm.util

object RegularExpressionUtil {

    fun isPhoneValid(phoneNumber: String): Boolean {
        val regex = Regex("[\\d-]+")
        if (!regex.matches(phoneNumber)) {
            return false
        }
        return true
    }
}
