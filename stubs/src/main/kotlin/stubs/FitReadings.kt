// Stand-in: the device's Google Fit store and step sensor. A test or the start puts readings in (steps,
// calories over a time range); the Fit stand-in's history reads aggregate them, and live sensor listeners
// get each new reading of their type.
package stubs

import android.os.Handler
import android.os.Looper
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.OnDataPointListener
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object FitReadings {
    internal class Reading(val type: DataType, val startMillis: Long, val endMillis: Long, val value: Number)

    private val readings = CopyOnWriteArrayList<Reading>()
    internal val listeners = ConcurrentHashMap<OnDataPointListener, DataType>()

    /** The data types the app asked Fit to record. */
    val recording: MutableSet<DataType> = ConcurrentHashMap.newKeySet()

    fun addSteps(start: Instant, end: Instant, steps: Int) = add(DataType.TYPE_STEP_COUNT_DELTA, start, end, steps)

    fun addCalories(start: Instant, end: Instant, kcal: Float) =
        add(DataType.TYPE_CALORIES_EXPENDED, start, end, kcal)

    fun clear() = readings.clear()

    internal fun of(type: DataType): List<Reading> = readings.filter { it.type == type }

    private fun add(type: DataType, start: Instant, end: Instant, value: Number) {
        val reading = Reading(type, start.toEpochMilli(), end.toEpochMilli(), value)
        readings += reading
        val point = DataPoint(type, reading.startMillis, reading.endMillis, value)
        listeners.filterValues { it == type }.keys.forEach { listener ->
            Handler(Looper.getMainLooper()).post { listener.onDataPoint(point) }
        }
    }
}
