/*
 * Wraps a lambda so the reviews adapter can pass a clicked ReviewUi back to its caller.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.adapters

import pro.gardevan.walkingsiberia.presentation.entities.routes.ReviewUi

class ReviewsItemOnClickListener(val clickListener: (review: ReviewUi) -> Unit) {
    fun onClick(review: ReviewUi) =
        clickListener(review)
}
