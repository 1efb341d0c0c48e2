/*
 * Declares one method through which a ReviewDetailFragment receives its injected dependencies.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.review.detail;

public interface ReviewDetailFragment_GeneratedInjector {
  void injectReviewDetailFragment(ReviewDetailFragment reviewDetailFragment);
}
