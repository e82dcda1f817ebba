package com.callalin.core_ktx.core.utils

import com.google.gson.InstanceCreator
import java.lang.reflect.Type

/**
 * Linear implementation of [Function4] Interface to supply to [Gson] with [GsonBuilder.registerTypeAdapter]
 */
class Function4InstanceCreator : InstanceCreator<Function4<*, *, *, *, *>> {
    override fun createInstance(type: Type): Function4<*, *, *, *, *> {
        // Arguments a through d are unused; invoking the lambda always yields Unit.
        return { a: Any?, b: Any?, c: Any?, d: Any? ->
            // empty
        }
    }
}
