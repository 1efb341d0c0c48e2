/*
 * Holds one user's account fields, Profile and optional statistics as an immutable value that can
 * be used as a StoredType.
 */
package pro.gardevan.walkingsiberia.domain.entities.profile

import pro.gardevan.walkingsiberia.domain.entities.StoredType
import pro.gardevan.walkingsiberia.domain.entities.UserStatistics
import pro.gardevan.walkingsiberia.domain.entities.statistics.Total

/**
 * Every field from userId onward defaults to null, so callers may leave them out.
 */
data class User(
    val email: String,
    val isFillProfile:Boolean,
    val phone: String,
    val profile: Profile,
    val category: Int?,
    val isDisabled: Boolean,
    val userId: Int? = null,
    val isFriend: Boolean? = null,
    val inTeam: Boolean? = null,
    val statistics: UserStatistics? = null,
    val dailyStats: Total? = null
) : StoredType
