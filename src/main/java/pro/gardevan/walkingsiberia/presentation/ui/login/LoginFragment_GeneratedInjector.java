/*
 * Declares the single hook through which a LoginFragment receives its injected members.
 */
package pro.gardevan.walkingsiberia.presentation.ui.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
