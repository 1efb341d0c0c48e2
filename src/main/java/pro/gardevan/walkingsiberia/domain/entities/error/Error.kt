/*
 * Carries an optional message as a StoredType, null when omitted.
 */
package pro.gardevan.walkingsiberia.domain.entities.error

import pro.gardevan.walkingsiberia.domain.entities.StoredType

data class Error(val message: String? = null): StoredType
