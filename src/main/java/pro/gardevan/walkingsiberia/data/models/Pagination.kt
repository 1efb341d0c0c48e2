/*
 * Holds four integer counters that together describe the paging state of a list.
 */
package pro.gardevan.walkingsiberia.data.models

data class Pagination(
    val currentCount: Int,
    val pageCount: Int,
    val perCount: Int,
    val totalCount: Int
)
