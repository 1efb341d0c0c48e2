/*
 * Declares one method through which a WriteReviewFragment receives its injected dependencies.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.review.write;

public interface WriteReviewFragment_GeneratedInjector {
  void injectWriteReviewFragment(WriteReviewFragment writeReviewFragment);
}
