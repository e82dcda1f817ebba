/*
 * Adds only its dialog name to the base web dialog and keeps the default web client.
 */
package kr.co.callalin.toy.android.ui.board

/**
 * The plain legacy web dialog.
 */
open class NXPWebDialog : NPWebDialogBase() {
    override fun getDialogName(): String = "NXPWebDialog"
}
