/*
 * Function object that resets a review form's data using ReviewFormProperties.reset.
 */
package app.dialog

import app.review.ReviewFormData
import app.review.ReviewFormProperties

object PropertyResetAction : (ReviewFormData) -> Unit {
    override fun invoke(p1: ReviewFormData) = p1.reset(ReviewFormProperties.reset, Unit)
}
