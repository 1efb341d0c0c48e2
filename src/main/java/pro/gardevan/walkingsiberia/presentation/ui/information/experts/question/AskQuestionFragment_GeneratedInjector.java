/*
 * Declares the method through which an AskQuestionFragment receives its injected members.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.experts.question;

public interface AskQuestionFragment_GeneratedInjector {
  void injectAskQuestionFragment(AskQuestionFragment askQuestionFragment);
}
