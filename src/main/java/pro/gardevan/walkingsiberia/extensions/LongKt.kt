/*
 * Treats the number as epoch milliseconds, so 0 is the epoch start.
 */
package pro.gardevan.walkingsiberia.extensions

import java.util.Date

fun Long.toDate() = Date(this)
