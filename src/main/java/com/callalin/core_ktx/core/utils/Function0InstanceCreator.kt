package com.callalin.core_ktx.core.utils

import com.google.gson.InstanceCreator
import java.lang.reflect.Type

/**
 * Linear implementation of [Function0] Interface to supply to [Gson] with [GsonBuilder.registerTypeAdapter]
 */
class Function0InstanceCreator : InstanceCreator<Function0<*>?> {
    /**
     * Each call returns a new lambda that does nothing and yields Unit.
     */
    override fun createInstance(type: Type): Function0<*> {
        return {}
    }
}
