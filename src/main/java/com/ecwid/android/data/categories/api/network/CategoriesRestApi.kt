/*
 * Retrofit endpoints for a store's categories under /api/v3/{storeId}/categories. They cover paged
 * listing, loading, creating, updating and deleting a category, and uploading or removing its
 * image. Every call takes the store id as a path segment and the access token as the "token" query
 * parameter. Category ids are Long path values.
 */
package com.ecwid.android.data.categories.api.network

import retrofit.mime.TypedFile as ImageFile
import com.ecwid.android.data.categories.api.network.objects.CategoriesResponse
import com.ecwid.android.data.categories.api.network.objects.CategoryUpdateResponse
import com.ecwid.android.data.categories.api.network.objects.CreateCategoryBody
import com.ecwid.android.data.categories.api.network.objects.CreateCategoryResponse
import com.ecwid.android.data.categories.api.network.objects.DeleteCategoryImageResponse
import com.ecwid.android.data.categories.api.network.objects.DeleteCategoryResponse
import com.ecwid.android.data.categories.api.network.objects.UpdateCategoryBody
import com.ecwid.android.data.common.network.ImageUploadingResponse
import retrofit.http.Body
import retrofit.http.DELETE
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.PUT
import retrofit.http.Path
import retrofit.http.Query

interface CategoriesRestApi {

    companion object {
        private const val STORE_ID_PARAM_NAME = "storeId"
        private const val TOKEN_PARAM_NAME = "token"
        private const val CATEGORY_ID_PARAM_NAME = "categoryId"
    }

    @POST("/api/v3/{$STORE_ID_PARAM_NAME}/categories/{$CATEGORY_ID_PARAM_NAME}/image")
    fun setCategoryImage(
        @Path(STORE_ID_PARAM_NAME) storeId: String,
        @Query(TOKEN_PARAM_NAME) accessToken: String,
        @Path(CATEGORY_ID_PARAM_NAME) categoryId: Long,
        @Body imageFile: ImageFile
    ): ImageUploadingResponse

    @DELETE("/api/v3/{$STORE_ID_PARAM_NAME}/categories/{$CATEGORY_ID_PARAM_NAME}/image")
    fun deleteCategoryImage(
        @Path(STORE_ID_PARAM_NAME) storeId: String,
        @Query(TOKEN_PARAM_NAME) accessToken: String,
        @Path(CATEGORY_ID_PARAM_NAME) categoryId: Long
    ): DeleteCategoryImageResponse

    /**
     * Kotlin callers that omit productIds send true. The compiler fills this default in at the
     * call site, so Java callers must pass it.
     */
    @GET("/api/v3/{$STORE_ID_PARAM_NAME}/categories/{$CATEGORY_ID_PARAM_NAME}")
    fun loadCategory(
        @Path(STORE_ID_PARAM_NAME) storeId: String,
        @Query(TOKEN_PARAM_NAME) accessToken: String,
        @Path(CATEGORY_ID_PARAM_NAME) categoryId: Long,
        @Query("productIds") productIds: Boolean = true
    ): CategoriesResponse.Category

    /**
     * size goes out as limit and loadDisablesCategories as hidden_categories. With size 100, the
     * pages are offset 0, 100, 200 and so on.
     */
    @GET("/api/v3/{$STORE_ID_PARAM_NAME}/categories")
    fun loadUpdatedInRange(
        @Path(STORE_ID_PARAM_NAME) storeId: String,
        @Query(TOKEN_PARAM_NAME) accessToken: String,
        @Query("offset") offset: Int,
        @Query("limit") size: Int,
        @Query("hidden_categories") loadDisablesCategories: Boolean,
        @Query("productIds") productIds: Boolean = true
    ): CategoriesResponse

    @POST("/api/v3/{$STORE_ID_PARAM_NAME}/categories")
    fun createCategory(
        @Path(STORE_ID_PARAM_NAME) storeId: String,
        @Query(TOKEN_PARAM_NAME) accessToken: String,
        @Body createCategoryBody: CreateCategoryBody
    ): CreateCategoryResponse

    /**
     * Only the fields carried in UpdateCategoryBody are sent with the PUT.
     */
    @PUT("/api/v3/{$STORE_ID_PARAM_NAME}/categories/{$CATEGORY_ID_PARAM_NAME}")
    fun updateCategory(
        @Path(STORE_ID_PARAM_NAME) storeId: String,
        @Query(TOKEN_PARAM_NAME) accessToken: String,
        @Path(CATEGORY_ID_PARAM_NAME) categoryId: Long,
        @Body updatedFields: UpdateCategoryBody
    ): CategoryUpdateResponse

    /**
     * Deletes by id and returns a DeleteCategoryResponse, separate from deleteCategoryImage, which
     * removes only the image.
     */
    @DELETE("/api/v3/{$STORE_ID_PARAM_NAME}/categories/{$CATEGORY_ID_PARAM_NAME}")
    fun deleteCategory(
        @Path(STORE_ID_PARAM_NAME) storeId: String,
        @Query(TOKEN_PARAM_NAME) accessToken: String,
        @Path(CATEGORY_ID_PARAM_NAME) categoryId: Long
    ): DeleteCategoryResponse
}
