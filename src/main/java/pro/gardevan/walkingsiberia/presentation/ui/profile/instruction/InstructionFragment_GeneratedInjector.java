/*
 * Declares the single method a component calls to inject an InstructionFragment.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.instruction;

public interface InstructionFragment_GeneratedInjector {
  void injectInstructionFragment(InstructionFragment instructionFragment);
}
