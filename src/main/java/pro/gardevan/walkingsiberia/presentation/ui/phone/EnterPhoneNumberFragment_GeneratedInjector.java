/*
 * Declares the hook through which a component injects an EnterPhoneNumberFragment.
 */
package pro.gardevan.walkingsiberia.presentation.ui.phone;

public interface EnterPhoneNumberFragment_GeneratedInjector {
  void injectEnterPhoneNumberFragment(EnterPhoneNumberFragment enterPhoneNumberFragment);
}
