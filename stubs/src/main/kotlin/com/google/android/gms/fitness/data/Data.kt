// Stand-in for Google Fit's data classes (com.google.android.gms.fitness.data): DataType, Field, DataPoint,
// DataSet, Bucket and Value, as the app reads them.
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

class DataType private constructor(val name: String, val fields: List<Field>) {
    companion object {
        private val STEPS = Field("steps", isFloat = false)
        private val CALORIES = Field("calories", isFloat = true)

        @JvmField val TYPE_STEP_COUNT_DELTA = DataType("com.google.step_count.delta", listOf(STEPS))
        @JvmField val TYPE_STEP_COUNT_CUMULATIVE = DataType("com.google.step_count.cumulative", listOf(STEPS))
        @JvmField val TYPE_CALORIES_EXPENDED = DataType("com.google.calories.expended", listOf(CALORIES))
        @JvmField val AGGREGATE_STEP_COUNT_DELTA = TYPE_STEP_COUNT_DELTA
        @JvmField val AGGREGATE_CALORIES_EXPENDED = TYPE_CALORIES_EXPENDED
    }
}

class Field internal constructor(val name: String, internal val isFloat: Boolean)

/** A value over [startMillis, endMillis); the types here have one field each. */
class DataPoint internal constructor(
    val dataType: DataType,
    private val startMillis: Long,
    private val endMillis: Long,
    private val value: Number,
) {
    fun getStartTime(unit: TimeUnit): Long = unit.convert(startMillis, TimeUnit.MILLISECONDS)
    fun getEndTime(unit: TimeUnit): Long = unit.convert(endMillis, TimeUnit.MILLISECONDS)
    fun getValue(field: Field): Value {
        require(field in dataType.fields) { "${field.name} is not a field of ${dataType.name}" }
        return Value(value)
    }
}

/** Prints as an integer for integer fields (steps) and as a decimal for float fields (calories). */
class Value internal constructor(private val number: Number) {
    override fun toString() = number.toString()
}

class DataSet internal constructor(val dataType: DataType, val dataPoints: List<DataPoint>)

class Bucket internal constructor(val dataSets: List<DataSet>)
