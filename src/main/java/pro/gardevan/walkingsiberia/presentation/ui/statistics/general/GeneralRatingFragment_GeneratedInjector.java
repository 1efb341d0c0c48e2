/*
 * Declares the hook through which a component injects a GeneralRatingFragment's fields.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.general;

public interface GeneralRatingFragment_GeneratedInjector {
  void injectGeneralRatingFragment(GeneralRatingFragment generalRatingFragment);
}
