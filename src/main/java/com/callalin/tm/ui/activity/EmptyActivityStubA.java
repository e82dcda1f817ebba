package com.callalin.tm.ui.activity;

/**
 * Has no members, and because it is final it cannot be subclassed.
 */
public final class EmptyActivityStubA {
}
