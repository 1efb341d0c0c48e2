/*
 * Wraps a list of routes in one value that can be used as a StoredType.
 */
package pro.gardevan.walkingsiberia.domain.entities.routes

import pro.gardevan.walkingsiberia.domain.entities.StoredType

data class Routes(
    val routesList: List<Route>
) : StoredType
