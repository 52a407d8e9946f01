/*
 * Turns loaded orders into a map from customer id to name. It hands that map, with an
 * EmptyNamesFilledRef callback, to CacheUpdateLambda, which runs on the computation scheduler.
 */
package app.network2

import app.core2.UnitCallable
import app.core2.UnitConsumer
import app.customer4.CacheUpdateLambda
import com.ecwid.android.data.orders.objects.Order
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

object NameMapBuilder : (List<Order>) -> Unit {

    override fun invoke(orders: List<Order>) {

        // Orders without a billing person are dropped, and a null name becomes an empty string. If
        // two orders share a customer id, toMap keeps the later one.
        val namesByCustomerId = orders
            .filter { order -> order.billingPerson != null }
            .map { order ->
                order.customerId to (order.billingPerson?.name ?: "")
            }
            .toMap()

        val customersRepository = CustomerSync.customersRepository

        // The subscription is not kept, so the caller does not wait for the cache update to
        // finish.
        Single.fromCallable(
            UnitCallable(
                CacheUpdateLambda(customersRepository, namesByCustomerId, EmptyNamesFilledRef())
            )
        )
            .subscribeOn(Schedulers.computation())
            .subscribe(UnitConsumer.INSTANCE)

    }
}
