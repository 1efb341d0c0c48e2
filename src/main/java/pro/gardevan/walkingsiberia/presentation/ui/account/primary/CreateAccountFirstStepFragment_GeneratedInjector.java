/*
 * Declares the one method through which a CreateAccountFirstStepFragment receives its injected
 * members.
 */
package pro.gardevan.walkingsiberia.presentation.ui.account.primary;

public interface CreateAccountFirstStepFragment_GeneratedInjector {
  void injectCreateAccountFirstStepFragment(CreateAccountFirstStepFragment createAccountFirstStepFragment);
}
