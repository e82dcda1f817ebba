/*
 * Declares an empty final class with no fields, methods or behaviour of its own.
 */
package com.callalin.tm.ui.activity.base;

public final class BaseActivityMarker {}
