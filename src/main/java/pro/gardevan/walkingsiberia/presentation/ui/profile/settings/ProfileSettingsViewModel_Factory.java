/*
 * Builds ProfileSettingsViewModel objects from ten use-case providers covering the user, photos,
 * stored int, string and boolean values, and clearing tables and preferences. The constructor and
 * create only keep the providers and resolve none of them. Each get call pulls one value from
 * every provider and passes them to newInstance, which calls the ViewModel constructor, so each
 * call yields a new ViewModel.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.datastore.ClearPreferencesUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.datastore.ReadBooleanValueUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteBooleanValueUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteIntValueUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteStringValueUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.user.ClearAllTablesUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.user.DeletePhotoUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.user.GetUserUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.user.UpdateUserUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.user.UploadPhotoUseCase;

public final class ProfileSettingsViewModel_Factory implements Factory<ProfileSettingsViewModel> {
  /**
   * Providers are stored as given, without null checks, so a null provider fails only when get
   * first calls it.
   */
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private final Provider<UploadPhotoUseCase> uploadPhotoUseCaseProvider;

  private final Provider<DeletePhotoUseCase> deletePhotoUseCaseProvider;

  private final Provider<WriteIntValueUseCase> writeIntValueUseCaseProvider;

  private final Provider<WriteStringValueUseCase> writeStringValueUseCaseProvider;

  private final Provider<WriteBooleanValueUseCase> writeBooleanValueUseCaseProvider;

  private final Provider<ReadBooleanValueUseCase> readBooleanValueUseCaseProvider;

  private final Provider<ClearAllTablesUseCase> clearAllTablesUseCaseProvider;

  private final Provider<ClearPreferencesUseCase> clearPreferencesUseCaseProvider;

  /**
   * Parameter order matches create and the field declarations. Each type appears once, so a
   * provider passed in the wrong slot fails to compile rather than being wired to the wrong use
   * case.
   */
  public ProfileSettingsViewModel_Factory(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<UploadPhotoUseCase> uploadPhotoUseCaseProvider,
      Provider<DeletePhotoUseCase> deletePhotoUseCaseProvider,
      Provider<WriteIntValueUseCase> writeIntValueUseCaseProvider,
      Provider<WriteStringValueUseCase> writeStringValueUseCaseProvider,
      Provider<WriteBooleanValueUseCase> writeBooleanValueUseCaseProvider,
      Provider<ReadBooleanValueUseCase> readBooleanValueUseCaseProvider,
      Provider<ClearAllTablesUseCase> clearAllTablesUseCaseProvider,
      Provider<ClearPreferencesUseCase> clearPreferencesUseCaseProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.uploadPhotoUseCaseProvider = uploadPhotoUseCaseProvider;
    this.deletePhotoUseCaseProvider = deletePhotoUseCaseProvider;
    this.writeIntValueUseCaseProvider = writeIntValueUseCaseProvider;
    this.writeStringValueUseCaseProvider = writeStringValueUseCaseProvider;
    this.writeBooleanValueUseCaseProvider = writeBooleanValueUseCaseProvider;
    this.readBooleanValueUseCaseProvider = readBooleanValueUseCaseProvider;
    this.clearAllTablesUseCaseProvider = clearAllTablesUseCaseProvider;
    this.clearPreferencesUseCaseProvider = clearPreferencesUseCaseProvider;
  }

  @Override
  public ProfileSettingsViewModel get() {
    // Java evaluates the ten provider calls left to right, in constructor order. Whether each use
    // case is fresh or shared depends on how its provider is bound, but the ViewModel itself is
    // always new. If any provider throws, no ViewModel is built and later providers are not
    // called.
    return newInstance(getUserUseCaseProvider.get(), updateUserUseCaseProvider.get(), uploadPhotoUseCaseProvider.get(), deletePhotoUseCaseProvider.get(), writeIntValueUseCaseProvider.get(), writeStringValueUseCaseProvider.get(), writeBooleanValueUseCaseProvider.get(), readBooleanValueUseCaseProvider.get(), clearAllTablesUseCaseProvider.get(), clearPreferencesUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor: it keeps the providers and resolves none of them.
   */
  public static ProfileSettingsViewModel_Factory create(
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<UploadPhotoUseCase> uploadPhotoUseCaseProvider,
      Provider<DeletePhotoUseCase> deletePhotoUseCaseProvider,
      Provider<WriteIntValueUseCase> writeIntValueUseCaseProvider,
      Provider<WriteStringValueUseCase> writeStringValueUseCaseProvider,
      Provider<WriteBooleanValueUseCase> writeBooleanValueUseCaseProvider,
      Provider<ReadBooleanValueUseCase> readBooleanValueUseCaseProvider,
      Provider<ClearAllTablesUseCase> clearAllTablesUseCaseProvider,
      Provider<ClearPreferencesUseCase> clearPreferencesUseCaseProvider) {
    return new ProfileSettingsViewModel_Factory(getUserUseCaseProvider, updateUserUseCaseProvider, uploadPhotoUseCaseProvider, deletePhotoUseCaseProvider, writeIntValueUseCaseProvider, writeStringValueUseCaseProvider, writeBooleanValueUseCaseProvider, readBooleanValueUseCaseProvider, clearAllTablesUseCaseProvider, clearPreferencesUseCaseProvider);
  }

  /**
   * Takes finished use cases rather than providers, so callers that already hold them can build
   * the ViewModel without a factory instance.
   */
  public static ProfileSettingsViewModel newInstance(GetUserUseCase getUserUseCase,
      UpdateUserUseCase updateUserUseCase, UploadPhotoUseCase uploadPhotoUseCase,
      DeletePhotoUseCase deletePhotoUseCase, WriteIntValueUseCase writeIntValueUseCase,
      WriteStringValueUseCase writeStringValueUseCase,
      WriteBooleanValueUseCase writeBooleanValueUseCase,
      ReadBooleanValueUseCase readBooleanValueUseCase, ClearAllTablesUseCase clearAllTablesUseCase,
      ClearPreferencesUseCase clearPreferencesUseCase) {
    // Argument order follows the ProfileSettingsViewModel constructor. Any change to that
    // constructor's parameters also touches this call, get, create and the fields.
    return new ProfileSettingsViewModel(getUserUseCase, updateUserUseCase, uploadPhotoUseCase, deletePhotoUseCase, writeIntValueUseCase, writeStringValueUseCase, writeBooleanValueUseCase, readBooleanValueUseCase, clearAllTablesUseCase, clearPreferencesUseCase);
  }
}
