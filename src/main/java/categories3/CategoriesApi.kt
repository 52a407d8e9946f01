/*
 * Declares the Retrofit endpoints for listing, reading, creating, updating and deleting store
 * categories, and for deleting a category image. Each method only builds a Call, and nothing is
 * sent until the caller executes or enqueues it.
 */
package categories3

import com.ecwid.android.data.categories.api.network.objects.CategoriesResponse
import com.ecwid.android.data.categories.api.network.objects.CategoryUpdateResponse
import com.ecwid.android.data.categories.api.network.objects.CreateCategoryBody
import com.ecwid.android.data.categories.api.network.objects.CreateCategoryResponse
import com.ecwid.android.data.categories.api.network.objects.DeleteCategoryImageResponse
import com.ecwid.android.data.categories.api.network.objects.DeleteCategoryResponse
import com.ecwid.android.data.categories.api.network.objects.UpdateCategoryBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CategoriesApi {

    /**
     * Pages through categories. Offset is the number of entries to skip, the size argument is sent
     * as the limit query parameter, and the two booleans go out as hidden_categories and
     * productIds.
     */
    @GET("api/v3/{storeId}/categories")
    fun listCategories(
        @Query("offset") offset: Int,
        @Query("limit") size: Int,
        @Query("hidden_categories") loadDisablesCategories: Boolean,
        @Query("productIds") productIds: Boolean
    ): Call<CategoriesResponse>

    @GET("api/v3/{storeId}/categories/{categoryId}")
    fun getCategory(
        @Path("categoryId") categoryId: Long,
        @Query("productIds") productIds: Boolean
    ): Call<CategoriesResponse.Category>

    /**
     * Sends the body as a PUT to the category's own path. Which fields it carries depends on how
     * UpdateCategoryBody is serialised.
     */
    @PUT("api/v3/{storeId}/categories/{categoryId}")
    fun updateCategory(
        @Path("categoryId") categoryId: Long,
        @Body updatedFields: UpdateCategoryBody
    ): Call<CategoryUpdateResponse>

    @POST("api/v3/{storeId}/categories")
    fun createCategory(@Body createCategoryBody: CreateCategoryBody): Call<CreateCategoryResponse>

    @DELETE("api/v3/{storeId}/categories/{categoryId}")
    fun deleteCategory(@Path("categoryId") categoryId: Long): Call<DeleteCategoryResponse>

    @DELETE("api/v3/{storeId}/categories/{categoryId}/image")
    fun deleteCategoryImage(@Path("categoryId") categoryId: Long): Call<DeleteCategoryImageResponse>

}
