/*
 * Declares a singleton object that holds no members or state.
 */
package com.callalin.core_ktx.core.utils.preference

object NXPApplicationPreferences {

}
