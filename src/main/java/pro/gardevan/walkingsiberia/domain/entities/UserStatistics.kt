/*
 * Wraps a user's Total of km, steps and calories.
 */
package pro.gardevan.walkingsiberia.domain.entities

import pro.gardevan.walkingsiberia.domain.entities.statistics.Total

data class UserStatistics(
    val total: Total
)
