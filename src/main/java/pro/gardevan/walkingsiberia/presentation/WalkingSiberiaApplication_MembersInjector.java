/*
 * Fills the workerFactory field of an already constructed WalkingSiberiaApplication. injectMembers
 * pulls a HiltWorkerFactory from the stored provider and hands it to the static
 * injectWorkerFactory, which assigns the field.
 */
package pro.gardevan.walkingsiberia.presentation;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkingSiberiaApplication_MembersInjector implements MembersInjector<WalkingSiberiaApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public WalkingSiberiaApplication_MembersInjector(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<WalkingSiberiaApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new WalkingSiberiaApplication_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(WalkingSiberiaApplication instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(WalkingSiberiaApplication instance,
      HiltWorkerFactory workerFactory) {
    // A direct field write, so the field cannot be private; calling this again simply replaces the
    // previous value.
    instance.workerFactory = workerFactory;
  }
}
