/*
 * Builds a Retrofit Call that deletes the single review identified by reviewId.
 */
package app.reviews.storage

import retrofit2.Call

class ReviewFetchLambda(
    private val apiProvider: ApiServiceFactory,
    private val reviewId: Long
) : () -> Call<Unit> {
    /**
     * The Call is created but not executed; the caller decides when to run it.
     */
    override operator fun invoke(): Call<Unit> {
        val api = apiProvider.api
        return api.deleteReview(reviewId)
    }
}
