/*
 * Declares one callback, which gets the scheme and the rest of the URL as separate strings.
 */
package kr.co.callalin.mdev.android.web

/**
 * Told when a web page navigates to a registered scheme; schemeData is the rest of the URL.
 */
interface NXPWebSchemeActionListener {
    fun actionPerformed(scheme: String, schemeData: String)
}
