/*
 * Fills a CreateAccountSecondStepFragment's navigator and imagePicker fields from two stored
 * Dagger providers. The constructor and create only keep the providers. injectMembers calls get on
 * each provider, the navigator first, and passes each result to a static setter that writes
 * straight into the fragment's field.
 */
package pro.gardevan.walkingsiberia.presentation.ui.account.secondary;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;
import pro.gardevan.walkingsiberia.utils.ImagePicker;

public final class CreateAccountSecondStepFragment_MembersInjector implements MembersInjector<CreateAccountSecondStepFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<ImagePicker> imagePickerProvider;

  public CreateAccountSecondStepFragment_MembersInjector(
      Provider<AppNavigator> navigatorProvider, Provider<ImagePicker> imagePickerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.imagePickerProvider = imagePickerProvider;
  }

  public static MembersInjector<CreateAccountSecondStepFragment> create(
      Provider<AppNavigator> navigatorProvider, Provider<ImagePicker> imagePickerProvider) {
    return new CreateAccountSecondStepFragment_MembersInjector(navigatorProvider, imagePickerProvider);
  }

  @Override
  public void injectMembers(CreateAccountSecondStepFragment instance) {
    // Each call asks the providers again, so whether fragments share an AppNavigator or
    // ImagePicker depends on how those providers are scoped, not on this class.
    injectNavigator(instance, navigatorProvider.get());
    injectImagePicker(instance, imagePickerProvider.get());
  }

  /**
   * Static so a caller that already holds an AppNavigator can set the field without a provider;
   * the direct assignment needs the fragment's field to be visible from this package.
   */
  public static void injectNavigator(CreateAccountSecondStepFragment instance,
      AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectImagePicker(CreateAccountSecondStepFragment instance,
      ImagePicker imagePicker) {
    instance.imagePicker = imagePicker;
  }
}
