/*
 * Holds the cart and order APIs, storages, stats store and logger that the cart3 handlers and
 * lambdas reach through a repository reference. loadCart tries storage first on the IO dispatcher
 * and only then falls back to fetchCart. Because fetchCart saves every cart it fetches
 * successfully, a later lookup for the same id finds it in storage. minSyncDuration sets the least
 * time that placing a cart takes.
 */
package app.cart3

import app.prilera.AbandonedCart
import app.orders.OrdersStorage
import app.remote.RemoteFetcher
import app.core2.CallExecutor
import com.ecwid.android.data.adandonedcarts.api.network.AbandonedCartsResponse
import app.cartcalls.AbandonedCartsCall
import java.util.Date
import app.stats.AbandonedCartsStats
import app.stats.AbandonedCartsStorage
import com.ecwid.android.data.adandonedcarts.api.network.AbandonedCartsRepository
import com.ecwid.android.data.orders.api.network.OrdersNetworkApi
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.optionals.getOrNull
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import logging.LoggerFactory

class CartRepository {

    val log = LoggerFactory.getLogger(CartRepository::class.java)

    internal val abandonedCartsApi = AbandonedCartsRepository()
    val cartStorage = AbandonedCartsStorage()

    val ordersApi = OrdersNetworkApi()
    val orderStorage = OrdersStorage()

    val listener = CartListener()
    val callback = CartCallback()
    val cartLoader = RemoteFetcher()
    val statsStore = AbandonedCartsStats()

    // Returns the stored cart, or fetches it from the network; null when the fetch fails
    suspend fun loadCart(cartId: String): AbandonedCart? {
        val storedCart = withContext(Dispatchers.IO) {
            cartStorage.findCart(cartId).getOrNull()
        }
        if (storedCart != null) {
            return storedCart
        }

        // Stops here if the coroutine was cancelled during the storage read, before any network
        // work starts.
        currentCoroutineContext().ensureActive()
        return try {
            val cart = fetchCart(cartId)
            // A fetch that finishes after cancellation throws instead of returning its cart.
            currentCoroutineContext().ensureActive()
            cart
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
    }

    // The first carts page, for the total count and the recovered revenue that come with it
    suspend fun loadCartsFromBackend(): AbandonedCartsResponse? =
        CallExecutor.executeOptionalCall(AbandonedCartsCall(Date(0), abandonedCartsApi, 0, 1, false))

    fun onLoadFailed(error: Throwable) = log.logValue(error.message, "Load cart error: {}")

    @Throws(IOException::class)
    suspend fun fetchCart(cartId: String): AbandonedCart =
        abandonedCartsApi.fetchCart(cartId)
            .also { cart ->
                cartStorage.saveCart(cart)
            }

    inner class CartListener

    inner class CartCallback

    companion object {
        /**
         * PlaceCartLambda sleeps until this much time has passed since its own start mark.
         */
        val minSyncDuration: Duration = 2.toDuration(DurationUnit.SECONDS)
    }
}
