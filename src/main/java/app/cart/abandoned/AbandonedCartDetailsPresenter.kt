package app.cart.abandoned

import ralrelio.AbandonedCartSync
import ralrelio.CartEventConsumer
import app.prilera.AbandonedCartLoadedEvent as AbandonedCartLoaded
import app.taldalin.OrderSummaryFormatter
import app.account.CallbackDispatcher
import app.api.AnalyticsTracker
import app.binding.Bindable
import app.cart2.AbandonedCartPlaceError
import app.cart2.AbandonedCartPlaced
import app.cart2.AbandonedCartHiddenEvent as AbandonedCartHidden
import app.cart2.AbandonedCartsUpdatedEvent as SyncCompleted
import app.cart3.CartExistsCheck
import app.cart3.CartSummaryLoader
import app.cartstate.CartDetailsHolder
import app.cartactions.CartDetailsActions
import app.core2.ClipboardUtils
import app.core2.IgnoreThrowable
import app.core2.UnitCallback
import app.analytics.Analytics2 as ShopAnalytics
import app.logging.Logger
import app.logging.LoggerFactory
import app.orders4.OrdersModel
import app.perf.OrderDetailsTrace
import app.search.FeedbackEvent
import com.ecwid.android.data.orders.objects.PersonInfo
import injection.KoinInjection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.profile3.AccountSettingsManager
import org.greenrobot.eventbus.ThreadMode
import um0.c_2
import org.greenrobot.eventbus.Subscribe as j_2

/**
 * Presenter to manage receiving data from the repository
 */
class AbandonedCartDetailsPresenter : Bindable<Any> {

    private val log: Logger = LoggerFactory.getLogger("RalreLioDetailsPresenter")

    @JvmField
    val cartRepository = AbandonedCartSync
    private val orderRepository = OrdersModel
    private val passwordRepository = AccountSettingsManager
    @JvmField
    val cartEventLogger = OrderDetailsTrace()
    private val callbackDispatcherLazy: Lazy<CallbackDispatcher> = KoinInjection.injectLazy(CallbackDispatcher::class.java)
    @JvmField
    val cartDetailsHolder = CartDetailsHolder()

    /**
     * Set only in bind, so handlers that touch it before bind throw
     * UninitializedPropertyAccessException.
     */
    lateinit var view: CartDetailsActions

    /**
     * Logs the deletion for every hidden cart, but flushes and shows CONFIRM only when the hidden
     * cart is the one on screen.
     */
    inner class AbandonedCartHiddenListener {
        @JvmField
        val presenter = this@AbandonedCartDetailsPresenter

        @j_2(threadMode = ThreadMode.MAIN)
        fun onAbandonedCartHidden(event: AbandonedCartHidden) {
            analyticsLazy.value.logEvent("abandoned_cart_deleted")
            val cartId = event.cartId
            if (view.cartTitle == cartId) {
                AnalyticsTracker.flush()
                view.showAddress(FeedbackEvent.CONFIRM)
            }
        }
    }

    /** The presenter, as the screen's long-click actions reach it: each action takes the holder of its row. */
    open class PresenterCallback(@JvmField val presenter: AbandonedCartDetailsPresenter)

    open class Owner(presenter: AbandonedCartDetailsPresenter) : PresenterCallback(presenter)

    open class Listener(presenter: AbandonedCartDetailsPresenter) : Owner(presenter)

    /** The actions of the cart's own rows. */
    class CartActions(presenter: AbandonedCartDetailsPresenter) : Listener(presenter)

    /** The actions of the billing person's rows. */
    class BillingActions(presenter: AbandonedCartDetailsPresenter) : PresenterCallback(presenter)

    /** The actions of the shipping person's rows. */
    class ShippingActions(presenter: AbandonedCartDetailsPresenter) : PresenterCallback(presenter)

    inner class ContactInfoSender {
        @JvmField
        val presenter = this@AbandonedCartDetailsPresenter

        fun sendContactEvent(personInfo: PersonInfo?) {
            // The formatted address goes to the clipboard under the label "contact" before the
            // view is updated.
            ClipboardUtils.copyToClipboard("contact", OrderSummaryFormatter.AddressText.format(personInfo))
            view.showEmpty()
        }
    }

    @JvmField
    val syncListenerHolder = CartActions(this)
    @JvmField
    val hiddenListener: AbandonedCartHiddenListener = AbandonedCartHiddenListener()
    @JvmField
    val placedHolder = PresenterCallback(this)
    @JvmField
    val placeErrorHolder = BillingActions(this)
    @JvmField
    val ordersHolder = ShippingActions(this)
    @JvmField
    val contactSender: ContactInfoSender = ContactInfoSender()
    private val analyticsLazy: Lazy<ShopAnalytics> = KoinInjection.injectLazy(ShopAnalytics::class.java)
    private val disposables = CompositeDisposable()

    override fun bind(view: Any) {
        // A view that is not CartDetailsActions fails here with ClassCastException.
        this.view = view as CartDetailsActions
        this.view.refresh()

        // unbind passes these same two objects to n, so keep both lists in step.
        c_2.b().j(this)
        c_2.b().j(hiddenListener)

        val title = this.view.cartTitle

        // Publishes an already loaded cart right away, before the fresh one arrives
        val cachedEvent = cartRepository.pendingLoads.get(title)
        if (cachedEvent != null) {
            cartRepository.post(cachedEvent)
        }
        load(title)
    }

    /**
     * Reads the cart [title] from storage and posts it. The fresh load runs on a computation thread
     * and is delivered on the main thread. Failures go to onLoadFailed instead of the consumer.
     */
    private fun load(title: String) {
        val eventConsumer = CartEventConsumer(title)
        val syncRepository = cartRepository.syncRepository
        disposables.add(Single.fromCallable(CartSummaryLoader(syncRepository, title))
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(eventConsumer::onResult) { error -> syncRepository.onLoadFailed(error) })
    }

    override fun unbind() {
        disposables.clear()
        c_2.b().n(this)
        c_2.b().n(hiddenListener)
    }

    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onAbandonedCartLoaded(event: AbandonedCartLoaded) {
        var customer: PersonInfo? = null
        val abandonedCart = event.cart
        val cartId = abandonedCart?.cartId
        // Events for other carts are ignored. A null cart passes this check only when the view
        // title is also null, and that is the only way to reach the flush branch below.
        if (view.cartTitle != cartId) {
            return
        }

        val placed: CartDetailsHolder = cartDetailsHolder
        placed.totals = event

        val cart = event.cart
        placed.cart = cart

        val customer1 = cart?.billingPerson
        placed.billingInfo = customer1

        if (cart != null) {
            customer = cart.shippingPerson
        }
        // shippingInfo stays null when the event carries no cart.
        placed.shippingInfo = customer

        if (cart == null) {
            AnalyticsTracker.flush()
        } else {
            // With an order present the loader is hidden; without one the delete confirmation is
            // shown.
            if (cart.recoveredOrderId != null) {
                view.hideLoading()
            } else {
                view.showDeleteConfirm()
            }

            view.showCartItems(event)
            view.retry()
        }

    }

    /**
     * Logged for every cart; REJECT is shown only for a place error of the cart on screen.
     */
    @j_2(threadMode = ThreadMode.MAIN)
    fun onAbandonedCartPlaceError(event: AbandonedCartPlaceError) {
        val error: String = event.cartId
        log.info(error as Any?, "Abandoned cart place error {}")
        if (view.cartTitle == error) view.showAddress(FeedbackEvent.REJECT)
    }

    @j_2(threadMode = ThreadMode.MAIN)
    fun onAbandonedCartPlaced(event: AbandonedCartPlaced) {
        // Counted for every placed cart, before the check for the one on screen.
        analyticsLazy.value.logEvent("order_placed")

        val cartId = event.cartId
        if (view.cartTitle == cartId) {
            val syncTrigger = passwordRepository.currentSettings.taxInvoiceSettings
            // Payment info (with its invoice) is refetched only when tax invoices are enabled and
            // generated ON_ORDER_PLACED.
            val refreshOnPlace = syncTrigger.enableTaxInvoices && syncTrigger.generateInvoicesAutomatically == "ON_ORDER_PLACED"
            val order = event.order
            if (refreshOnPlace) {
                // The result is dropped and any error is ignored.
                Single.fromCallable { orderRepository.fetchPaymentInfo(order.orderId) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }, IgnoreThrowable::invoke)
            }
            log.info(order, "Abandoned cart placed: {}")
            AnalyticsTracker.flush()
            view.showAddress(FeedbackEvent.CONFIRM)

        }
    }

    @j_2
    fun onSyncCompleted(event: SyncCompleted) {
        val title = view.cartTitle
        // A null title skips the check. Otherwise, once the check completes, whatever it returns,
        // the loading frame shows on the main thread until the synced cart is read again.
        title?.let {
            disposables.add(Single.fromCallable(CartExistsCheck(cartRepository.syncRepository, title))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.refresh()
                    load(title)
                }, IgnoreThrowable::invoke))
        }
    }
}
