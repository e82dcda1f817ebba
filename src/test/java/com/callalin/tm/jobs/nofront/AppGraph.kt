/*
 * Reaches into the app's Hilt singleton component to use real objects from its graph. providers
 * scans the component's declared fields for Provider fields whose type argument is exactly the
 * requested class, and makes them accessible. backendRetrofit picks the Retrofit whose base URL
 * ends in /api/. postAsUser builds the app's own common request parameters and posts them, merged
 * with extra fields, through AppRun.api.
 */
package com.callalin.tm.jobs.nofront

import com.callalin.tm.AppRun
import com.callalin.tm.data.manager.CommonRequestDataManager
import com.callalin.tm.data.type.FirstContactType
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.internal.GeneratedComponentManager
import dagger.internal.Provider
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.net.URL

/**
 * The app's own Dagger graph: the singleton component GlobalApplication built. Test-declared entry
 * points can't be used here (the component is generated from the kept component list, so it
 * implements no interface of the tests); its bindings are read by type instead.
 */
object AppGraph {
    /** The graph's provider of [type] (the component keeps one field per binding). */
    fun <T> providers(type: Class<T>): List<Provider<T>> {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
        return component.javaClass.declaredFields.filter { f ->
            val g = f.genericType
            // The type argument must equal the class exactly, so a provider of a subtype or of a
            // list does not match. Several fields can match, hence the list.
            Provider::class.java.isAssignableFrom(f.type) && g is ParameterizedType && g.actualTypeArguments[0] == type
        }.map {
            it.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            it.get(component) as Provider<T>
        }
    }

    /** The app backend's Retrofit (the one whose base URL is the setting's /api/ path). */
    fun backendRetrofit(): Provider<Retrofit> =
        providers(Retrofit::class.java).first { it.get().baseUrl().toString().endsWith("/api/") }

    /** POSTs [extra] with the signed-in user's common request, as the app sends it, to the backend. */
    fun postAsUser(path: String, extra: JsonObject = JsonObject()): JsonObject {
        // runBlocking, because getCommonRequestParameter is a suspend call and this helper has no
        // coroutine scope.
        val common = runBlocking {
            providers(CommonRequestDataManager::class.java).first().get().getCommonRequestParameter(FirstContactType.FALSE)
        }
        // The extra entries are added after the common ones, and JsonObject.add replaces an
        // existing member, so on a shared key extra's value wins.
        return AppRun.api(path, Gson().toJsonTree(common).asJsonObject.apply { extra.entrySet().forEach { (k, v) -> add(k, v) } })
    }
}
