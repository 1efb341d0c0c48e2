/*
 * Builds CreateAccountSecondStepViewModel instances for Dagger from five use-case providers: user
 * update, user fetch, photo upload, photo delete and int-value write. The constructor and create
 * only store the providers. get resolves every provider and hands the results to newInstance,
 * which calls the view model's constructor. Nothing is cached, so each get call yields a new view
 * model.
 */
package pro.gardevan.walkingsiberia.presentation.ui.account.secondary;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteIntValueUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.user.DeletePhotoUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.user.GetUserUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.user.UpdateUserUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.user.UploadPhotoUseCase;

public final class CreateAccountSecondStepViewModel_Factory implements Factory<CreateAccountSecondStepViewModel> {
  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<UploadPhotoUseCase> uploadPhotoUseCaseProvider;

  private final Provider<DeletePhotoUseCase> deletePhotoUseCaseProvider;

  private final Provider<WriteIntValueUseCase> writeIntValueUseCaseProvider;

  /**
   * Stores the providers without resolving or checking them; a null provider only fails later,
   * when get dereferences it.
   */
  public CreateAccountSecondStepViewModel_Factory(
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<UploadPhotoUseCase> uploadPhotoUseCaseProvider,
      Provider<DeletePhotoUseCase> deletePhotoUseCaseProvider,
      Provider<WriteIntValueUseCase> writeIntValueUseCaseProvider) {
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.uploadPhotoUseCaseProvider = uploadPhotoUseCaseProvider;
    this.deletePhotoUseCaseProvider = deletePhotoUseCaseProvider;
    this.writeIntValueUseCaseProvider = writeIntValueUseCaseProvider;
  }

  @Override
  public CreateAccountSecondStepViewModel get() {
    // Resolves the providers on every call, in the same order as newInstance's parameters. If the
    // view model's constructor parameters are reordered or a use case is added, this call,
    // newInstance and both provider-taking constructors must change together.
    return newInstance(updateUserUseCaseProvider.get(), getUserUseCaseProvider.get(), uploadPhotoUseCaseProvider.get(), deletePhotoUseCaseProvider.get(), writeIntValueUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, so callers never need the class's
   * constructor directly; it adds no checks.
   */
  public static CreateAccountSecondStepViewModel_Factory create(
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<UploadPhotoUseCase> uploadPhotoUseCaseProvider,
      Provider<DeletePhotoUseCase> deletePhotoUseCaseProvider,
      Provider<WriteIntValueUseCase> writeIntValueUseCaseProvider) {
    return new CreateAccountSecondStepViewModel_Factory(updateUserUseCaseProvider, getUserUseCaseProvider, uploadPhotoUseCaseProvider, deletePhotoUseCaseProvider, writeIntValueUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the five use cases build the view model without any
   * providers, in the same parameter order as the constructor it calls.
   */
  public static CreateAccountSecondStepViewModel newInstance(UpdateUserUseCase updateUserUseCase,
      GetUserUseCase getUserUseCase, UploadPhotoUseCase uploadPhotoUseCase,
      DeletePhotoUseCase deletePhotoUseCase, WriteIntValueUseCase writeIntValueUseCase) {
    return new CreateAccountSecondStepViewModel(updateUserUseCase, getUserUseCase, uploadPhotoUseCase, deletePhotoUseCase, writeIntValueUseCase);
  }
}
