/*
 * Builds an ImagePicker around a FragmentActivity taken from a Provider, resolving the activity on
 * each get. newInstance builds one directly from an activity already in hand.
 */
package pro.gardevan.walkingsiberia.utils;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagePicker_Factory implements Factory<ImagePicker> {
  private final Provider<FragmentActivity> activityProvider;

  public ImagePicker_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ImagePicker get() {
    // Nothing is cached, so each call yields a new ImagePicker.
    return newInstance(activityProvider.get());
  }

  public static ImagePicker_Factory create(Provider<FragmentActivity> activityProvider) {
    return new ImagePicker_Factory(activityProvider);
  }

  public static ImagePicker newInstance(FragmentActivity activity) {
    return new ImagePicker(activity);
  }
}
