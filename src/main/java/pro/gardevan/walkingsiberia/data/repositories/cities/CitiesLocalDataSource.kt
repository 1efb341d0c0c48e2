/*
 * Declares the local source of the user's city as an observable stream.
 */
package pro.gardevan.walkingsiberia.data.repositories.cities

import kotlinx.coroutines.flow.Flow

interface CitiesLocalDataSource {

    fun getUserCity(): Flow<String?>

}
