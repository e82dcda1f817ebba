/*
 * Declares a singleton object that has no members or behavior.
 */
package com.callalin.core_ktx.core.utils

object NXPDisposalUtil
