/*
 * Wraps one Total from the statistics package in a read-only data class property.
 */
package pro.gardevan.walkingsiberia.domain.entities.teams

import pro.gardevan.walkingsiberia.domain.entities.statistics.Total

data class TeamStatistics(
	val total: Total
)
