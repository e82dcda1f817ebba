/*
 * Declares a final class with no members, so instances carry no data.
 */
package com.callalin.tm.ui.activity.alarm;

public final class IconGridFactory {}
