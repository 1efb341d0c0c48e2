/*
 * Fills three fields of a ProfileSettingsFragment: the navigator, the image picker and the
 * adapter. Each injectMembers call takes one value from each provider and passes it to a static
 * setter. Code that already holds the objects can call each setter on its own.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;
import pro.gardevan.walkingsiberia.presentation.ui.profile.adapters.OtherAdapter;
import pro.gardevan.walkingsiberia.utils.ImagePicker;

public final class ProfileSettingsFragment_MembersInjector implements MembersInjector<ProfileSettingsFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<ImagePicker> imagePickerProvider;

  private final Provider<OtherAdapter> otherAdapterProvider;

  public ProfileSettingsFragment_MembersInjector(Provider<AppNavigator> navigatorProvider,
      Provider<ImagePicker> imagePickerProvider, Provider<OtherAdapter> otherAdapterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.imagePickerProvider = imagePickerProvider;
    this.otherAdapterProvider = otherAdapterProvider;
  }

  public static MembersInjector<ProfileSettingsFragment> create(
      Provider<AppNavigator> navigatorProvider, Provider<ImagePicker> imagePickerProvider,
      Provider<OtherAdapter> otherAdapterProvider) {
    return new ProfileSettingsFragment_MembersInjector(navigatorProvider, imagePickerProvider, otherAdapterProvider);
  }

  @Override
  public void injectMembers(ProfileSettingsFragment instance) {
    // Providers are read in this order; if one throws, fields set before it stay set and later
    // ones are left untouched.
    injectNavigator(instance, navigatorProvider.get());
    injectImagePicker(instance, imagePickerProvider.get());
    injectOtherAdapter(instance, otherAdapterProvider.get());
  }

  public static void injectNavigator(ProfileSettingsFragment instance, AppNavigator navigator) {
    // Direct assignment needs these fragment fields to be non-private, since this class sits in
    // the same package.
    instance.navigator = navigator;
  }

  public static void injectImagePicker(ProfileSettingsFragment instance, ImagePicker imagePicker) {
    instance.imagePicker = imagePicker;
  }

  public static void injectOtherAdapter(ProfileSettingsFragment instance, OtherAdapter otherAdapter) {
    instance.otherAdapter = otherAdapter;
  }
}
