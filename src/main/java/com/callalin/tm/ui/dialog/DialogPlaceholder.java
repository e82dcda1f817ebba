/*
 * Declares an empty final class with no members of its own.
 */
package com.callalin.tm.ui.dialog;

public final class DialogPlaceholder {}
