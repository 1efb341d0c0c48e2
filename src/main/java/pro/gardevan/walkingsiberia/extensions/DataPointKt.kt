/*
 * Converts a fitness data point's start and end times into local date-times in the device's
 * default zone.
 */
package pro.gardevan.walkingsiberia.extensions

import com.google.android.gms.fitness.data.DataPoint
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.concurrent.TimeUnit

/**
 * Reading in seconds drops any sub-second part of the stored time.
 */
val DataPoint.startDateTime: LocalDateTime
    get() = Instant.ofEpochSecond(getStartTime(TimeUnit.SECONDS)).atZone(ZoneId.systemDefault())
        .toLocalDateTime()

val DataPoint.endDateTime: LocalDateTime
    get() = Instant.ofEpochSecond(getEndTime(TimeUnit.SECONDS)).atZone(ZoneId.systemDefault())
        .toLocalDateTime()
