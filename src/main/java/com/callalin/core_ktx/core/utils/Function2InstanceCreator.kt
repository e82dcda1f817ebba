package com.callalin.core_ktx.core.utils

import com.google.gson.InstanceCreator
import java.lang.reflect.Type

/**
 * Linear implementation of [Function2] Interface to supply to [Gson] with [GsonBuilder.registerTypeAdapter]
 */
class Function2InstanceCreator : InstanceCreator<Function2<*, *, *>> {
    override fun createInstance(type: Type): Function2<*, *, *> {
        // Arguments a and b are unused; invoking the returned lambda always yields Unit.
        return { a: Any?, b: Any? ->
            // empty
        }
    }
}
