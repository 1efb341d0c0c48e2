/*
 * Declares the hook a component uses to inject InformationFragment's fields.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information;

public interface InformationFragment_GeneratedInjector {
  void injectInformationFragment(InformationFragment informationFragment);
}
