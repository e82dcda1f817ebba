/*
 * Converts between JSON text, Gson trees and Kotlin objects with lazily built Gson instances that
 * all start from the same `defaultGsonBuilder` setup. `defaultGson` leaves null fields out of its
 * output. `serializeNullsGson` and `prettyGson` write nulls, and they also add the `NXToySession`
 * deserializer, which fills a missing userId from npsn. The string reformatting helpers and the
 * key getters catch failures and fall back to the input, `null`, -1 or "" instead of throwing.
 */
package com.callalin.core_ktx.core.utils

import androidx.collection.ArrayMap
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.callalin.core.session.NXToySession
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.DefaultCategory
import java.lang.reflect.Type
import kotlin.jvm.functions.Function1
import org.json.JSONException
import org.json.JSONObject

object NXPJsonUtil {
    /**
     * Null fields are dropped on output, so an object with name=null becomes {} rather than
     * {"name":null}.
     */
    private val defaultGson: Gson by lazy {
        defaultGsonBuilder().create()
    }

    /**
     * This is public because the public inline `fromObject` below reads it, and an inline function
     * can only reach public members.
     */
    val serializeNullsGson: Gson by lazy {
        defaultGsonBuilder().registerTypeAdapter(
            NXToySession::class.java,
            NXPToySessionDeserializer()
        ).serializeNulls().create()
    }

    private val prettyGson: Gson by lazy {
        defaultGsonBuilder().registerTypeAdapter(
            NXToySession::class.java,
            NXPToySessionDeserializer()
        ).serializeNulls().setPrettyPrinting().create()
    }

    /**
     * The reified `TypeToken` keeps generic arguments such as `List<Foo>`. Any exception is logged
     * together with the raw string and turned into `null`.
     */
    inline fun <reified T : Any> fromObject(jsonString: String): T? =
        try {
            serializeNullsGson.fromJson<T>(jsonString, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            ToyLog.e(DefaultCategory.COMMON, "NXPJsonUtil.fromObject exception $e\n originalJsonString:$jsonString")
            null
        }

    fun toDefaultJsonString(obj: Any?): String? {
        return defaultGson.toJson(obj)
    }

    fun toJsonString(obj: Any?): String? {
        return serializeNullsGson.toJson(obj)
    }

    fun toPrettyPrintingJsonString(obj: Any?): String {
        return prettyGson.toJson(obj)
    }

    /**
     * This reparses the text and writes it back without nulls, so {"a":null,"b":1} becomes
     * {"b":1}. Arrays, primitives, bad text and `null` input all throw inside the try, and the
     * input comes back unchanged.
     */
    fun toDefaultJsonString(jsonString: String?): String? {
        return try {
            defaultGson.toJson(JsonParser().parse(jsonString).asJsonObject)
        } catch (e: Exception) {
            jsonString
        }
    }

    fun toJsonString(obj: Any?, typeOfSrc: Type?): String? {
        return serializeNullsGson.toJson(obj, typeOfSrc)
    }

    /**
     * Only top-level objects are reformatted. Anything else is returned exactly as given.
     */
    fun toPrettyPrintingJsonString(jsonString: String?): String? {
        return try {
            prettyGson.toJson(JsonParser().parse(jsonString).asJsonObject)
        } catch (e: Exception) {
            jsonString
        }
    }

    /**
     * Unlike the reified variant, this one and the overloads below let Gson's exceptions reach the
     * caller. A `null` json string gives `null`.
     */
    fun <T : Any> fromObject(json: String?, clazz: Class<T>?): T? {
        return serializeNullsGson.fromJson(json, clazz)
    }

    fun <T : Any> fromObject(json: String?, typeOfT: Type?): T? {
        return serializeNullsGson.fromJson(json, typeOfT)
    }

    /**
     * `T : Any?` lets callers ask for a nullable type.
     */
    fun <T : Any?> fromObject(json: JsonElement, clazz: Class<T>): T? {
        return serializeNullsGson.fromJson(json, clazz)
    }

    fun <T : Any> fromObject(
        json: JsonElement?,
        typeOfT: Type?
    ): T? {
        return serializeNullsGson.fromJson(json, typeOfT)
    }

    @Deprecated("")
    class NXPToySessionDeserializer: JsonDeserializer<NXToySession> {
        /**
         * When the element is not an object, this returns a default `NXToySession` instead of
         * `null`. Each branch parses with a new plain `Gson()`, so this deserializer is not used
         * again on its own output.
         */
        override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): NXToySession {
            ToyLog.dd("jsonElement:$json")

            if ((json == null) || json.isJsonObject.not()) {
                ToyLog.e(DefaultCategory.NONE, "jsonElement is not jsonObject.  json:$json")
                return NXToySession()
            }
            // If the key is missing, `get` returns `null` and the safe call gives `null` rather
            // than `false`, so a missing userId or npsn moves on to the next branch.
            val jsonObject = json.asJsonObject

            // userId 값이 비어 있으면 npsn 값을 userId로 채워서 변환함.
            return if (
                jsonObject.get("userId")
                    ?.isJsonNull == false && jsonObject.get("userId")
                    .asString.isEmpty().not())
            {
                Gson().fromJson(json.toString(), NXToySession::class.java)
            } else if (
                jsonObject.get("npsn")
                    ?.isJsonNull == false && jsonObject.get("npsn")
                    .asLong != 0L) {
                // This changes the incoming tree. For example, {"userId":"","npsn":123} is parsed
                // as if it were {"userId":"123","npsn":123}.
                jsonObject.addProperty("userId", jsonObject.get("npsn").asString)
                Gson().fromJson(jsonObject.toString(), NXToySession::class.java)
            } else {
                // Here npsn is missing, null or 0, so userId stays exactly as it was sent.
                Gson().fromJson(json.toString(), NXToySession::class.java)
            }
        }
    }

    class JSONObjectDeserializer() : JsonDeserializer<JSONObject> {
        override fun deserialize(
            jsonElement: JsonElement,
            type: Type,
            jsonDeserializationContext: JsonDeserializationContext
        ): JSONObject {
            // The element's text is rebuilt into a `JSONObject`. An array, which `JSONObject`
            // rejects, gives an empty object instead of an error.
            return try {
                JSONObject(jsonElement.toString())
            } catch (e: JSONException) {
                JSONObject()
            }
        }
    }

    class JSONObjectSerializer() : JsonSerializer<JSONObject> {
        override fun serialize(jsonObject: JSONObject, type: Type, jsonSerializationContext: JsonSerializationContext): JsonElement {
            return try {
                // The object's text is read into a string-keyed `ArrayMap`, which the context then
                // writes out as an ordinary JSON object. Any failure writes {}.
                val arrayMapType = object : TypeToken<ArrayMap<String, Any>>() {}.type
                jsonSerializationContext.serialize(Gson().fromJson<ArrayMap<String, Any>>(jsonObject.toString(), arrayMapType))!!
            } catch (e: Exception) {
                jsonSerializationContext.serialize(ArrayMap<String, Any>())!!
            }
        }
    }

    internal fun defaultGsonBuilder(): GsonBuilder {
        return GsonBuilder().registerTypeAdapter(
            JSONObject::class.java,
            JSONObjectDeserializer()
        ).registerTypeAdapter(
            JSONObject::class.java,
            JSONObjectSerializer()
        ).registerTypeAdapter(
            Function0::class.java,
            Function0InstanceCreator()
        ).registerTypeAdapter(
            Function1::class.java,
            Function1InstanceCreator()
        ).registerTypeAdapter(
            Function2::class.java,
            Function2InstanceCreator()
        ).registerTypeAdapter(
            Function3::class.java,
            Function3InstanceCreator()
        ).registerTypeAdapter(
            Function4::class.java,
            Function4InstanceCreator()
        ).disableHtmlEscaping()
    }

    /**
     * This returns `null` for text that is not a top-level object, for example "[1]" or an empty
     * string, which parses to JsonNull.
     */
    fun fromJsonString(jsonString: String?): JsonObject? {
        val parser = JsonParser()
        var jsonObject: JsonObject? = null

        try {
            val jsonElement = parser.parse(jsonString)
            if (jsonElement.isJsonObject && !jsonElement.isJsonNull) {
                jsonObject = jsonElement.asJsonObject
            }
        } catch (e: JsonParseException) {
        }
        return jsonObject
    }

    /**
     * -1 means the key is missing, the value is a JSON null, or the value is not a number. A
     * stored -1 looks the same as these cases. Numeric strings are converted, so {"n":"7"} gives
     * 7, while {"n":"x"} gives -1.
     */
    fun getIntFromJsonObject(jsonObject: JsonObject, key: String): Int {
        val jsonElement = jsonObject[key]
        var result = -1
        if (jsonElement != null) {
            try {
                result = fromObject<Int>(
                    jsonElement,
                    (Int::class.java as Type)
                ) ?: -1
            } catch (e: JsonSyntaxException) {
            }
        }

        return result
    }

    /**
     * Numbers come back as text, so {"k":5} gives "5". A missing key, a null value or an object
     * value gives "".
     */
    fun getStringFromJsonObject(jsonObject: JsonObject, key: String): String {
        val jsonElement = jsonObject[key]
        var result = ""
        if (jsonElement != null) {
            try {
                result = fromObject(
                    jsonElement,
                    String::class.java
                ) ?: ""
            } catch (e: JsonSyntaxException) {
            }
        }

        return result
    }

    /**
     * Only objects and arrays count as JSON here. Text such as "42" parses as a primitive and
     * gives `false`.
     */
    fun isJsonString(jsonString: String): Boolean {
        return try {
            val je = JsonParser.parseString(jsonString)
            je.isJsonObject || je.isJsonArray
        } catch (ex: JsonSyntaxException) {
            false
        }
    }
}
