/*
 * Suspends while the user repository uploads the given file as the photo, then returns the
 * repository's result unchanged.
 */
package pro.gardevan.walkingsiberia.domain.usecases.user

import java.io.File
import javax.inject.Inject
import pro.gardevan.walkingsiberia.domain.repositories.UserRepository

class UploadPhotoUseCase @Inject constructor(
    private val repository: UserRepository,
) {
    suspend operator fun invoke(file: File) = repository.uploadPhoto(file)
}
