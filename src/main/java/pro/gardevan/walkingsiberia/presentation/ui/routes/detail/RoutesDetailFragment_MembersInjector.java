/*
 * Fills the navigator, interestingPlacesAdapter and reviewsAdapter fields of a
 * RoutesDetailFragment. The constructor keeps three Providers without calling them. injectMembers
 * asks each provider once, in that order, and passes the value to a static setter that assigns the
 * field directly. The static setters can also be called alone to set a single field without a
 * provider.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;
import pro.gardevan.walkingsiberia.presentation.ui.routes.adapters.InterestingPlacesAdapter;
import pro.gardevan.walkingsiberia.presentation.ui.routes.adapters.ReviewsAdapter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoutesDetailFragment_MembersInjector implements MembersInjector<RoutesDetailFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<InterestingPlacesAdapter> interestingPlacesAdapterProvider;

  private final Provider<ReviewsAdapter> reviewsAdapterProvider;

  public RoutesDetailFragment_MembersInjector(Provider<AppNavigator> navigatorProvider,
      Provider<InterestingPlacesAdapter> interestingPlacesAdapterProvider,
      Provider<ReviewsAdapter> reviewsAdapterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.interestingPlacesAdapterProvider = interestingPlacesAdapterProvider;
    this.reviewsAdapterProvider = reviewsAdapterProvider;
  }

  // Returns a new injector on each call, with the providers stored but not yet invoked.
  public static MembersInjector<RoutesDetailFragment> create(Provider<AppNavigator> navigatorProvider,
      Provider<InterestingPlacesAdapter> interestingPlacesAdapterProvider,
      Provider<ReviewsAdapter> reviewsAdapterProvider) {
    return new RoutesDetailFragment_MembersInjector(navigatorProvider, interestingPlacesAdapterProvider, reviewsAdapterProvider);
  }

  @Override
  public void injectMembers(RoutesDetailFragment instance) {
    // No setter reads another field, so the order matters only if a provider's get has side
    // effects.
    injectNavigator(instance, navigatorProvider.get());
    injectInterestingPlacesAdapter(instance, interestingPlacesAdapterProvider.get());
    injectReviewsAdapter(instance, reviewsAdapterProvider.get());
  }

  public static void injectNavigator(RoutesDetailFragment instance, AppNavigator navigator) {
    // A plain field write from another class, so the field must be non-private and visible from
    // this package.
    instance.navigator = navigator;
  }

  public static void injectInterestingPlacesAdapter(RoutesDetailFragment instance,
      InterestingPlacesAdapter interestingPlacesAdapter) {
    // Overwrites any earlier value, so calling injectMembers twice replaces the adapter with
    // whatever the provider returns the second time.
    instance.interestingPlacesAdapter = interestingPlacesAdapter;
  }

  public static void injectReviewsAdapter(RoutesDetailFragment instance,
      ReviewsAdapter reviewsAdapter) {
    // Like the other setters, it assigns without checking for null.
    instance.reviewsAdapter = reviewsAdapter;
  }
}
