package com.callalin.tm.ui.fragment.main

/**
 * Invoking this does nothing; it takes no input and returns Unit.
 */
private val MainMyRoomFragmentInstallMyWidget1 : () -> Unit = { }
