/*
 * Declares one method that accepts a TrainingFragment so its injected fields can be filled.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.training;

public interface TrainingFragment_GeneratedInjector {
  void injectTrainingFragment(TrainingFragment trainingFragment);
}
