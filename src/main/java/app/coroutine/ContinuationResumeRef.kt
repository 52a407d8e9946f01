/*
 * Turns a suspended coroutine's continuation into a callback: passing ProductDetails to it resumes
 * the coroutine with that value.
 */
package app.coroutine

import app.product.model.ProductDetails
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ContinuationResumeRef(private val continuation: Continuation<ProductDetails>) :
        (ProductDetails) -> Unit {
    override fun invoke(details: ProductDetails) {
        continuation.resume(details)
    }
}
