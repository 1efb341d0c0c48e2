/*
 * Millisecond unit constants and Date helpers that format with a Russian locale and compare by day
 * or by minute.
 */
package pro.gardevan.walkingsiberia.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val SECOND: Long = 1000
const val MINUTE: Long = 60000
const val HOUR: Long = 3600000
const val DAY: Long = 86400000

fun Date.format(pattern: String = "HH:mm:ss dd.MM.yy") =
    SimpleDateFormat(pattern, Locale("ru")).format(this)

fun Date.shortFormat() =
    SimpleDateFormat("dd.MM", Locale("ru")).format(this)

/**
 * Dividing epoch milliseconds counts days in UTC rather than in the default zone.
 */
fun Date.isSameDay(date: Date) = (time / DAY == date.time / DAY)

fun Date.laterThan(date: Date) = (time / MINUTE > date.time / MINUTE)

fun Date.dayOfWeek() = SimpleDateFormat("EE", Locale("ru")).format(this)

fun Date.getMonthName() = SimpleDateFormat("LLLL", Locale("ru")).format(this)
