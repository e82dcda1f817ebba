/*
 * A concrete config that adds nothing, usable as is or extended.
 */
package com.callalin.core_ktx.core.android

open class NXPDefaultApplicationConfig(contextInterface: NXPContextInterface) :
    NXPApplicationConfig(contextInterface)
