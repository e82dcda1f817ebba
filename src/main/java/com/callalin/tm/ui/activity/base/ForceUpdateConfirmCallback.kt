package com.callalin.tm.ui.activity.base

/**
 * Does nothing when invoked; passed as the force-update dialog's confirm action.
 */
internal val ForceUpdateConfirmCallback: () -> Unit = {}
