package com.callalin.tm.ui.activity.base

/**
 * An empty action; invoking it has no effect and returns Unit.
 */
private val NoOpAction13: () -> Unit = {}
