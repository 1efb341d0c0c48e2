/*
 * Formats a local date-time by pattern, defaulting to day.month.four-digit year.
 */
package pro.gardevan.walkingsiberia.extensions

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

fun LocalDateTime.format(pattern: String = "dd.MM.yyyy"): String {
    val dtf = DateTimeFormatter.ofPattern(pattern)
    return this.format(dtf)
}
