package com.callalin.tm.ui.activity.base

/**
 * Does nothing when invoked; fits wherever a () -> Unit is expected.
 */
private val NoOpAction12: () -> Unit = {}
