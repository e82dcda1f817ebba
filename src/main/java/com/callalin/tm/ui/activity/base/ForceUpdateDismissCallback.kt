package com.callalin.tm.ui.activity.base

/** No-op callback for the force-update dialog. */
internal val ForceUpdateDismissCallback: () -> Unit = {}
