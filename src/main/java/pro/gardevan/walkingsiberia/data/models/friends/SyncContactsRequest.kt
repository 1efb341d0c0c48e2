/*
 * Holds one contact's name and phone, both non-null strings that are not validated here.
 */
package pro.gardevan.walkingsiberia.data.models.friends

data class SyncContactsRequest(
    val name: String,
    val phone: String
)
