/*
 * Holds an error payload whose message may be missing, defaulting to null.
 */
package pro.gardevan.walkingsiberia.data.models

data class ErrorDataResponse(
    val message: String? = null
)
