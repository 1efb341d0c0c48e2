/*
 * Parses a string to a Date by pattern, and unparseable text throws ParseException.
 */
package pro.gardevan.walkingsiberia.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.toDate(pattern: String = "dd.MM.yy") =
    SimpleDateFormat(pattern, Locale("ru")).parse(this)
