package pro.gardevan.walkingsiberia.domain.entities

/**
 * Common type of the values a remote call returns either as its payload or as an Error.
 */
interface StoredType
