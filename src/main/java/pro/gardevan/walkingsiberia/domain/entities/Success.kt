/*
 * A boolean success flag a remote call returns, typed as StoredType.
 */
package pro.gardevan.walkingsiberia.domain.entities

data class Success(
    val success: Boolean
) : StoredType
