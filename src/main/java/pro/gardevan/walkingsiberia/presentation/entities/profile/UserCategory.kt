/*
 * Lists the user categories, each with an integer code in steps of ten.
 */
package pro.gardevan.walkingsiberia.presentation.entities.profile

enum class UserCategory(val category: Int) {
    CHILDREN(10),
    YOUNG(20),
    ADULTS(30),
    OLDER_GENERATION(40),
    PERSON_WITH_DISABILITIES(50)
}
