package com.callalin.core_ktx.core.utils

import com.google.gson.InstanceCreator
import java.lang.reflect.Type

/**
 * Linear implementation of [Function3] Interface to supply to [Gson] with [GsonBuilder.registerTypeAdapter]
 */
class Function3InstanceCreator : InstanceCreator<Function3<*, *, *, *>> {
    override fun createInstance(type: Type): Function3<*, *, *, *> {
        // Arguments a, b and c are unused; invoking the lambda always yields Unit.
        return { a: Any?, b: Any?, c: Any? ->
            // empty
        }
    }
}
