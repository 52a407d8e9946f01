/*
 * Wraps a mass status update for the given review ids as a deferred Retrofit Call. A new request
 * body is built on each invoke.
 */
package app.reviews.storage

import com.ecwid.android.features.productreviews.impl.models.ReviewsMassUpdateRequest
import retrofit2.Call

class ReviewsMassUpdateLambda(
    private val reviewIds: List<Long>,
    private val status: String,
    private val apiProvider: ApiServiceFactory
) : () -> Call<Unit> {
    override fun invoke(): Call<Unit> {
        val body = ReviewsMassUpdateRequest(reviewIds, status)
        val api = apiProvider.api
        return api.massUpdateReviews(body)
    }
}
