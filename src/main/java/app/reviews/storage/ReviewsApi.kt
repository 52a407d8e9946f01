package app.reviews.storage

import com.ecwid.android.features.productreviews.api.ReviewUpdateBody
import com.ecwid.android.features.productreviews.impl.models.ReviewsMassUpdateRequest
import com.ecwid.android.features.productreviews.impl.models.ReviewsResponse
import com.ecwid.android.features.productreviews.impl.models.ReviewsTotalCountResponse
import dates.DateValue
import retrofit2.Call

interface ReviewsApi {
    /**
     * The Kotlin parameter size is sent as the "limit" query parameter.
     */
    @yn0.f_2("api/v3/{storeId}/reviews")
    fun getReviews(
        @yn0.t_2("updatedFrom") updatedFrom: DateValue,
        @yn0.t_2("updatedTo") updatedTo: DateValue,
        @yn0.t_2("offset") offset: Int,
        @yn0.t_2("limit") size: Int,
        @yn0.t_2("sortBy") sortBy: String
    ): Call<ReviewsResponse>

    /**
     * The delete and update calls share this path; only the annotation tells them apart.
     */
    @yn0.b_2("api/v3/{storeId}/reviews/{reviewId}")
    fun deleteReview(@yn0.s_2("reviewId") reviewId: Long): Call<Unit>

    @yn0.p_2("api/v3/{storeId}/reviews/{reviewId}")
    fun updateReview(@yn0.s_2("reviewId") reviewId: Long, @yn0.a_2 updateBody: ReviewUpdateBody): Call<Unit>

    /**
     * The "mass_update" path sits where a reviewId would otherwise go.
     */
    @yn0.p_2("api/v3/{storeId}/reviews/mass_update")
    fun massUpdateReviews(@yn0.a_2 request: ReviewsMassUpdateRequest): Call<Unit>

    @yn0.f_2("api/v3/{storeId}/reviews/filters_data")
    fun getFiltersData(): Call<ReviewsTotalCountResponse>
}
