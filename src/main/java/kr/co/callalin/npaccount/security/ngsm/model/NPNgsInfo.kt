/*
 * Holds a success flag, a code and a message, which default to false, 0 and empty.
 */
package kr.co.callalin.npaccount.security.ngsm.model

data class NPNgsInfo(
    val isOK: Boolean = false,
    val code: Int = 0,
    val message: String = "",
)
