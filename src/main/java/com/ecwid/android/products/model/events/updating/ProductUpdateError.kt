/*
 * Maps a failed product update to an error category by reading the HTTP status of the wrapped
 * cause, and carries the product id and edited data that failed to save.
 */
package com.ecwid.android.products.model.events.updating

import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.retrofit.RetrofitError
import errors.ApiException
import errors.OrdersPagingCoordinator

class ProductUpdateError(
    val productId: Long,
    @JvmField val product: ProductEditedData,
    cause: Throwable,
    crashlyticsTag: OrdersPagingCoordinator
) : ApiException(cause, crashlyticsTag) {

    /**
     * The category is computed on each read: it uses the cause of throwable only when that cause
     * is a RetrofitError. For example, a 409 status gives CONFLICT, while a non-Retrofit cause or
     * an unlisted status gives UNDEFINED.
     */
    val errorType: ErrorType
        get() = when ((throwable.cause as? RetrofitError)?.statusCode) {
            409 -> ErrorType.CONFLICT
            400 -> ErrorType.INVALID_DATA
            402 -> ErrorType.MERCHANT_PLAN_RESTRICTION
            404 -> ErrorType.ENTITY_NOT_FOUND
            else -> ErrorType.UNDEFINED
        }

    enum class ErrorType {
        CONFLICT, INVALID_DATA, UNDEFINED,
        MERCHANT_PLAN_RESTRICTION, ENTITY_NOT_FOUND
    }

    class ProductNotFoundException : Exception()

}
