/*
 * Declares HelpChecker as an empty singleton object with no members.
 */
package com.callalin.tm.util

object HelpChecker
