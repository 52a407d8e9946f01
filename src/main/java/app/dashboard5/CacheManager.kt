package app.dashboard5

import alerts.TodoCardKind
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.api.AnalyticsTracker
import app.auth3.Analytics
import app.billing.resolution.BillingAvailabilityManager
import app.config.ConfigProvider
import app.di10.FeatureFlags
import app.orders.OrdersStorage
import app.products.query.ProductStorage
import app.screens.BlogArticlesListScreenFactory
import app.screens.CustomerEntityOrdersScreen
import app.screens.CustomersListDefaultScreen
import app.screens.OrderDetailsPagerScreenFactory
import app.screens.OrderEditorTrackingScreen
import app.screens.ProductDetailsPagerScreenFactory
import app.sections.SectionType
import app.sections.ActiveSectionStore
import com.ecwid.android.commands.ControlPanelEvent
import com.ecwid.android.ui.main.screens.FilteredListScreen
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import java.lang.ref.WeakReference

/**
 * Runs the dashboard's actions: opens screens on the main navigator, and hands an action that needs the activity
 * to the current one, or keeps it in [pendingActions] until CacheViewModel sets an activity.
 */
class CacheManager internal constructor(
    private val sectionStore: ActiveSectionStore,
    private val tracker: AnalyticsTracker,
    private val flags: FeatureFlags,
    private val syncController: ConfigProvider,
    private val orderStorage: OrdersStorage,
    private val productStorage: ProductStorage,
    private val authViewModel: AuthViewModel,
    private val availabilityManager: BillingAvailabilityManager,
    private val settings: Analytics,
) {
    /** Gives a WeakReference to the current FragmentActivity; set by CacheViewModel. */
    @JvmField
    var activityProvider: Function0<*>? = null

    /** Actions waiting for an activity, run in order once CacheViewModel sets one. */
    @JvmField
    val pendingActions = ArrayList<Function1<FragmentActivity, Unit>>()

    val featureFlags: FeatureFlags
        get() = flags

    fun navigator(): AnalyticsTracker.DialogTracker = tracker.navigator()

    /**
     * Opens the dashboard destination that a deep link's extras name (see [AuthViewModel]); false when the intent
     * names none that is opened here, so the caller shows the default page.
     */
    fun c(intent: Intent?): Boolean {
        val name = intent?.getStringExtra(AuthViewModel.KEY_SCREEN) ?: return false
        val screen = DashboardScreen.entries.firstOrNull { it.name == name } ?: return false
        val orderId = intent.getStringExtra("deep_link_order_id")
        val productId = intent.getLongExtra("deep_link_product_id", -1L)
        when (screen) {
            DashboardScreen.TODAY -> sectionStore.setActiveSection(SectionType.TODAY)
            DashboardScreen.ORDERS -> sectionStore.setActiveSection(SectionType.ORDERS)
            DashboardScreen.PRODUCTS -> sectionStore.setActiveSection(SectionType.PRODUCTS)
            DashboardScreen.COUPONS -> sectionStore.setActiveSection(SectionType.DISCOUNT_COUPONS)
            DashboardScreen.STORE -> sectionStore.setActiveSection(SectionType.STORE)
            DashboardScreen.CUSTOMERS -> navigator().navigateTo(CustomersListDefaultScreen())
            DashboardScreen.CUSTOMER_ORDERS ->
                navigator().navigateTo(CustomerEntityOrdersScreen(intent.getLongExtra("deep_link_customer_id", -1L).takeIf { it >= 0 } ?: return false))
            DashboardScreen.BLOG -> navigator().navigateTo(BlogArticlesListScreenFactory(true))
            DashboardScreen.CONTROL_PANEL ->
                navigator().navigateTo(ControlPanelEvent(intent.getStringExtra("deep_link_control_panel_place") ?: return false))
            DashboardScreen.ORDER_DETAILS, DashboardScreen.SINGLE_ORDER ->
                navigator().navigateTo(OrderDetailsPagerScreenFactory(orderId ?: return false, null))
            DashboardScreen.ORDER_TRACKING_NUMBER ->
                navigator().navigateToChain(
                    OrderDetailsPagerScreenFactory(orderId ?: return false, null),
                    OrderEditorTrackingScreen(orderId, null, null),
                )
            DashboardScreen.PRODUCT_DETAILS, DashboardScreen.SINGLE_PRODUCT ->
                navigator().navigateTo(ProductDetailsPagerScreenFactory(productId.takeIf { it >= 0 } ?: return false))
            DashboardScreen.ABANDONED_CARTS -> AbandonedCartsNavigationAction(this).invoke(flags)
            DashboardScreen.LOW_STOCK_PRODUCTS -> navigator().push(FilteredListScreen(TodoCardKind.PRODUCTS_LOW_STOCK))
            DashboardScreen.PAID_NOT_SHIPPED_ORDERS -> navigator().push(FilteredListScreen(TodoCardKind.ORDERS_PAID_NOT_SHIPPED))
            DashboardScreen.NOT_PAID_NOT_SHIPPED_ORDERS -> navigator().push(FilteredListScreen(TodoCardKind.ORDERS_NOT_PAID_NOT_SHIPPED))
            else -> return false
        }
        // Handled once: a recreated activity gets the same intent back and must not open the screen again.
        intent.removeExtra(AuthViewModel.KEY_SCREEN)
        return true
    }

    fun showFilter(action: (FragmentActivity) -> Unit) {
        val activity = (activityProvider?.invoke() as? WeakReference<*>)?.get() as? FragmentActivity
        if (activity != null) action(activity) else pendingActions.add(action)
    }
}

/** Opens the screens one above the other, the last on top. */
fun Router.navigateToChain(vararg screens: Screen) = newChain(*screens)
