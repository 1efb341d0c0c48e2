/*
 * Declares the one method through which a Dagger component can inject an EnterCodeFragment.
 */
package pro.gardevan.walkingsiberia.presentation.ui.code;

public interface EnterCodeFragment_GeneratedInjector {
  void injectEnterCodeFragment(EnterCodeFragment enterCodeFragment);
}
