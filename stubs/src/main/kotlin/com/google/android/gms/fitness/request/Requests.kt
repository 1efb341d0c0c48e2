// Stand-in for Google Fit's requests (com.google.android.gms.fitness.request): DataReadRequest (aggregate
// reads bucketed by time), SensorRequest and OnDataPointListener.
package com.google.android.gms.fitness.request

import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import java.util.concurrent.TimeUnit

class DataReadRequest private constructor(
    internal val aggregateType: DataType,
    internal val bucketMillis: Long,
    internal val startMillis: Long,
    internal val endMillis: Long,
) {
    class Builder {
        private var type: DataType? = null
        private var bucketMillis = 0L
        private var startMillis = 0L
        private var endMillis = 0L

        /**
         * Each call replaces the type, unlike Google Fit, where each call adds one more aggregate.
         */
        fun aggregate(dataType: DataType) = apply { type = dataType }
        fun bucketByTime(duration: Int, unit: TimeUnit) = apply { bucketMillis = unit.toMillis(duration.toLong()) }
        fun setTimeRange(start: Long, end: Long, unit: TimeUnit) = apply {
            startMillis = unit.toMillis(start)
            endMillis = unit.toMillis(end)
        }

        fun build(): DataReadRequest {
            require(bucketMillis > 0) { "A bucket duration is required" }
            require(startMillis < endMillis) { "Invalid time range" }
            return DataReadRequest(checkNotNull(type) { "An aggregate data type is required" }, bucketMillis, startMillis, endMillis)
        }
    }
}

class SensorRequest private constructor(internal val dataType: DataType) {
    class Builder {
        private var type: DataType? = null

        fun setDataType(dataType: DataType) = apply { type = dataType }
        /**
         * These three are ignored here; Google Fit keeps the rates and accuracy in the request.
         */
        fun setFastestRate(interval: Int, unit: TimeUnit) = this
        fun setAccuracyMode(accuracyMode: Int) = this
        fun setSamplingRate(interval: Long, unit: TimeUnit) = this
        fun build() = SensorRequest(checkNotNull(type) { "A data type is required" })
    }

    companion object {
        const val ACCURACY_MODE_HIGH_ACCURACY = 3
    }
}

fun interface OnDataPointListener {
    fun onDataPoint(dataPoint: DataPoint)
}
