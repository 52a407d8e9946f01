/*
 * Callback that resumes a suspended caller with the billing person of the first order in a
 * received page.
 */
package app.network2

import app.orders.model.EntityOrdersPage

class FirstPersonInfoResume(private val continuation: kotlinx.coroutines.CancellableContinuation<com.ecwid.android.data.orders.objects.PersonInfo?>) : (EntityOrdersPage) -> Unit {

    override fun invoke(ordersPage: EntityOrdersPage) {
        // An empty page, or a first order with no billing person, resumes with null instead of
        // failing.
        val personInfo = ordersPage.orders.getOrNull(0)?.billingPerson
        continuation.resumeWith(Result.success(personInfo))
    }
}
