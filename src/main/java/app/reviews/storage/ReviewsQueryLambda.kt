package app.reviews.storage

import com.ecwid.android.features.productreviews.impl.models.ReviewsResponse
import dates.DateValue
import retrofit2.Call

/**
 * Wraps a request for one page of reviews updated between updatedFrom and updatedTo. Results are
 * always sorted by the fixed "DATE_CREATED_DESC" value, and limit is sent as the page size.
 */
class ReviewsQueryLambda(
    private val apiProvider: ApiServiceFactory,
    private val updatedFrom: DateValue,
    private val updatedTo: DateValue,
    private val offset: Int,
    private val limit: Int
) : () -> Call<ReviewsResponse> {
    override fun invoke(): Call<ReviewsResponse> {
        val api = apiProvider.api
        return api.getReviews(
            updatedFrom = updatedFrom,
            updatedTo = updatedTo,
            offset = offset,
            size = limit,
            sortBy = "DATE_CREATED_DESC"
        )
    }
}
