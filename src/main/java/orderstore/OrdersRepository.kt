package orderstore

import app.realm2.RealmHelper
import com.ecwid.android.data.orders.objects.Order
import app.orders.actions.OrdersRepository as AppOrdersRepository

/**
 * The orders that new order pushes name: each is fetched from the server and stored on the device. A push can
 * start the process before any screen has opened the user's realm, where the orders are stored ([storage]).
 */
object OrdersRepository {

    private val repository by lazy { AppOrdersRepository() }

    val storage = UserRealmStorage()

    /** Fetches the order [orderId], stores it and gives it back; throws when the server can't be reached. */
    fun loadOrder(orderId: String): Order = repository.fetchOrder(orderId).order

    /** The user's realm, opened once. */
    class UserRealmStorage {
        @Volatile
        private var opened = false

        fun isInitialized(): Boolean = opened

        fun initialize() {
            RealmHelper.getUserRealm()
            opened = true
        }
    }
}
