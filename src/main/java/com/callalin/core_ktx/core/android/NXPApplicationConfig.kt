/*
 * Base for app configs; the context source is transient, so serialization skips it.
 */
package com.callalin.core_ktx.core.android

import com.callalin.core.android.NXPApplicationConfigInterface

abstract class NXPApplicationConfig(@Transient val contextInterface: NXPContextInterface) :
    NXPApplicationConfigInterface
