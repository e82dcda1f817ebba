/*
 * Declares an empty, non-extendable class without fields or methods.
 */
package com.callalin.tm.ui.activity.alarm;

public final class ProfileTypeModel {}
