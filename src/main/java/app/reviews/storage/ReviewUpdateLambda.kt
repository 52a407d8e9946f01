/*
 * Builds a Retrofit Call that sends updateBody as a PUT for the review reviewId. Nothing is sent
 * until the caller executes the returned Call.
 */
package app.reviews.storage

import com.ecwid.android.features.productreviews.api.ReviewUpdateBody
import retrofit2.Call

internal class ReviewUpdateLambda(
    private val apiProvider: ApiServiceFactory,
    private val reviewId: Long,
    private val updateBody: ReviewUpdateBody
) : () -> Call<Unit> {
    override operator fun invoke(): Call<Unit> {
        val api = apiProvider.api
        return api.updateReview(reviewId, updateBody)
    }
}
