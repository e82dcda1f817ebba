package com.callalin.tm.ui.activity.base

/** No-op. */
private val NoOpAction9: () -> Unit = {}
