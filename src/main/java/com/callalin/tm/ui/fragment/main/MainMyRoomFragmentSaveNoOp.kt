package com.callalin.tm.ui.fragment.main

/**
 * Does nothing when invoked, unlike the callback that sets saveComplete.
 */
private val MainMyRoomFragmentSaveNoOp : () -> Unit = { }
