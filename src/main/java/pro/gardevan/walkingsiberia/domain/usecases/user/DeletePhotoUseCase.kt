/*
 * Suspends while the user repository deletes the photo, then returns the repository's result
 * unchanged.
 */
package pro.gardevan.walkingsiberia.domain.usecases.user

import javax.inject.Inject
import pro.gardevan.walkingsiberia.domain.repositories.UserRepository

class DeletePhotoUseCase @Inject constructor(
    private val repository: UserRepository,
) {
    suspend operator fun invoke() = repository.deletePhoto()
}
