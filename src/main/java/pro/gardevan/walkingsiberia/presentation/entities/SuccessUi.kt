/*
 * Declares an empty class with no fields, methods or state.
 */
package pro.gardevan.walkingsiberia.presentation.entities

class SuccessUi
