/*
 * Declares the Retrofit endpoints for reviews: a paged and filtered list, a single delete, a
 * single update, a mass status update, and the filter data. Each method returns an unexecuted
 * Call. The HTTP annotations are imported under aliases: f_2 is GET, b_2 is DELETE, p_2 is PUT,
 * s_2 is Path, t_2 is Query and a_2 is Body.
 */
package app.reviews.storage

import com.ecwid.android.features.productreviews.api.ReviewUpdateBody
import com.ecwid.android.features.productreviews.impl.models.ReviewsMassUpdateRequest
import com.ecwid.android.features.productreviews.impl.models.ReviewsResponse
import com.ecwid.android.features.productreviews.impl.models.ReviewsTotalCountResponse
import dates.DateValue
import retrofit2.Call
import retrofit2.http.Body as a_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.GET as f_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

internal interface ReviewsApi {
    /**
     * Paging is done with offset and limit. The Kotlin parameter size is sent as the limit query
     * value.
     */
    @f_2("api/v3/{storeId}/reviews")
    fun getReviews(
        @t_2("updatedFrom") updatedFrom: DateValue,
        @t_2("updatedTo") updatedTo: DateValue,
        @t_2("offset") offset: Int,
        @t_2("limit") size: Int,
        @t_2("sortBy") sortBy: String
    ): Call<ReviewsResponse>

    @b_2("api/v3/{storeId}/reviews/{reviewId}")
    fun deleteReview(@s_2("reviewId") reviewId: Long): Call<Unit>

    @p_2("api/v3/{storeId}/reviews/{reviewId}")
    fun updateReview(@s_2("reviewId") reviewId: Long, @a_2 updateBody: ReviewUpdateBody): Call<Unit>

    /**
     * Changes the status of many reviews in a single request, with the ids and status carried in
     * the request body.
     */
    @p_2("api/v3/{storeId}/reviews/mass_update")
    fun massUpdateReviews(@a_2 request: ReviewsMassUpdateRequest): Call<Unit>

    @f_2("api/v3/{storeId}/reviews/filters_data")
    fun getFiltersData(): Call<ReviewsTotalCountResponse>
}
