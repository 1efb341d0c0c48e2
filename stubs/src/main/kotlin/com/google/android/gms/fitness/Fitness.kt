// Stand-in for Google Fit (com.google.android.gms:play-services-fitness): Fitness, FitnessOptions and the
// history, sensors and recording clients. The data is the device's, from stubs.FitReadings: history reads
// aggregate its readings into time buckets; sensor listeners get its new readings.
package com.google.android.gms.fitness

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.request.OnDataPointListener
import com.google.android.gms.fitness.request.SensorRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import stubs.FitReadings

object Fitness {
    /**
     * The context and account are ignored in this stub, so every client reads the same device
     * readings; the real clients are bound to the given account.
     */
    @JvmStatic fun getHistoryClient(context: Context, account: GoogleSignInAccount) = HistoryClient()
    @JvmStatic fun getSensorsClient(context: Context, account: GoogleSignInAccount) = SensorsClient()
    @JvmStatic fun getRecordingClient(context: Context, account: GoogleSignInAccount) = RecordingClient()
}

class FitnessOptions private constructor() {
    class Builder internal constructor() {
        /**
         * Both arguments are ignored and build() gives the same empty options, unlike the real
         * builder, which records each requested data type and access.
         */
        fun addDataType(dataType: DataType, access: Int = ACCESS_READ) = this
        fun build() = FitnessOptions()
    }

    companion object {
        const val ACCESS_READ = 0

        @JvmStatic fun builder() = Builder()
    }
}

class HistoryClient internal constructor() {
    /** One bucket per period from the range's start; each holds one data set with the period's sum, if any. */
    fun readData(request: DataReadRequest): Task<DataReadResponse> {
        val type = request.aggregateType
        val readings = FitReadings.of(type)
        val buckets = mutableListOf<Bucket>()
        var from = request.startMillis
        while (from < request.endMillis) {
            val to = minOf(from + request.bucketMillis, request.endMillis)
            val values = readings.filter { it.startMillis in from until to }.map { it.value }
            val sum: Number? = when {
                values.isEmpty() -> null
                type.fields.single().isFloat -> values.fold(0f) { acc, v -> acc + v.toFloat() }
                else -> values.sumOf { it.toInt() }
            }
            buckets += Bucket(listOf(DataSet(type, listOfNotNull(sum?.let { DataPoint(type, from, to, it) }))))
            from = to
        }
        // The read always succeeds here, with no permission check, whereas the real history client
        // can fail when the account lacks access.
        return Tasks.forResult(DataReadResponse(buckets))
    }
}

class SensorsClient internal constructor() {
    fun add(request: SensorRequest, listener: OnDataPointListener): Task<Void> {
        FitReadings.listeners[listener] = request.dataType
        return Tasks.forResult(null)
    }

    fun remove(listener: OnDataPointListener): Task<Boolean> = Tasks.forResult(FitReadings.listeners.remove(listener) != null)
}

class RecordingClient internal constructor() {
    fun subscribe(dataType: DataType): Task<Void> {
        FitReadings.recording += dataType
        return Tasks.forResult(null)
    }

    fun unsubscribe(dataType: DataType): Task<Void> {
        FitReadings.recording -= dataType
        return Tasks.forResult(null)
    }
}
