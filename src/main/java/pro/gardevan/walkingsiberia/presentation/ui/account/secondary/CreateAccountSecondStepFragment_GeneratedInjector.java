/*
 * Declares the one method through which a Dagger component can inject a
 * CreateAccountSecondStepFragment.
 */
package pro.gardevan.walkingsiberia.presentation.ui.account.secondary;

public interface CreateAccountSecondStepFragment_GeneratedInjector {
  void injectCreateAccountSecondStepFragment(
      CreateAccountSecondStepFragment createAccountSecondStepFragment);
}
