/*
 * Decides whether one field of a JSON log record satisfies a serialized filter condition.
 * matchesLogData reads the field named by key as text, and matchesTypedValue picks a Kotlin type
 * from valueType. matchesTyped then parses both the field and the stored value into that type
 * before applying the operator.
 */
package io.lorralor.sharedmodule.model

import io.lorralor.sharedmodule.datetime.Instant2
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

@Serializable
data class KmmCommandFilterCondition(
    private val operator: KmmCommandFilterOperator,
    private val valueType: KmmCommandFilterValueType,
    private val key: String,
    private val value: String
) {
    /**
     * The stored value holds two comma-separated inclusive bounds, so "10,20" accepts 10 through
     * 20.
     */
    private inline fun <reified T : Comparable<T>> isWithinRange(dataValue: T): Boolean {
        val (min, max) = value.split(",").map { parseValue<T>(it) }
        return dataValue in min..max
    }

    /**
     * Unsupported reified types throw here, and the unchecked cast relies on each branch producing
     * T.
     */
    private inline fun <reified T: Any> parseValue(input: String) = when (T::class) {
        Long::class -> input.toLongValue()
        Double::class -> input.toDouble()
        String::class -> input
        Instant2::class -> Instant2.fromEpochMillis(input.toLongValue())
        else -> {
            throw IllegalArgumentException("Not supported type")
        }
    } as T

    private inline fun <reified T : Comparable<T>> matchesTyped(input: String): Boolean {
        val typedInput = parseValue<T>(input)
        return if (operator == KmmCommandFilterOperator.RANGE) {
            isWithinRange(typedInput)
        } else {
            val typedValue = parseValue<T>(this@KmmCommandFilterCondition.value)
            when (operator) {
                KmmCommandFilterOperator.EQUAL -> typedValue == typedInput
                KmmCommandFilterOperator.NOT_EQUAL -> typedValue != typedInput
                // Comparisons read as data against the condition value: GREATER with value 5
                // matches data 7 because 5 < 7.
                KmmCommandFilterOperator.GREATER -> typedValue < typedInput
                KmmCommandFilterOperator.GREATER_EQUAL -> typedValue <= typedInput
                KmmCommandFilterOperator.LESS -> typedValue > typedInput
                KmmCommandFilterOperator.LESS_EQUAL -> typedValue >= typedInput
                else -> false
            }
        }
    }

    private fun matchesTypedValue(input: String): Boolean {
        return when (valueType) {
            KmmCommandFilterValueType.INT64 -> matchesTyped<Long>(input)
            KmmCommandFilterValueType.DOUBLE -> matchesTyped<Double>(input)
            KmmCommandFilterValueType.STRING -> matchesTyped<String>(input)
            KmmCommandFilterValueType.TIMESTAMP -> matchesTyped<Instant2>(input)
        }
    }

    /**
     * Decimal text is truncated toward zero, so "3.9" becomes 3 and "-3.9" becomes -3.
     */
    private fun String.toLongValue(): Long {
        return if (this.contains(".")) {
            this.toDouble().toLong() // Truncate decimal input
        } else {
            this.toLong()
        }
    }

    fun matchesLogData(nxLogData: JsonObject): Boolean {
        val dataValue = nxLogData[key]?.jsonPrimitive?.content
        // A missing key leaves dataValue null, and toString turns it into the text "null" before
        // parsing.
        return matchesTypedValue(dataValue.toString())
    }
}
