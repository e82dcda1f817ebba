package com.callalin.core_ktx.core.utils

import com.google.gson.InstanceCreator
import java.lang.reflect.Type

/**
 * Linear implementation of [Function1] Interface to supply to [Gson] with [GsonBuilder.registerTypeAdapter]
 */
class Function1InstanceCreator : InstanceCreator<Function1<*, *>> {
    /**
     * The single argument is ignored; invoking the returned lambda always yields Unit.
     */
    override fun createInstance(type: Type): Function1<*, *> {
        return { _: Any? ->
            // empty
        }
    }
}
